/*
 * Runs the second step of creating a group: the user picks a group picture, either a built-in
 * image from the grid or a photo from the picker, and confirms with the title bar's ok button. The
 * chosen picture is kept in mBitmap. initView fills it with the first built-in image, grid taps
 * replace it, and onActivityResult sets it from the picked file. Confirming compresses that bitmap
 * to JPEG, Base64-encodes it and uploads it. On success, the upload result, group name and tenant
 * details go to ContactSelectorActivity. Like the name step, this screen closes on the
 * "finish_activitys" broadcast.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.SelectHeadAdapter;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 创建群组-2.设置群头像
 */

public class SetGroupHeadActivity extends BaseNetworkActivity {
    /**
     * Request code for the photo picker; onActivityResult handles only this code.
     */
    public static final int REQUEST_CODE = 1;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.group_head_iv)
    SimpleDraweeView groupHeadIv;
    @Bind(R.id.group_name_tv)
    TextView groupNameTv;
    @Bind(R.id.head_gv)
    GridView headGv;
    @Bind(R.id.bottom_ly)
    LinearLayout bottomLy;
    private SelectHeadAdapter selectHeadAdapter;
    /**
     * Grid entries: index 0 opens the photo picker rather than setting a picture, and indexes 1 to
     * 7 are the built-in pictures. The same index chooses both the preview URI and the bitmap to
     * upload.
     */
    private int[] heads = {
            R.mipmap.carmera, R.mipmap.one_head_icon, R.mipmap.two_head_icon,
            R.mipmap.three_head_icon, R.mipmap.four_head_icon, R.mipmap.five_head_icon,
            R.mipmap.six_head_icon, R.mipmap.seven_head_icon
    };
    private Tenant tenant;
    /**
     * Prefix for Fresco resource URIs; a resource id is appended as a decimal number to load a
     * built-in image into the preview.
     */
    private String baseParh = "res://com.tellatec.xntalk/";
    private String groupname;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group_head);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
        bindEvent();
    }


    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(getString(R.string.group_icon));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightTextButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                    UIUtil.showWaitDialog(SetGroupHeadActivity.this);
                    // Uploads whatever mBitmap holds at this moment; the wait dialog shown just
                    // before is dismissed in both upload callbacks.
                    uploadAvatar(mBitmap);
                } else {
                    ToastUtils.showToast(SetGroupHeadActivity.this, R.string.network_is_not_available);
                }
            }
        });
        viewCommonTitleBar.setLeftClickFinish(this);
        // Preview and upload bitmap both start on heads[1], so confirming without choosing
        // anything sends the first built-in picture.
        LoadImageUtils.loadImage(groupHeadIv, baseParh + heads[1], "");
        mBitmap= BitmapFactory.decodeResource(appContext.getResources(),heads[1]);
        groupNameTv.setText(getIntent().getExtras().getString("groupname"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both extras must be in the starting intent: groupname is passed on after the upload, and
        // tenant supplies the id and name stored in SysConstant.
        groupname=getIntent().getExtras().getString("groupname");
        tenant=JSON.parseObject(getIntent().getExtras().getString("tenant"), Tenant.class);
        selectHeadAdapter = new SelectHeadAdapter(heads, appContext);
        headGv.setAdapter(selectHeadAdapter);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_activitys");
        registerReceiver(receiver, filter);

    }

    @Override
    protected void bindEvent() {
        headGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(SetGroupHeadActivity.this);
                    intent.setPhotoCount(1);
                    intent.setShowCamera(true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // Tapping the already selected preset does nothing. For example, tapping index
                    // 3 sets mposition to 3, decodes heads[3] for upload, loads baseParh plus that
                    // id into the preview and redraws the grid; a second tap on 3 is then skipped.
                    if (selectHeadAdapter.mposition != i) {
                        selectHeadAdapter.mposition = i;
                        mBitmap = BitmapFactory.decodeResource(appContext.getResources(), heads[i]);
                        LoadImageUtils.loadImage(groupHeadIv, baseParh + heads[i], "");
                        selectHeadAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private Bitmap mBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes leave the current picture unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 来自相册的图片
                case REQUEST_CODE:
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        KLog.json("photos", JSON.toJSONString(photos));
                        try {
                            // The picker returns paths under SELECTED_PHOTOS and a count of 1 was
                            // requested, so only the first path is used. If reducing the image
                            // throws, the upload falls back to heads[1] while the preview still
                            // shows the picked file.
                            Bitmap bitmap = Utility.lessenUriImage(photos.get(0));
                            mBitmap = bitmap;
                        } catch (Exception e) {
                            mBitmap = BitmapFactory.decodeResource(appContext.getResources(), heads[1]);
                        }
                        LoadImageUtils.loadImage(groupHeadIv, "file://" + photos.get(0), "");
                        // -1 matches no grid index, so no preset counts as selected and any later
                        // preset tap passes the check in the grid listener.
                        selectHeadAdapter.mposition = -1;
                        selectHeadAdapter.notifyDataSetChanged();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(Bitmap headImg) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 30 keeps the upload small; Base64.DEFAULT then turns the bytes into text
        // and adds line breaks to the output.
        headImg.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        byte[] imgbyte = stream.toByteArray();
        String base_head = "";
        StringBuffer buffer1 = new StringBuffer();
        for (int i = 0; i < imgbyte.length; i++) {
            buffer1.append(imgbyte[i]);
        }
        base_head=new String(Base64.encode(imgbyte,Base64.DEFAULT));
        PictureUploadSingleRequest pictureUploadSingleRequest = new PictureUploadSingleRequest();
        pictureUploadSingleRequest.setData(base_head);
        // unionId comes from shared preferences, with 0 as the default when none is stored.
        pictureUploadSingleRequest.setUnionId(SharedPreferenceUtils.getValue(this, "unionId", 0l));
        appService.uploadSinglePicture(pictureUploadSingleRequest, new ActionCallbackListener<PictureUploadSingleResponse>() {
            @Override
            public void onSuccess(PictureUploadSingleResponse data) {
                UIUtil.dismissDlg();
                if (data != null) {
                    if (!data.hasError()) {
                        KLog.json("response:", JSON.toJSONString(data));
                        Intent intent = new Intent(appContext, ContactSelectorActivity.class);
                        intent.putExtra("unionId", SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
                        intent.putExtra("type", 10);
                        // headObj carries the server's upload result as JSON; type 10 and
                        // isUnShowAdd are passed exactly as set here for the selector to read.
                        intent.putExtra("headObj",JSON.toJSONString(data.getUploadResult()));
                        intent.putExtra("isUnShowAdd",true);
                        intent.putExtra("groupname",groupname);
                        // Sets shared static fields before starting the selector: IS_NEED_TENANT
                        // becomes false, the id comes from the tenant, and the name is nameAlt, or
                        // name when nameAlt is null.
                        SysConstant.IS_NEED_TENANT=false;
                        SysConstant.IS_NEED_TENANT_ID=tenant.getId();
                        SysConstant.IS_NEED_TENANT_NAME=tenant.getNameAlt()==null?tenant.getName():tenant.getNameAlt();
                        startActivity(intent);
                    } else {
                        // A response with an error shows its message and stays on this screen, so
                        // the user can confirm again.
                        ToastUtils.showToast(SetGroupHeadActivity.this, data.getMsg());
                    }
                } else {
                    ToastUtils.showToast(SetGroupHeadActivity.this, getString(R.string.get_data_fail));
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(SetGroupHeadActivity.this, message);
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();

        }
    };

    //释放广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Decodes the file at the given path; a missing file prints the stack trace and returns null,
     * and decodeStream may also return null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
