/*
 * Adapter for a letter-grouped list of SortModel rows. Each row shows the name and a generated
 * avatar, and the first row of each group also shows a letter header. flag chooses checkboxes for
 * multiple selection or radio buttons for a single one. Selected rows are kept in unionIdList, and
 * every change is pushed to GroupCreateActivity's title bar. Avatar colors are stored through
 * ColorTask per unionId, so a row keeps its color across rebinds.
 */
package com.tellatec.xntalk.support.widget.sortlistview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<SortModel> list = null;
	private Context mContext;
	/**
	 * Selected rows; SortModel does not override equals, so contains and remove match only the
	 * same instance.
	 */
	private List<SortModel> unionIdList = new ArrayList<>();
	/**
	 * True shows checkboxes for multiple selection; false shows radios for one.
	 */
	private boolean flag = true;
	/**
	 * Position of the checked radio, or -1; each radio's view id is set to its position, so this
	 * value also finds it.
	 */
	private int checkedIndex = -1;
	private Activity activity;

	public SortAdapter(Context mContext, List<SortModel> list, boolean flag) {
		this.mContext = mContext;
		this.list = list;
		this.flag = flag;
		activity = GlobalContext.getInstance().getActivity();
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * 
	 * @param list
	 */
	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder;
		final SortModel mContent = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_select_radio_item, null);
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			viewHolder.radio = (RadioButton) view.findViewById(R.id.radio);
			if (flag) {
				viewHolder.radio.setVisibility(View.GONE);
			} else {
				viewHolder.checkBox.setVisibility(View.GONE);
			}
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catalog);
			viewHolder.iconImage = (ImageView) view.findViewById(R.id.iv_head);
			viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_union_name);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		int section = getSectionForPosition(position);
		// Header only on a group's first row: with letters A, A, B, rows 0 and 2 show it and row 1
		// hides it.
		if (position == getPositionForSection(section)) {
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			viewHolder.tvLetter.setText(mContent.getSortLetters());
		} else {
			viewHolder.tvLetter.setVisibility(View.GONE);
		}
		viewHolder.tvTitle.setText(this.list.get(position).getName());
		String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(this.list.get(position).getUnionId()));
		// The first time a unionId is seen, a random color is generated and saved, so later binds
		// reuse it.
		if (color == null) {
			color = CommonUtil.createColorCodeByRadomNum();
			ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(this.list.get(position).getUnionId()), color));
		}
		LoadImageUtils.loadImage(mContext, viewHolder.iconImage, R.dimen.space_10, list.get(position).getName(), color, 2);
		if (flag) {
			// The listener is removed before setChecked so restoring a recycled row's state
			// doesn't fire the previous row's listener and change the selection.
			viewHolder.checkBox.setOnCheckedChangeListener(null);
			viewHolder.checkBox.setChecked(unionIdList.contains(mContent));
			viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						unionIdList.add(list.get(position));
					} else {
						unionIdList.remove(list.get(position));
					}
					SortAdapter.this.notifyDataSetChanged();
					KLog.e(JSON.toJSONString(unionIdList.size()));
					GroupCreateActivity.getInstance().setCommonTitleBar(unionIdList);
				}
			});
		} else {
			viewHolder.radio.setId(position);
			viewHolder.radio.setOnCheckedChangeListener(null);
			if (position == checkedIndex) {
				viewHolder.radio.setChecked(true);
			} else {
				viewHolder.radio.setChecked(false);
			}
			viewHolder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						if (checkedIndex != -1) {
							// The previously checked radio is found by id in the activity's view
							// tree and unchecked; if it is not found, the rebind below still
							// unchecks it because its position no longer equals checkedIndex.
							RadioButton tempButton = (RadioButton) activity.findViewById(checkedIndex);
							if (tempButton != null)
								tempButton.setChecked(false);
						}
						checkedIndex = buttonView.getId();
						// Clearing first keeps at most one selected row in radio mode.
						if (unionIdList != null && unionIdList.size() > 0)
							unionIdList.clear();
						unionIdList.add(list.get(position));
						SortAdapter.this.notifyDataSetChanged();
						KLog.e("unionIdList.size():" + unionIdList.size() + "\ncheckedIndex:" + checkedIndex);
						GroupCreateActivity.getInstance().setCommonTitleBar(unionIdList);
					}
				}
			});
		}
		return view;

	}

	final static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
		ImageView iconImage;
		CheckBox checkBox;
		RadioButton radio;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Section is the character code of the first sort letter, e.g. "B" gives 66.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan for the first row whose upper-cased first letter matches; -1 if none.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
