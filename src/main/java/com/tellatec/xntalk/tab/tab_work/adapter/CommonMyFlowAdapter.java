/*
 * Fills item_flow rows with one Flow each. Each row gets a title from the submitter and process
 * name, the submit time, and a status label colored by FlowStatusEnum. Rows reuse their ViewHolder
 * through the view tag, and the list is the caller's own, so clear() empties it before refreshing.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.Flow;
import com.tellatec.api.enumeration.FlowStatusEnum;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.List;

/**
 * Function: 发起的流程列表适配器 <br/>
 */

public class CommonMyFlowAdapter extends BaseAdapter {
    private class ViewHolder {
        ImageView flow_icon_iv;
        TextView title_tv;
        TextView time_tv;
        TextView  staus_tv ;
    }

    /**
     * Each instance keeps the list passed to its own constructor, and clear() empties that list.
     */
    List<Flow> mList;
    /**
     * Used to inflate rows and to resolve the strings and colors shown in each row.
     */
    Context context;
    public CommonMyFlowAdapter(List<Flow> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    /**
     * Throws on a null list, unlike getCount, which treats null as empty.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null ? mList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with items when the order changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommonMyFlowAdapter.ViewHolder holder = null;
        // A recycled view without a holder tag is replaced by a newly inflated row.
        if (view == null || view.getTag() == null) {
            holder = new CommonMyFlowAdapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_flow, parent, false);
            holder.title_tv = (TextView) view.findViewById(R.id.title_tv);
            holder.time_tv = (TextView) view.findViewById(R.id.time_tv);
            holder.staus_tv = (TextView) view.findViewById(R.id.staus_tv);
            view.setTag(holder);
        } else {
            holder = (CommonMyFlowAdapter.ViewHolder) view.getTag();
        }

        if (mList != null && mList.size() > 0) {
            Flow flow = mList.get(position);
            // Shown as the process part of the title when the flow has no process name.
            String processName = "提交单";
            if(flow.getProcessName() != null){
                processName = flow.getProcessName();
            }
            // For example, submitter "A" with a null process name gives "A" + the "of" string +
            // "提交单".
            holder.title_tv.setText(flow.getSubmitUserName()+context.getString(R.string.of)+processName);
            // Requires every Flow to have a submit time, since it is dereferenced with no null
            // check.
            holder.time_tv.setText(TimeUtil.getTimeShowString(flow.getSubmitTime().getTime(),false));

            // An in-process flow is shown with the waiting text. A status that matches none of the
            // four branches leaves the label as it was from the row's previous bind.
            if (FlowStatusEnum.IN_PROCESS .equals(flow.getFlowStatus())) {
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_waiting));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            }else if(FlowStatusEnum.APPROVED.equals(flow.getFlowStatus())) {
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_approved));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            }else if(FlowStatusEnum.REJECTED.equals(flow.getFlowStatus())) {
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_rejected));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_red));
            }else if(FlowStatusEnum.WITHDRAWN.equals(flow.getFlowStatus())){
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_withdrawn));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            }
        }
        return view;
    }
}
