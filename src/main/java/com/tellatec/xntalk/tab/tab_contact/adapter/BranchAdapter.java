/*
 * Binds a list of Branch items to a list view, one row per branch with its name, a count, an
 * optional checkbox and a generated indicator image. Rows are inflated once and then reused
 * through a ViewHolder kept in the view's tag, so getView only rebinds data when it gets a
 * recycled row. Whether the checkbox shows is fixed when the adapter is built.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 组织机构
 */
public class BranchAdapter extends BaseAdapter
{
	private Context mContext = null;
	private List<Branch> list = null;
	/**
	 * When true every row shows its checkbox; when false the checkbox is GONE and takes no space
	 * in the row.
	 */
	private boolean isCheck;

	public BranchAdapter(Context mContext, List<Branch> list,boolean ischeck)
	{
		this.mContext = mContext;
		this.list = list;
		this.isCheck = ischeck;
	}

	@Override
	public int getCount()
	{
		return this.list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids follow the list order rather than the branch.
		return position;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent)
	{

		final ViewHolder viewHolder;
		// A null view means no recycled row is on hand, so the layout is inflated and its children
		// are looked up once and cached in the tag.
		if (view == null)
		{
			view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_organization_item, null);
			viewHolder = new ViewHolder();
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			viewHolder.tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
			viewHolder.tvOnlineCount = (TextView) view.findViewById(R.id.tv_online_count);
			viewHolder.ivGroupIndicator = (SimpleDraweeView) view.findViewById(R.id.iv_group_indicator);
			view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) view.getTag();
		}

		final Branch branch = this.list.get(position);
		if(isCheck){
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}else
			{
				viewHolder.checkBox.setVisibility(View.GONE);
			}
		String groupName = branch.getName();
		viewHolder.tvGroupName.setText(groupName);
		// A null count is shown as 0 rather than the text "null".
		viewHolder.tvOnlineCount.setText(String.valueOf(branch.getCount() != null ? branch.getCount() : 0));

			// The image is generated from the branch name and the branch id as text, at 180 by 180
			// with text sized by space_18, in mode 1.
			LoadImageUtils.loadImage(mContext,viewHolder.ivGroupIndicator,R.dimen.space_18,180,180,groupName,String.valueOf(branch.getId()),1);
		// Zero width and height make the indicator take no space in the row, whatever loadImage
		// put into it.
		viewHolder.ivGroupIndicator.setLayoutParams(new RelativeLayout.LayoutParams(0,0));

		return view;
	}

	static final class ViewHolder
	{
		SimpleDraweeView ivGroupIndicator;
		TextView tvGroupName;
		TextView tvOnlineCount;
		CheckBox checkBox;
	}

}
