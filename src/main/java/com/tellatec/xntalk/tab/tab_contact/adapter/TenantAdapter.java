/*
 * Shows a list of Tenant organisations as rows with a name, a member count and a fixed
 * organisation icon. While the search screen's shared key is non-empty, the name is highlighted
 * for that key. In that case a dial button is also offered for tenants with a phone number. With
 * no key, the plain name is shown. Row views are recycled through a holder kept in each view's
 * tag.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 好友列表中显示机构的适配器
 */
public class TenantAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows to show; it must be non-null because getCount reads its size directly.
     */
    private List<Tenant> list = null;

    public TenantAdapter(Context mContext, List<Tenant> list) {
        this.mContext = mContext;
        this.list = list;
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
     * Rebinds row i on a new or recycled view. The tenant is captured as final, so the click
     * listener dials the phone of the tenant bound at that moment.
     */
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_organization_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            viewHolder.tvOnlineCount = (TextView) convertView.findViewById(R.id.tv_online_count);
            viewHolder.ivGroupIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_group_indicator);
            viewHolder.iv_do_message = (ImageView) convertView.findViewById(R.id.iv_do_message);
            viewHolder.iv_do_phone = (ImageView) convertView.findViewById(R.id.iv_do_phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Tenant org = this.list.get(i);
        viewHolder.tvOnlineCount.setText(String.valueOf(org.getUserCount() == null ? 0 : org.getUserCount()));//没有员工的记录显示为0，而不是null
        // The alternative name is used whenever it is non-null, even if it is empty; only a null
        // one falls back to the main name.
        String name;
        if (org.getNameAlt() != null) {
            name = org.getNameAlt();
        } else {
            name = org.getName();
        }
        // SearchActivity.key is a static value shared with the search screen, so these rows change
        // their look whenever that key changes and the list is redrawn.
        if (SearchActivity.key != null && SearchActivity.key.length() > 0 && !"".equals(SearchActivity.key)) {
            SpannableStringBuilder textString = Utility.highlight(name, SearchActivity.key);
            viewHolder.tvGroupName.setText(textString);

            // The dial button appears only for a non-empty phone number. A recycled row gets a new
            // listener each time, which replaces the one set for its earlier tenant.
            if (org.getPhone() != null && org.getPhone().length() > 0) {
                viewHolder.iv_do_phone.setVisibility(View.VISIBLE);
                viewHolder.iv_do_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call directly, without the dialer confirmation
                        // step. The app must hold the CALL_PHONE permission, or starting it throws
                        // a SecurityException.
                        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + org.getPhone()));
                        mContext.startActivity(mIntent);
                    }
                });
            } else {
                viewHolder.iv_do_phone.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvGroupName.setText(name);
        }
        // The indicator is set to the same organisation icon resource for every tenant.
        viewHolder.ivGroupIndicator.setImageResource(R.mipmap.icon_orgnazation);
        return convertView;
    }

    final static class ViewHolder {
        TextView tvGroupName;
        TextView tvOnlineCount;
        SimpleDraweeView ivGroupIndicator;
        ImageView iv_do_phone;
        ImageView iv_do_message;
    }
}
