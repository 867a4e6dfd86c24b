/*
 * An ImageGetter for Html.fromHtml that returns an empty LevelListDrawable straight away and loads
 * the image through ImageLoader. When loading succeeds, the bitmap is added as level 1, sized to
 * the screen width minus 100 px with its aspect ratio kept, and the TextView's text is set again
 * so the layout picks up the new size.
 */
package com.tellatec.xntalk.support.widget.htmledittext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Html.fromHtml的图片获取器：先返回空占位，图片异步加载完成后按控件宽度缩放并重绘文本
 */
public class MyImageGetter implements Html.ImageGetter {
	private Context context;
	private TextView textView;

	public MyImageGetter(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		// The drawable has no levels and no size until the image arrives, so the text first lays
		// out with nothing in its place.
		final LevelListDrawable drawable = new LevelListDrawable();
		ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage == null) {
					return;
				}
				// The height follows the image's aspect ratio using integer maths. For example, an
				// 800×600 image on a 1080 px wide screen gets width 980 and height 735.
				int width = context.getResources().getDisplayMetrics().widthPixels - 100;
				int height = loadedImage.getHeight() * width / loadedImage.getWidth();
				drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), loadedImage));
				drawable.setBounds(0, 0, width, height);
				// Level 1 selects the bitmap added just above; the level-0 drawable returned
				// earlier shows nothing.
				drawable.setLevel(1);
				// 重新设置文本以按新尺寸排版
				textView.setText(textView.getText());
			}
		});
		return drawable;
	}
}
