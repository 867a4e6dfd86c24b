/*
 * Covers searching a chat's history from its chat info screen. One test filters a team's members
 * by name and checks that the results show only the picked member's messages. Two tests search a
 * one-to-one chat by date, where the member search row is missing, with pickDate driving the
 * Android date dialog. Today's date opens the chat at its message, while tomorrow's leaves the
 * search screen in front and shows a toast.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Searching a chat's history, from the chat info screen, by member (a team's) and by date.
 */
public class SearchChattingMassageTest extends AppTest {

    @Test
    public void findsTheMessagesOfAPickedMember() {
        String team = server.im().createTeam("im1002", "Project", null, Arrays.asList("im1001", "im1003"));
        // Bob's team message, which must not turn up in the search for Carol.
        server.im().sendTeamText("im1002", team, "hi team", null, null);
        server.im().sendTeamText("im1003", team, "carol here", null, null);
        server.im().sendTeamText("im1003", team, "see you", null, null);
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Project");
        host.clickText("聊天信息");
        assertTrue(host.describe(), host.clickText("查找聊天记录") instanceof SearchChattingMassageActivity);

        assertTrue(host.describe(), host.clickText("按群成员查找") instanceof SelectTeamMerberActivity);
        host.type(R.id.view_search, "Car"); // the filtered list shows the match alone
        assertTrue(host.describe(), host.texts().contains("Carol") && !host.texts().contains("Bob"));
        assertTrue(host.describe(), host.clickListItem("Carol") instanceof SearchChattingMassageActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Carol", "carol here", "see you")));
        // Bob's message is absent, so the results are filtered by sender.
        assertFalse(host.describe(), host.texts().contains("hi team"));
    }

    @Test
    public void opensTheChatAtTheFirstMessageOfThePickedDay() {
        server.im().sendText("im1002", "im1001", "hello alice");
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Bob");
        host.clickText("聊天信息");
        host.clickText("查找聊天记录");
        // A one-to-one chat offers no member search row, only the date one.
        assertFalse(host.describe(), host.texts().contains("按群成员查找"));

        host.clickText("按日期查找"); // the picker opens on today
        // Null keeps today's date, the day the message was sent, so the chat opens at that
        // message.
        assertTrue(host.describe(), pickDate(null) instanceof P2PMessageActivity);
        assertTrue(host.describe(), host.texts().contains("hello alice"));
    }

    @Test
    public void aDayWithoutMessagesSaysSo() {
        server.im().sendText("im1002", "im1001", "hello alice");
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Bob");
        host.clickText("聊天信息");
        host.clickText("查找聊天记录");

        host.clickText("按日期查找");
        Calendar tomorrow = Calendar.getInstance();
        // Every message was sent today, so tomorrow has none.
        tomorrow.add(Calendar.DATE, 1);
        assertTrue(host.describe(), pickDate(tomorrow) instanceof SearchChattingMassageActivity);
        assertEquals("没有更多历史消息", lastToast());
    }

    /** Sets the open date picker to day (null: as it is) and confirms it. */
    private android.app.Activity pickDate(Calendar day) {
        // The picker is taken as the latest dialog shown; the cast fails if some other dialog
        // opened last.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (day != null) {
            // Calendar months and DatePickerDialog months are both zero based, so the month passes
            // through unchanged.
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 15 seconds for the screen to settle and returns the activity then in front.
        return host.settle(15000);
    }
}
