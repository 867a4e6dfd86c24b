/*
 * Takes one photo with the system camera. onCreate inserts an empty MediaStore image row and gives
 * its Uri to the camera as the output. onSaveInstanceState keeps that Uri if the activity is
 * recreated. When the capture returns OK, onActivityResult posts the file path through EventBus;
 * otherwise it deletes the empty row. Either way it then finishes.
 */
package com.tellatec.xntalk.common.activity.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tellatec.xntalk.bean.CameraDataBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 调起系统相机拍一张照片，拍好后把照片路径作为 CameraDataBean 发出；取消则直接关闭
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, only the saved Uri is restored. The camera is not launched a second time,
        // and its pending result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        // 先在相册里建好一条记录，相机把照片写进去
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // getPath returns null when the row cannot be queried or has no data, so subscribers
            // can receive a CameraDataBean with a null path.
            EventBus.getDefault().post(new CameraDataBean(getPath(photoUri)));
        } else if (photoUri != null) {
            // Removes the placeholder row, so a cancelled capture leaves no empty entry in the
            // gallery.
            getContentResolver().delete(photoUri, null, null);
        }
        finish();
    }

    private String getPath(Uri uri) {
        String path = null;
        // Reads the DATA column, the file path behind the content Uri. The cursor is closed
        // whether or not a row was found.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
