/*
 * Shows local message search results, one IMMessage per row: the sender's avatar and name, the
 * send time, a failure marker, and the message text with the search key highlighted. Rows are
 * reused through a ViewHolder tag. The avatar comes from the sender's NIM profile, or else from a
 * placeholder whose colour is keyed by the sender's account in ColorTask. For team messages the
 * name comes from TeamDataCache, and for other messages from NimUserInfoCache.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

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
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 本地搜索适配器
 */

public class SearchMemberAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<IMMessage> list = null;

    public SearchMemberAdapter(Context mContext, List<IMMessage> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.message_search_list_view_item, null);
            viewHolder.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.img_head);
            viewHolder.tvNickname = (TextView) convertView.findViewById(R.id.tv_nick_name);
            viewHolder.tvMessage = (TextView) convertView.findViewById(R.id.tv_message);
            viewHolder.tvDatetime = (TextView) convertView.findViewById(R.id.tv_date_time);
            viewHolder.imgMsgStatus = (ImageView) convertView.findViewById(R.id.img_msg_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final IMMessage recentContact = list.get(position);

        // A null entry leaves a reused row showing whatever it last displayed.
        if (recentContact != null) {
            // This name is used only as the placeholder text. The name shown in the row is worked
            // out again below, according to the session type.
            String nickName = NimUserInfoCache.getInstance().getUserDisplayName(recentContact.getFromAccount());
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(recentContact.getFromAccount());
            // With no cached NIM user info, the placeholder letters are shown for this row.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getAvatar())) {
                // The colour key here is the NIM account string itself, still under the "UNION_ID"
                // kind. A missing colour is generated and saved on first use.
                String color = ColorTask.getInstance().getColor("UNION_ID", recentContact.getFromAccount());
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(recentContact.getFromAccount(), color));
                }
                LoadImageUtils.loadImage(mContext, viewHolder.imgHead, R.dimen.space_18, 180, 180, nickName, color, 2);
            } else {
                LoadImageUtils.loadImage(viewHolder.imgHead, userInfo.getAvatar(), "");
            }
            if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                // For team sessions, the sender's name is resolved within the team given by the
                // session id. Other sessions use the general user display name.
                viewHolder.tvNickname.setText(TeamDataCache.getInstance().getDisplayNameWithoutMe(recentContact.getSessionId(), recentContact.getFromAccount(), true));
            } else {
                viewHolder.tvNickname.setText(NimUserInfoCache.getInstance().getUserDisplayName(recentContact.getFromAccount()));
            }
            // Only the fail status shows the marker. Every other status hides it, which also
            // clears a marker left on a reused row.
            switch (recentContact.getStatus()) {
                case fail:
                    viewHolder.imgMsgStatus.setImageResource(R.drawable.nim_g_ic_failed_small);
                    viewHolder.imgMsgStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewHolder.imgMsgStatus.setVisibility(View.GONE);
                    break;
            }
            String time = TimeUtil.getTimeShowString3(recentContact.getTime());
            viewHolder.tvDatetime.setText(time);
            // Null content becomes "", so both the highlight path and setText get a non-null
            // string, and such a message shows an empty text line.
            String msgS = "";
            if (recentContact.getContent() != null) {
                msgS = recentContact.getContent();
            }
            if (SearchForChatActivity.key != null && SearchForChatActivity.key.length() > 0) {
                SpannableStringBuilder textString = Utility.highlight(msgS, SearchForChatActivity.key);
                viewHolder.tvMessage.setText(textString);
            } else {
                viewHolder.tvMessage.setText(msgS);
            }
        }
        return convertView;
    }

    static final class ViewHolder {
        private SimpleDraweeView imgHead;
        private TextView tvNickname;
        private TextView tvMessage;
        private TextView tvDatetime;
        private ImageView imgMsgStatus;
    }
}
