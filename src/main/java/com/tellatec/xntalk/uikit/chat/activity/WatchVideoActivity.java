/*
 * Plays the video of a video message in a black full-screen frame with a media controller.
 * onCreate plays the attachment's local file when it exists. Otherwise it downloads the attachment
 * and plays it after a successful download. Playback pauses whenever the activity pauses.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.uikit.common.activity.TActionBarActivity;

import java.io.File;

/**
 * 播放视频消息；本地没有时先下载
 */
public class WatchVideoActivity extends TActionBarActivity {

	private static final String EXTRA_MESSAGE = "message";

	private VideoView videoView;

	public static void start(Context context, IMMessage message) {
		Intent intent = new Intent(context, WatchVideoActivity.class);
		intent.putExtra(EXTRA_MESSAGE, message);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		videoView.setMediaController(new MediaController(this));
		// The view fills the width and wraps its height, and CENTER gravity places it in the
		// middle of the black frame.
		root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
		setContentView(root);

		IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
		final VideoAttachment attachment = (VideoAttachment) message.getAttachment();
		// A download starts only when the path is null or the file is missing.
		if (attachment.getPath() != null && new File(attachment.getPath()).exists()) {
			play(attachment.getPath());
			return;
		}
		NIMClient.getService(MsgService.class).downloadAttachment(message, false).setCallback(new RequestCallbackWrapper<Void>() {
			@Override
			public void onResult(int code, Void result, Throwable exception) {
				// Skips playback when the user has already left while the download was running.
				if (isFinishing()) {
					return;
				}
				// Any code other than 200 shows a failure toast, and nothing plays.
				if (code == 200) {
					play(attachment.getPath());
				} else {
					Toast.makeText(WatchVideoActivity.this, "视频下载失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void play(String path) {
		// VideoView prepares the file asynchronously; calling start right away makes it begin once
		// prepared.
		videoView.setVideoPath(path);
		videoView.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing here stops the audio from continuing after the screen loses focus; the user
		// resumes through the media controller.
		videoView.pause();
	}
}
