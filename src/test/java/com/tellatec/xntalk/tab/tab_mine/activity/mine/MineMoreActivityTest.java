/*
 * Edits the profile screen opened from the mine tab. It covers the nickname and its length limit,
 * the avatar picked from a photo, gender, birth date with its lower age limit, and the province
 * and city wheel. Each test drives the dialog or picker, then checks the value shown and the value
 * saved on the backend record read with union(1001). openProfile has to run first so the screen is
 * MineMoreActivity.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import android.app.DatePickerDialog;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import android.os.Environment;

import java.io.File;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.support.widget.wheel.WheelView;
import com.tellatec.xntalk.support.widget.wheel.activity.MainActivity;
import com.tellatec.xntalk.utils.AddressManager;
import com.tellatec.xntalk.utils.Address;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineMoreActivityTest extends AppTest {

    private void openProfile() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        // mine_top_rl is the account header on the mine tab; tapping it opens the profile screen.
        host.click(R.id.mine_top_rl);
    }

    @Test
    public void nicknameIsChanged() {
        openProfile();
        host.click(R.id.rl_mine_more_nickname);
        host.typeInWindows(R.id.common_dialog_et, "Alicia");
        host.clickTextInWindows("确定");
        assertTrue(host.describe(), host.texts().contains("Alicia"));
        // nickName on the backend record must hold the new value, not only the screen.
        assertEquals("Alicia", server.backend().union(1001).getString("nickName"));
    }

    @Test
    public void nicknameLongerThanFifteenIsNotSent() {
        openProfile();
        host.click(R.id.rl_mine_more_nickname);
        // "Alice-the-sixteen" is 5+1+3+1+7 = 17 characters, over the limit of 15 that the toast
        // states.
        host.typeInWindows(R.id.common_dialog_et, "Alice-the-sixteen");
        host.clickTextInWindows("确定");
        assertEquals("昵称不能超过15个字符", lastToast());
        // The refused name is never sent, so the backend still has the nickname from before.
        assertEquals("Alice", server.backend().union(1001).getString("nickName"));
    }

    @Test
    public void avatarIsThePickedPhotoUploaded() throws Exception {
        openProfile();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        photo.getParentFile().mkdirs();
        // A 64×64 black JPEG in the public Pictures folder gives the photo picker a file to list
        // as "me.jpg".
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        host.click(R.id.rl_mine_more_avatar);
        host.clickListItem("me.jpg"); // on the photo picker
        assertEquals("头像更新成功", lastToast());
        // The avatar is read back from the IM SDK's user info, so this checks that the uploaded
        // address reached the IM profile.
        String avatar = NIMClient.getService(UserService.class).getUserInfo("im1001").getAvatar();
        // The address must point at the test server that the other checks use, which shows the
        // image was uploaded there.
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:18080/"));
    }

    @Test
    public void genderIsChanged() {
        openProfile();
        host.click(R.id.rl_mine_more_gender);
        // Picking "男" (male) is stored on the backend as "M".
        host.clickListItem("男");
        host.clickTextInWindows("确定");
        assertTrue(host.describe(), host.texts().contains("男"));
        assertEquals("M", server.backend().union(1001).getString("gender"));
    }

    @Test
    public void birthDateIsChanged() {
        openProfile();
        host.click(R.id.rl_mine_more_birthdate);
        // the person turns the picker's wheels to 17 May 1990
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(1990, 4, 17);
        // The picker is set to 17 May 1990; DatePicker months count from 0, so month 4 is May. The
        // confirm button then saves the date.
        host.clickTextInWindows("确定");
        // The date is shown and stored as yyyy-MM-dd, here 1990-05-17.
        assertTrue(host.describe(), host.texts().contains("1990-05-17"));
        assertEquals("1990-05-17", server.backend().union(1001).getString("birthDate"));
    }

    @Test
    public void birthDateUnderTenYearsAgoIsRefused() {
        openProfile();
        host.click(R.id.rl_mine_more_birthdate);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(2020, 0, 1);
        // The picker holds 1 January 2020, because month 0 is January. This date is refused with
        // "日期不正确" ("date incorrect").
        host.clickTextInWindows("确定");
        assertEquals("日期不正确", lastToast());
        // A refused date is never saved, so birthDate stays absent on the backend.
        assertNull(server.backend().union(1001).getString("birthDate"));
    }

    @Test
    public void areaIsChosenOnTheWheel() {
        openProfile();
        host.click(R.id.rl_mine_more_address);
        // The area row opens the wheel screen from support.widget.wheel, not the app's main
        // activity.
        assertTrue(host.describe(), host.current() instanceof MainActivity);
        // the person turns the province wheel to 广东省 (the wheel lists the provinces in AddressManager's order);
        // its city wheel follows to the first city
        List<Address> provinces = AddressManager.listChildByType("province", 86L);
        int guangdong = 0;
        // Finds 广东省's position on the province wheel by scanning the list in order. If the name
        // were missing, get would throw IndexOutOfBoundsException.
        while (!"广东省".equals(provinces.get(guangdong).getName())) {
            guangdong++;
        }
        ((WheelView) host.current().findViewById(R.id.id_province)).setCurrentItem(guangdong);
        // The expected city is the first child of 440000, the id the test later expects stored as
        // provinceId for 广东省. The city wheel falls back to this city after the province changes.
        String city = AddressManager.listChildByType("city", 440000L).get(0).getName();
        host.click(R.id.btn_confirm);
        // Confirming returns to MineMoreActivity, which shows the area as province and city joined
        // by "-".
        assertTrue(host.describe(), host.current() instanceof MineMoreActivity && host.texts().contains("广东省-" + city));
        JSONObject union = server.backend().union(1001);
        assertEquals(Long.valueOf(440000L), union.getLong("provinceId"));
        // The stored cityId must equal the id that AddressManager gives for the chosen city's
        // name.
        assertEquals(AddressManager.listChildByName("city", city), union.getLong("cityId"));
        assertEquals(city, union.getString("cityName"));
    }
}
