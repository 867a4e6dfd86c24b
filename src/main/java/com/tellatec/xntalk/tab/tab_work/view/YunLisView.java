/*
 * A list of the cloud disk's top-level entries that loads itself when built. The index picks the
 * request: personal, tenant, tenant plus user, or a team disk looked up by teamId. A successful
 * response carries a Disk, which dataList turns into two Folder rows: the disk's root folder and
 * its recycle bin. The adapter reads those rows from the shared dataList. Tapping a row opens the
 * folder's file list, passing the folder, the disk id and the index on to that screen.
 */
package com.tellatec.xntalk.tab.tab_work.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tellatec.api.domain.xntalk.Disk;
import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.DiskGetByTeamIdRequest;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;
import com.tellatec.api.response.xntalk.DiskGetByTeamIdResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileListActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderListAdapter;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 云盘列表
 */
public class YunLisView extends LinearLayout {
    /**
     * Taken once from the global singleton; both disk lookups go through it.
     */
    AppService appService = GlobalContext.getInstance().getAppService();

    Activity context;

    private ListView listView;

    /**
     * Shared with the adapter. After a successful load it holds the root row followed by the
     * recycle-bin row.
     */
    List<Folder> dataList = new ArrayList<>();

    YunFolderListAdapter yunFileListAdapter;

    private int totalPage = 0;
    /**
     * 0 and 4 build the same personal-disk request, 1 is the tenant disk, 2 is the tenant disk for
     * this user, and 3 is the team disk.
     */
    private int index = 0;
    LinearLayout emptyView;
    RelativeLayout temp_rl;
    /**
     * Read only when index is 3.
     */
    private String teamId;

    public YunLisView(Activity context, int index) {
        super(context);
        this.context = context;
        this.index = index;
        init();
    }

    /**
     * A team disk always uses index 3, so getData takes the team lookup path.
     */
    public YunLisView(Activity context, String teamId) {
        super(context);
        this.context = context;
        this.teamId = teamId;
        index = 3;
        init();
    }

    private void init() {
        View.inflate(context, R.layout.layout_yunfile_list, this);
        listView = (ListView) findViewById(R.id.yun_list_listview);
        emptyView = (LinearLayout) findViewById(R.id.yun_list_null_view);
        temp_rl = (RelativeLayout) findViewById(R.id.temp_rl);
        // The adapter also gets the index, so it can render rows by disk kind.
        yunFileListAdapter = new YunFolderListAdapter(dataList, context, index);
        listView.setAdapter(yunFileListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Folder is read from the adapter, which holds the rows built in dataList.
                Folder folder = (Folder) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context, YunFolderFileListActivity.class);
                intent.putExtra("fileId", folder.getId());
                intent.putExtra("fileName", folder.getName());
                intent.putExtra("diskId", folder.getDiskId());
                // Passes the disk kind on as diskTag, so the file list screen knows which kind of
                // disk it is browsing.
                intent.putExtra("diskTag", index);
                context.startActivity(intent);
            }
        });
        // The lookup starts during construction, so the view fills in on its own once the response
        // arrives.
        getData(index, totalPage);
    }

    private void getData(int index, int curPage) {
        DiskByObjectIdRequest request = new DiskByObjectIdRequest();
        switch (index) {
            case 0:
                // Tenant 0 plus the stored unionId selects the personal disk; if no unionId has
                // been saved, it falls back to 0.
                request.setTenantId((long) 0);
                request.setUnionId(SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "unionId", (long) 0));
                yunDiskFind(request);
                break;
            case 1:
                // Only the tenant id is sent; no unionId is set for this case.
                request.setTenantId(GlobalContext.getInstance().getTenantId());
                yunDiskFind(request);
                break;
            case 2:
                request.setTenantId(GlobalContext.getInstance().getTenantId());
                request.setUnionId(SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "unionId", (long) 0));
                yunDiskFind(request);
                break;
            case 3:
                DiskGetByTeamIdRequest diskGetByTeamIdRequest = new DiskGetByTeamIdRequest();
                diskGetByTeamIdRequest.setTeamId(teamId);
                // A team disk is looked up under the fixed group-disk tenant constant instead of
                // the current tenant.
                diskGetByTeamIdRequest.setTenantId(SysConstant.GROUP_DISK_TENENTID);
                yunDiskFindByTeamId(diskGetByTeamIdRequest);
                break;
            case 4:
                request.setTenantId((long) 0);
                request.setUnionId(SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "unionId", (long) 0));
                yunDiskFind(request);
                break;
        }
    }

    void yunDiskFind(DiskByObjectIdRequest request) {

        appService.getDiskByObjectId(request, new ActionCallbackListener<DiskByObjectIdResponse>() {
            @Override
            public void onSuccess(DiskByObjectIdResponse data) {
                Disk disk = data.getDisk();
                // Any response, even one without a disk, clears and rebuilds the rows.
                dataList(disk);

            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure it closes any wait dialog and shows the server's message, leaving the
                // current rows unchanged.
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }

    void yunDiskFindByTeamId(DiskGetByTeamIdRequest request) {

        appService.getDiskByTeamId(request, new ActionCallbackListener<DiskGetByTeamIdResponse>() {
            @Override
            public void onSuccess(DiskGetByTeamIdResponse data) {
                Disk disk = data.getDisk();
                dataList(disk);

            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }

    /**
     * Clears the rows first. When disk is non-null, it adds the root row and then the recycle-bin
     * row and notifies the adapter; a null disk leaves the list empty.
     */
    private void dataList(Disk disk) {
        dataList.clear();
        Folder folder = new Folder();
        if (disk != null) {
            folder.setTenantId(GlobalContext.getInstance().getTenantId());
            folder.setDiskId(disk.getId());
            folder.setId(disk.getRootFolderId());
            // The root row is given its own id as parent, marking it as the top of the disk.
            folder.setParentId(disk.getRootFolderId());
            folder.setName(disk.getName());
            folder.setCreationTime(disk.getCreationTime());
            dataList.add(folder);
            // A new Folder is created so the second add does not change the root row already in
            // the list.
            folder = new Folder();
            folder.setTenantId(GlobalContext.getInstance().getTenantId());
            folder.setDiskId(disk.getId());
            // The recycle bin row points at the disk's trash folder, takes its label from a string
            // resource and gets no parent id.
            folder.setId(disk.getTrashFolderId());
            folder.setName(GlobalContext.getInstance().getString(R.string.recycle_bin));
            folder.setCreationTime(disk.getCreationTime());
            dataList.add(folder);
            yunFileListAdapter.notifyDataSetChanged();
        }
    }

}
