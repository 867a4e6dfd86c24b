/*
 * Binds the user's legal entities to rows showing the name and tax code. The list is the caller's
 * own and is read on each getView, so updates show after notifyDataSetChanged.
 */
package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.xntalk.R;

import java.util.List;

/**
 * 我的开票单位列表适配器：名称和税号
 */
public class LegalEntityAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is the caller's list, not a copy, and it must be non-null.
     */
    private List<Legalentity> list;

    public LegalEntityAdapter(Context mContext, List<Legalentity> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_legal_entity, parent, false);
        }
        // Both texts are set on every bind, so a recycled row always shows the current item. A
        // null value just shows empty text.
        Legalentity legalentity = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_legal_entity_name)).setText(legalentity.getLegalentityName());
        ((TextView) convertView.findViewById(R.id.tv_credit_code)).setText(legalentity.getCreditCode());
        return convertView;
    }
}
