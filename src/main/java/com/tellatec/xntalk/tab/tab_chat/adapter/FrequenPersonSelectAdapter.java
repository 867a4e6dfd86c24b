/*
 * Binds Person rows for a selection list, each showing the name, an avatar and a checkbox that
 * mirrors the person's check flag. A row for someone already in memberAccounts is shown selected
 * and disabled. Tapping any other row posts a Handler message with what set to 1 and the Person as
 * obj. The adapter does not toggle the flag itself, so the checkbox changes only when the data
 * changes and the list is redrawn.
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

import java.util.ArrayList;
import java.util.List;

public class FrequenPersonSelectAdapter extends BaseAdapter {

    private List<Person> list = null;
    private List<Person> hasSelectList = new ArrayList<Person>();
    private Context mContext;
    private List<String> memberAccounts;
    /**
     * Holds the holder of the row being bound. showAvatar reads it, so showAvatar works only
     * inside getView after the holder is filled.
     */
    ViewHolder viewHolder = null;
    private FragmentCallBack fragmentCallBack;
    private Handler handler;

    public static boolean SELECTALL = false;

    public FrequenPersonSelectAdapter(Context mContext, List<Person> list, List<String> memberAccounts, List<Person> hasSelectList, FragmentCallBack fragmentCallBack, Handler handler) {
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

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        // Each call inflates a new view and ignores the recycled one, so no state carries over
        // between rows.
        viewHolder = null;
        viewHolder = new ViewHolder();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_select_userlist_item, null);
        viewHolder.checkBox = (CheckBox) inflate.findViewById(R.id.checkbox);
        viewHolder.tvSearchUnionName = (TextView) inflate.findViewById(R.id.tv_search_unionName);
        viewHolder.ivGroupIndicator = (SimpleDraweeView) inflate.findViewById(R.id.iv_group_indicator);
        final Person person = list.get(position);
        KLog.json("person:", JSON.toJSONString(person));
        if (person != null) {
            String unionName = person.getName();
            viewHolder.tvSearchUnionName.setText(unionName);
            // Only persons with a positive union id have their avatar looked up in the NIM user
            // service by im id. Others, and those without an avatar URL, get a colored avatar.
            if (person.getUnionId() != null && person.getUnionId().longValue() > 0) {
                NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(person.getImId()
                        + "");
                if (nimUserInfo == null || TextUtils.isEmpty(nimUserInfo.getAvatar())) {
                    showAvatar(person, unionName);
                } else {
                    LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, nimUserInfo.getAvatar(), "");

                }
            } else {
                showAvatar(person, unionName);
            }

        }
        // The tag doubles as a click flag. Every row gets its holder as tag here, and only member
        // rows have it removed below.
        if (person.isCheck()) {
            viewHolder.checkBox.setChecked(true);
            inflate.setTag(viewHolder);
        } else {
            viewHolder.checkBox.setChecked(false);
            inflate.setTag(viewHolder);
        }

        // Matches the person's im id against existing members, comparing with an empty string when
        // the id is null. The first match marks the checkbox selected, disables it and clears the
        // tag, then stops the loop.
        if (memberAccounts != null && memberAccounts.size() > 0) {
            for (String imaccount : memberAccounts) {
                if (imaccount.equals(person.getImId() != null ? person.getImId() : "")) {
                    viewHolder.checkBox.setButtonDrawable(R.drawable.nim_picker_image_selected);
                    viewHolder.checkBox.setEnabled(false);
                    inflate.setTag(null);
                    break;
                }
            }
        }

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no tag, which are the existing members, send nothing.
                if (v.getTag() != null) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = person;
                    handler.sendMessage(message);
                }

            }
        });
        return inflate;
    }

    private void showAvatar(Person person, String unionName) {
        String color = ColorTask.getInstance().getColor("UNION_ID", person.getUnionId() + "");
        // The literal string null is treated like a missing color. A newly generated color is
        // saved under the union id so the person keeps it.
        if (color == null || "null".equals(color)) {
            color = CommonUtil.createColorCodeByRadomNum();
            ColorTask.getInstance().insertOrReplace(new Color(person.getUnionId() + "", color));
        }
        LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, unionName, color, 2);
    }

    static final class ViewHolder {
        CheckBox checkBox;
        TextView tvSearchUnionName;
        SimpleDraweeView ivGroupIndicator;
    }

}
