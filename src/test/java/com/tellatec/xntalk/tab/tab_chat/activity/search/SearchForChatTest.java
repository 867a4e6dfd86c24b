/*
 * Searches the chat tab for one word and checks that a team and a conversation both match. The
 * team matches by its name. Both of Bob's messages contain "lunch", so his row reports two related
 * records and leads to a detail list of the hits.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.search;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertTrue;

public class SearchForChatTest extends AppTest {

    @Test
    public void aWordFindsTeamsAndMessagesAndOpensTheSessionAtTheHit() {
        server.im().createTeam("im1002", "lunch club", null, Collections.singletonList("im1001"));
        server.im().sendText("im1002", "im1001", "lunch at noon?");
        server.im().sendText("im1002", "im1001", "the lunch place is full");
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_search);
        host.type(R.id.view_search, "lunch");
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("lunch club", "Bob", "2条相关聊天记录")));

        assertTrue(host.clickListItem("Bob") instanceof GlobalSearchDetailActivity);
        // Tapping one hit opens the chat with that message in view.
        assertTrue(host.clickListItem("lunch at noon?") instanceof P2PMessageActivity);
        assertTrue(host.texts().contains("lunch at noon?"));
    }
}
