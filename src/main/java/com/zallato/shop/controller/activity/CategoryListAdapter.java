/*
 * Adapts MallCategoryActivity.categories to an ExpandableListView. Each category becomes a group
 * row showing its image, and each entry of its sub-category list becomes a child row showing its
 * name. The adapter keeps no copy of the data: counts, rows and the click listeners they install
 * all read the activity's list by position. Taps are handled by those listeners, not by the list's
 * own selection.
 */
package com.zallato.shop.controller.activity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.model.Category;

class CategoryListAdapter extends BaseExpandableListAdapter {
    final MallCategoryActivity activity;

    CategoryListAdapter(MallCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        // Counts are read straight from the activity's list, so after that list changes the
        // adapter must be notified before the view redraws.
        return activity.categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return activity.categories.get(groupPosition).getSub_cate_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0 and hasStableIds is false, so the list cannot use ids
        // to track rows across data changes.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * This holder is a field shared by all calls. Each getGroupView call reassigns it, so it only
     * refers to the row currently being bound.
     */
    GroupViewHolder holder;

    /**
     * 设置一级目录
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group row keeps its GroupViewHolder in the view tag, so findViewById runs
        // once per inflated row rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.main_category2_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The category's image name is parsed as a URI and loaded through a Fresco controller,
        // whose ImageSizeListener receives this row's image view.
        Uri uri = Uri.parse(activity.categories.get(groupPosition).getCate_img_name());
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().
                setControllerListener(activity.new ImageSizeListener(holder.image)).setUri(uri).build();
        holder.image.setController(controller);
        // The listener is set on the image, not on the row, so toggling and navigation go through
        // CategoryGroupClickListener. A new listener on each bind keeps groupPosition correct when
        // a row is recycled.
        holder.image.setOnClickListener(new CategoryGroupClickListener(this, groupPosition));
        return convertView;
    }

    /**
     * 设置二级目录
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows ignore convertView and inflate a fresh layout on every call.
        View view = LayoutInflater.from(activity).inflate(R.layout.category_expand, null);
        TextView textView = (TextView) view.findViewById(R.id.tvCategorySub);
        textView.setText(((Category.Sub_cate_list) activity.categories.get(groupPosition).getSub_cate_list().get(childPosition)).getSub_cate_name());
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlCategorySub);//点击跳转
        relativeLayout.setOnClickListener(new CategoryChildClickListener(this, groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable in the list itself; the listener on rlCategorySub handles
        // their taps instead.
        return false;
    }

    class GroupViewHolder {
        SimpleDraweeView image;

        public GroupViewHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.sdvImg);
        }
    }
}
