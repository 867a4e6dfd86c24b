// Stand-in for the IM SDK: the app's reader of a custom message's attachment (registered with
// MsgService.registerCustomAttachmentParser); it gets the attachment's JSON text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
