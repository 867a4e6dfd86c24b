/*
 * Lets the user name a new folder and asks createFolder to create it under the parent folder and
 * disk passed in the intent. onCreate binds the views, then initData sets up a title bar with a
 * save button, attaches a StringTextWatcher to the name field and reads folderId and diskId. Save
 * trims the name and, if it is not empty, calls createFolder. If the response carries an id, the
 * activity returns RESULT_OK with the new folder's id and name and then finishes.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.string.StringTextWatcher;
import com.tellatec.xntalk.utils.UIUtil;

/**
 * 创建文件夹
 */

public class YunFolderCreateActivity extends BaseNetworkActivity {
    @Bind(R.id.yun_folder_create_title)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.discussion_name)
    EditText tv_folderName;
    /**
     * Parent of the folder to create, and 0 when the "folderId" extra is missing; the result later
     * reuses the same key for the new folder's id.
     */
    private Long folderId;
    private Long diskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_folder_create);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getResources().getString(R.string.yun_create_file));
        viewCommonTitleBar.setRightTextButton(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String fileName = tv_folderName.getText().toString().trim();
                // A name made only of spaces trims to empty, so the hint is shown as a toast and
                // no request is sent.
                if (null == fileName || fileName.length() <= 0) {
                    ToastUtils.showToast(GlobalContext.getInstance(), getString(R.string.yun_folder_create_txt_hint));
                } else {
                    createFolder(fileName);
                }
            }
        });
        tv_folderName.setHint(R.string.yun_folder_create_txt_hint);
        tv_folderName.addTextChangedListener(new StringTextWatcher(64, tv_folderName));
        folderId = getIntent().getLongExtra("folderId", 0L);
        diskId = getIntent().getLongExtra("diskId", 0L);
    }

    private void createFolder(final String fileName) {
        FolderCreateRequest request = new FolderCreateRequest();
        // The "disKTag" key must match the caller's spelling exactly. A value of 3 uses the
        // group-disk tenant constant. A value of 0, which is also what a missing extra gives,
        // and 4 send tenant 0, as the list does. Any other value uses the current tenant.
        int disKTag = getIntent().getIntExtra("disKTag", 0);
        if (disKTag == 3) {
            request.setTenantId(SysConstant.GROUP_DISK_TENENTID);
        } else if (disKTag == 0 || disKTag == 4) {
            request.setTenantId(0L);
        } else {
            request.setTenantId(GlobalContext.getInstance().getTenantId());
        }
        request.setParentId(folderId);
        request.setDiskId(diskId);
        request.setName(fileName);
        appService.createFolder(request, new ActionCallbackListener<FolderCreateResponse>() {
            @Override
            public void onSuccess(FolderCreateResponse data) {
                // A response with no data or no id shows a failure toast but still finishes
                // without setting a result, so the caller gets RESULT_CANCELED.
                if (null != data && null != data.getId()) {
                    // The launching intent itself becomes the result, so its other extras such as
                    // diskId and disKTag go back to the caller, and "folderId" now holds the new
                    // folder's id.
                    Intent intent = getIntent();
                    intent.putExtra("folderId", data.getId());
                    intent.putExtra("folderName", fileName);
                    setResult(RESULT_OK, intent);
                } else {
                    ToastUtils.showToast(GlobalContext.getInstance(), getResources().getString(R.string.yun_folder_create_fail));
                }
                finish();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the activity stays open with the typed name, so the user can save
                // again.
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });

    }
}
