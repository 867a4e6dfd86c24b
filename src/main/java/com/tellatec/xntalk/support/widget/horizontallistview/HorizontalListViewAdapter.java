/*
 * Binds a list of strings to rows that each show the string beside an arrow image. The last row is
 * the end of the trail: its arrow is hidden and its text is black, while every earlier row shows
 * the arrow and blue text. Rows are reused through a holder stored as the view tag.
 */
package com.tellatec.xntalk.support.widget.horizontallistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.xntalk.R;

import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {

	private List<String> strings;
	private Context context;
	/**
	 * Holds the holder of the row bound most recently; getView reassigns it on every call, so it
	 * carries no state between rows.
	 */
	private ViewHolder vh = new ViewHolder();

	private LayoutInflater mInflater;

	private static class ViewHolder {
		private ImageView im;
		private TextView title;
	}

	public HorizontalListViewAdapter(Context con, List<String> strings) {
		mInflater = LayoutInflater.from(con);
		this.strings = strings;
		context = con;
	}

	@Override
	public int getCount() {
		return strings.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the string at it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/** 判断convertView是否为空，优化ListView */
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_common_bread, null);
			vh = new ViewHolder();
			vh.im = (ImageView) convertView.findViewById(R.id.iv_bread_arrow);
			vh.title = (TextView) convertView.findViewById(R.id.tv_bread_name);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		String str = strings.get(position);

		vh.title.setText(str);
		if (position == getCount() - 1) {
			vh.im.setVisibility(View.GONE);
			vh.title.setTextColor(context.getResources().getColor(R.color.app_black));
		} else {
			vh.im.setVisibility(View.VISIBLE);
			vh.title.setTextColor(context.getResources().getColor(R.color.app_blue));
		}

		return convertView;
	}

}
