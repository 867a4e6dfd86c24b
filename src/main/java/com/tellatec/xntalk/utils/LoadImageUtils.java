/*
 * Static helpers that put pictures into views: lettered avatars drawn with TextDrawable, network
 * images shown through the shared GlobalContext loader or Fresco, and a blurred layout background
 * fetched through the Fresco pipeline. Avatar methods pick their text from the name and their
 * background colour from the last character of the color string, mapped by CommonUtil to a colour
 * string for Color.parseColor.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amulyakhare.textdrawable.TextDrawable;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tellatec.xntalk.app.GlobalContext;

import java.util.regex.Pattern;

/**
 * 加载图片
 */
public class LoadImageUtils {
    /**
     * 根据名称生成圆角文字头像
     * @param fontSize 字体大小的尺寸资源
     * @param name 显示的名称
     * @param color 取最后一位决定背景颜色
     * @param bit 显示的字符数
     */
    public static void loadImage(Context context,ImageView imageView, int fontSize, String name, String color, int bit) {
        // Fallback text when name is null or empty; otherwise bit == 1 takes the first character
        // and larger bit takes the last bit characters, e.g. "abcd" gives "a" for bit 1 and "cd"
        // for bit 2, and a name no longer than bit is shown whole.
        String temp_name = "XN";
        if (!TextUtils.isEmpty(name)) {
            if (bit == 1) {
                temp_name = name.substring(0, 1);
            } else {
                if (name.length() > bit) {
                    temp_name = name.substring((name.length() - bit), name.length());
                } else {
                    temp_name = name;
                }
            }
        }
        // color must be non-null and non-empty, since getColorIndex reads its last character.
        String colorCode = CommonUtil.createColorCodeByRadomNum(getColorIndex(color));
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(context.getResources().getDimensionPixelSize(fontSize))
                .endConfig()
                .buildRoundRect(temp_name, Color.parseColor(colorCode), 90);
        imageView.setImageDrawable(drawable);
    }
    /**
     * 根据名称生成指定宽高的文字头像
     * @param fontSize 字体大小的尺寸资源
     * @param name 显示的名称
     * @param color 取最后一位决定背景颜色
     * @param bit 显示的字符数
     */
    public static void loadImage(Context context,SimpleDraweeView imageView, int fontSize,int height,int width, String name, String color, int bit) {
        // Same text choice as the rounded variant: first character for bit 1, last bit characters
        // otherwise, "XN" when name is empty.
        String temp_name = "XN";
        if (!TextUtils.isEmpty(name)) {
            if (bit == 1) {
                temp_name = name.substring(0, 1);
            } else {
                if (name.length() > bit) {
                    temp_name = name.substring((name.length() - bit), name.length());
                } else {
                    temp_name = name;
                }
            }
        }
        String colorCode = CommonUtil.createColorCodeByRadomNum(getColorIndex(color));
        // Width and height are set explicitly here and the corner radius is 0, so the tile is a
        // plain rectangle.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(context.getResources().getDimensionPixelSize(fontSize))
                .height(height)
                .width(width)
                .endConfig()
                .buildRoundRect(temp_name, Color.parseColor(colorCode), 0);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(ImageView imageView,String url) {
        // Display options come from the shared GlobalContext.options, so every call made through
        // this method uses the same settings.
        GlobalContext.imageLoader.displayImage(url, imageView,GlobalContext.options);
    }

    /**
     * 加载网络图片 Fresco
     */
    public static void loadImage(SimpleDraweeView imageView,String url,String cdnStr) {
        // An empty or null url leaves the view's current image untouched rather than clearing it.
        if(!TextUtils.isEmpty(url)){
            // cdnStr is appended verbatim, so it must carry any separator it needs.
            Uri uri = Uri.parse(url+cdnStr);
            imageView.setImageURI(uri);
        }
    }

    //正则表达式，验证字符串是否为数字
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        // The pattern also matches the empty string; getColorIndex only passes one character, so
        // there it means a single digit.
        return pattern.matcher(str).matches();
    }

    /**
     * 取字符串的最后一个字符作为随机颜色的参数，非数字时为0
     */
    private static int getColorIndex(String color) {
        // A digit last character gives 0 to 9, anything else gives 0, e.g. "user7" gives 7 and
        // "userA" gives 0.
        return isNumeric(color.substring(color.length() - 1)) ? Integer.parseInt(color.substring(color.length() - 1)) : 0;
    }

    public static void setBg(final  String url, final LinearLayout linearLayout, final Context context){
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(imageRequest, context);
        // Subscribing on the UI-thread executor lets the callback change the layout directly.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The bitmap is blurred inside the callback, while the subscriber still holds the
                // decoded image.
                linearLayout.setBackgroundDrawable(BlurImageView.BlurImages(bitmap, context));
            }

            // Failures are ignored, leaving the layout's existing background in place.
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
