/*
 * Renders a vertical timeline of FC entries, where each entry may carry a comment, a flow step, or
 * both, into item_flow_step rows. A comment fills the name, time and message, using the message
 * color captured when the row was inflated. A step then shows a status icon chosen by its submit
 * action, overwrites the name and time, and sets the message from its step status. The top and
 * bottom connector lines are hidden on the first and last rows so that the line runs only between
 * entries.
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

import com.tellatec.api.domain.xntalk.CommentInfo;
import com.tellatec.api.domain.xntalk.FC;
import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.enumeration.FlowStatusEnum;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.List;

/**
 * Function: 工作流详情步骤列表适配器 <br/>
 */

public class FlowStepDetaileAdapter extends BaseAdapter {


    private class ViewHolder {
        View top_line;
        View bottom_line;
        ImageView status_iv;
        ImageView person_icon_iv;
        TextView person_name_tv;
        TextView time_tv;
        TextView message_tv;
        /**
         * The message view's original text color, kept so that comment rows can undo the status
         * colors that step rows apply.
         */
        int message_color;
    }
    /**
     * The caller's list, held without a copy; clear() empties it in place.
     */
    List<FC> fcList;
    Context context;
    public FlowStepDetaileAdapter(List<FC> fcList, Context context) {
        this.fcList = fcList;
        this.context = context;
    }
    public void clear() {
        fcList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fcList != null ? fcList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return fcList != null ? fcList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Log.i(FlowStepDetaileAdapter.class.getName(), "position==" + position);
        FlowStepDetaileAdapter.ViewHolder holder = null;
        if (view == null || view.getTag() == null) {
            holder = new FlowStepDetaileAdapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_flow_step, parent, false);
            holder.top_line = view.findViewById(R.id.top_line);
            holder.bottom_line = view.findViewById(R.id.bottom_line);
            holder.status_iv = (ImageView) view.findViewById(R.id.status_iv);
            holder.person_icon_iv = (ImageView) view.findViewById(R.id.person_icon_iv);
            holder.person_name_tv = (TextView) view.findViewById(R.id.person_name_tv);
            holder.time_tv = (TextView) view.findViewById(R.id.time_tv);
            holder.message_tv = (TextView) view.findViewById(R.id.message_tv);
            // Captured once from the freshly inflated layout, before any bind changes it, so a
            // recycled view can be restored to this color later.
            holder.message_color = holder.message_tv.getCurrentTextColor();
            view.setTag(holder);
        } else {
            holder = (FlowStepDetaileAdapter.ViewHolder) view.getTag();
        }
        // getCount is zero for a null list, so this index is reached only when fcList exists.
        CommentInfo commentInfo = fcList.get(position).getCommentInfo();
        FlowStep flowStep = fcList.get(position).getFlowStep();

        // If an entry has both a comment and a step, the step block below runs second, so the
        // step's name and time replace the comment's.
        if (commentInfo != null) {
            holder.person_name_tv.setText(commentInfo.getUserName());
            holder.time_tv.setText(TimeUtil.getTimeShowString(commentInfo.getPostTime().getTime(),false));
            holder.message_tv.setText(commentInfo.getContent());
            holder.message_tv.setTextColor(holder.message_color);
            // Comment-only rows hide the status icon, which a recycled step row may have left
            // visible.
            holder.status_iv.setVisibility(View.GONE);
        }

        if (flowStep != null) {
            holder.status_iv.setVisibility(View.VISIBLE);
            // The submit action is compared with FlowStatusEnum constants. IN_PROCESS and
            // WITHDRAWN share the same icon, and any other value keeps the previous background.
            if(FlowStatusEnum.IN_PROCESS.equals(flowStep.getSubmitAction())){
                holder.status_iv.setBackgroundResource(R.mipmap.sq_icon);
            }else  if(FlowStatusEnum.APPROVED.equals(flowStep.getSubmitAction())){
                holder.status_iv.setBackgroundResource(R.mipmap.zj_icon);
            }else  if(FlowStatusEnum.REJECTED.equals(flowStep.getSubmitAction())) {
                holder.status_iv.setBackgroundResource(R.mipmap.icon_option_attatch_delete);
            }else if(FlowStatusEnum.WITHDRAWN.equals(flowStep.getSubmitAction())){
                holder.status_iv.setBackgroundResource(R.mipmap.sq_icon);
            }
            holder.person_name_tv.setText(flowStep.getOwnerUserName());
            // Requires a step to have a begin time, since it is dereferenced without a null check.
            holder.time_tv.setText(TimeUtil.getTimeShowString(flowStep.getBeginTime().getTime(),false));

            // Cancelled and executed steps use blue, and waiting and running steps use yellow. Any
            // other status leaves the message as the comment or a previous bind set it.
            if (FlowStepStatusEnum.CANCEL .equals(flowStep.getStepStatus())) {
                holder.message_tv.setText(this.context.getString(R.string.flow_status_cancel));
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_activity_blue_bg));
            }else  if(FlowStepStatusEnum.WAITING.equals(flowStep.getStepStatus())) {
                holder.message_tv.setText(this.context.getString(R.string.flow_status_waiting));
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            }else  if(FlowStepStatusEnum.RUNNING .equals(flowStep.getStepStatus())) {
                holder.message_tv.setText(this.context.getString(R.string.flow_status_running));
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            }else  if(FlowStepStatusEnum.EXECUTED .equals(flowStep.getStepStatus())) {
                holder.message_tv.setText(this.context.getString(R.string.flow_status_executed));
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_activity_blue_bg));
            }
        }

        // 首项不显示上方连线，末项不显示下方连线；复用的视图需恢复显示
        if (position == 0) {
            holder.top_line.setVisibility(View.GONE);
        } else {
            holder.top_line.setVisibility(View.VISIBLE);
        }
        // With 3 rows, row 0 hides its top line, row 2 hides its bottom line, and row 1 shows
        // both. A single row hides both lines.
        if (position == fcList.size()-1) {
            holder.bottom_line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
