/*
 * Builds its whole layout in code: one ImageView fitted to the screen on a black background. The
 * image is loaded by Glide from the "url" extra, the "fileName" extra becomes the title, and a tap
 * closes the page.
 */
package com.tellatec.xntalk.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 查看大图：铺满显示 "url" 指向的图片，点击关闭
 */
public class WatchBigPictureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(android.graphics.Color.BLACK);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
        setTitle(getIntent().getStringExtra("fileName"));
        // Glide.with(this) ties the request to this activity's lifecycle, so loading stops when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
    }
}
