/*
 * Lists people to pick for a group, each row with a name, an avatar and a checkbox-style marker.
 * Every getView inflates a fresh row. For people with a positive union id it loads the NIM avatar
 * by IM id, and otherwise it draws a coloured placeholder. It then sets the marker: the current
 * user and people already in memberAccounts get the selected drawable, and people without an
 * active union get the unclickable one. Everyone else reflects person.isCheck(). Clicking a row
 * posts message what=3 with the person to the handler, but only when the row's tag is set, and the
 * handler's owner does the actual toggling.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonSelectAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<Person> list = null;
    /**
     * Holds the IM ids, as strings, of people who are already members. Their rows are shown as
     * selected and ignore clicks.
     */
    private List<String> memberAccounts;
    private List<Person> hasSelectList = new ArrayList<>();
    private Handler handler;
    private FragmentCallBack fragmentCallBack;

    public static boolean SELECTALL = false;


    public PersonSelectAdapter(Context mContext, List<Person> list, List<String> memberAccounts, List<Person> hasSelectList, FragmentCallBack fragmentCallBack, Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.hasSelectList = hasSelectList;
        this.fragmentCallBack = fragmentCallBack;
        this.memberAccounts = memberAccounts;
        this.handler = handler;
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

    /**
     * Kept as a field rather than a local because showAvatar reads it. It must point at the
     * current row's holder before showAvatar runs.
     */
    ViewHolder viewHolder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder = null;

        // convertView is ignored and a new row is always inflated. The tag on each returned view
        // is therefore set only by the checks below, never carried over from an earlier row.
        viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_userlist_item, null);
        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
        viewHolder.ivGroupIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_group_indicator);
        final Person person = list.get(position);
        KLog.json("person:", JSON.toJSONString(person));
        if (person != null) {
            final String name = person.getName();
            viewHolder.tvSearchUnionName.setText(name);
            // Only a union id above zero triggers the NIM lookup, which is keyed by IM id. A null
            // profile or an empty avatar still falls back to the placeholder.
            if (person.getUnionId() != null && person.getUnionId() > 0) {
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(person.getImId()));
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                    LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, userInfo.getAvatar(), "");
                } else {
                    showAvatar(person, name);
                }
            } else {
                showAvatar(person, name);
            }
        }
        if (person != null && person.getUnionId() != null && person.getUnionId() != 0 && person.getIsUnionActived() != null && person.getIsUnionActived()) {
            // The stored union id defaults to 0, which gives "0". That never matches here, because
            // this branch already requires a non-zero union id.
            String unionId = String.valueOf(SharedPreferenceUtils.getValue(mContext, "unionId", (long) 0));
            String unionIdcur = String.valueOf(person.getUnionId());
            if (unionId.equals(unionIdcur)) {
                // The current user's row is marked selected but gets no tag, so clicking it does
                // nothing.
                viewHolder.checkBox.setButtonDrawable(R.drawable.nim_picker_image_selected);
            } else {
                if (person.isCheck()) {
                    viewHolder.checkBox.setChecked(true);
                    // Setting the tag is what makes the row clickable, since onClick acts only
                    // when the tag is non-null. Both checked states are tagged.
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder.checkBox.setChecked(false);
                    convertView.setTag(viewHolder);
                }
            }
        } else {
            viewHolder.checkBox.setButtonDrawable(R.drawable.nim_contact_checkbox_unclick);
        }
        if (person != null && memberAccounts != null && memberAccounts.size() > 0) {
            for (String s : memberAccounts) {
                // A null IM id is compared as "0".
                String imId = String.valueOf(person.getImId() == null ? 0 : person.getImId());
                if (s.equals(imId)) {
                    viewHolder.checkBox.setButtonDrawable(R.drawable.nim_picker_image_selected);
                    // Clearing the tag overrides any tag set above, so an existing member's row
                    // ignores clicks whatever its check state.
                    convertView.setTag(null);
                    break;
                }
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows tagged in the isCheck branch pass this test. The click does not change
                // the checkbox itself; it only reports the person to the handler.
                if (v.getTag() != null) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = person;
                    handler.sendMessage(message);
                }
            }
        });
        return convertView;
    }

    private void showAvatar(Person person, String name) {
        // The colour is keyed by union id. A stored value of "null" is treated as missing. A null
        // union id gives the key "null", so every such person shares one colour entry.
        String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(person.getUnionId()));
        if (color == null || "null".equals(color)) {
            color = CommonUtil.createColorCodeByRadomNum();
            ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(person.getUnionId()), color));
        }
        // Uses a smaller size resource and a 100×100 image, and passes 2 as the last argument,
        // where the adapters earlier in this package pass 1.
        LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
    }

    static final class ViewHolder {
        SimpleDraweeView ivGroupIndicator;
        TextView tvSearchUnionName;
        CheckBox checkBox;
    }
}
