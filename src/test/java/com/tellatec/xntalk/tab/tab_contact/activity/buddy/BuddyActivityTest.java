package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BuddyActivityTest extends AppTest {

    private void friendsOfAlice() {
        server.im().makeFriends("im1001", "im1003");
        server.im().makeFriends("im1001", "im1002");
    }

    /** Friends come from the IM server, sorted by their letter under its section; a tap opens the profile. */
    @Test
    public void friendsAreListedByLetterAndOpenTheirProfile() {
        friendsOfAlice();
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        host.clickText("我的好友");
        assertEquals(Arrays.asList("我的好友", "B", "Bob", "C", "Carol"), host.texts().subList(0, 5));
        assertTrue(host.describe(), host.clickListItem("Carol") instanceof UnionActivity);
        assertTrue(host.describe(), host.texts().contains("+86-13800000003"));
    }

    /** Names sort by the pinyin of their first letter, one heading per letter, names without a letter last under "#". */
    @Test
    public void friendsSortByPinyinUnderOneHeadingPerLetter() {
        String[][] people = {{"im9001", "9 Lives"}, {"im9002", "张伟"}, {"im9003", "Anna"}, {"im9004", "Amy"}};
        for (String[] p : people) {
            server.im().ensureAccount(p[0], p[1], null);
            server.im().makeFriends("im1001", p[0]);
        }
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        host.clickText("我的好友");
        assertEquals(host.describe(), Arrays.asList("我的好友", "A", "Anna", "Amy", "Z", "张伟", "#", "9 Lives", "添加好友"),
                host.texts());
    }

    /** A long press asks, and yes deletes the friend on the IM server and from the list. */
    @Test
    public void longPressDeletesAFriend() {
        friendsOfAlice();
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        host.clickText("我的好友");
        host.longClickListItem("Bob");
        host.clickTextInWindows("是");
        assertEquals("删除成功", lastToast());
        assertFalse(host.describe(), host.texts().contains("Bob"));
        assertFalse(server.im().friends("im1001").containsKey("im1002"));
    }

    /** The search box opens the friend search, which keeps the friends whose name has the text. */
    @Test
    public void searchFiltersFriends() {
        friendsOfAlice();
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        host.clickText("我的好友");
        assertTrue(host.describe(), host.click(R.id.view_search) instanceof SearchBuddyActivity);
        host.type(R.id.view_search, "Car");
        host.settle(3000);
        assertTrue(host.describe(), host.texts().contains("Carol"));
        assertFalse(host.describe(), host.texts().contains("Bob"));
    }
}
