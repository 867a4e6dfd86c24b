/*
 * Binds a list of NIM user profiles to search-result rows, each with the user's name and an
 * avatar. getView reuses rows through a ViewHolder kept as the view tag. When the search key held
 * statically in SearchForChatActivity is non-empty, the name is highlighted with it. The avatar is
 * either loaded from the profile's avatar string or drawn as a name placeholder. The placeholder
 * colour for each account is read from ColorTask, and when none is stored one is generated and
 * saved, so the account keeps the same colour on later binds.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

public class NimUserInfoAdapter extends BaseAdapter {
    private Context mContext = null;
    /**
     * Held as given, not copied, so getCount and getItem read the caller's list directly, and any
     * change to it shows once the list is redrawn.
     */
    private List<NimUserInfo> list = null;

    public NimUserInfoAdapter(Context mContext, List<NimUserInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_for_chat_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            mViewHolder.ivIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        NimUserInfo userInfo = list.get(position);
        String name = userInfo.getName();
        // The key is read at bind time, so a row picks up a new key only when it is rebound.
        if (SearchForChatActivity.key != null && SearchForChatActivity.key.length() > 0) {
            SpannableStringBuilder textString = Utility.highlight(name, SearchForChatActivity.key);
            mViewHolder.tvName.setText(textString);
        } else {
            mViewHolder.tvName.setText(name);
        }
        if (userInfo.getAvatar() != null && !userInfo.getAvatar().isEmpty()) {
            // An avatar string counts as an image only if it contains a known extension (see
            // isImageType). For example "a/b.PNG" is loaded as an image, while a non-empty value
            // with no such extension falls to the coloured placeholder, the same as an empty
            // value.
            if (isImageType(userInfo.getAvatar())) {
                LoadImageUtils.loadImage(mViewHolder.ivIndicator, userInfo.getAvatar(), "");
            } else {
                // The colour is stored under the "UNION_ID" kind, keyed by the NIM account. The
                // first miss generates a random colour and persists it, so the account gets the
                // same colour on every later bind.
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(userInfo.getAccount()));
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(userInfo.getAccount()), color));
                }
                LoadImageUtils.loadImage(mContext, mViewHolder.ivIndicator, R.dimen.space_18, 180, 180, name, color, 1);
            }
        } else {
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(userInfo.getAccount()));
            if (color == null) {
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(userInfo.getAccount()), color));
            }
            LoadImageUtils.loadImage(mContext, mViewHolder.ivIndicator, R.dimen.space_18, 180, 180, name, color, 1);
        }
        return convertView;
    }

    /**
     * This is a case-insensitive substring test, not a suffix check, so "x.jpg?s=1" and
     * "a.png.txt" both return true, and null returns false.
     */
    public boolean isImageType(String imageurl) {
        boolean isimage = false;
        if (imageurl != null) {
            imageurl = imageurl.toLowerCase();
            if (imageurl.contains(".jpg") || imageurl.contains(".jpeg") || imageurl.contains(".gif") || imageurl.contains(".png") || imageurl.contains(".bmp")) {
                isimage = true;
            }
        }

        return isimage;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    static final class ViewHolder {
        TextView tvName;
        SimpleDraweeView ivIndicator;
    }
}
