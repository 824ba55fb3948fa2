/*
 * List adapter over SortModel rows that shows each name, with a catalog header above the first row
 * for each letter. A row's section is the char code of its first sort letter.
 * getPositionForSection scans for the first row with that letter, and only that row shows the
 * header.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.model.SortModel;

import java.util.List;

public class SortedCityAdapter extends BaseAdapter implements SectionIndexer {
	private List<SortModel> sortModels = null;
	private Context context;

	public SortedCityAdapter(Context context, List<SortModel> sortModels) {
		super();
		this.context = context;
		this.sortModels = sortModels;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 */
	public void updateList(List<SortModel> list) {
		this.sortModels = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.sortModels.size();
	}

	@Override
	public Object getItem(int position) {
		return sortModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		CityViewHolder cityViewHolder = null;
		final SortModel mContacrt = sortModels.get(position);
		if (view == null) {
			cityViewHolder = new CityViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.main_home_citylist_itme, null);
			cityViewHolder.title = (TextView) view.findViewById(R.id.title);
			cityViewHolder.catalog = (TextView) view.findViewById(R.id.catalog);
			view.setTag(cityViewHolder);
		} else {
			cityViewHolder = (CityViewHolder) view.getTag();
		}

		// 根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			// Example: with rows A, A and B, positions 0 and 1 get section 65 and the scan returns
			// 0, so only position 0 shows A. Position 2 gets 66, the scan returns 2, and it shows
			// B.
			cityViewHolder.catalog.setVisibility(View.VISIBLE);
			cityViewHolder.catalog.setText(mContacrt.getSortLetters());
		} else {
			// The header must be hidden explicitly, because a recycled view may still show it from
			// the row it last held.
			cityViewHolder.catalog.setVisibility(View.GONE);
		}

		cityViewHolder.title.setText(this.sortModels.get(position).getName());

		return view;

	}

	/**
	 * Caches the two TextViews in the tag so findViewById runs only when a row is inflated.
	 */
	final static class CityViewHolder {
		TextView title;
		TextView catalog;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// E.g. sort letters "B" give section 66. An empty string throws.
		return sortModels.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Scans the whole list on each call, so every getView costs time in proportion to the list
		// length.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = sortModels.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * 提取英文的首字母，非英文字母用#代替。
	 */
	private String getSectionLetter(String str) {
		// E.g. "  beijing" trims to "B", while "3rd" gives "#". A blank string throws.
		String sectionLetter = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sectionLetter.matches("[A-Z]")) {
			return sectionLetter;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
