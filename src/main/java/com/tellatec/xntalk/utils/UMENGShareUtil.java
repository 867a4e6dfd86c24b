/*
 * Opens a share panel for an Activity and shares a fixed web link to the chosen platform.
 * showShare builds the panel with four platforms and registers shareBoardlistener. A tap on a
 * platform reaches that listener, which builds the web media and starts a ShareAction. The
 * ShareAction reports through shareListener, whose callbacks only show toasts. Both listeners read
 * the context field when they run, so they need the Activity given to the constructor.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 友盟分享控件
 *
 */

public class UMENGShareUtil {

    /**
     * Used for every toast and ShareAction, so it must be a live Activity for as long as the panel
     * or a share is in progress.
     */
    private Activity context;

    public UMENGShareUtil(Activity context) {
        this.context = context;
    }

    /**
     * Created with each instance and passed to the panel in showShare.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null media means a custom panel button was tapped rather than a platform; only the
            // keyword "umeng_sharebutton_custom" gets a toast, and any other custom button does
            // nothing.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    Toast.makeText(context, "点击自定义分享", Toast.LENGTH_LONG).show();
                }
            } else {
                // The same title, description, link and thumbnail are shared to whichever platform
                // was chosen.
                UMImage umImage = new UMImage(context, "http://cdn.appvendor.example/soft/app/qrcode_download.png");
                UMWeb umWeb = new UMWeb("http://cdn.appvendor.example/soft/app/Stable/android_app_stable.apk");
                umWeb.setTitle("企信+");
                umWeb.setThumb(umImage);//此处使用二维码下载
                umWeb.setDescription("下载体验企信+APP,畅想云端");
                new ShareAction(context).setPlatform(share_media).setCallback(shareListener).withMedia(umWeb).share();
            }
        }
    };


    /**
     * Attached to each ShareAction started by shareBoardlistener; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // If the throwable has no message, Java string concatenation appends the text "null"
            // to the toast.
            Toast.makeText(context, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Each call builds a new panel config and ShareAction, so repeated calls open a fresh panel
     * each time.
     */
    public void showShare() {
        //友盟分享
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setTitleText("分享到");
        ShareAction shareAction = new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(shareBoardlistener);
        shareAction.open(shareBoardConfig);
    }


}
