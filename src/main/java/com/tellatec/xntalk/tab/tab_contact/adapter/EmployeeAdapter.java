/*
 * Binds Employee records into rows that reuse a ViewHolder cached in the view's tag. When
 * SearchActivity.key is set, the name is highlighted with the key, and message and call buttons
 * appear for employees with a positive union id or a mobile number. With no key, the plain name is
 * shown and both buttons are hidden. The avatar is the IM user's avatar URL when the union id is
 * positive and the IM service has one; otherwise showAvatar generates an image from the name and a
 * stored colour.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.tellatec.api.domain.xntalk.Employee;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 通讯录
 */
public class EmployeeAdapter extends BaseAdapter
{
	private Context mContext = null;
	private List<Employee> list = null;

	public EmployeeAdapter(Context mContext, List<Employee> list)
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

		final Employee employee = list.get(position);
		// A null entry skips all binding, so a recycled row keeps what it showed for its last
		// item.
		if(employee!=null){
			final String name = employee.getName();
			// SearchActivity.key is static state read on every bind, so changing it and then
			// calling notifyDataSetChanged switches all rows between search mode and plain mode.
			if(SearchActivity.key!=null && SearchActivity.key.length()>0){
				SpannableStringBuilder textString =Utility.highlight(name,SearchActivity.key);
				viewHolder.tvSearchUnionName.setText(textString);

				// A null, zero or negative union id hides the message button. The listener is set
				// again on every bind because a recycled row still holds the listener for its last
				// employee.
				if(employee.getUnionId() != null && employee.getUnionId() > 0){
					viewHolder.iv_do_message.setVisibility(View.VISIBLE);
					viewHolder.iv_do_message.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SessionHelper.startP2PSession(mContext,employee.getImId(),employee.getUnionId(),name);
						}
					});
				}else{
					viewHolder.iv_do_message.setVisibility(View.GONE);
				}
				if(employee.getMobilePhone() != null && employee.getMobilePhone().length() > 0){
					viewHolder.iv_do_phone.setVisibility(View.VISIBLE);
					viewHolder.iv_do_phone.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// ACTION_CALL dials the "tel:" number straight away rather than
							// opening the dialer, and needs the CALL_PHONE permission.
							Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+employee.getMobilePhone()));
							mContext.startActivity(mIntent);
						}
					});
				}else{
					viewHolder.iv_do_phone.setVisibility(View.GONE);
				}
			}else{
				viewHolder.tvSearchUnionName.setText(name);
				// Both buttons are hidden here too, so a row recycled from search mode doesn't
				// keep them.
				viewHolder.iv_do_message.setVisibility(View.GONE);
				viewHolder.iv_do_phone.setVisibility(View.GONE);
			}

			// Only employees with a positive union id are looked up in the IM service; the rest
			// get a generated avatar.
			if(employee.getUnionId() != null && employee.getUnionId()> 0){
				NimUserInfo nimUserInfo=NIMClient.getService(UserService.class).getUserInfo(String.valueOf(employee.getImId()));
				if(nimUserInfo!=null && !TextUtils.isEmpty(nimUserInfo.getAvatar())){
					LoadImageUtils.loadImage(viewHolder.ivGroupIndicator,nimUserInfo.getAvatar(),"");
				}else{
					showAvatar(viewHolder,employee,name);
				}
			}else{
				showAvatar(viewHolder,employee,name);
			}
			// The arrow is made invisible but still keeps its space in the layout.
			viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
		}
		return v;

	}

	/**
	 * Gets the colour stored under the union id as text, so a null union id uses the key "null".
	 * On a miss it makes a new colour, saves it, and then draws a 100 by 100 image from the title
	 * with text sized by space_10, in mode 2.
	 */
	private void showAvatar(ViewHolder viewHolder,Employee employee,String title){
		String color=ColorTask.getInstance().getColor("UNION_ID", String.valueOf(employee.getUnionId()));
		if(color==null){
			color= CommonUtil.createColorCodeByRadomNum();
			ColorTask.getInstance().insertOrReplace(new com.tellatec.xntalk.bean.Color(String.valueOf(employee.getUnionId()),color));
		}
		LoadImageUtils.loadImage(mContext,viewHolder.ivGroupIndicator,R.dimen.space_10,100,100,title,color,2);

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
