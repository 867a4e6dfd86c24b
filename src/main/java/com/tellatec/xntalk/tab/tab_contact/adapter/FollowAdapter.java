/*
 * Binds Follow records into the same row layout as the employee list, showing the followed union's
 * name and an avatar, in rows that reuse a cached ViewHolder. When SearchActivity.key is set, the
 * name is highlighted and a message button opens a chat for a positive followed union id. The
 * avatar is always looked up in the IM service by the followed IM id, with a fallback to an image
 * generated from the name and a colour stored per followed union id.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 关注适配器
 */
public class FollowAdapter extends BaseAdapter
{
	private Context mContext = null;
	private List<Follow> list = null;

	public FollowAdapter(Context mContext, List<Follow> list)
	{
		this.mContext = mContext;
		this.list = list;
	}

	public int getCount()
	{
		return this.list.size();
	}

	public Object getItem(int arg0)
	{
		return this.list.get(arg0);
	}

	public long getItemId(int arg0)
	{
		return arg0;
	}

	public View getView(final int position, View v, ViewGroup arg2)
	{
		ViewHolder viewHolder = null;
		if (v == null)
		{
			viewHolder = new ViewHolder();
			v = LayoutInflater.from(this.mContext).inflate(R.layout.layout_employee_item, null);
			viewHolder.tvSearchUnionName = (TextView) v.findViewById(R.id.tv_search_unionName);
			viewHolder.ivGroupIndicator = (SimpleDraweeView) v.findViewById(R.id.iv_group_indicator);
			viewHolder.iv_do_message = (ImageView) v.findViewById(R.id.iv_do_message);
			viewHolder.iv_do_phone = (ImageView) v.findViewById(R.id.iv_do_phone);
			viewHolder.iv_contact_mobile_arrow=(ImageView) v.findViewById(R.id.iv_contact_mobile_arrow);

			v.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) v.getTag();
		}

		final Follow follow = list.get(position);
		// A null entry skips binding, leaving a recycled row as it was.
		if(follow!=null){
			final String name = follow.getFollowUnionName();
			if(SearchActivity.key!=null && SearchActivity.key.length()>0){
				SpannableStringBuilder textString =Utility.highlight(name,SearchActivity.key);
				viewHolder.tvSearchUnionName.setText(textString);

				// The listener is set again on every bind because recycled rows still hold their
				// last follow's listener.
				if(follow.getFollowUnionId() != null && follow.getFollowUnionId()> 0){
					viewHolder.iv_do_message.setVisibility(View.VISIBLE);
					viewHolder.iv_do_message.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SessionHelper.startP2PSession(mContext,follow.getFollowImId(),follow.getFollowUnionId(),name);
						}
					});
				}else{
					viewHolder.iv_do_message.setVisibility(View.GONE);
				}

			}else{
				// In plain mode the message button's visibility is not set here, and this adapter
				// never touches the phone button, so both keep whatever state the row already had.
				viewHolder.tvSearchUnionName.setText(name);
			}
			// Looked up by the followed union's IM id even when it is null; the lookup then is for
			// the text "null".
			NimUserInfo nimUserInfo=NIMClient.getService(UserService.class).getUserInfo(String.valueOf(follow.getFollowImId()));
			if(nimUserInfo!=null && !TextUtils.isEmpty(nimUserInfo.getAvatar())){
				LoadImageUtils.loadImage(viewHolder.ivGroupIndicator,nimUserInfo.getAvatar(),"");
			}else{
				// The colour is stored under the followed union id, so each followed union keeps
				// one colour across binds; a new one is made and saved only on a miss.
				String color=ColorTask.getInstance().getColor("UNION_ID", String.valueOf(follow.getFollowUnionId()));
				if(color==null){
					color= CommonUtil.createColorCodeByRadomNum();
					ColorTask.getInstance().insertOrReplace(new com.tellatec.xntalk.bean.Color(String.valueOf(follow.getFollowUnionId()),color));
				}

				LoadImageUtils.loadImage(mContext,viewHolder.ivGroupIndicator,R.dimen.space_10,100,100,name,color,2);
			}
			// The arrow is made invisible but still keeps its space.
			viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
		}

		return v;

	}
	final static class ViewHolder
	{
		SimpleDraweeView ivGroupIndicator;
		TextView tvSearchUnionName;
		ImageView iv_do_message;
		ImageView iv_do_phone;
		ImageView iv_contact_mobile_arrow;

	}
}
