/*
 * Feeds the chat-tab list from one flat list that holds system-message entries first and recent
 * sessions after them. initData copies the system entries in their given order, then sorts a copy
 * of the recent sessions so pinned ones come first and the rest run newest first. getView picks
 * each row's layout by the item's runtime type. getUnreadCount serves both the row badge and
 * getUnReadMsgIndexs, so the returned positions match the rows that show a badge. initData does
 * not notify the list, so callers must call notifyDataSetChanged after it.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.bean.RecentContactExt;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_chat.entity.SystemMsgEntity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息页列表适配器：先是系统消息（好友申请）条目，后是最近会话；置顶会话用不同底色
 */
public class MessageAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and look up strings. It is held for the adapter's whole lifetime.
     */
    private Context mContext;
    /**
     * Holds SystemMsgEntity objects followed by RecentContact objects. An index here is the row
     * position and also the item id.
     */
    private List<Object> items = new ArrayList<Object>();

    public MessageAdapter(Context mContext, List<Object> systemMessages, List<Object> recentContacts) {
        this.mContext = mContext;
        initData(systemMessages, recentContacts);
    }

    /**
     * 重新装入系统消息和最近会话
     */
    public void initData(List<Object> systemMessages, List<Object> recentContacts) {
        // Clearing first makes initData a full reload rather than an append.
        items.clear();
        items.addAll(systemMessages);
        // Sorting a copy leaves the caller's list order untouched. Every element must be a
        // RecentContact, or the comparator's cast throws ClassCastException.
        List<Object> recents = new ArrayList<Object>(recentContacts);
        Collections.sort(recents, RECENT_ORDER);
        items.addAll(recents);
    }

    /**
     * 会话的 tag 中有人@我的标记(ChatFragment 收到@我的群消息时设为 2)
     */
    private static final long TAG_AT_ME = 2;

    /**
     * 置顶的会话在前，其余按最后一条消息的时间从新到旧
     */
    private static final Comparator<Object> RECENT_ORDER = new Comparator<Object>() {
        @Override
        public int compare(Object o1, Object o2) {
            RecentContact r1 = (RecentContact) o1;
            RecentContact r2 = (RecentContact) o2;
            // A higher top value sorts earlier. For example, r1 with top value 1 and r2 with 0
            // gives 0 - 1 = -1, so r1 comes first.
            int top = RecentContactExt.getSessionTopValue(r2) - RecentContactExt.getSessionTopValue(r1);
            if (top != 0) {
                return top;
            }
            // Compares the longs directly instead of subtracting and casting to int, which could
            // overflow. With r1 at 2000 and r2 at 1000 the result is -1, so the newer r1 comes
            // first. Equal times return 0, and the stable Collections.sort keeps their input
            // order.
            return r2.getTime() < r1.getTime() ? -1 : r2.getTime() == r1.getTime() ? 0 : 1;
        }
    };

    /**
     * 有未读消息的条目位置
     */
    public List<Integer> getUnReadMsgIndexs() {
        // These are indexes into items, valid only until the next initData reorders the list.
        List<Integer> indexs = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (getUnreadCount(items.get(i)) > 0) {
                indexs.add(i);
            }
        }
        return indexs;
    }

    /**
     * Any item that is neither type counts as zero unread.
     */
    private int getUnreadCount(Object item) {
        if (item instanceof SystemMsgEntity) {
            return ((SystemMsgEntity) item).getUnresad();
        } else if (item instanceof RecentContact) {
            return ((RecentContact) item).getUnreadCount();
        }
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever initData reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are looked up once per inflation and cached in the view's tag. A recycled
        // convertView reuses its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();
            holder.ivHead = (SimpleDraweeView) convertView.findViewById(R.id.iv_head);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvUnread = (TextView) convertView.findViewById(R.id.tv_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object item = items.get(position);
        // Stays false for system entries, so they always get the white background.
        boolean top = false;
        if (item instanceof SystemMsgEntity) {
            SystemMsgEntity entity = (SystemMsgEntity) item;
            holder.ivHead.setImageResource(R.drawable.ic_new_friend);
            holder.tvName.setText(R.string.new_friend);
            holder.tvContent.setText(entity.getSystemMessage() != null ? entity.getSystemMessage().getContent() : "");
            // Cleared so that a recycled row that last showed a session does not keep its time.
            holder.tvTime.setText("");
        } else if (item instanceof RecentContact) {
            RecentContact recent = (RecentContact) item;
            holder.tvName.setText(bindHead(holder.ivHead, recent));
            // Tests bit 2 of the tag. A tag of 3 (binary 11) has the bit and gets the at-me
            // prefix; a tag of 1 does not.
            holder.tvContent.setText((recent.getTag() & TAG_AT_ME) != 0 ? mContext.getString(R.string.at_me) + recent.getContent() : recent.getContent());
            holder.tvTime.setText(TimeUtil.getTimeShowString(recent.getTime(), true));
            top = RecentContactExt.getSessionTop(recent);
        }
        int unread = getUnreadCount(item);
        // The badge is hidden at zero. Its text is capped: 7 shows "7" and 150 shows "99+".
        holder.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // Set on every bind because a recycled view may still carry the pinned colour.
        convertView.setBackgroundResource(top ? R.color.session_top_bg : R.color.white);
        return convertView;
    }

    /**
     * 显示会话头像，返回会话名称
     */
    private String bindHead(SimpleDraweeView ivHead, RecentContact recent) {
        // Sets the avatar as a side effect and returns the display name for the caller to set.
        String name;
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(recent.getContactId());
            // Falls back to the raw contact id when the team is not in the cache.
            name = team != null ? team.getName() : recent.getContactId();
            if (team != null && !TextUtils.isEmpty(team.getIcon())) {
                LoadImageUtils.loadImage(ivHead, team.getIcon(), "");
            } else {
                // With no team icon, LoadImageUtils draws a generated avatar from the
                // discussion-group label and the team id.
                LoadImageUtils.loadImage(mContext, ivHead, R.dimen.space_18, 180, 180, mContext.getString(R.string.discussion_group), recent.getContactId(), 3);
            }
        } else {
            name = NimUserInfoCache.getInstance().getUserDisplayName(recent.getContactId());
            // Reads the user's avatar from the NIM user service.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                LoadImageUtils.loadImage(ivHead, userInfo.getAvatar(), "");
            } else {
                // The generated avatar's colour is stored per contact in ColorTask, so it stays
                // the same across binds. The first time, a random colour is created and saved.
                String color = ColorTask.getInstance().getColor("UNION_ID", recent.getContactId());
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(recent.getContactId(), color));
                }
                LoadImageUtils.loadImage(mContext, ivHead, R.dimen.space_18, 180, 180, name, color, 2);
            }
        }
        return name;
    }

    /**
     * Holds one row's subviews and lives in the row view's tag.
     */
    static final class ViewHolder {
        SimpleDraweeView ivHead;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        TextView tvUnread;
    }
}
