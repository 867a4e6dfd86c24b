/*
 * Covers the approval task centre reached from the work tab's "待审批" tile. It tests the to-do list
 * and the flow detail screen, then comment, approve, reject and transfer through the option
 * screen. It also tests the done and submitted tabs with keyword search, and paging of the to-do
 * list. The helpers always run in one order: openTaskCentre logs in and opens the list, a list row
 * opens the detail, and act presses an action, types the option text and confirms. The outcome is
 * checked both on screen and through the backend's flow steps 11001 and 11002.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TaskCenterTest extends AppTest {

    /**
     * Rows show the submitter's name joined to this process name, as in "Bob Li的" + CLAIM.
     */
    private static final String CLAIM = "Expense claim: client visit";

    /** Work tab → the approval tile → the to-do list. */
    private void openTaskCentre() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        host.clickListItem("待审批");
        assertTrue(host.describe(), host.current() instanceof TaskCenterActivity);
    }

    /**
     * Matches part of any on-screen text, because a row's text holds more than the process name.
     */
    private boolean shows(String part) {
        for (String text : host.texts()) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The action opens the option screen. Its et_option field takes the text, and "确定" submits it.
     */
    private void act(int action, String text) {
        host.click(action);
        host.type(R.id.et_option, text);
        host.clickText("确定");
    }

    @Test
    public void commentThenApproveFromTheToDoList() {
        openTaskCentre();
        assertTrue(host.describe(), shows(CLAIM));
        host.clickListItem("Bob Li的" + CLAIM);
        assertTrue(host.current() instanceof FlowDetaileActivity);
        // The detail lists the current approver with the step still at "待审批".
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("Alice Zhang", "待审批")));

        act(R.id.tv_flow_comment, "Receipts attached?");
        assertEquals("评论成功", lastToast());
        assertTrue(host.describe(), host.texts().contains("Receipts attached?"));

        // Approving marks Alice's step 11001 EXECUTED and leaves the next step, 11002, waiting for
        // Carol Wang.
        act(R.id.tv_flow_approve, "OK");
        assertEquals("审批成功", lastToast());
        assertTrue(host.describe(), host.texts().containsAll(java.util.Arrays.asList("已执行", "Carol Wang")));
        assertEquals("EXECUTED", server.backend().flowStep(11001).getString("stepStatus"));
        assertEquals("WAITING", server.backend().flowStep(11002).getString("stepStatus"));

        // Back on the list, the approved claim is gone and the empty-list text shows.
        host.back();
        assertFalse(host.describe(), shows(CLAIM));
        assertTrue(host.texts().contains("暂无待审批任务"));
    }

    @Test
    public void rejectNeedsAReason() {
        openTaskCentre();
        host.clickListItem("Bob Li的" + CLAIM);
        // A reason of spaces only counts as empty.
        act(R.id.tv_flow_reject, "  ");
        // The refusal keeps the option screen open with an error on the field, and the step on the
        // server stays WAITING.
        assertTrue(host.current() instanceof FlowStepResultActivity);
        assertEquals("请输入拒绝理由(必填)", ((android.widget.EditText) host.current().findViewById(R.id.et_option)).getError().toString());
        assertEquals("WAITING", server.backend().flowStep(11001).getString("stepStatus"));

        host.type(R.id.et_option, "No receipts");
        host.clickText("确定");
        assertTrue(host.current() instanceof FlowDetaileActivity);
        // The submitted rejection is stored as the step's submitAction, and the following step is
        // cancelled.
        assertEquals("REJECTED", server.backend().flowStep(11001).getString("submitAction"));
        assertEquals("CANCEL", server.backend().flowStep(11002).getString("stepStatus"));
    }

    @Test
    public void transferToAPickedPerson() {
        openTaskCentre();
        host.clickListItem("Bob Li的" + CLAIM);
        // Transfer first opens the person selector, drilled down from organisation to department
        // to person. The option screen "转交" follows.
        host.click(R.id.tv_flow_transfer);
        assertTrue(host.current() instanceof com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity);
        host.clickListItem("Head Office");
        host.clickListItem("Sales");
        host.clickListItem("Carol Wang");
        assertTrue(host.describe(), host.texts().contains("转交"));
        host.type(R.id.et_option, "Carol handles client visits");
        host.clickText("确定");
        assertEquals("转交成功", lastToast());
        assertTrue(host.current() instanceof FlowDetaileActivity);
        assertEquals("IN_PROCESS", server.backend().flowStep(11001).getString("submitAction"));
        java.util.List<String> texts = host.texts();
        // lastIndexOf is used because "待审批" can appear more than once. The order checked is: the
        // executed entry, then Carol Wang, then a waiting entry after her.
        assertTrue(host.describe(), texts.indexOf("已执行") < texts.indexOf("Carol Wang") && texts.indexOf("Carol Wang") < texts.lastIndexOf("待审批"));
    }

    @Test
    public void doneSubmittedAndKeywordSearch() {
        openTaskCentre();
        host.click(R.id.tv_task_done);
        assertTrue(host.describe(), shows("Expense claim: taxi"));
        // A keyword matching nothing replaces the done list with its empty text. Searching "taxi"
        // brings the row back.
        host.type(R.id.view_search, "nothing like it");
        assertTrue(host.texts().contains("暂无已完成任务"));
        host.type(R.id.view_search, "taxi");
        assertTrue(shows("Expense claim: taxi"));

        // The submitted tab is a separate screen listing Alice's own requests.
        host.click(R.id.tv_task_submitted);
        assertTrue(host.current() instanceof MySubmitTaskActivity);
        assertTrue(host.describe(), shows("Leave request: 2 days"));
        host.clickListItem("Alice Zhang的Leave request: 2 days");
        assertTrue(host.current() instanceof FlowDetaileActivity);
        assertTrue(host.describe(), host.texts().contains("Bob Li"));
    }

    @Test
    public void pagingStopsAtTheTotal() {
        // Adds 11 waiting steps for Alice. With the one already seeded she has 12, which is what
        // the to-do counter shows. The ids run 12000 to 12010, the names "Trip 00" to "Trip 10",
        // and each begin time is i ms apart.
        for (int i = 0; i < 11; i++) {
            JSONObject step = new JSONObject();
            step.put("id", 12000 + i);
            step.put("flowId", 10001);
            step.put("tenantId", 2001);
            step.put("processName", String.format("Trip %02d", i));
            step.put("submitUserName", "Bob Li");
            step.put("ownerUserId", 3001);
            step.put("ownerUserName", "Alice Zhang");
            step.put("beginTime", 1735862400000L + i);
            step.put("stepStatus", "WAITING");
            server.backend().addFlowStep(step);
        }
        openTaskCentre();
        assertEquals("12", ((android.widget.TextView) host.current().findViewById(R.id.tv_task_todo_count)).getText().toString());
        android.widget.ListView list = host.current().findViewById(R.id.task_listview);
        // The first page shows 10 rows.
        assertEquals(10, list.getCount());
        // Dragging the list up by 600 px pulls for the next page.
        host.drag(R.id.refreshableView, -600);
        System.out.println("PAGE " + list.getLastVisiblePosition() + " " + list.getHeight() + " " + list.getCount());
        host.drag(R.id.refreshableView, -600);
        System.out.println("PAGE " + list.getLastVisiblePosition() + " " + list.getHeight() + " " + list.getCount());
        // By the second drag the remaining 2 rows have loaded, giving 12 in all.
        assertEquals(12, list.getCount());
        host.drag(R.id.refreshableView, -600);
        // A third drag adds nothing and reports that there is no more data.
        assertEquals(12, list.getCount());
        assertEquals("没有更多数据了", lastToast());
    }
}
