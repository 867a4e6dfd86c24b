/*
 * Receives the messaging SDK's custom-notification broadcast, caches it, and posts a system
 * notification for it. onReceive only acts when the intent action is the package name plus
 * ".ACTION.RECEIVE_CUSTOM_NOTIFICATION". A notification with non-empty content is stored in
 * CustomNotificationCache and then passed as a JSON string to createNotification.
 * createNotification reads the "message" field, pulls a URL out of it to find a tenantId, and
 * builds a notification that opens CommonWebViewActivity when tapped.
 */
package com.tellatec.xntalk.support.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.socks.library.KLog;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.utils.Utility;

/**自定义消息通知接收器*/
public class CustomNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.e("System.out", "CustomNotificationReceiver被注册……");
        String action = context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION";
        if (action.equals(intent.getAction())) {
            // The CustomNotification travels as a Serializable extra under this SDK key.
            CustomNotification notification = (CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");
            if(StringUtils.isEmpty(notification.getContent())){
                if(!StringUtils.isEmpty(notification.getContent())){
                    String id = JSON.parseObject(notification.getContent()).getString("id");
                    if(!StringUtils.isEmpty(id)&&id.equals("1")){
                    }
                }
            }else{
                // Non-empty content is cached before the notification is shown, so the cache holds
                // it even if the later JSON parsing throws.
                CustomNotificationCache.getInstance().addCustomNotification(notification);
                KLog.i("System.out","receive custom notification: " + notification.getContent() + " from :"
                        + notification.getSessionId() + "/" + notification.getSessionType());

                createNotification(notification.getContent());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createNotification(String content) {
        if(content!=null&&content.length()>0){
            // The content is a JSON object, and only its "message" string is shown. If that field
            // is absent, nothing is posted.
            content = JSON.parseObject(content).getString("message");
            if(content!=null){
                String info = Utility.getUrlFromHtml(content);
                String tenantName = "示例商户";
                // tenantId is a query parameter of the URL embedded in the message. For example,
                // "...?tenantId=42" gives "42", which is then passed on as the long 42.
                String tenantId = Uri.parse(info).getQueryParameter("tenantId");
                Context ctx = GlobalContext.getInstance();
                long when = System.currentTimeMillis();
                NotificationManager nm = (NotificationManager) GlobalContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                Intent intent = new Intent(ctx, CommonWebViewActivity.class);
                intent.putExtra("title", tenantName);
                intent.putExtra("date", when);
                intent.putExtra("WEB_URL","https://ps.example/mobile/index");
                intent.putExtra("tenantName",tenantName);
                if(!TextUtils.isEmpty(tenantId)) {
                    // Long.valueOf throws NumberFormatException if the parameter is not a decimal
                    // number.
                    intent.putExtra("tenantId", Long.valueOf(tenantId));
                }
                // Tapping the notification opens the web view at a fixed URL with the fixed tenant
                // name. The parsed tenantId is the only value taken from the message.
                Notification notification = new Notification
                        .Builder(GlobalContext.getInstance())
                        .setAutoCancel(true)
                        .setTicker(GlobalContext.getInstance().getString(R.string.xntalk))
                        .setSmallIcon(R.mipmap.app_icon)
                        .setContentTitle(GlobalContext.getInstance().getString(R.string.remind))
                        .setContentText(content)
                        .setSound(Uri.parse("android.resource://com.tellatec.xntalk/" + R.raw.notify_chat))//自定义声音
                        .setWhen(when)
                        .setContentIntent(PendingIntent.getActivity(GlobalContext.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)).build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // Every post uses the fixed id 5, so a new notification replaces the one still
                // showing. Request code 0 with FLAG_UPDATE_CURRENT also makes the pending intent
                // carry the latest extras.
                nm.notify(5, notification);
            }
        }
    }
}
