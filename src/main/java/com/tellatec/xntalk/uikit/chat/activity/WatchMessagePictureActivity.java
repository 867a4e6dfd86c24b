/*
 * Shows the full image of an image message on a black, full-screen view that closes when tapped.
 * onCreate displays the attachment's local file if it exists. Otherwise it downloads the
 * attachment and displays it once the download succeeds. show decodes the file downscaled by
 * powers of two, keeping the longer side near the screen size to limit memory.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.uikit.common.activity.TActionBarActivity;

import java.io.File;

/**
 * 查看图片消息的原图；本地没有时先下载，点击图片关闭
 */
public class WatchMessagePictureActivity extends TActionBarActivity {

	private static final String EXTRA_MESSAGE = "message";

	private ImageView imageView;

	public static void start(Context context, IMMessage message) {
		Intent intent = new Intent(context, WatchMessagePictureActivity.class);
		intent.putExtra(EXTRA_MESSAGE, message);
		// NEW_TASK lets start be called from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(imageView);

		IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
		final ImageAttachment attachment = (ImageAttachment) message.getAttachment();
		// A download starts only when the path is null or points at no file.
		if (attachment.getPath() != null && new File(attachment.getPath()).exists()) {
			show(attachment.getPath());
			return;
		}
		// On success the callback reads attachment.getPath() again rather than a value captured
		// before the download.
		NIMClient.getService(MsgService.class).downloadAttachment(message, false).setCallback(new RequestCallbackWrapper<Void>() {
			@Override
			public void onResult(int code, Void result, Throwable exception) {
				// The download can finish after the user has left; returning here keeps a
				// finishing activity's view untouched.
				if (isFinishing()) {
					return;
				}
				// Only code 200 counts as success; any other code shows a toast and leaves the
				// view black.
				if (code == 200) {
					show(attachment.getPath());
				} else {
					Toast.makeText(WatchMessagePictureActivity.this, "图片下载失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void show(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight, without allocating pixels. If the file
		// can't be read, these sizes stay non-positive and the loop below stops at a sample of 1.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int maxEdge = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
		options.inSampleSize = 1;
		// Example: a 4000x3000 image on a 1080x1920 screen gives maxEdge 1920 and a limit of 3840.
		// 4000/1 exceeds it, so the sample becomes 2; 4000/2 = 2000 fits, giving a 2000x1500
		// bitmap.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxEdge * 2) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
	}
}
