/*
 * Shows a contact list sorted by letter, with a letter header above the first entry of each
 * letter, and implements SectionIndexer so the list can map rows and letters to each other. Each
 * row shows the name and an avatar: the IM user's avatar URL when the IM service has one,
 * otherwise an image generated from the name and a colour kept per union id in ColorTask.
 * updateListView swaps in a whole new list and asks for a redraw. getView inflates a new row on
 * every call and ignores the view it is passed.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 通讯录
 */
public class BuddyAdapter extends BaseAdapter implements SectionIndexer
{
	private Context mContext = null;
	private List<SortModel> list = null;

	public BuddyAdapter(Context mContext, List<SortModel> list)
	{
		this.mContext = mContext;
		this.list = list;
		activity=GlobalContext.getInstance().getActivity();
	}

	/**
	 * Keeps the given list itself as the backing data and notifies observers, so the list view
	 * asks again for the count and for every visible row.
	 */
	public void updateListView(List<SortModel> list)
	{
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return this.list.size();
	}

	public Object getItem(int arg0)
	{
		return list.get(arg0);
	}

	public long getItemId(int arg0)
	{
		return arg0;
	}

	public View getView(final int position, View view, ViewGroup arg2)
	{
		ViewHolder viewHolder = new ViewHolder();
		view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_select_check_item, null);
		viewHolder.checkBox = (CheckBox)view.findViewById(R.id.checkbox);
		viewHolder.tvCataLog = (TextView)view.findViewById(R.id.tv_catalog);
		viewHolder.ivHead = (SimpleDraweeView)view.findViewById(R.id.iv_head);
		viewHolder.tvUnionName=(TextView)view.findViewById(R.id.tv_union_name);
		view.setTag(viewHolder);

		// The section is the char code of the first sort letter, for example 'A' gives 65.
		int section = getSectionForPosition(position);
		final SortModel mContent = list.get(position);
		if(list.size() > position){
			// The header shows only on the first row with that letter: for sort letters A, A, B,
			// rows 0 and 2 show "A" and "B" and row 1 hides its header.
			if (position == getPositionForSection(section))
			{
				viewHolder.tvCataLog.setVisibility(View.VISIBLE);
				viewHolder.tvCataLog.setText(mContent.getSortLetters());
			}
			else
			{
				viewHolder.tvCataLog.setVisibility(View.GONE);
			}
			viewHolder.tvUnionName.setText(this.list.get(position).getName());
			viewHolder.checkBox.setVisibility(View.GONE);

			// The colour is stored under the union id, so the same contact gets the same generated
			// colour each time it is bound; a new colour is made and saved only when none is
			// found.
			String color=ColorTask.getInstance().getColor("UNION_ID", String.valueOf(mContent.getUnionId()));
			if(color==null){
				color= CommonUtil.createColorCodeByRadomNum();
				ColorTask.getInstance().insertOrReplace(new com.tellatec.xntalk.bean.Color(String.valueOf(mContent.getUnionId()),color));
			}
			// The IM user is looked up by the IM id as text.
			NimUserInfo nimUserInfo=NIMClient.getService(UserService.class).getUserInfo(String.valueOf(mContent.getImId()));
			if(nimUserInfo!=null && !TextUtils.isEmpty(nimUserInfo.getAvatar())){
				LoadImageUtils.loadImage(viewHolder.ivHead,nimUserInfo.getAvatar(),"");
			}else{

				LoadImageUtils.loadImage(mContext,viewHolder.ivHead,R.dimen.text_size2,180,180,mContent.getName(),color,2);
			}

		}

		return view;

	}
	private Activity activity;
    private Handler handler;
	final static class ViewHolder
	{
		TextView tvCataLog;
		SimpleDraweeView ivHead;
		TextView tvUnionName;
		CheckBox checkBox;
	}

	public int getSectionForPosition(int position)
	{
		// Needs a non-empty sort letter string, because charAt(0) throws on an empty one.
		return list.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section)
	{
		// A linear scan that returns the index of the first item whose upper-cased first sort
		// letter equals the section, or -1 when none does; it runs once for each row that is
		// bound.
		for (int i = 0; i < getCount(); i++)
		{
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section)
			{
				return i;
			}
		}

		return -1;
	}

	@Override
	public Object[] getSections()
	{
		// Returning null gives a fast scroller no section labels.
		return null;
	}
}
