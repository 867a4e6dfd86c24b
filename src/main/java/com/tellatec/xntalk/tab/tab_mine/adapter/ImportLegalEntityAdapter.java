/*
 * Binds import candidates to rows showing name, tax code and a checkbox. The checked state lives
 * in each MyImportLegalEntityInfo, not in the view. The screen flips that flag and refreshes, and
 * getView re-reads it on every bind.
 */
package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.MyImportLegalEntityInfo;

import java.util.List;

/**
 * 导入开票单位列表适配器：名称、税号和是否选中（选中状态由页面在点击条目时切换）
 */
public class ImportLegalEntityAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is the caller's list by reference, so toggled flags show after notifyDataSetChanged.
     */
    private List<MyImportLegalEntityInfo> list;

    public ImportLegalEntityAdapter(Context mContext, List<MyImportLegalEntityInfo> list) {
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
        // No view holder is used, so findViewById runs for each field on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_import_legal_entity, parent, false);
        }
        // All three fields, including an unchecked state, are set every time because convertView
        // may be a recycled row showing another item.
        MyImportLegalEntityInfo info = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_legal_entity_name)).setText(info.getLegalentityName());
        ((TextView) convertView.findViewById(R.id.tv_credit_code)).setText(info.getCreditCode());
        ((CheckBox) convertView.findViewById(R.id.cb_check)).setChecked(info.ischeck());
        return convertView;
    }
}
