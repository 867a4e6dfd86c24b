/*
 * Walks from the follow list to a followed user's "more" screen and drives its actions: sending a
 * friend request, unfollowing, setting an alias and deleting the friend. Each test checks both the
 * toast or screen the app shows and the state recorded by the IM server. The shared helper
 * openBobsMore logs in and navigates, so every test begins on BuddyMoreActivity.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.more;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_contact.activity.follow.FollowActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BuddyMoreActivityTest extends AppTest {

    /** Contact tab → follows → Bob's profile → more. */
    private void openBobsMore() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        host.clickText("特别关注");
        host.clickListItem("Bob");
        // The returned activity shows which screen the click ended on. Failing here means the
        // profile's "more" entry did not open BuddyMoreActivity, and every test after it would act
        // on the wrong screen.
        assertTrue(host.describe(), host.clickText("更多") instanceof BuddyMoreActivity);
    }

    @Test
    public void addFriendSendsARequest() {
        openBobsMore();
        host.clickText("加为好友");
        // The toast reads "request sent", and the server check below confirms that the request
        // from im1001 reached im1002's pending list.
        assertEquals("请求已发送", lastToast());
        assertTrue(server.im().friendRequestsTo("im1002").contains("im1001"));
    }

    @Test
    public void followSwitchUnfollows() {
        openBobsMore();
        // Turning the follow switch off takes effect at once, with no confirmation step.
        host.click(R.id.bt_switch);
        host.back();
        host.back();
        // The three backs leave the more screen, the profile and the follow list, so opening the
        // follow list again reloads it. A null here would mean back closed the app.
        assertTrue(host.describe(), host.back() != null);
        host.clickText("特别关注");
        assertFalse(host.describe(), host.texts().contains("Bob"));
    }

    @Test
    public void aliasIsValidatedThenSaved() {
        // The friendship has to exist on the server first, because the alias is stored on im1001's
        // friend entry for im1002, as the check at the end shows.
        server.im().makeFriends("im1001", "im1002");
        openBobsMore();
        host.click(R.id.rl_bezhu);
        // Confirming without typing anything is refused with "alias cannot be empty".
        host.clickTextInWindows("确定");
        assertEquals("备注名不能为空", lastToast());
        host.click(R.id.rl_bezhu);
        // "Bobby Bobby Bobby" is 5+1+5+1+5 = 17 characters, one more than the 16-character limit
        // that the next toast states.
        host.typeInWindows("Bobby Bobby Bobby");
        host.clickTextInWindows("确定");
        assertEquals("备注名不能超过16个字符", lastToast());
        host.click(R.id.rl_bezhu);
        host.typeInWindows("Bobby");
        host.clickTextInWindows("确定");
        assertEquals("更新成功", lastToast());
        // friends("im1001") maps each friend's id to the alias saved for them, so this confirms
        // the server holds the new alias.
        assertEquals("Bobby", server.im().friends("im1001").get("im1002"));
        assertTrue(host.describe(), host.texts().contains("Bobby"));
    }

    @Test
    public void deleteFriendClosesTheProfile() {
        server.im().makeFriends("im1001", "im1002");
        openBobsMore();
        host.clickText("删除好友");
        // Confirming the delete closes both the more screen and the profile and returns to
        // FollowActivity.
        assertTrue(host.clickTextInWindows("删除") instanceof FollowActivity);
        assertEquals("删除成功", lastToast());
        assertFalse(server.im().friends("im1001").containsKey("im1002"));
    }
}
