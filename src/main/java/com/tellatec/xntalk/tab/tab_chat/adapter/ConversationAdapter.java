/*
 * Fills search-result rows for chat conversations, one per RecentContact, each with a display
 * name, an avatar and a message-count line. Rows are read by index from the recentContacts list,
 * and each row's count is looked up in the map keyed by the same RecentContact. The row count is
 * the map's size, so the map and the list must hold the same contacts. Names and avatars come from
 * local caches and the NIM user service, and the current search key from SearchForChatActivity is
 * highlighted in the name.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;
import java.util.Map;

public class ConversationAdapter extends BaseAdapter {

    private Map<RecentContact, Integer> list = null;
    private Context mContext;
    private List<RecentContact> recentContacts;

    public ConversationAdapter(Context mContext, Map<RecentContact, Integer> list, List<RecentContact> recentContacts) {
        this.mContext = mContext;
        this.list = list;
        this.recentContacts = recentContacts;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return recentContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Standard holder recycling: child views are looked up once per inflated view and reused
        // through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_for_chat_conversation_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id
                    .tv_name);
            holder.tvMsg = (TextView) convertView.findViewById(R.id
                    .tv_msg);
            holder.ivIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecentContact chat = recentContacts.get(position);
        Integer count = list.get(chat);
        String name = "";
        if (chat != null) {

            // For one-to-one chats the name comes from the user cache. The avatar URL is used only
            // when it looks like an image; otherwise a per-contact color is fetched or created.
            if (chat.getSessionType() == SessionTypeEnum.P2P) {
                name = NimUserInfoCache.getInstance().getUserDisplayName(chat.getContactId());
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(chat.getContactId());
                if (userInfo != null) {
                    if (StringUtils.isEmpty(userInfo.getAvatar()) || !isImageType(userInfo.getAvatar())) {
                        String color = com.tellatec.xntalk.support.db.ColorTask.getInstance().getColor("UNION_ID", chat.getContactId());
                        // The first time a contact has no stored color, a random one is generated
                        // and saved, so later binds reuse the same color for that contact.
                        if (color == null) {
                            color = CommonUtil.createColorCodeByRadomNum();
                            com.tellatec.xntalk.support.db.ColorTask.getInstance().insertOrReplace(new Color(chat.getContactId(), color));
                        }
                        LoadImageUtils.loadImage(mContext, holder.ivIndicator, R.dimen.space_18, 180, 180, name, color, 2);
                    } else {
                        LoadImageUtils.loadImage(holder.ivIndicator, userInfo.getAvatar());
                    }

                } else {
                    // Without user info the image is cleared, so a recycled row does not keep
                    // another contact's avatar.
                    holder.ivIndicator.setImageURI((Uri) null);
                }
            } else if (chat.getSessionType() == SessionTypeEnum.Team) {
                Team team = TeamDataCache.getInstance().getTeamById(chat.getContactId());
                // The team name falls back to the raw contact id when the team is not in the
                // cache.
                if (team == null) {
                    name = chat.getContactId();
                } else {
                    name = team.getName();
                }
                if (team != null && team.getIcon() != null && !team.getIcon().isEmpty() && isImageType(team.getIcon())) {
                    LoadImageUtils.loadImage(holder.ivIndicator, team.getIcon(), "");

                } else {
                    // Inside this branch the session type is always Team, so the fixed team label
                    // is passed, and the contact id takes the place the P2P case gives to a color.
                    LoadImageUtils.loadImage(mContext, holder.ivIndicator, R.dimen.space_18, 180, 180, chat.getSessionType().equals(SessionTypeEnum.Team) ? "讨论组" : name, chat.getContactId(), 3);
                }
            }
            // The search key is a static field on the search activity; a null or empty key shows
            // the plain name.
            if (SearchForChatActivity.key != null && SearchForChatActivity.key.length() > 0) {
                SpannableStringBuilder keyword = Utility.highlight(name, SearchForChatActivity.key);
                holder.tvName.setText(keyword);
            } else {
                holder.tvName.setText(name);
            }
            // count is passed as the format argument of search_msg_result.
            holder.tvMsg.setText(GlobalContext.getInstance().getString(R.string.search_msg_result, count));
        }
        return convertView;
    }


    static final class ViewHolder {
        TextView tvName;
        SimpleDraweeView ivIndicator;
        TextView tvMsg;
    }

    /**
     * Checks by substring after lower-casing the path. Photo.PNG and a.jpg?w=100 both give true;
     * avatar.webp and null give false.
     */
    public boolean isImageType(String imagePath) {
        boolean isImageType = false;
        if (imagePath != null) {
            String lowerCasePath = imagePath.toLowerCase();
            if (lowerCasePath.contains(".jpg")
                    || lowerCasePath.contains(".jpeg")
                    || lowerCasePath.contains(".gif")
                    || lowerCasePath.contains(".png")
                    || lowerCasePath.contains(".bmp")) {
                isImageType = true;
            }
        }
        return isImageType;
    }
}
