/*
 * Supplies cells to a plain adapter view, each showing an application's icon and name, with an
 * unread count on the first cell only when that cell is the task entry. The list and the count can
 * be replaced after construction through updateData and setTotalCount, and each call triggers a
 * full redraw. The icon comes from the item's own icon URL when present, otherwise from a URL
 * built from the application id. It is hidden when neither applies.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class NewMicroApplicationAdapter extends BaseAdapter {
    private List<ApplicationInstallBean> mList;
    private Context context;
    /**
     * Unread count shown on the task cell; zero or a negative value hides the badge.
     */
    private long totalCount;

    /**
     * Replaces the list reference rather than copying it. Null is allowed and shows an empty grid.
     */
    public void updateData(List<ApplicationInstallBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    public NewMicroApplicationAdapter(List<ApplicationInstallBean> list, Context context, long totalCount) {
        mList = list;
        this.context = context;
        this.totalCount = totalCount;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewMicroApplicationAdapter.ViewHolder holder;
        // A row is reused only when it carries a holder tag; otherwise it is inflated and the new
        // holder is stored in its tag.
        if (null != convertView && null != convertView.getTag()) {
            holder = (NewMicroApplicationAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_application, parent, false);
            holder = new NewMicroApplicationAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The icon source is picked in this order: the explicit icon URL, then an id-based URL
        // when the name is non-empty, else the icon is made INVISIBLE so the cell keeps its space.
        // For example, with no icon URL, a name present and id 7, the template is filled with 7.
        if (mList.get(position).getIconUrl() != null){
            holder.ivApplicationIcon.setVisibility(View.VISIBLE);
            LoadImageUtils.loadImage(holder.ivApplicationIcon, mList.get(position).getIconUrl(),"");
        }else if (mList.get(position).getApplicationName() != null && mList.get(position).getApplicationName().length() > 0) {
            holder.ivApplicationIcon.setVisibility(View.VISIBLE);
            String iconUrl = "https://img-cdn.example/icon/application/%s.png@100w_100h_100q.jpg";
            String url = String.format(iconUrl, mList.get(position).getApplicationId());
            LoadImageUtils.loadImage(holder.ivApplicationIcon,url,"");
        }else {
            holder.ivApplicationIcon.setVisibility(View.INVISIBLE);
        }
        // The badge appears only when the first item's name equals the localized task string.
        // Every other cell is explicitly set GONE, so a reused view never keeps a stale badge. A
        // count of 12 displays as the text 12.
        if (position == 0 && context.getResources().getString(R.string.task).equals(mList.get(position).getApplicationName())) {
            if (totalCount > 0) {
                holder.tvUnreadNum.setVisibility(View.VISIBLE);
                holder.tvUnreadNum.setText(totalCount + "");
            } else {
                holder.tvUnreadNum.setVisibility(View.GONE);
            }
        } else {
            holder.tvUnreadNum.setVisibility(View.GONE);
        }
        holder.tvApplicationName.setText((mList.get(position).getApplicationName() != null ? mList.get(position).getApplicationName() : ""));
        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder but serves here only as the row-tag container for the
     * looked-up views. ivDelete is looked up but not used by this adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvApplicationName;
        TextView tvUnreadNum;
        SimpleDraweeView ivApplicationIcon;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvApplicationName = itemView.findViewById(R.id.tv_application_name);
            tvUnreadNum = itemView.findViewById(R.id.tv_unread_num);
            ivApplicationIcon = itemView.findViewById(R.id.view_application_icon);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
