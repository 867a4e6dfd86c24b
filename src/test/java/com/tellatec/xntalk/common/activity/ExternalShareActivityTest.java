/*
 * Tests sharing content from another app into a chosen chat. Each test first seeds the stub
 * server's IM side with a team or a friendship, then logs in. It writes a file to Robolectric's
 * external storage and launches SplashActivity with an ACTION_SEND intent carrying that file's
 * Uri. The share reaches ExternalShareActivity, where tapping a conversation row opens that chat.
 * The test then reads the messages the stub server recorded for the other member and checks their
 * type and attachment name.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.common.activity.splash.SplashActivity;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExternalShareActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aSharedFileGoesToTheChosenTeamAndItsChatOpens() throws Exception {
        // createTeam returns the team id, which later serves as the session whose messages im1002
        // received. Both im1001, the IM id of the logged-in account, and im1002 are members.
        String team = server.im().createTeam("im1001", "Readers", null, Arrays.asList("im1001", "im1002"));
        logIn(ALICE, ALICE_PASSWORD);
        // The intent carries only a file Uri, so the file must really exist; mkdirs makes sure its
        // folder is there before writing.
        File file = new File(Environment.getExternalStorageDirectory(), "minutes.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "minutes of the meeting".getBytes());
        // setClass aims the intent straight at SplashActivity, so no intent resolution is
        // involved; the MIME type and EXTRA_STREAM describe the share.
        Intent send = new Intent(Intent.ACTION_SEND).setClass(app, SplashActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        assertTrue(host.describe(), host.launch(send) instanceof ExternalShareActivity);
        assertTrue(host.describe(), host.clickListItem("Readers") instanceof TeamMessageActivity);
        assertTrue(host.describe(), host.texts().contains("[文件]"));
        List<JSONObject> received = server.im().messages("im1002", team);
        // Exactly one received message shows the share was sent once; the list's text is the
        // failure message, so a mismatch shows what arrived.
        assertEquals(received.toString(), 1, received.size());
        assertEquals("file", received.get(0).getString("msgType"));
        assertEquals("minutes.txt", received.get(0).getJSONObject("attach").getString("name"));
    }

    @Test
    public void aSharedPictureGoesToTheChosenFriendAndTheirChatOpens() throws Exception {
        server.im().makeFriends("im1001", "im1002");
        logIn(ALICE, ALICE_PASSWORD);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, "sunset.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Bitmap.compress writes a real 30 by 20 PNG, so the image/png share points at a
            // decodable picture.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setClass(app, SplashActivity.class)
                .setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        assertTrue(host.describe(), host.launch(send) instanceof ExternalShareActivity);
        assertTrue(host.describe(), host.clickListItem("Bob") instanceof P2PMessageActivity);
        // In a friend chat the session is the sender's IM id, so this reads what im1002 received
        // from im1001.
        List<JSONObject> received = server.im().messages("im1002", "im1001");
        assertEquals(received.toString(), 1, received.size());
        assertEquals("image", received.get(0).getString("msgType"));
        assertEquals("sunset.png", received.get(0).getJSONObject("attach").getString("name"));
    }
}
