/*
 * Shows one cloud-disk folder: the subfolders and files under the folder id passed in the Intent,
 * loaded from appService with a chosen sort column into two ListViews fed from folderList and
 * folderFileList. Opening a subfolder starts another instance of this same activity. Opening a
 * file shows a PDF in a web view or an image in a viewer; when diskTag is 4 it instead broadcasts
 * the file as a pick, which the registered receiver answers by finishing every open instance.
 * Uploads, deletes and sort changes end by clearing the adapters and reloading with getData, while
 * a new folder is appended locally. A multi-select mode swaps the title bar for cancel and
 * select-all buttons and shows the delete/move bar.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.api.enumeration.FileSortColumnEnum;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.WatchBigPictureActivity;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupPersonYunDiskActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderFileListAdapter;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderListAdapter;
import com.tellatec.xntalk.utils.StringUtility;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 云盘文件列表
 */
public class YunFolderFileListActivity extends BaseNetworkActivity implements View.OnClickListener {

    /**
     * Backing lists handed to the two adapters in initView. getData appends server results to them
     * with addAll.
     */
    private List<Folder> folderList = new ArrayList<>();
    private List<FolderFile> folderFileList = new ArrayList<>();

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.yun_folder_listview)
    ListView yunFolderListview;
    @Bind(R.id.yun_folder_file_listview)
    ListView yunFolderFileListview;
    @Bind(R.id.bottom_ly)
    LinearLayout bottom_ly;
    @Bind(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @Bind(R.id.tv_yun_file_delete)
    Button yunFileDelete;
    @Bind(R.id.tv_yun_file_move)
    Button yunFileMove;
    @Bind(R.id.yun_list_null_view)
    LinearLayout emptyView;//空


    @Bind(R.id.yun_file_sort)
    TextView yun_file_sort;
    @Bind(R.id.yun_file_sort_img)
    ImageView yun_file_sort_img;
    /**
     * Sort labels shown in the sort popup. initView adds the name label at index 0 and the time
     * label at index 1, and the popup picks the column by comparing the chosen label with the time
     * label.
     */
    private List<String> sortTypeList = new ArrayList<>();

    @Bind(R.id.yun_file_checked)
    TextView yun_file_checked;
    @Bind(R.id.yun_file_new_file)
    TextView yun_file_new_file;
    private String titleName;
    /**
     * Sent as parentId on every query and as folderId on uploads. It is 0 when the extra is
     * absent.
     */
    private Long fileId;//文件夹Id
    private YunFolderListAdapter folderListAdapter;
    private YunFolderFileListAdapter folderFileListAdapter;
    /**
     * Disk kind from the "diskTag" extra, default 0. 3 selects the group-disk tenant, 0 and 4
     * select tenant 0, and any other value selects the logged-in tenant; 4 also turns file clicks
     * into picks.
     */
    private int disKTag;
    private Long diskId;//磁盘ID
    /**
     * Request codes that onActivityResult tells apart: 1001 for the new-folder screen, 10 for the
     * photo picker.
     */
    private int CREATE_FOLDER_REQUEST_CODE = 1001;
    public static final int REQUEST_CODE = 10;
    /**
     * Current sort column, FILE_NAME at start. Every reload after an upload or delete reuses it,
     * so the chosen order survives.
     */
    private FileSortColumnEnum sortType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_folder_file_list);
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("fileName");
        disKTag = getIntent().getIntExtra("diskTag", 0);
        fileId = getIntent().getLongExtra("fileId", 0L);
        diskId = getIntent().getLongExtra("diskId", 0L);
        initView();
        sortType = FileSortColumnEnum.FILE_NAME;
        getData(sortType);
        IntentFilter filter = new IntentFilter();
        filter.addAction(GroupPersonYunDiskActivity.SELCT_FILE);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * Finishes this screen on any SELCT_FILE local broadcast. Each subfolder opens a new instance
     * that registers its own receiver, so one picked file closes the whole stack of folder screens
     * at once.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void initView() {
        initHeaderView();
        yun_file_sort.setOnClickListener(this);
        yun_file_checked.setOnClickListener(this);
        yun_file_new_file.setOnClickListener(this);
        yunFileDelete.setOnClickListener(this);
        yunFileMove.setOnClickListener(this);

        // Both adapters are built on the activity's own lists. Later code changes those lists and
        // then only calls notifyDataSetChanged, without handing over new data.
        folderListAdapter = new YunFolderListAdapter(folderList, this);
        yunFolderListview.setAdapter(folderListAdapter);
        folderFileListAdapter = new YunFolderFileListAdapter(folderFileList, this);
        yunFolderFileListview.setAdapter(folderFileListAdapter);
        yunFolderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Folder folder = (Folder) parent.getAdapter().getItem(position);
                // Opens the subfolder in a new instance of this activity and passes diskTag on, so
                // the tenant choice and pick mode carry down.
                Intent intent = new Intent(YunFolderFileListActivity.this, YunFolderFileListActivity.class);
                intent.putExtra("fileId", folder.getId());
                intent.putExtra("fileName", folder.getName());
                intent.putExtra("diskId", folder.getDiskId());
                intent.putExtra("diskTag", disKTag);
                startActivity(intent);
            }
        });
        yunFolderFileListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FolderFile folderFile = (FolderFile) parent.getAdapter().getItem(position);
                // The PDF test runs first and ignores case on the last three characters of the
                // name, so "Report.PDF" opens in the web view even in pick mode. A name shorter
                // than three characters gives a negative offset, which regionMatches treats as no
                // match.
                if (folderFile != null && folderFile.getFileName() != null && folderFile.getFileName().regionMatches(true, folderFile.getFileName().length() - 3, "pdf", 0, 3)) {
                    CommonWebViewActivity commonWVA = new CommonWebViewActivity();
                    Intent mIntent = new Intent(YunFolderFileListActivity.this, CommonWebViewActivity.class);
                    mIntent.putExtra("WEB_URL", folderFile.getPath());
                    startActivity(mIntent);
                } else if (disKTag == 4) {
                    // Pick mode: the file is sent as a fastjson string in the same broadcast that
                    // makes the receivers finish the folder screens.
                    Intent intent = new Intent(GroupPersonYunDiskActivity.SELCT_FILE);
                    intent.putExtra("file", JSON.toJSONString(folderFile));
                    LocalBroadcastManager.getInstance(YunFolderFileListActivity.this).sendBroadcast(intent);
                } else if (folderFile.getFile().getExtension().equals("jpg") || folderFile.getFile().getExtension().equals("png")
                        || folderFile.getFile().getExtension().equals("jpeg") || folderFile.getFile().getExtension().equals("gif")) {
                    // Only the lowercase extensions jpg, png, jpeg and gif open the picture
                    // viewer; a click on any other file does nothing.
                    Intent intent = new Intent(YunFolderFileListActivity.this, WatchBigPictureActivity.class);
                    intent.putExtra("url", folderFile.getPath());
                    intent.putExtra("fileName", folderFile.getFileName());
                    intent.putExtra("extension", folderFile.getFile().getExtension());
                    startActivity(intent);
                }

            }
        });
        // Order matters: index 0 is the name sort and index 1 the time sort, and the sort popup
        // lists them in this order.
        sortTypeList.add(getResources().getString(R.string.yun_sort_name));
        sortTypeList.add(getResources().getString(R.string.yun_sort_time));
    }

    /**
     * Restores the normal title bar; it is also called to leave multi-select after Cancel or a
     * delete. It needs the "fileName" extra, because titleName.length() is read.
     */
    void initHeaderView() {
        viewCommonTitleBar.setLeftClickFinish((Activity) this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);

        // Shortens only names over 10 characters whose measured width exceeds 110, so a wide
        // 14-character name becomes its first 10 characters plus "...". titleName itself is
        // overwritten, so later calls and the filter search receive the shortened text.
        if (titleName.length() > 10 && StringUtility.getStrRect(titleName).width() > 110) {
            titleName = titleName.substring(0, 10) + "...";
        }
        viewCommonTitleBar.setTitle(titleName);
        viewCommonTitleBar.setFctitlebarFist(R.mipmap.yun_file_filter, new View.OnClickListener() {//类型过滤列表
            @Override
            public void onClick(View v) {
                initPopupView();
            }
        });
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightButton(R.mipmap.yun_file_upload, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lets the user pick up to 9 photos, with the camera offered. The result comes
                // back to onActivityResult under REQUEST_CODE.
                PhotoPickerIntent intent = new PhotoPickerIntent(YunFolderFileListActivity.this);
                intent.setPhotoCount(9);
                intent.setShowCamera(true);
                startActivityForResult(intent, REQUEST_CODE);

            }
        });
        // Re-enables the multi-select and new-folder buttons that onClick grays out on entering
        // multi-select.
        yun_file_checked.setTextColor(getResources().getColor(R.color.app_text_dark));
        yun_file_checked.setClickable(true);
        yun_file_new_file.setTextColor(getResources().getColor(R.color.app_text_dark));
        yun_file_new_file.setClickable(true);

    }

    /**
     * 多选状态的TITLE
     */
    void initMultiSelectHeaderView() {
        // Hides the back, filter and upload controls and shows the bottom delete/move bar.
        viewCommonTitleBar.setLeftSideVisible(View.GONE);
        viewCommonTitleBar.setFctitlebarFistVisibility(View.GONE);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        bottom_rl.setVisibility(View.VISIBLE);
        viewCommonTitleBar.setTitle(getString(R.string.selected));
        // Cancel undoes multi-select: it hides the cancel and select-all buttons and the bottom
        // bar, calls initDate(true) on both adapters and rebuilds the normal title.
        viewCommonTitleBar.setTvFctitlebarLeft(getString(R.string.button_submit_calcle), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewCommonTitleBar.setTvFctitlebarLeftVisible(View.GONE);
                viewCommonTitleBar.hideRightTextButton();
                bottom_rl.setVisibility(View.GONE);
                folderFileListAdapter.initDate(true);
                folderListAdapter.initDate(true);
                initHeaderView();
            }
        });
        viewCommonTitleBar.setRightTextButton(getString(R.string.select_all), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text holds the toggle state. While it shows select_all, the next tap
                // selects every row and switches the text to cancel_all, and the next tap does the
                // reverse.
                boolean isTrue;
                if (viewCommonTitleBar.getRightTextButtonText().equals(getString(R.string.select_all))) {
                    viewCommonTitleBar.setRightTextButtonText(getString(R.string.cancel_all));
                    isTrue = true;
                } else {
                    viewCommonTitleBar.setRightTextButtonText(getString(R.string.select_all));
                    isTrue = false;
                }
                // Gives every row position from 0 to size-1 in each adapter's selection map the
                // same value. An empty list is skipped and not redrawn.
                if (folderList.size() > 0) {
                    for (int i = 0; i < folderList.size(); i++) {
                        folderListAdapter.getIsSelected().put(i, isTrue);
                    }
                    folderListAdapter.notifyDataSetChanged();
                }
                if (folderFileList.size() > 0) {
                    for (int i = 0; i < folderFileList.size(); i++) {
                        folderFileListAdapter.getIsSelected().put(i, isTrue);
                    }
                    folderFileListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Grays out and disables multi-select and sort when both lists are empty, and enables them
     * otherwise; the new-folder button is left as it is. Called after each load and after a folder
     * is added.
     */
    private void selectSetAble() {
        if (folderList.size() <= 0 && folderFileList.size() <= 0) {
            yun_file_checked.setTextColor(getResources().getColor(R.color.gray));
            yun_file_checked.setClickable(false);
            yun_file_sort.setTextColor(getResources().getColor(R.color.gray));
            yun_file_sort.setClickable(false);
        } else {
            yun_file_checked.setTextColor(getResources().getColor(R.color.app_text_dark));
            yun_file_checked.setClickable(true);
            yun_file_sort.setTextColor(getResources().getColor(R.color.app_text_dark));
            yun_file_sort.setClickable(true);
        }
    }

    /**
     * Shows the wait dialog and queries the children of fileId sorted by sortColumn; both
     * callbacks dismiss the dialog. Results are appended, not replaced, so every reload path calls
     * clear() on both adapters first.
     */
    private void getData(FileSortColumnEnum sortColumn) {
        UIUtil.showWaitDialog(YunFolderFileListActivity.this);
        final FolderFileFindRequest request = new FolderFileFindRequest();
        // Tenant choice is the same as in uploadFolderFile and deleteFileOrfolder.
        if (disKTag == 3) {//群共享磁盘   0区分
            request.setTenantId(SysConstant.GROUP_DISK_TENENTID);
        } else if (disKTag == 0 || disKTag == 4) {
            request.setTenantId(0L);
        } else {
            request.setTenantId(GlobalContext.getInstance().getTenantId());
        }
        request.setParentId(fileId);
        request.setSortColumn(sortColumn);
        appService.queryFileWithType(request, new ActionCallbackListener<FolderFileFindResponse>() {
            @Override
            public void onSuccess(FolderFileFindResponse data) {
                UIUtil.dismissDlg();
                folderList.addAll(data.getFolderList());
                folderFileList.addAll(data.getFolderFileList());
                // The empty view shows only when both lists are empty, for example 0 folders and 0
                // files; one entry in either list hides it.
                if ((folderList != null && folderList.size() >= 1) || (folderFileList != null && folderFileList.size() >= 1)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                folderListAdapter.notifyDataSetChanged();
                folderFileListAdapter.notifyDataSetChanged();
                selectSetAble();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }

    /**
     * Uploads each picked photo as its own request. Each photo is downscaled by
     * Utility.lessenUriImage, JPEG-compressed at quality 30 and Base64-encoded into the request. A
     * null or empty list does nothing.
     */
    private void uploadFolderFile(final List<String> photos) {
        KLog.json("photos", JSON.toJSONString(photos));
        boolean isStartHint = false;
        // A one-element array lets the callbacks count finished requests, since anonymous classes
        // can only capture final locals.
        final int[] finished = new int[1];
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                Bitmap cameraBitmap = Utility.lessenUriImage(photos.get(i));
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                final byte[] datas = baos.toByteArray();
                StringBuffer stringBuffer = new StringBuffer();
                for (int t = 0; t < datas.length; t++) {
                    stringBuffer.append(datas[i]);
                }
                // The file name is the text after the last '/', so "/sdcard/DCIM/a.jpg" gives
                // "a.jpg"; a path without '/' is kept whole.
                String fileName = photos.get(i).substring(photos.get(i).lastIndexOf("/") + 1);
                FolderFileCreateRequest request = new FolderFileCreateRequest();
                if (disKTag == 3) {//群共享磁盘
                    request.setTenantId(SysConstant.GROUP_DISK_TENENTID);
                } else if (disKTag == 0 || disKTag == 4) {
                    request.setTenantId(0L);
                } else {
                    request.setTenantId(GlobalContext.getInstance().getTenantId());
                }
                request.setDiskId(diskId);
                // Base64.DEFAULT inserts line breaks into the encoded text.
                request.setFileData(new String(Base64.encode(datas, Base64.DEFAULT)));
                request.setFolderId(fileId);
                request.setFileName(fileName);
                // Extension is everything after the last dot: "a.b.jpg" gives "jpg", and a name
                // without a dot gives the whole name.
                request.setFileExt(fileName.substring(fileName.lastIndexOf(".") + 1));
                Log.i(YunFolderFileListActivity.class.getName(), JSON.toJSONString(request));
                // Captured index of this photo.
                // One request is sent per photo.
                final int finalI = i;
                appService.uploadFolderFile(request, new ActionCallbackListener<FolderFileCreateResponse>() {
                    @Override
                    public void onSuccess(FolderFileCreateResponse data) {
                        // Only the last request to finish, success or failure, reloads the list;
                        // a success finishing last also toasts. Any failure dismisses the dialog
                        // and shows the server message.
                        if (++finished[0] == photos.size()) {
                            ToastUtils.showToast(GlobalContext.getInstance(), getString(R.string.file_upload_success));
                            folderFileListAdapter.clear();
                            folderListAdapter.clear();
                            getData(sortType);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(GlobalContext.getInstance(), message);
                        if (++finished[0] == photos.size()) {
                            folderFileListAdapter.clear();
                            folderListAdapter.clear();
                            getData(sortType);
                        }
                    }
                });
            }
        }
    }

    //删除文件夹或文件
    private void deleteFileOrfolder() {
        // Deletes all selected folders and files in one request, using the id lists held by the
        // two adapters. On success it leaves multi-select the same way Cancel does and reloads the
        // list. On failure it stays in multi-select and shows the server message.
        FolderFileDeleteByIdsRequest request = new FolderFileDeleteByIdsRequest();
        // Delete maps 3 to the group-disk tenant, 0 and 4 to tenant 0, and everything else to the
        // current tenant.
        if (disKTag == 3) {//群共享磁盘   0区分
            request.setTenantId(SysConstant.GROUP_DISK_TENENTID);
        } else if (disKTag == 0 || disKTag == 4) {//个人磁盘
            request.setTenantId(Long.valueOf(0));
        } else {
            request.setTenantId(GlobalContext.getInstance().getTenantId());
        }
        request.setFolderFileIdList(folderFileListAdapter.fileIds);
        request.setFolderIdList(folderListAdapter.folderIds);
        appService.folderFileDeleteByIds(request, new ActionCallbackListener<FolderFileDeleteByIdsResponse>() {
            @Override
            public void onSuccess(FolderFileDeleteByIdsResponse data) {
                ToastUtils.showToast(GlobalContext.getInstance(), getString(R.string.delete_success));
                viewCommonTitleBar.setTvFctitlebarLeftVisible(View.GONE);
                viewCommonTitleBar.hideRightTextButton();
                bottom_rl.setVisibility(View.GONE);
                folderFileListAdapter.initDate(true);
                folderListAdapter.initDate(true);
                initHeaderView();
                //刷新列表
                folderFileListAdapter.clear();
                folderListAdapter.clear();
                getData(sortType);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and so is a null data Intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == CREATE_FOLDER_REQUEST_CODE) {
                if (data != null) {
                    // A created folder is added locally from the returned extras instead of
                    // reloading the list. Its creation time is now, its id is 0 if "folderId" is
                    // absent, and it goes at the end whatever the current sort.
                    Folder folder = new Folder();
                    folder.setCreationTime(new Date());
                    folder.setName(data.getStringExtra("folderName"));
                    folder.setId(data.getLongExtra("folderId", 0));
                    folder.setDiskId(diskId);
                    folderList.add(folder);
                    folderListAdapter.notifyDataSetChanged();
                    if (folderList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    }
                    selectSetAble();
                }
            } else if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    // The picker returns the selected paths under "SELECTED_PHOTOS".
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    uploadFolderFile(photos);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        // Handles the sort, multi-select, new-folder, delete and move buttons; move does nothing.
        switch (v.getId()) {
            case R.id.yun_file_sort://排序
                // The pressed arrow stays until the sort popup's dismiss listener resets it.
                yun_file_sort_img.setBackgroundResource(R.mipmap.yunsort_droparrow_pressed);
                initChoiceMessageDialog();
                break;
            case R.id.yun_file_checked://多选
                // Entering multi-select calls initDate(false) on both adapters. It also grays out
                // the multi-select and new-folder buttons and makes them unclickable until
                // initHeaderView restores them.
                viewCommonTitleBar.setLeftSideVisible(View.GONE);
                viewCommonTitleBar.setFctitlebarFistVisibility(View.GONE);
                viewCommonTitleBar.setRightSearchVisibility(false);
                viewCommonTitleBar.setRightVisibility(false);
                bottom_rl.setVisibility(View.VISIBLE);
                initMultiSelectHeaderView();
                folderListAdapter.initDate(false);
                folderFileListAdapter.initDate(false);
                yun_file_checked.setTextColor(getResources().getColor(R.color.gray));
                yun_file_checked.setClickable(false);
                yun_file_new_file.setTextColor(getResources().getColor(R.color.gray));
                yun_file_new_file.setClickable(false);
                break;
            case R.id.yun_file_new_file://新建文件夹
                // The create screen gets the current folder and disk. Its result comes back under
                // CREATE_FOLDER_REQUEST_CODE.
                Intent intent = new Intent(this, YunFolderCreateActivity.class);
                intent.putExtra("folderId", fileId);
                intent.putExtra("diskId", diskId);
                intent.putExtra("disKTag", disKTag);
                startActivityForResult(intent, CREATE_FOLDER_REQUEST_CODE);
                break;
            case R.id.tv_yun_file_delete://删除
                deleteFileOrfolder();
                break;
            case R.id.tv_yun_file_move://转移
                break;
        }
    }

    /**
     * Shows the file-type filter grid under the title bar's right button. Choosing a type closes
     * the popup and opens YunFolderFileSearchListActivity for the current folder with that type's
     * enum name and label. Tapping the popup's root view also closes it.
     */
    public void initPopupView() {
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .popupwindow_yun_file_type, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity to alpha 0.6 while the type popup is open. Closing the popup in any
        // way sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        window.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), -1, -1);
        // Seven entries. Documents, pictures and audio-video each have their own FindTypeEnum
        // value, while archives, music, apps and other all carry ALL, so those four differ only by
        // label.
        List<FolderType> typeList = new ArrayList<>();
        FolderType folderType = new FolderType(getString(R.string.folder_type_doc), R.mipmap.yun_file_type_doc, FindTypeEnum.DOCUMENT);
        typeList.add(folderType);
        FolderType folderType1 = new FolderType(getString(R.string.folder_type_zip), R.mipmap.yun_file_type_rar, FindTypeEnum.ALL);
        typeList.add(folderType1);
        FolderType folderType2 = new FolderType(getString(R.string.folder_type_pic), R.mipmap.yun_file_type_pic, FindTypeEnum.PICTURE);
        typeList.add(folderType2);
        FolderType folderType3 = new FolderType(getString(R.string.folder_type_video), R.mipmap.yun_file_type_video, FindTypeEnum.AUDIO_VIDEO);
        typeList.add(folderType3);
        FolderType folderType4 = new FolderType(getString(R.string.folder_type_voice), R.mipmap.yun_file_type_music, FindTypeEnum.ALL);
        typeList.add(folderType4);
        FolderType folderType5 = new FolderType(getString(R.string.folder_type_app), R.mipmap.yun_file_type_application, FindTypeEnum.ALL);
        typeList.add(folderType5);
        FolderType folderType6 = new FolderType(getString(R.string.folder_type_other), R.mipmap.yun_file_type_other, FindTypeEnum.ALL);
        typeList.add(folderType6);
        GridView gridView = (GridView) view.findViewById(R.id.yun_file_type_grid);
        gridView.setAdapter(new QuickAdapter<FolderType>(this, R.layout.popupwindow_yun_file_type_item, typeList) {
            @Override
            protected void convert(BaseAdapterHelper helper, FolderType item) {
                helper.setText(R.id.popup_yun_file_type_tv, item.getName());
                helper.setImageResource(R.id.popup_yun_file_type_image, item.getIcon());
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window.dismiss();
                FolderType type = (FolderType) parent.getAdapter().getItem(position);
                Intent intent = new Intent(YunFolderFileListActivity.this, YunFolderFileSearchListActivity.class);
                intent.putExtra("fileId", fileId);
                intent.putExtra("fileName", titleName);
                intent.putExtra("diskId", diskId);
                // The enum is sent as its toString() text, not as a Serializable extra.
                intent.putExtra("findTypeEnum", type.typeEnum.toString());
                intent.putExtra("findTypeName", type.getName());
                startActivity(intent);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * One entry of the filter grid: a display label, a drawable id for its icon, and the
     * FindTypeEnum sent to the search screen.
     */
    class FolderType {
        private String name;//文件类型名称
        private int icon;//类型图标
        private FindTypeEnum typeEnum;

        FolderType() {
        }

        FolderType(String name, int icon, FindTypeEnum typeEnum) {
            this.name = name;
            this.icon = icon;
            this.typeEnum = typeEnum;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public FindTypeEnum getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(FindTypeEnum typeEnum) {
            this.typeEnum = typeEnum;
        }
    }


    /**
     * 排序方式选择下拉框
     */
    private void initChoiceMessageDialog() {
        // Shows the two sort labels in a popup under the bottom bar. Choosing one sets the sort
        // text, clears both adapters and reloads with the matching column; any label other than
        // the time label maps to FILE_NAME.
        View popView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_base_listview, null);
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getColor(R.color.white));
        window.setBackgroundDrawable(dw);
        window.showAsDropDown(bottom_ly, -1, -2);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yun_file_sort_img.setBackgroundResource(R.mipmap.yunsort_droparrow_normal);
            }
        });
        ListView listView = (ListView) popView.findViewById(R.id.lv_common);
        QuickAdapter<String> adapter = new QuickAdapter<String>(appContext, R.layout.popupwindow_chat_app_message_type, sortTypeList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_app_message_type, item);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               window.dismiss();
                String type = (String) parent.getAdapter().getItem(position);
                yun_file_sort.setText(type);
                folderListAdapter.clear();
                folderFileListAdapter.clear();
                if(type.equals(getResources().getString(R.string.yun_sort_time))){
                    sortType=FileSortColumnEnum.CREATION_TIME;
                }else {
                    sortType=FileSortColumnEnum.FILE_NAME;
                }
                getData(sortType);

            }
        });
    }
}
