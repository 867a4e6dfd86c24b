/*
 * Lists SortModel members as rows with a name and an avatar, with the checkbox and catalog label
 * hidden. The member's IM profile picture is used when the IM user service has a non-empty avatar
 * for the member's IM id. Otherwise a placeholder is drawn from the name and a colour from the
 * local colour store. updateListView swaps the whole list and asks the attached view to redraw.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 选择成员适配器
 */
public class SelectMemberAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows to show; it must be non-null because getCount reads its size directly.
     */
    private List<SortModel> list = null;

    public SelectMemberAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<SortModel> list) {
        // The new list replaces the old reference rather than being merged. notifyDataSetChanged
        // then makes the list view call getCount and getView again.
        this.list = list;
        notifyDataSetChanged();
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
     * Inflates a fresh row on every call instead of reusing the view passed in, so the holder set
     * in the tag is never read back here.
     */
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final SortModel mContent = list.get(i);
        ViewHolder viewHolder = new ViewHolder();
        view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_common_select_check_item, null);
        viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        viewHolder.tvCataLog = (TextView) view.findViewById(R.id.tv_catalog);
        viewHolder.ivHead = (SimpleDraweeView) view.findViewById(R.id.iv_head);
        viewHolder.tvUnionName = (TextView) view.findViewById(R.id.tv_union_name);
        view.setTag(viewHolder);
        // The checkbox and catalog label are hidden on every row, leaving a plain member list.
        viewHolder.checkBox.setVisibility(View.GONE);
        viewHolder.tvCataLog.setVisibility(View.GONE);
        viewHolder.tvUnionName.setText(list.get(i).getName());

        // The colour is fetched, and created and saved on a miss, before the IM lookup. A colour
        // therefore exists for the id even when the profile picture is used. A null union id
        // becomes the key "null" through String.valueOf.
        String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(mContent.getUnionId()));
        if (color == null) {
            color = CommonUtil.createColorCodeByRadomNum();
            ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(mContent.getUnionId()), color));
        }
        //更新相关队友或者群成员的头像，普通用户
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(mContent.getImId()));
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            LoadImageUtils.loadImage(viewHolder.ivHead, userInfo.getAvatar(), "");
        } else {
            LoadImageUtils.loadImage(mContext, viewHolder.ivHead, R.dimen.text_size2, 180, 180, mContent.getName(), color, 2); //如果url地址为空显示默认的名字头像
        }
        return view;
    }

    final static class ViewHolder {
        TextView tvCataLog;
        SimpleDraweeView ivHead;
        TextView tvUnionName;
        CheckBox checkBox;
    }
}
