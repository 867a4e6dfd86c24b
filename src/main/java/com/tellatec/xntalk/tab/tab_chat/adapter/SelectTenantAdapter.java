/*
 * Binds Tenant objects to single-text rows, showing the short name when it is non-null and the
 * full name otherwise. The list is kept by reference, so the caller's changes appear after
 * notifyDataSetChanged.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;

import java.util.List;

/**
 * 选择商户列表适配器，显示商户简称（没有时用全称）
 */
public class SelectTenantAdapter extends BaseAdapter {

    /**
     * This is the caller's list, not a copy. It must be non-null because getCount reads its size.
     */
    private List<Tenant> list;
    private Context mContext;

    public SelectTenantAdapter(List<Tenant> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_tenant, parent, false);
        }
        Tenant tenant = list.get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_tenant_name);
        // Only a null short name falls back to the full name. An empty short name is shown as
        // empty.
        tvName.setText(tenant.getNameAlt() != null ? tenant.getNameAlt() : tenant.getName());
        return convertView;
    }
}
