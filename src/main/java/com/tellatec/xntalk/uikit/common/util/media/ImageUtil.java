/*
 * Rotates a bitmap upright according to the EXIF orientation tag of the file it was read from.
 */
package com.tellatec.xntalk.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtil {

	/**
	 * 按照片 EXIF 方向把图转正；不需要旋转或读取失败时返回原图
	 */
	public static Bitmap rotateBitmapInNeeded(String path, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int degree;
		try {
			// A missing tag reads as ORIENTATION_NORMAL, which falls to default. Mirrored
			// orientations fall to default as well, and both return the input unchanged.
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				return bitmap;
			}
		} catch (IOException e) {
			// An unreadable file gives the original bitmap, not null.
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// Builds a new filtered bitmap. For 90 or 270 degrees the width and height swap, so
		// 400×300 becomes 300×400.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
