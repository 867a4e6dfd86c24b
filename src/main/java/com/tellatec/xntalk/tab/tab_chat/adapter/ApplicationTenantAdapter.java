/*
 * Shows the list of tenants with a name, an avatar, a check mark on the current tenant and a
 * divider line. When the list has more than three entries, the last three positions get fixed
 * drawables instead of a loaded logo, and the divider is shown only on the fourth position from
 * the end. Lists of three or fewer show ic_bind on every row. initData swaps in a new list and
 * refreshes.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 租户列表Adapter
 */
public class ApplicationTenantAdapter extends BaseAdapter {

    private List<Tenant> list = new ArrayList<>();
    private Context mContext;

    public ApplicationTenantAdapter(List<Tenant> datalist, Context mContext) {
        this.mContext = mContext;
        this.list = datalist;
    }

    public void initData(List<Tenant> datalist) {
        this.list = datalist;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the root's layout params apply
            // while the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_base_listview_item, parent, false);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_tenant_avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_tenant_avatar);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.viewLine = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            String tenantName = "";
            // The alternate name wins whenever it is non-null, even if it is empty.
            if (list.get(position).getNameAlt() != null) {
                tenantName = list.get(position).getNameAlt();
            } else{
                tenantName=list.get(position).getName();
            }
            holder.tv_content.setText(tenantName);
            // Ids are compared as strings, so a Long and another numeric type with the same value
            // match, and two null ids also match because both become "null".
            if (("" + list.get(position).getId()).equals("" + GlobalContext.getInstance().getTenantId())) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.GONE);
            }
            // For a list of 5, positions 0 and 1 load logos, the divider shows at 1, and positions
            // 2, 3 and 4 get ic_bind, ic_know and ic_feedback.
            if(list.size()>3){
                if (position == list.size() - 4) {
                    holder.viewLine.setVisibility(View.VISIBLE);
                } else {
                    holder.viewLine.setVisibility(View.GONE);
                }
                if(position==list.size()-1) {
                    holder.iv_tenant_avatar.setImageResource(R.drawable.ic_feedback);
                }else if(position==list.size()-2){
                    holder.iv_tenant_avatar.setImageResource(R.drawable.ic_know);
                }else if(position==list.size()-3){
                    holder.iv_tenant_avatar.setImageResource(R.drawable.ic_bind);
                }else{
                    String iconUrl = "https://images.example/%s/logo.jpg@100w_100h_100q.jpg";
                    // The logo URL is formatted with the tenant id and loaded with an empty third
                    // argument.
                    String url = String.format(iconUrl, list.get(position).getId());
                    LoadImageUtils.loadImage(holder.iv_tenant_avatar,url,"");
                }
            }else{
                // This branch never sets viewLine, so a recycled row keeps whatever divider
                // visibility it had before.
                holder.iv_tenant_avatar.setImageResource(R.drawable.ic_bind);
            }
        return convertView;
    }

    /**
     * Holds the row's child views, found once at inflation and reused on each bind.
     */
    static final class ViewHolder {
        SimpleDraweeView iv_tenant_avatar;
        TextView tv_content;
        ImageView ivSelected;
        View viewLine;
    }

}
