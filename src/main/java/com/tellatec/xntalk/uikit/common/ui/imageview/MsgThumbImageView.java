/*
 * An ImageView for message thumbnails. loadAsPath and loadAsResource both read the image bounds
 * first, pick a power-of-two sample size from the requested width and height, and decode at that
 * size. show then sets the mask background, caps the view at width x height and fits the bitmap
 * inside.
 */
package com.tellatec.xntalk.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 消息中的缩略图：按给定宽高缩小解码，背景为消息框(mask)
 */
public class MsgThumbImageView extends ImageView {

	public MsgThumbImageView(Context context) {
		super(context);
	}

	public MsgThumbImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 显示本地图片，缩小到不超过 width x height
	 */
	public void loadAsPath(String path, int width, int height, int maskId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		show(BitmapFactory.decodeFile(path, options), width, height, maskId);
	}

	/**
	 * 显示图片资源，缩小到不超过 width x height
	 */
	public void loadAsResource(int resId, int width, int height, int maskId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resId, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		show(BitmapFactory.decodeResource(getResources(), resId, options), width, height, maskId);
	}

	private void show(Bitmap bitmap, int width, int height, int maskId) {
		setBackgroundResource(maskId);
		setMaxWidth(width);
		setMaxHeight(height);
		// setMaxWidth and setMaxHeight take effect only when adjustViewBounds is true.
		setAdjustViewBounds(true);
		setScaleType(ScaleType.FIT_CENTER);
		setImageBitmap(bitmap);
	}

	private static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int sample = 1;
		// Keeps doubling while the next halving would still leave either side at or above its
		// target. Example: 4000x3000 at 200x200 reaches 16, since 4000/32 = 125 and 3000/32 = 93
		// are both below 200. That decodes to 250x187, and the view scales it to fit. Non-positive
		// targets keep the sample at 1.
		while (width > 0 && height > 0 && (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height)) {
			sample *= 2;
		}
		return sample;
	}
}
