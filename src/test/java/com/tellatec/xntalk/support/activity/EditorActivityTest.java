/*
 * Drives the rich-text editor that a web page opens through its JavaScript bridge, from start to
 * end. A PNG is first written into the public pictures folder so the photo picker has a row to
 * pick. The page's bridge is then invoked by reflection, text is typed, the picture is picked and
 * the result is published. The last URL loaded into the web view must be a javascript: call to
 * htmlEditTextCallBack carrying a markdown image of the upload, followed by the typed text.
 * webView() and pageCalls() both look up the current activity's web view, so they work only while
 * a web screen is in front.
 */
package com.tellatec.xntalk.support.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorActivityTest extends AppTest {

    @Test
    public void theWebPagesEditorHandsTextWithOnePictureBackToThePage() throws Exception {
        // The picker lists this folder; mkdirs covers a folder that does not exist yet, and
        // without the file there would be no "ticket.png" row to click.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "ticket.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        assertTrue(host.describe(), host.clickListItem("Leave Requests") instanceof CommonWebViewActivity);
        // The four strings reach the bridge's openEditor, and the editor must then show "Reason"
        // among its texts.
        pageCalls("openEditor", "Reason", "", "Why do you need leave?");
        assertTrue(host.describe(), host.current() instanceof EditorActivity);
        assertTrue(host.describe(), host.texts().contains("Reason"));
        host.type(R.id.note_content, "Family visit");
        assertTrue(host.describe(), host.click(R.id.image_iv) instanceof PhotoPickerActivity);
        assertTrue(host.describe(), host.clickListItem("ticket.png") instanceof EditorActivity);
        assertTrue(host.describe(), host.clickText("发布") instanceof CommonWebViewActivity);
        // This reads the web screen's view again, which works because publishing returned to
        // CommonWebViewActivity.
        String call = webView().getLastLoadedUrl();
        // the picture goes in where the cursor stands (typing here leaves it at the start), as a markdown image of its upload
        Matcher m = Pattern.compile("javascript:htmlEditTextCallBack\\(\"!\\[输入图片说明\\]\\((\\S+) \\\\\"在这里输入图片标题\\\\\"\\)\\\\nFamily visit\"\\)").matcher(call);
        assertTrue(call, m.matches());
        // Only the prefix is checked; the rest of the upload path is not fixed by the test.
        assertTrue(call, m.group(1).startsWith("http://127.0.0.1:18080/files/"));
    }

    /**
     * Relies on the current activity having a view with id web_view.
     */
    private org.robolectric.shadows.ShadowWebView webView() {
        return shadowOf((WebView) host.current().findViewById(R.id.web_view));
    }

    /** The page in the web screen calls its window.xn bridge (as its script does on a tap). */
    private void pageCalls(String method, String... args) throws Exception {
        Object xn = webView().getJavascriptInterface("xn");
        // Bridge methods are looked up with one String parameter per argument, for example four
        // for openEditor; a method with other parameter types is not found and getMethod throws.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = xn.getClass().getMethod(method, types);
        // Lets invoke succeed even if the bridge object's class is not public.
        m.setAccessible(true);
        m.invoke(xn, (Object[]) args);
        // Settles so the activity that the call starts is in front before the next assertion.
        host.settle(5000);
    }
}
