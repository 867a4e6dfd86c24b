/*
 * Describes one step of a workflow: its own id, the id and name of the flow it belongs to,
 * submitter and handler names, start time, step status and submit action. Step status uses
 * FlowStepStatusEnum while submitAction reuses FlowStatusEnum, so the two values are kept apart by
 * type. Field declaration order has no effect on behaviour.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.api.enumeration.FlowStatusEnum;
import java.util.Date;

/**
 * 流程步骤
 */
public class FlowStep extends XiniuDomain {

    //步骤ID
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    //流程ID
    private Long flowId;

    //流程名称
    private String processName;

    //提交人姓名
    private String submitUserName;

    //处理人姓名
    private String ownerUserName;

    //开始时间
    private Date beginTime;

    //步骤状态
    private FlowStepStatusEnum stepStatus;

    //提交动作
    private FlowStatusEnum submitAction;

    /**
     * flowId matches a Flow's id by value only; nothing here loads or checks that flow.
     */
    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    /**
     * The handler name is separate from the submitter name and may equal it; both are free text.
     */
    public String getOwnerUserName() {
        return ownerUserName;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    /**
     * The same Date object is shared with the caller in both directions.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public FlowStepStatusEnum getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(FlowStepStatusEnum stepStatus) {
        this.stepStatus = stepStatus;
    }

    /**
     * Like flowStatus in Flow, this is null until set, so a switch on it must test for null first.
     */
    public FlowStatusEnum getSubmitAction() {
        return submitAction;
    }

    public void setSubmitAction(FlowStatusEnum submitAction) {
        this.submitAction = submitAction;
    }
}
