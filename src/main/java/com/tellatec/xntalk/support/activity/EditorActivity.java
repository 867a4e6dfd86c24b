/*
 * Screen for editing rich text and inserting one picture at a time. onCreate inflates the layout,
 * binds the views and runs doInit, which sets up the title bar and initial content from the intent
 * extras and then attaches the image click handler. A picked photo is shrunk, compressed to JPEG,
 * Base64-encoded and uploaded with the stored unionId. On success the local path and returned URL
 * go into the editor as an HtmlFile. The send button passes the editor text to
 * CommonWebViewActivity and closes this screen.
 */
package com.tellatec.xntalk.support.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.htmledittext.HtmlEditText;
import com.tellatec.xntalk.support.widget.htmledittext.HtmlFile;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class EditorActivity extends BaseNetworkActivity {
    /**
     * These fields stay package-private because EditorActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.note_content)
    HtmlEditText noteContent;
    @Bind(R.id.note_scrollview)
    ScrollView noteScrollview;
    @Bind(R.id.keyboard_bar)
    LinearLayout keyboardBar;
    @Bind(R.id.keyboard_bar_scroll)
    HorizontalScrollView keyboardBarScroll;
    @Bind(R.id.image_iv)
    ImageView imageIv;
    /**
     * Label of the title bar's right text button; initView wires it to sendListener.
     */
    private String rightBtStr = "发布";
    private String title;
    /**
     * Request code for the photo picker; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_editor);
        // Binding has to come before doInit, because every setup step reads the bound fields.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only with a network connection does it hand back the text and finish; otherwise it shows a
     * toast and the editor stays open with its content intact.
     */
    View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (Utility.isConnected(GlobalContext.getInstance())) {
                KLog.e("System.out", "获取文本编辑器中的数据：" + noteContent.getText().toString());
                // The text is returned through the CommonWebViewActivity instance instead of an
                // activity result, and this call runs before finish().
                CommonWebViewActivity.getInstance().setHtmlEditTextCallBack(noteContent.getText().toString());
                EditorActivity.this.finish();
            } else {
                ToastUtils.showToast(EditorActivity.this, R.string.network_is_not_available);
            }
        }

    };

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        // getStringExtra yields null when the launching intent has no "title" extra.
        String title = getIntent().getStringExtra("title");
        viewCommonTitleBar.setTitle(title);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightTextButton(rightBtStr, sendListener);
        // getExtras() is used without a check, so the activity must be started with an extras
        // bundle; the keys "text" and "placehoder" are read exactly as spelled.
        String text = this.getIntent().getExtras().getString("text");
        String placehoder = this.getIntent().getExtras().getString("placehoder");
        // The hint shows only while the editor content is empty.
        noteContent.setHint(placehoder);
        noteContent.setSpanText(text);
    }

    @Override
    protected void bindEvent() {
        // Opens the photo picker for a single photo, with a camera option; the pick comes back in
        // onActivityResult under REQUEST_CODE.
        imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(EditorActivity.this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored without feedback.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    if (data != null) {
                        // Only the first path is used, which matches the picker's one-photo limit;
                        // the list is expected to hold at least one entry.
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        KLog.json("photos", JSON.toJSONString(photos));
                        // The image is shrunk before upload, and the original path is passed along
                        // so it can be paired with the uploaded URL.
                        Bitmap bitmap = Utility.lessenUriImage(photos.get(0));
                        uploadPicture(photos.get(0), bitmap);
                    } else {
                        Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Compresses the bitmap to JPEG at quality 30, then Base64-encodes the bytes with DEFAULT
     * flags, which wraps the output into lines.
     */
    private void uploadPicture(final String fileImg, Bitmap bitmap) {
        //压缩成jpeg格式的
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        //把baos里面的内容写到bt中
        byte[] bt = baos.toByteArray();
        StringBuffer bfBt = new StringBuffer();
        for (int i = 0; i < bt.length; i++) {//循环
            bfBt.append(bt[i]);
        }
        //把byte[] 转换string
        final String strBase64 = new String(Base64.encode(bt, Base64.DEFAULT));
        doUploadPic(strBase64, fileImg);
    }

    private void doUploadPic(final String data, final String path) {

        PictureUploadSingleRequest pictureUploadSingleRequest = new PictureUploadSingleRequest();
        pictureUploadSingleRequest.setData(data);
        // The unionId is read from shared preferences and falls back to 0L when none has been
        // saved.
        pictureUploadSingleRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
        appService.uploadSinglePicture(pictureUploadSingleRequest, new ActionCallbackListener<PictureUploadSingleResponse>() {
            // Pairs the local path with the server URL so that noteContent can place the uploaded
            // image.
            @Override
            public void onSuccess(PictureUploadSingleResponse pictureUploadSingleResponse) {
                UploadResult uploadResult = pictureUploadSingleResponse.getUploadResult();
                String url = uploadResult.getUrl();
                HtmlFile htmlFile = new HtmlFile();
                htmlFile.setLocalPath(path);
                htmlFile.setUrlPath(url);
                noteContent.setUploadPath(htmlFile);
            }

            // On failure it dismisses any open progress dialog and shows the server's message; the
            // editor content stays unchanged.
            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(EditorActivity.this, message);
            }
        });

    }


}
