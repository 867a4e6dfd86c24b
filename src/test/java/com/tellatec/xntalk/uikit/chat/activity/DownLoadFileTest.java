/*
 * Drives the file download screen the way a React Native page does, through
 * SystemModule.downlaodFiles, against files served by the test server. The first test uploads
 * seeded random bytes, downloads them, checks that the progress bar ends full and that the saved
 * file matches byte for byte, then checks that the open button fires an ACTION_VIEW intent for
 * that file. The second test points at a URL the backend holds no file for and expects a failure
 * toast with no open button.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;

import com.facebook.react.bridge.ReactApplicationContext;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.utils.react.SystemModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownLoadFileTest extends AppTest {

    @Test
    public void aFileAnRnAppAsksForDownloadsWithProgressAndOpens() throws Exception {
        // 300 * 1024 = 307200 bytes from a fixed seed (7), so the payload is the same on every
        // run; the same length is passed as the size and checked as the progress bar's max.
        byte[] data = new byte[300 * 1024];
        new Random(7).nextBytes(data);
        String url = server.backend().addFile("pdf", data);
        logIn(ALICE, ALICE_PASSWORD);

        // what an RN app's page does: the "system" module's downlaodFiles(fileName, url, size)
        Application app = RuntimeEnvironment.getApplication();
        // The size goes in as a decimal string, here "307200".
        new SystemModule(new ReactApplicationContext(app)).downlaodFiles("report.pdf", url, String.valueOf(data.length));
        assertTrue(host.describe(), host.settle(5000) instanceof DownLoadFileActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("文件预览", "report.pdf", "下载查看")));

        host.click(R.id.download_bt);
        ProgressBar progress = host.current().findViewById(R.id.progressbar);
        // Max and progress both equal the byte count, so the bar is full only once every byte has
        // arrived.
        assertEquals(data.length, progress.getMax());
        assertEquals(data.length, progress.getProgress());
        assertTrue(host.describe(), host.texts().contains("用其他应用打开"));
        // The file is expected in a folder named after the app package under the external storage
        // root, with the name given to downlaodFiles.
        File file = new File(new File(Environment.getExternalStorageDirectory(), "com.tellatec.xntalk"), "report.pdf");
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));

        // the open button hands the file to another app (the host starts only the app's own screens)
        host.current().findViewById(R.id.download_bt).performClick();
        // Because the host starts only the app's own screens, the outgoing intent is read from the
        // shadow application's queue of started activities.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getAbsolutePath(), open.getData().getPath());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void aFileTheServerDoesNotHaveFailsWithAToast() {
        logIn(ALICE, ALICE_PASSWORD);
        new SystemModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .downlaodFiles("gone.pdf", "http://127.0.0.1:18080/files/gone.pdf", "10");
        host.settle(5000);
        host.click(R.id.download_bt);
        assertEquals("下载失败", lastToast());
        // The open-with text is absent, so the button never switched to opening the file.
        assertTrue(host.describe(), !host.texts().contains("用其他应用打开"));
    }
}
