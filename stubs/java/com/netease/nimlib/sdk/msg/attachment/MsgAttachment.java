// Stand-in for the IM SDK: the attachment of a non-text message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The attachment as JSON; send=true leaves out what stays on this device (the local path). */
    String toJson(boolean send);
}
