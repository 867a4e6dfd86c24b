/*
 * Callbacks for a tap and a long press on a message's avatar, each given the Context and the
 * message.
 */
package com.tellatec.xntalk.uikit.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {

    /************************ 头像点击 **********************/

    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);
}
