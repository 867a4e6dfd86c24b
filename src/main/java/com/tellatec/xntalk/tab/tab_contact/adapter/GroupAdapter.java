/*
 * Binds Group records into rows that reuse a cached ViewHolder, showing the group name
 * (highlighted when SearchActivity.key is set) and an avatar. A group whose avatar looks like an
 * image URL shows that URL. Otherwise a typed group gets a fixed resource image, and an untyped or
 * "Friend" group gets an image generated from its name. The type text is also parsed as JSON, and
 * a "tenant" type puts the icon made in the constructor to the right of the name.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 讨论组
 */
public class GroupAdapter extends BaseAdapter
{
	private Context mContext = null;
	private List<Group> list = null;
	/**
	 * Built once in the constructor with its bounds set, because setCompoundDrawables draws using
	 * the drawable's own bounds.
	 */
	private Drawable drawable;

	public GroupAdapter(Context mContext, List<Group> list)
	{
		this.mContext = mContext;
		this.list = list;
		drawable = mContext.getResources().getDrawable(R.mipmap.q_icon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	}

	/**
	 * Keeps the given list as the backing data and notifies observers so that every visible row is
	 * bound again.
	 */
	public void updateAdapterDada(List<Group> list)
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
			v = LayoutInflater.from(this.mContext).inflate(R.layout.layout_organization_item, null);
			viewHolder.tvGroupName = (TextView) v.findViewById(R.id.tv_group_name);
			viewHolder.tvOnlineCount = (TextView) v.findViewById(R.id.tv_online_count);
			viewHolder.ivGroupIndicator = (SimpleDraweeView) v.findViewById(R.id.iv_group_indicator);
			v.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) v.getTag();
		}

		final Group group = list.get(position);
		final String textTitle = group.getName();
		if(SearchActivity.key!=null && SearchActivity.key.length()>0){
			SpannableStringBuilder textString = Utility.highlight(textTitle, SearchActivity.key);
			viewHolder.tvGroupName.setText(textString);
		}else{
			viewHolder.tvGroupName.setText(textTitle);
		}

		// Only a non-empty avatar that passes isImageType is loaded as a URL; any other value
		// falls back to a generated or fixed image.
		if(group.getAvatar()!=null && !group.getAvatar().isEmpty() && isImageType(group.getAvatar())){
			LoadImageUtils.loadImage(viewHolder.ivGroupIndicator,group.getAvatar(),"");
		}else{
			// The colour is read under the conversation id, but a new colour is saved under the
			// owner union id, or under the owner IM id when that is null; if both are null nothing
			// is saved.
			String color=ColorTask.getInstance().getColor("UNION_ID", String.valueOf(group.getConversationId()));
			if(color==null){
				color= CommonUtil.createColorCodeByRadomNum();
				if(group.getOwnerUnionId()!=null){
					ColorTask.getInstance().insertOrReplace(new com.tellatec.xntalk.bean.Color(String.valueOf(group.getOwnerUnionId()),color));
				}else if(group.getOwnerImId()!=null){
					ColorTask.getInstance().insertOrReplace(new com.tellatec.xntalk.bean.Color(group.getOwnerImId(),color));
				}
			}
			// A non-empty type other than "Friend" marks the group as typed, and every typed group
			// gets the same fixed resource image.
			if(group.getType()!=null && !"".equals(group.getType()) && !"Friend".equals(group.getType())){
				LoadImageUtils.loadImage(viewHolder.ivGroupIndicator,"res:///2130903075","");
			}else {
				LoadImageUtils.loadImage(mContext,viewHolder.ivGroupIndicator,R.dimen.space_18,180,180,textTitle,color,1);

			}
		}

		if(group.getType()!=null && !"".equals(group.getType()) && !"Friend".equals(group.getType()))
		{
			// A typed group's type must be JSON object text, for example {"type":"tenant"}, which
			// puts the icon at the right of the name.
			JSONObject obj = JSON.parseObject(group.getType());
			String rtype = obj.getString("type");
			if("tenant".equals(rtype)){
				viewHolder.tvGroupName.setCompoundDrawables(null, null, drawable, null);
			}else{
				viewHolder.tvGroupName.setCompoundDrawables(null,null, null, null);
			}
		}else{
			// The icon is cleared so that a recycled row from a tenant group doesn't keep it.
			viewHolder.tvGroupName.setCompoundDrawables(null, null, null, null);
		}

		return v;

	}
	/**
	 * 判断是否为图片格式
	 */
	public boolean isImageType(String imgUrl){
		boolean result = false;
		if(imgUrl != null){
			String tempStr = imgUrl.toLowerCase();
			if(tempStr.contains(".jpg") || tempStr.contains(".jpeg") || tempStr.contains(".gif") || tempStr.contains(".png") || tempStr.contains(".bmp")){
				result = true;
			}
		}
		return result;
	}
	final static class ViewHolder
	{
		SimpleDraweeView ivGroupIndicator;
		TextView tvGroupName;
		TextView tvOnlineCount;
	}
}
