/*
 * Supplies list rows for a set of teams, each showing the team name and an avatar, with rows
 * recycled through a ViewHolder kept in the view tag. When the static search key on
 * SearchForChatActivity is non-empty, the name is passed through Utility.highlight with that key.
 * The avatar is loaded from the team icon when the icon looks like an image file. Otherwise a
 * colour is looked up in ColorTask by team id, and generated and stored when absent, so later
 * bindings of the same team find a stored colour; that colour and the name go to LoadImageUtils.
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
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

public class TeamAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; getCount calls size() on it, so it must be non-null before
     * the adapter is attached.
     */
    private List<Team> list = null;
    private Context mContext;

    public TeamAdapter(Context mContext, List<Team> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its children looked up; a recycled row gets its
        // cached ViewHolder back from the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_search_for_chat_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Team team = list.get(position);
        String name = team.getName();
        // The search key is a static field shared with the search activity, so every bind reads
        // its value at bind time; null or "" shows the plain name.
        if(SearchForChatActivity.key != null && SearchForChatActivity.key.length() > 0) {
            SpannableStringBuilder textString = Utility.highlight(name, SearchForChatActivity.key);
            holder.tvName.setText(textString);
        } else {
            holder.tvName.setText(name);
        }
        // All three checks must pass for a remote icon to be used; for example "a/B.PNG?x=1"
        // passes because isImageType lowercases it and finds ".png".
        if(team.getIcon() != null && !team.getIcon().isEmpty() && isImageType(team.getIcon())) {
            LoadImageUtils.loadImage(holder.ivIndicator, team.getIcon(), "");
        } else {
            // The colour is read under "UNION_ID" with the team id as a string; on a miss a new
            // code is generated and saved, so a repeat bind does not draw again.
            String color = ColorTask.getInstance().getColor("UNION_ID",String.valueOf(team.getId()));
            if(color == null) {
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance ().insertOrReplace (new com.tellatec.xntalk.bean.Color (String.valueOf (team.getId ()), color));
            }
            LoadImageUtils.loadImage(mContext, holder.ivIndicator,R.dimen.space_18,180,180,name,color ,1);
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the two child views of one row.
     */
    static final class ViewHolder {

        TextView tvName;
        SimpleDraweeView ivIndicator;
    }

    /**
     * 判断是否图像格式
     */
    public boolean isImageType(String iconUrl){
        boolean isImg = false;
        if(iconUrl!=null){
            iconUrl = iconUrl.toLowerCase();
            // This is a substring test, not a suffix test, so a ".jpg" anywhere in the string
            // counts, e.g. "x.jpg.txt" returns true.
            if(iconUrl.contains(".jpg") || iconUrl.contains(".jpeg") || iconUrl.contains(".gif") || iconUrl.contains(".png") || iconUrl.contains(".bmp")){
                isImg = true;
            }
        }
        return isImg;
    }
}
