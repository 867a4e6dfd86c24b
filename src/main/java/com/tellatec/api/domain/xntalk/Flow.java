/*
 * Summarises one workflow instance: id, process name, submitter name, submit time and status. The
 * status is a FlowStatusEnum, the same enum FlowStep uses for its submit action, so a step's
 * action and a flow's status can be compared directly.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import com.tellatec.api.enumeration.FlowStatusEnum;
import java.util.Date;

/**
 * 流程
 */
public class Flow extends XiniuDomain {

    //ID
    private Long id;

    //流程名称
    private String processName;

    //提交人姓名
    private String submitUserName;

    //提交时间
    private Date submitTime;

    //流程状态
    private FlowStatusEnum flowStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
     * Returns the stored Date itself, so mutating it changes this flow's submit time.
     */
    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * flowStatus is null until set, and a switch on a null enum throws NullPointerException.
     */
    public FlowStatusEnum getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(FlowStatusEnum flowStatus) {
        this.flowStatus = flowStatus;
    }
}
