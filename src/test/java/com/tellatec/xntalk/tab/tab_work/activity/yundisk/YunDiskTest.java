/*
 * Tests the tenant cloud disk reached from the work tab. It covers browsing, creating a folder,
 * uploading a picked photo, sorting, opening files by type, deleting one selected file or all of
 * them, filtering by type, and the disk file picker used for a result. Files are seeded into
 * backend folders by id before the disk is opened, and the results are checked on screen and with
 * folderContent.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.WatchBigPictureActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import android.os.Environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics, so the bitmap drawn and compressed in photo() is encoded by real graphics code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YunDiskTest extends AppTest {

    /**
     * Id of the Acme disk's root folder in the backend, used both to seed files and to read what
     * remains.
     */
    private static final long ACME_ROOT = 9101;

    /** Work tab → cloud disk → the tenant disk's root folder. */
    private Activity openAcmeDisk() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        host.clickListItem("云盘");
        // Returns the screen the disk row opens, which is expected to be the root folder's list.
        return host.clickListItem("Acme disk");
    }

    @Test
    public void browseCreateUploadOpenAndDelete() throws Exception {
        server.backend().addFolderFile(ACME_ROOT, "manual.pdf", "%PDF-1.4".getBytes());
        assertTrue(openAcmeDisk() instanceof YunFolderFileListActivity);
        assertTrue(host.texts().containsAll(Arrays.asList("Acme disk", "Contracts", "manual.pdf")));

        // a new folder
        host.click(R.id.yun_file_new_file);
        // The new-folder dialog's name field, saved with "保存".
        host.type(R.id.discussion_name, "Invoices");
        host.clickText("保存");
        assertTrue(host.texts().contains("Invoices"));

        // upload a picked photo
        photo("beach.jpg");
        host.click(R.id.ib_fctitlebar_right);
        host.clickListItem("beach.jpg"); // on the photo picker
        host.clickText("完成");
        assertEquals("文件上传成功", lastToast());
        assertTrue(host.texts().contains("beach.jpg"));

        // sort by time: the newest first
        host.click(R.id.yun_file_sort);
        host.clickListItem("按时间排序");
        // The upload happens after manual.pdf was seeded, so sorting by time puts beach.jpg before
        // it.
        assertTrue(host.texts().indexOf("beach.jpg") < host.texts().indexOf("manual.pdf"));

        // open the picture, the PDF, a sub-folder
        assertTrue(host.clickListItem("beach.jpg") instanceof WatchBigPictureActivity);
        host.back();
        assertTrue(host.clickListItem("manual.pdf") instanceof CommonWebViewActivity);
        host.back();
        host.clickListItem("Contracts");
        assertTrue(host.texts().contains("Contracts"));
        host.back();

        // multi-select the PDF and delete it
        host.click(R.id.yun_file_checked);
        // Multi-select mode adds a choice button to each row, and only the PDF's is pressed.
        host.clickInListItem("manual.pdf", R.id.choose_rb);
        host.click(R.id.tv_yun_file_delete);
        assertEquals("删除成功", lastToast());
        assertFalse(host.texts().contains("manual.pdf"));
        // The backend listing must no longer hold manual.pdf, while the folder and the uploaded
        // photo remain.
        assertEquals(Arrays.asList("Contracts", "Invoices", "beach.jpg"), server.backend().folderContent(ACME_ROOT));
    }

    @Test
    public void aShortNameOpensNothingAndSelectAllDeletesAll() {
        server.backend().addFolderFile(ACME_ROOT, "QR", new byte[]{1, 2, 3});
        server.backend().addFolderFile(ACME_ROOT, "manual.pdf", "%PDF-1.4".getBytes());
        openAcmeDisk();
        // Tapping "QR", which has no extension, opens nothing, and the folder list stays in front.
        assertTrue(host.describe(), host.clickListItem("QR") instanceof YunFolderFileListActivity);
        host.click(R.id.yun_file_checked);
        // "全选" also selects the seeded "Contracts" folder, which is why the root ends up empty.
        host.clickText("全选");
        host.click(R.id.tv_yun_file_delete);
        assertEquals("删除成功", lastToast());
        assertTrue(server.backend().folderContent(ACME_ROOT).toString(), server.backend().folderContent(ACME_ROOT).isEmpty());
    }

    @Test
    public void typeFilterShowsOnlyThatType() {
        server.backend().addFolderFile(ACME_ROOT, "manual.pdf", "%PDF-1.4".getBytes());
        server.backend().addFolderFile(ACME_ROOT, "beach.jpg", new byte[]{1, 2, 3});
        openAcmeDisk();
        // The title bar's first button opens the type menu. Each choice shows its results on a
        // search list screen.
        host.click(R.id.ib_fctitlebar_fist);
        assertTrue(host.clickListItem("图片") instanceof YunFolderFileSearchListActivity);
        assertTrue(host.describe(), host.texts().contains("beach.jpg"));
        assertFalse(host.texts().contains("manual.pdf"));
        host.back();
        host.click(R.id.ib_fctitlebar_fist);
        host.clickListItem("文档");
        assertTrue(host.describe(), host.texts().contains("manual.pdf"));
        assertFalse(host.texts().contains("beach.jpg"));
    }

    /** The disk file picker (what the chat's file action starts for a result) returns the tapped file. */
    @Test
    public void pickerReturnsTheTappedFile() {
        // Seeds folder 9103, which the picker shows under "my disk".
        server.backend().addFolderFile(9103, "notes.txt", "hello".getBytes());
        logIn(ALICE, ALICE_PASSWORD);
        Activity caller = host.current();
        com.tellatec.xntalk.tab.tab_chat.activity.group.GroupPersonYunDiskActivity.startActivityForResult(caller, 3, 0);
        // settle returns the screen in front, which is the picker whose result is read later.
        Activity picker = host.settle(5000);
        host.clickListItem("my disk");
        host.clickListItem("notes.txt");
        assertEquals(caller, host.current());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(picker).getResultCode());
        // The "file" extra is a string that includes the file's name.
        assertTrue(org.robolectric.Shadows.shadowOf(picker).getResultIntent().getStringExtra("file").contains("notes.txt"));
    }

    private static String photo(String name) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // Creates the Pictures folder when it does not yet exist, so the write can succeed.
        file.getParentFile().mkdirs();
        // A 40×30 image filled with one colour and saved as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
