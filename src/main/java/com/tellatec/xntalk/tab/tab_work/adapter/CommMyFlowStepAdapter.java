/*
 * Binds a list of FlowStep records to rows of the item_flow layout for a list view. The
 * constructor keeps the caller's list itself, so clear() empties that same list before refreshing.
 * getView reuses each row's ViewHolder through the view tag. It then fills in a title made from
 * the submitter and process name, the step's begin time, and a status label whose color depends on
 * the step status. getCount and getItem treat a null list as empty.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.List;

/**
 * Function: 工作流步骤列表适配器 <br/>
 */

public class CommMyFlowStepAdapter extends BaseAdapter {

    /**
     * Cached in the row's tag so that findViewById runs only when a row is inflated, not on every
     * bind.
     */
    private class ViewHolder {
        ImageView flow_icon_iv;
        TextView title_tv;
        TextView time_tv;
        TextView staus_tv;
    }
    /**
     * Kept as passed in, with no copy, so changes the caller makes to this list show after
     * notifyDataSetChanged.
     */
    List<FlowStep> mList;
    Context context;
    public CommMyFlowStepAdapter(List<FlowStep> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }
    /**
     * Empties the caller's list, not a copy of it. Unlike getCount, this dereferences the list
     * without a null check.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null ? mList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so it does not stay with an item if the list order changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Log.i(CommMyFlowStepAdapter.class.getName(),"position=="+position);
        CommMyFlowStepAdapter.ViewHolder holder = null;
        // A recycled view with no tag is handled like a missing view and replaced by a freshly
        // inflated row.
        if (view == null || view.getTag() == null) {
            holder = new CommMyFlowStepAdapter.ViewHolder();
            // Passing false for attachToRoot uses the parent only for layout params, because the
            // list adds the row to itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_flow, parent, false);
            holder.flow_icon_iv = (ImageView) view.findViewById(R.id.flow_icon_iv);
            holder.title_tv = (TextView) view.findViewById(R.id.title_tv);
            holder.time_tv = (TextView) view.findViewById(R.id.time_tv);
            holder.staus_tv = (TextView) view.findViewById(R.id.staus_tv);
            view.setTag(holder);
        } else {
            holder = (CommMyFlowStepAdapter.ViewHolder) view.getTag();
        }

        if (mList != null && mList.size() > 0) {
            FlowStep flow = mList.get(position);
            // Fallback label used when the step has no process name, both for the title and the
            // icon check.
            String processName = "提交单";
            if(flow.getProcessName() != null){
                processName = flow.getProcessName();
            }
            // The document icon is set only when a process name exists and is not the leave
            // string. Otherwise this method does not touch the icon.
            if (flow.getProcessName() != null && !flow.getProcessName().equals(context.getString(R.string.ask_for_leave))) {
                holder.flow_icon_iv.setImageResource(R.mipmap.icon_flow_type_document);
            }
            holder.title_tv.setText(processName);
            // The time text is cleared when no begin time exists.
            if (flow.getBeginTime() != null) {
               // The Date is converted to epoch milliseconds before TimeUtil formats it for
               // display.
               holder.time_tv.setText(TimeUtil.getTimeShowString(flow.getBeginTime().getTime(),false));
            } else {
               holder.time_tv.setText("");
            }
            // This second setText replaces the title set above. For example, submitter "A" with a
            // null process name gives "A" + the "of" string + "提交单". A null submitter name is
            // concatenated as the text "null".
            holder.title_tv.setText(flow.getSubmitUserName() + this.context.getString(R.string.of) + processName);

            // Cancelled and executed steps show in green, waiting and running in yellow. Any other
            // status clears the status text.
            if (FlowStepStatusEnum.CANCEL .equals(flow.getStepStatus())) {
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_cancel));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            }else  if(FlowStepStatusEnum.WAITING.equals(flow.getStepStatus())) {
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_waiting));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            }else  if(FlowStepStatusEnum.RUNNING .equals(flow.getStepStatus())) {
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_running));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            }else  if(FlowStepStatusEnum.EXECUTED .equals(flow.getStepStatus())) {
                holder.staus_tv.setText(this.context.getString(R.string.flow_status_executed));
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            } else {
                holder.staus_tv.setText("");
            }
        }
        return view;
    }
}
