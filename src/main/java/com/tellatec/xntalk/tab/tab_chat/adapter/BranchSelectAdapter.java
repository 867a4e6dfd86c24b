/*
 * Binds a list of Branch rows for a selection screen. Each row shows a checkbox that mirrors the
 * branch's check flag, the branch name with a member count, an indicator image and a next button.
 * Pressing next posts a Handler message with what set to 2 and the row's Branch as obj. The
 * adapter never changes the list or the check flags itself.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 组织选择adapter
 *
 */
public class BranchSelectAdapter extends BaseAdapter {

    private List<Branch> list = null;
    private Context mContext;
    private FragmentCallBack fragmentCallBack;
    /**
     * Shared across getView calls and reassigned on every bind, it only ever points at the holder
     * of the row being filled.
     */
    private ViewHolder holder=null;
    private Handler handler;
    public BranchSelectAdapter(Context mContext, List<Branch> list,FragmentCallBack
            fragmentCallBack,Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.fragmentCallBack = fragmentCallBack;
        this.handler = handler;
    }


    @Override
    public int getCount() {
        return this.list.size();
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

        // Rows are recycled: child views are looked up once per inflated view, then kept in the
        // tag so later binds of the same view skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_organization_select_item, null);
            holder=new ViewHolder();
            holder.checkBox= (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.tvGroupName = (TextView) convertView.findViewById(R.id
                    .tv_group_name);
            holder.next_tv = (TextView) convertView.findViewById(R.id
                    .bt_next);
            holder.ivGroupIndicator = (SimpleDraweeView) convertView.findViewById(R.id
                    .iv_group_indicator);
            convertView.setTag(holder);

        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        final Branch branch = list.get(position);
        holder.checkBox.setVisibility(View.VISIBLE);
        // A checked branch gets a gray, disabled next button. Both branches set every state, so a
        // recycled row never keeps the look of the branch it showed before.
        if (branch.isCheck()) {
            holder.checkBox.setChecked(true);
            holder.next_tv.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.next_tv.setEnabled(false);
        }else {
            holder.checkBox.setChecked(false);
            holder.next_tv.setTextColor(mContext.getResources().getColor(R.color.app_blue));
            holder.next_tv.setEnabled(true);
        }
        // The listener is replaced on each bind, so it captures this row's branch and not the one
        // a recycled view held earlier.
        holder.next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 2;
                message.obj = branch;
                handler.sendMessage(message);
            }
        });
        final String name = branch.getName();
        // A null count shows as 0. For example, Sales with count 12 gives Sales(12), and with no
        // count it gives Sales(0).
        holder.tvGroupName.setText(name + "(" + String.valueOf(branch.getCount() != null ? branch.getCount().longValue() : 0L) + ")");
        LoadImageUtils.loadImage(mContext, holder.ivGroupIndicator, R.dimen.space_18, 180, 180, name,
                String.valueOf(branch.getId()), 1);
        // Overrides the indicator's layout params with zero width and height and an 80-pixel left
        // margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0,0);
        params.setMargins(80, 0, 0, 0);
        holder.ivGroupIndicator.setLayoutParams(params);

        return convertView;
    }
    static final class ViewHolder
    {
        CheckBox checkBox;
        TextView tvGroupName;
        TextView next_tv;
        SimpleDraweeView ivGroupIndicator;
    }

}
