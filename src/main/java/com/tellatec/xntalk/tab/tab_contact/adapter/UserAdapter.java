/*
 * Shows a list of User records as contact rows with a name and an avatar, plus message and dial
 * buttons during a search. The name comes from the session helper. While the search screen's
 * shared key is non-empty, the name is highlighted. A message button then opens a one-to-one IM
 * session for users with a positive union id, and a dial button calls the user's mobile phone. The
 * avatar is the IM profile picture when one exists for the user's IM id. Otherwise it is a
 * placeholder drawn from the name and a stored colour that is generated on first use.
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
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 好友列表中的好友的适配器
 */
public class UserAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows to show; it must be non-null because getCount reads its size directly. Null elements
     * are skipped by getView.
     */
    private List<User> list = null;

    public UserAdapter(Context mContext, List<User> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds row i on a new or recycled view. The holder comes from the tag when the view is
     * recycled, so each shown value is set again here.
     */
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);
            viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
            viewHolder.ivGroupIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_group_indicator);
            viewHolder.iv_do_message = (ImageView) convertView.findViewById(R.id.iv_do_message);
            viewHolder.iv_do_phone = (ImageView) convertView.findViewById(R.id.iv_do_phone);
            viewHolder.iv_contact_mobile_arrow = (ImageView) convertView.findViewById(R.id.iv_contact_mobile_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final User user = this.list.get(i);
        if (user != null) {
            // The display name is resolved once and captured as final, so the row text and the
            // message click both use the same value.
            final String name = SessionHelper.getName(user);
            // The search key is static state owned by the search screen; any non-empty key
            // switches the row into search mode with highlighting and action buttons.
            if (SearchActivity.key != null && SearchActivity.key.length() > 0) {
                SpannableStringBuilder textString = Utility.highlight(name, SearchActivity.key);
                viewHolder.tvSearchUnionName.setText(textString);

                // A null or non-positive union id, such as 0, hides the message button; a union id
                // of 12 shows it.
                if (user.getUnionId() != null && user.getUnionId() > 0) {
                    viewHolder.iv_do_message.setVisibility(View.VISIBLE);
                    viewHolder.iv_do_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The session is opened with the IM id, union id and name captured for
                            // the user this row was bound to.
                            SessionHelper.startP2PSession(mContext, user.getImId(), user.getUnionId(), name);
                        }
                    });
                } else {
                    viewHolder.iv_do_message.setVisibility(View.GONE);
                }

                // The dial button is shown only for a non-empty mobile number; each bind sets a
                // fresh listener for the current user.
                if (user.getMobilePhone() != null && user.getMobilePhone().length() > 0) {
                    viewHolder.iv_do_phone.setVisibility(View.VISIBLE);
                    viewHolder.iv_do_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_CALL places the call directly. The app must hold the
                            // CALL_PHONE permission, or starting it throws a SecurityException.
                            Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + user.getMobilePhone()));
                            mContext.startActivity(mIntent);
                        }
                    });
                } else {
                    viewHolder.iv_do_phone.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvSearchUnionName.setText(name);
            }

            //更新相关队友或者群成员的头像，普通用户
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(user.getImId()));
            // The IM lookup is keyed by IM id here. A non-empty avatar URL is shown, otherwise
            // the placeholder is drawn.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, userInfo.getAvatar(), "");
            } else {
                // A null union id gives the key "null" through String.valueOf, so every such user
                // shares one stored colour.
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(user.getUnionId()));
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(user.getUnionId()), color));
                }
                LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2); //加载头像做了处理
            }
            // The arrow is hidden on every bind, whether the row view is new or recycled.
            viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so that findViewById runs only once per inflated row.
     */
    final static class ViewHolder {
        TextView tvSearchUnionName;
        SimpleDraweeView ivGroupIndicator;
        ImageView iv_do_message;
        ImageView iv_do_phone;
        ImageView iv_contact_mobile_arrow;
    }
}
