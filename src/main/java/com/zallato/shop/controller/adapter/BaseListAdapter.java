/*
 * Base for list adapters that keep their rows in a List and fill each row through a
 * ViewHolderBase. Subclasses give a layout id and a holder per view type. getView inflates a row
 * only when none is recycled, keeps the row's holder in the view tag, then calls bindItem. The add
 * and clear methods change the list in place and notify the view.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;
    protected String className;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        className = this.getClass().getName();
        // A null list becomes an empty ArrayList, so getCount and the add methods work.
        if (items == null) {
            this.items = new ArrayList<T>();
        } else {
            this.items = items;
        }
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T items) {
        if (items != null) {
            this.items.add(items);
        }
        notifyDataSetChanged();
    }

    public void clear2() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }


    public void setItems(List<T> items) {
        // Unlike the add methods, this does not call notifyDataSetChanged, so the caller must do
        // it. getItems returns this same list object.
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public T getItem(int i) {
        return items.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    protected abstract int getLayoutResId(int viewType);


    protected abstract ViewHolderBase<T> createViewHolder(int viewType,
                                                          View convertView);


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolderBase<T> viewHolder = null;
        int type = getItemViewType(position);
        // With no recycled row, inflate without attaching, since the parent only supplies layout
        // params. The new holder goes in the tag so later recycling finds it.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutResId(type), parent, false);
            viewHolder = createViewHolder(type, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderBase<T>) convertView.getTag();
        }
        T item = getItem(position);
        viewHolder.bindItem(item, position);
        return convertView;
    }
}
