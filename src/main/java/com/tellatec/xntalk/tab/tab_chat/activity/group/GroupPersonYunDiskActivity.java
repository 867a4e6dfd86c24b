/*
 * Hosts the personal cloud-disk browser in selection mode and returns the file it reports.
 * onCreate registers a local receiver for SELCT_FILE; when the browser broadcasts a choice, the
 * receiver copies the file extra into the result with RESULT_OK and finishes, and onDestroy
 * unregisters it. Leaving without a choice returns no data and the default cancelled result.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_work.view.YunLisView;

/**
 * 从个人网盘选一个文件。网盘文件页在选择模式下点文件会发出SELCT_FILE应用内广播（附"file"为FolderFile的JSON），
 * 本页收到后把它作为结果返回。
 */
public class GroupPersonYunDiskActivity extends BaseNetworkActivity {

    /** 选中网盘文件的广播 */
    public static final String SELCT_FILE = "com.tellatec.xntalk.ACTION.SELCT_FILE";
    /** 个人网盘的选择模式（见YunLisView） */
    private static final int PERSON_DISK_SELECT = 4;

    private CommonTitleBar commonTitleBar;

    /**
     * @param type 0: 个人网盘
     */
    public static void startActivityForResult(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, GroupPersonYunDiskActivity.class);
        intent.putExtra("type", type);
        // The result reaches the caller's onActivityResult with the given requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent data = new Intent();
            // The JSON string is passed on unparsed; a missing extra gives a null value.
            data.putExtra("file", intent.getStringExtra("file"));
            GroupPersonYunDiskActivity.this.setResult(RESULT_OK, data);
            // Finishing at once hands control back to the caller with this result.
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_person_yun_disk);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(SELCT_FILE));
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        commonTitleBar.setTitle(getString(R.string.yun_my_file));
        FrameLayout container = (FrameLayout) findViewById(R.id.yun_disk_container);
        // The browser is created in code with the selection mode and fills the container.
        container.addView(new YunLisView(this, PERSON_DISK_SELECT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
