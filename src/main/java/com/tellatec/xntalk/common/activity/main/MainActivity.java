/*
 * Hosts the five main tabs in a FragmentTabHost and acts on launch extras: a language change opens
 * the last tab, and an external share is forwarded to ExternalShareActivity with its file path,
 * type and text. A static reference to the live instance lets other code reach it; it is cleared
 * only when that same instance is destroyed. Back presses go first to the current tab's fragment,
 * when that fragment implements BackHandledInterface and handles the press.
 */
package com.tellatec.xntalk.common.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkFragmentActivity;
import com.tellatec.xntalk.common.activity.ExternalShareActivity;
import com.tellatec.xntalk.interfaces.BackHandledInterface;
import com.tellatec.xntalk.tab.tab_chat.fragment.ChatFragment;
import com.tellatec.xntalk.tab.tab_contact.fragment.ContactFragment;
import com.tellatec.xntalk.tab.tab_found.fragment.fragment.FoundFragement;
import com.tellatec.xntalk.tab.tab_mine.fragment.MineFragment;
import com.tellatec.xntalk.tab.tab_work.fragment.NewApplicationFragment;

/**
 * 主页面：底部五个标签（消息、通讯录、工作、发现、我的）
 */
public class MainActivity extends BaseNetworkFragmentActivity {

    /**
     * Index of the "mine" tab, the fifth tab added in onCreate; reordering the tabs means updating
     * this value.
     */
    private static final int TAB_MINE = 4;

    private static MainActivity mainActivity;

    private FragmentTabHost tabHost;

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMainActivity returns null before the first onCreate and after this instance's
        // onDestroy.
        mainActivity = this;
        setContentView(R.layout.activity_main);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab, because FragmentTabHost needs the fragment manager and
        // the container id to create tab fragments.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        addTab("chat", R.string.tab_chat, ChatFragment.class);
        addTab("contact", R.string.tab_contact, ContactFragment.class);
        addTab("work", R.string.tab_work, NewApplicationFragment.class);
        addTab("found", R.string.tab_found, FoundFragement.class);
        addTab("mine", R.string.tab_mine, MineFragment.class);

        Intent intent = getIntent();
        // 切换语言后回到“我的”
        if (intent.getBooleanExtra("isChangeLanguage", false)) {
            // Chosen after all five tabs exist, since the index 4 must already be valid.
            tabHost.setCurrentTab(TAB_MINE);
        }
        // 从外部分享进入时，转给分享页选择接收人
        if (intent.getBooleanExtra("isFromExternShare", false)) {
            // The share screen opens on top, so closing it returns to this activity.
            Intent share = new Intent(this, ExternalShareActivity.class);
            share.putExtra("filePath", intent.getStringExtra("filePath"));
            share.putExtra("myType", intent.getStringExtra("myType"));
            share.putExtra("share_txt", intent.getStringExtra("share_txt"));
            startActivity(share);
        }
    }

    private void addTab(String tag, int label, Class<? extends Fragment> fragment) {
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label)), fragment, null);
    }

    /**
     * 刷新工作台时先关掉，避免标签栏抢焦点
     */
    public void setTabHostIsFocusable(boolean focusable) {
        tabHost.setFocusable(focusable);
    }

    @Override
    public void onBackPressed() {
        // 当前标签页能处理返回键时交给它
        Fragment current = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        // FragmentTabHost uses each tab tag as its fragment tag, so the lookup finds the fragment
        // of the current tab. The press is consumed only when that fragment returns true.
        if (current instanceof BackHandledInterface && ((BackHandledInterface) current).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is cleared only while it still points here, so a newer MainActivity created
        // before this one is destroyed keeps its reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
