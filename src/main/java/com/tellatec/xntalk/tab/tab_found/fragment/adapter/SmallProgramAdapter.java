/*
 * Backs the small program ListView with a list of ApplicationInstallBean, drawing each row as an
 * icon and the app name. The adapter keeps a reference to the caller's list rather than a copy.
 * updateListView swaps that reference and refreshes, so the activity's full and filtered lists are
 * shown in turn. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.tellatec.xntalk.tab.tab_found.fragment.adapter;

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

import java.util.ArrayList;

/**
 * 小程序适配器
 */

public class SmallProgramAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ApplicationInstallBean> dataList;

    public SmallProgramAdapter(Context context, ArrayList<ApplicationInstallBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(ArrayList<ApplicationInstallBean> list) {
        // The list is used as given, so later changes the caller makes to it appear at the next
        // refresh.
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so the same app gets a different id once the list is filtered or
        // sorted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ApplicationInstallBean dataInfo = dataList.get(position);
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            //加载item布局文件
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_search_application, null);
            /*根据自定义的Item布局加载布局查找控件*/
            viewHolder.ivHead = (SimpleDraweeView) view.findViewById(R.id.iv_head);
            viewHolder.tvUnionName = (TextView) view.findViewById(R.id.tv_union_name);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        //对于TextView的数据设置，在这里进行重新设置
        viewHolder.tvUnionName.setText(dataList.get(position).getApplicationName());
        // An app with no icon URL gets one built from its applicationId, which fills the %s in the
        // format below.
        if (dataList.get(position).getIconUrl() != null) {
            LoadImageUtils.loadImage(viewHolder.ivHead, dataList.get(position).getIconUrl(), "");
        } else {
            String iconUrlFormat = "https://img-cdn.example/icon/application/%s.png@100w_100h_100q.jpg";
            String url = String.format(iconUrlFormat, dataList.get(position).getApplicationId());
            LoadImageUtils.loadImage(viewHolder.ivHead, url, "");
        }
        return view;
    }

    static final class ViewHolder {
        SimpleDraweeView ivHead;
        TextView tvUnionName;
    }
}
