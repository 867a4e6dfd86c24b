/*
 * Lists the files and folders of one type found under a parent folder, using the folder name, ids
 * and type passed in the intent. onCreate reads the extras before initView, because the header and
 * the search caption are built from titleName and typeName, and then calls getData once. getData
 * shows a wait dialog and sends the current tenant, the parent id and the type. On success it
 * appends the results to folderFileList and shows or hides the empty view.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderFileListAdapter;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据文档类型查找文件/文件夹界面
 */
public class YunFolderFileSearchListActivity extends BaseNetworkActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.yun_folder_file_listview)
    ListView yunFolderFileListview;
    @Bind(R.id.yun_list_null_view)
    LinearLayout emptyView;
    @Bind(R.id.yun_file_search_txt)
    TextView yun_file_search_txt;
    private String titleName;
    /**
     * Sent as the parent id of the search; 0 when the "fileId" extra is missing.
     */
    private Long fileId;
    private Long diskId;//文件夹所属disk的ID
    private int disKTag;//标记网盘
    /**
     * Must be the exact name of a FindTypeEnum constant, because getData converts it with valueOf.
     */
    private String findTypeEnum;//查找类型
    private String typeName;
    private YunFolderFileListAdapter folderFileListAdapter;
    private List<FolderFile> folderFileList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_folder_file_search_list);
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("fileName");
        fileId = getIntent().getLongExtra("fileId", 0L);
        diskId = getIntent().getLongExtra("diskId", 0L);
        findTypeEnum = getIntent().getStringExtra("findTypeEnum");
        typeName = getIntent().getStringExtra("findTypeName");
        initView();
        getData();
    }

    @Override
    public void initView() {
        initHeaderView();
        // For titleName "Docs" the caption is the quoted "Docs", then the in_all string, then
        // typeName; a missing extra appears as the text null.
        yun_file_search_txt.setText("\"" + titleName + "\"" + getString(R.string.in_all) + typeName);
        folderFileListAdapter = new YunFolderFileListAdapter(folderFileList, this);
        yunFolderFileListview.setAdapter(folderFileListAdapter);
    }

    void initHeaderView() {
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(titleName + getString(R.string.filter));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
    }

    private void getData() {
        UIUtil.showWaitDialog(this);
        FolderFileFindRequest request = new FolderFileFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setParentId(fileId);
        // valueOf throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException when the extra is absent, so the caller must pass a valid type
        // name.
        request.setType(FindTypeEnum.valueOf(findTypeEnum));
        appService.queryFileWithType(request, new ActionCallbackListener<FolderFileFindResponse>() {
            @Override
            public void onSuccess(FolderFileFindResponse data) {
                UIUtil.dismissDlg();
                // getData runs only once per screen, so appending here fills the list exactly
                // once.
                folderFileList.addAll(data.getFolderFileList());
                if (folderFileList == null || folderFileList.size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                folderFileListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the list and the empty view stay as they are, and only the message is
                // shown.
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }
}
