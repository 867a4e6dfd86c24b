/*
 * Creates a tenant group with a head image, either a preset tile or a picked photo, and checks the
 * team's name, members and icon on the IM server. openSetGroupHead logs in, picks the enterprise
 * group type and the tenant, enters the name and moves to the head screen. pickMembersAndCreate
 * then confirms the head, which uploads it, picks members and creates the team. Both tests expect
 * the new team to get id 1001 on the server.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.graphics.Bitmap;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics make the bitmap real PNG data, so ImageIO can later read back the stored file's
 * size.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateTenantGroupTest extends AppTest {

    @Test
    public void tenantGroupWithAPresetHeadIsCreatedWithItsIcon() {
        openSetGroupHead();
        // Position 3 is a preset tile, whereas position 0 is the camera tile that opens the
        // picker.
        host.clickListItem(R.id.head_gv, 3); // a preset head
        pickMembersAndCreate();
        JSONObject team = server.im().team("1001");
        assertEquals("Acme Sales Team", team.getString("name"));
        // Three members: Alice, Carol and the person added through Engineering.
        assertEquals(3, team.getJSONArray("members").size());
        // The preset head is uploaded as well, so the icon is a file on the local test server.
        assertTrue(team.getString("icon"), team.getString("icon").startsWith("http://127.0.0.1:18080/files/"));
    }

    @Test
    public void tenantGroupWithAPickedPhotoHasThatPhotoAsIcon() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888);
        // Filled with one opaque colour so the PNG holds real pixels rather than a blank image.
        photo.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "team.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openSetGroupHead();
        assertTrue(host.clickListItem(R.id.head_gv, 0) instanceof PhotoPickerActivity); // the camera tile
        assertTrue(host.clickListItem("team.png") instanceof SetGroupHeadActivity);
        pickMembersAndCreate();
        BufferedImage icon = ImageIO.read(new URL(server.im().team("1001").getString("icon")));
        assertEquals(37, icon.getWidth());
        // The 37 by 23 size coming back unchanged shows the picked photo itself was uploaded, not
        // a preset or a resized copy.
        assertEquals(23, icon.getHeight());
    }

    private void openSetGroupHead() {
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_right);
        host.clickTextInWindows("发起群聊");
        host.clickText("企业群");
        host.clickListItem("Acme");       // the tenant popup
        host.type(R.id.group_name_et, "Acme Sales Team");
        // Next leads to the head screen that both tests start from.
        host.click(R.id.next_bt);
    }

    private void pickMembersAndCreate() {
        // Confirming uploads the head before the member picker opens inside the tenant, so a
        // failed upload would stop the flow here.
        host.clickText("确定");           // uploads the head, then the picker opens inside Acme
        host.clickText("下级");          // Head Office
        host.clickText("下级");          // Sales
        host.clickText("Carol Wang");
        host.clickListItem("Head Office");
        host.clickListItem("Engineering(2)");
        assertTrue(host.describe(), host.click(R.id.bt_select) instanceof TeamMessageActivity);
        assertTrue(host.texts().contains("Acme Sales Team"));
    }
}
