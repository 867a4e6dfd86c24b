/*
 * Shows organizations as rows, each with a name, a count and a generated badge image, reusing rows
 * through a ViewHolder tag. The count is read from PositionTask by organization id. The badge is
 * drawn from the name, with the organization id passed where the other adapters pass a colour
 * code.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Organization;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.db.PositionTask;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class OrganizationAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<Organization> list = null;

    public OrganizationAdapter(Context mContext, List<Organization> list) {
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
        final ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_organization_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            mViewHolder.tvOnlineCount = (TextView) convertView.findViewById(R.id.tv_online_count);
            mViewHolder.ivGroupIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_group_indicator);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Organization organization = list.get(position);
        String name = organization.getName();
        mViewHolder.tvGroupName.setText(name);
        // A count of zero shows as empty text rather than "0". For example, 0 gives "" and 7 gives
        // "7".
        mViewHolder.tvOnlineCount.setText(PositionTask.getInstance().getCount(organization.getId()) == 0?"":String.valueOf(PositionTask.getInstance().getCount(organization.getId())));
        // The organization id stands in the colour argument, so no ColorTask entry is read or
        // written for organizations. The same organization therefore always gets the same badge
        // input.
        LoadImageUtils.loadImage(mContext, mViewHolder.ivGroupIndicator, R.dimen.space_18, 180, 180, name, String.valueOf(organization.getId()), 1);
        return convertView;
    }

    static final class ViewHolder {
        SimpleDraweeView ivGroupIndicator;
        TextView tvGroupName, tvOnlineCount;
    }
}
