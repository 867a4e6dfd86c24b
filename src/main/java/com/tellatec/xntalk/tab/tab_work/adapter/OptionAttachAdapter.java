/*
 * Lists uploaded attachments by name, each row with a toggle icon that reveals or hides a delete
 * button. Deletion is left to the caller: pressing the revealed button calls
 * ButtonCallBack.onDeleteClick with the parent and the row position, and the adapter leaves its
 * own list unchanged. Each bind resets the row to its collapsed state.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_work.interf.ButtonCallBack;

import java.util.List;

public class OptionAttachAdapter extends BaseAdapter {

    /**
     * The upload list; null shows as empty.
     */
    private List<UploadResult> mList;
    private Context context;
    private ButtonCallBack callBack;

    public OptionAttachAdapter(List<UploadResult> it_mlist, Context context, ButtonCallBack callBack) {
        mList = it_mlist;
        this.context = context;
        this.callBack = callBack;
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final OptionAttachAdapter.ViewHolder holder;
        if (null != convertView && null != convertView.getTag()) {
            holder = (OptionAttachAdapter.ViewHolder) convertView.getTag();
        } else {
            holder = new OptionAttachAdapter.ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_option_attach_item, parent, false);
            holder.iv_option_attach_item_delete = convertView.findViewById(R.id.iv_option_attach_item_delete);
            holder.tv_option_attach_item_name = convertView.findViewById(R.id.tv_option_attach_item_name);
            holder.btn_option_attach_item_delete = convertView.findViewById(R.id.btn_option_attach_item_delete);
            convertView.setTag(holder);
        }
        // Every bind first resets the icon and hides the button, so a recycled row never shows
        // another row's open delete button.
        holder.iv_option_attach_item_delete.setImageResource(R.mipmap.icon_option_attatch_delete);
        holder.btn_option_attach_item_delete.setVisibility(View.GONE);
        holder.iv_option_attach_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle works like this: if the delete button is showing, the row collapses
                // back to the plain icon; otherwise it switches to the chosen icon and reveals the
                // button. This state lives only in the views, so a rebind loses it.
                if (holder.btn_option_attach_item_delete.getVisibility() == View.VISIBLE) {
                    holder.iv_option_attach_item_delete.setImageResource(R.mipmap.icon_option_attatch_delete);
                    holder.btn_option_attach_item_delete.setVisibility(View.GONE);
                } else {
                    holder.iv_option_attach_item_delete.setImageResource(R.mipmap.icon_option_attatch_delete_choice);
                    holder.btn_option_attach_item_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        UploadResult item_list = mList.get(position);
        // The displayed name is the upload id with .jpg appended; for example, id 15 shows as
        // 15.jpg.
        holder.tv_option_attach_item_name.setText(item_list.getId()+".jpg");
        holder.btn_option_attach_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. Removing the item and refreshing
                // the adapter is left to the callback.
                callBack.onDeleteClick(v,parent,position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        Button btn_option_attach_item_delete;
        ImageView iv_option_attach_item_delete;
        TextView tv_option_attach_item_name;
    }
}
