package com.tellatec.xntalk.tab.tab_work.activity.common;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.tellatec.xntalk.tab.tab_work.fragment.WorkHomeTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoadRNActivityTest extends AppTest {

    private static final String LOCATION = "http://127.0.0.1:18080/oss/rn/visitors/";

    @Test
    public void theNewestVersionIsDownloadedUnpackedAndStarted() throws Exception {
        byte[] v2 = zip("index.android.bundle", "// visitors v2");
        put("android.json", ("[{\"version\":1,\"bundleName\":\"index.android.bundle\",\"zipUrl\":\"" + LOCATION + "1.zip\",\"md5\":\"" + md5(zip("index.android.bundle", "// v1")) + "\"},"
                + "{\"version\":2,\"bundleName\":\"index.android.bundle\",\"zipUrl\":\"" + LOCATION + "2.zip\",\"md5\":\"" + md5(v2) + "\"}]").getBytes(StandardCharsets.UTF_8));
        put("2.zip", v2);
        openVisitors();
        File root = appRoot();
        assertTrue(new File(root, "app/code8021/2.android.zip").exists());
        assertFalse(new File(root, "app/code8021/1.android.zip").exists());
        assertEquals("// visitors v2", new String(Files.readAllBytes(new File(root, "runtime/code8021/2/index.android.bundle").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void aZipWhoseMd5DiffersIsRefused() throws Exception {
        put("android.json", ("[{\"version\":3,\"bundleName\":\"index.android.bundle\",\"zipUrl\":\"" + LOCATION + "3.zip\",\"md5\":\"" + md5(new byte[]{1}) + "\"}]").getBytes(StandardCharsets.UTF_8));
        put("3.zip", zip("index.android.bundle", "// tampered"));
        openVisitors();
        assertTrue(host.describe(), host.current() instanceof LoadRNActivity);
        assertFalse(new File(appRoot(), "app/code8021/3.android.zip").exists());
    }

    private void openVisitors() {
        server.backend().addApplication(app(8021, 2001, "Visitors", "XN_SMALL_PROGRAM", LOCATION));
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("发现");
        host.click(R.id.rl_found_sp);
        host.clickListItem("Visitors");
    }

    /** Where LoadRNActivity keeps downloads and unpacked bundles (fixed when its class is first loaded). */
    private static File appRoot() throws Exception {
        java.lang.reflect.Field root = LoadRNActivity.class.getDeclaredField("APP_ROOT_PATH");
        root.setAccessible(true);
        return new File((String) root.get(null));
    }

    private static void put(String name, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(LOCATION + name).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, c.getResponseCode());
    }

    private static byte[] zip(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
