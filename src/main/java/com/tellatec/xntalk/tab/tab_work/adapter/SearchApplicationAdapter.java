/*
 * Shows a list of installed-application records as rows, each with the application's name and an
 * icon loaded through LoadImageUtils. The ListView calls getCount and getView; each row view is
 * reused through a ViewHolder stored as the view's tag, and updateListView swaps in a new list and
 * asks the view to redraw.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class SearchApplicationAdapter extends BaseAdapter {


    private List<ApplicationInstallBean> list = null;
    private Context mContext;



    public SearchApplicationAdapter(Context mContext, List<ApplicationInstallBean> list) {
        this.mContext = mContext;
        this.list = list;

    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<ApplicationInstallBean> list) {
        // The adapter keeps the passed list itself; it must not be null, since getCount calls
        // size() on it without a check.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder = null;
        final ApplicationInstallBean mContent = list.get(position);
        // Only a fresh view is inflated and looked up; a recycled view gets its holder back from
        // the tag, so both paths leave viewHolder filled.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_search_application, null);
            viewHolder.ivHead = (SimpleDraweeView) view.findViewById(R.id.iv_head);
            viewHolder.tvUnionName = (TextView) view.findViewById(R.id.tv_union_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvUnionName.setText(list.get(position).getApplicationName());
        if (list.get(position).getIconUrl() != null) {
            LoadImageUtils.loadImage(viewHolder.ivHead,list.get(position).getIconUrl(),"");
        } else {
            // Without an icon URL the application id fills the %s slot, so an id of 42 yields a
            // path ending in /42.png followed by the fixed suffix.
            String iconUrl = "https://images.example/icon/application/%s.png@100w_100h_100q.jpg";
            String url = String.format(iconUrl,list.get(position).getApplicationId());
            LoadImageUtils.loadImage(viewHolder.ivHead, url,"");
        }
        return view;

    }



    final static class ViewHolder {

        TextView tvUnionName;

        SimpleDraweeView ivHead;

    }
}
