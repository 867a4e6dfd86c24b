/*
 * Checks a team's chat files screen. The shared helper seeds a team where Bob posts one picture
 * and one text, logs Alice in, walks from the chat to the files screen, enters selection mode and
 * ticks a checkbox. Each test then acts on that picked picture. The download test compares the
 * saved bytes with the source PNG, the forward test checks that one image message reaches Bob, and
 * the delete test checks that only Alice's history loses it.
 */
package com.tellatec.xntalk.uikit.team.activity;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The chat files screen of a team (from its chat info): its pictures by week and month, and
 * forwarding, deleting and downloading the ones picked.
 */
public class GroupFilesTest extends AppTest {

    /**
     * Team id returned by the server, used by the delete test to read each member's history.
     */
    private String team;
    /**
     * Bytes of a PNG from the app's own resources, posted as the picture and later compared with
     * the downloaded copy.
     */
    private byte[] picture;

    /** Bob posts a picture and a text in a team with Alice; Alice logs in and opens the team's files. */
    private void teamFilesWithAPicture() throws Exception {
        picture = Files.readAllBytes(Paths.get("src/main/res/mipmap/icon_download.png"));
        team = server.im().createTeam("im1002", "Project", null, Arrays.asList("im1001", "im1003"));
        // Posted as an image message named photo.png; the last argument points at the test
        // server's /im path on the port it actually bound.
        server.im().sendTeamMedia("im1002", team, "image", "photo.png", picture, "http://127.0.0.1:" + server.port() + "/im");
        server.im().sendTeamText("im1002", team, "look at this", null, null);
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Project");
        host.clickText("聊天信息");
        assertTrue(host.describe(), host.clickText("群文件") instanceof GroupFilesActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("聊天文件", "本周")));
        host.clickText("选择");
        // Ticks the picture's checkbox; all three tests below act on this selection.
        host.click(R.id.checkbox);
    }

    @Test
    public void listsThePicturesAndDownloadsThePickedOne() throws Exception {
        teamFilesWithAPicture();
        host.clickText("下载");
        // The toast names the save folder, which must lie under the IM SDK's storage directory.
        assertTrue(lastToast(), lastToast().startsWith("已保存至" + NIMClient.getSdkStorageDirPath()));
        File saved = null;
        // The file may appear after the toast, so the folder is polled up to 50 times at 100 ms,
        // about five seconds, for a .png that is not a thumbnail.
        for (int i = 0; i < 50 && saved == null; i++) {
            File[] files = new File(NIMClient.getSdkStorageDirPath(), "file").listFiles();
            // listFiles returns null while the folder does not exist yet; substituting an empty
            // array keeps the polling going.
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".png") && !f.getName().contains("_thumb")) {
                    saved = f;
                }
            }
            Thread.sleep(100);
        }
        assertTrue("no downloaded picture", saved != null);
        assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void forwardsThePickedPictureToAFriend() throws Exception {
        // They are made friends first so that Bob appears in the buddy list the forward opens.
        server.im().makeFriends("im1001", "im1002");
        teamFilesWithAPicture();
        assertTrue(host.describe(), host.clickText("转发") instanceof SelectBuddyActivity);
        // Picking Bob sends the forward and returns to the files screen.
        assertTrue(host.describe(), host.clickListItem("Bob") instanceof GroupFilesActivity);
        assertEquals("已转发", lastToast());
        // Exactly one message is stored between the two accounts, and it is an image that keeps
        // the name photo.png.
        List<JSONObject> toBob = server.im().messages("im1002", "im1001");
        assertEquals(1, toBob.size());
        assertEquals("image", toBob.get(0).getString("msgType"));
        assertEquals("photo.png", toBob.get(0).getJSONObject("attach").getString("name"));
    }

    @Test
    public void deletesThePickedPictureFromTheHistory() throws Exception {
        teamFilesWithAPicture();
        host.clickText("删除");
        assertFalse(host.describe(), host.texts().contains("本周"));
        // The deletion reaches the server after the screen updates; the wait lets it land before
        // the history is read.
        Thread.sleep(500);
        List<JSONObject> mine = server.im().messages("im1001", team);
        // Only the text remains in Alice's history.
        assertEquals(1, mine.size());
        assertEquals("look at this", mine.get(0).getString("content"));
        // Carol still has both messages, so the delete removed the picture for Alice alone.
        assertEquals(2, server.im().messages("im1003", team).size());
    }
}
