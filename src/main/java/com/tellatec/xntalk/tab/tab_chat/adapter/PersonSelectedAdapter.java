/*
 * Shows people (SortModel) grouped under letter headers, each row with an avatar and a checkbox.
 * SectionIndexer is implemented on the first character of each item's sortLetters. A header shows
 * only on the first row of its letter group, which is found by comparing the row's position with
 * getPositionForSection. Ticking a box writes the state back into the model, redraws the list, and
 * posts message what=1 with the model and position to the handler. updateListView swaps in a new
 * list and refreshes.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class PersonSelectedAdapter extends BaseAdapter implements SectionIndexer{
    private Context mContext = null;
    private List<SortModel> list = null;
    private Activity activity;
    private Handler handler;

    public PersonSelectedAdapter(Context mContext, List<SortModel> list,Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.activity = GlobalContext.getInstance().getActivity();
        this.handler = handler;
    }

    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;
        final SortModel mContent = list.get(position);

        // Each bind inflates a new row, so no checked-change listener from an earlier bind is
        // attached to the checkbox.
        mViewHolder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_select_check_item, null);
        mViewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
        mViewHolder.tvCataLog = (TextView) convertView.findViewById(R.id.tv_catalog);
        mViewHolder.ivHead = (SimpleDraweeView) convertView.findViewById(R.id.iv_head);
        mViewHolder.tvUnionName = (TextView) convertView.findViewById(R.id.tv_union_name);
        convertView.setTag(mViewHolder);
        // For example, sortLetters "B" gives section 66. getPositionForSection(66) returns the
        // first index whose uppercased first letter is 'B'. If that index is this position, the
        // header "B" is shown; otherwise it is hidden.
        final int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            mViewHolder.tvCataLog.setVisibility(View.VISIBLE);
            mViewHolder.tvCataLog.setText(mContent.getSortLetters());
        } else {
            mViewHolder.tvCataLog.setVisibility(View.GONE);
        }
        mViewHolder.tvUnionName.setText(list.get(position).getName());
        // The colour is looked up, and saved if missing, before the avatar check. A colour entry
        // is therefore stored for every bound union id, even when the real avatar ends up being
        // shown.
        String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(mContent.getUnionId()));
        if (color == null) {
            color = CommonUtil.createColorCodeByRadomNum();
            ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(mContent.getUnionId()), color));
        }
        // The NIM account looked up here is the IM id.
        final NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(mContent.getImId()));
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())){
            LoadImageUtils.loadImage(mViewHolder.ivHead, userInfo.getAvatar(), "");
        }else {
            LoadImageUtils.loadImage(mContext, mViewHolder.ivHead,R.dimen.text_size2,180,180,mContent.getName(),color,2);
        }
        // setChecked runs before the listener is attached, so restoring the saved state here does
        // not post a message.
        if (mContent.isCheck()){
            mViewHolder.checkBox.setChecked(true);
        }else{
            mViewHolder.checkBox.setChecked(false);
        }
        mViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is written to the model before notifyDataSetChanged. Because every row
                // is rebuilt from its model, the new check state survives the redraw.
                mContent.setIsCheck(isChecked);
                notifyDataSetChanged();
                Message message =new Message();
                message.what = 1;
                message.obj = mContent;
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });
        return convertView;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, for example 'A' gives 65. An empty
        // sortLetters throws here.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan that returns the first matching index, or -1 when no row starts with that
        // letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
    static final class ViewHolder {

        TextView tvCataLog,tvUnionName;
        SimpleDraweeView ivHead;
        CheckBox checkBox;
    }
}
