// Stand-in for the IM SDK: sending messages, chat history and the recent-contact list of the
// logged-in account. The history lives on the IM server; the recent list is also cached here for
// the blocking calls.
package com.netease.nimlib.sdk.msg;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MsgService {
    /** setChattingAccount: the user is in no conversation. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "none";

    private static volatile MsgAttachmentParser customParser;

    private MsgService() {
    }

    /** The app's reader of custom messages' attachments. */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        customParser = parser;
    }

    /** Internal: a message's attachment from its JSON (custom ones through the app's parser; null without one). */
    public static MsgAttachment attachment(String msgType, JSONObject o) {
        if ("custom".equals(msgType)) {
            return customParser == null ? null : customParser.parse(o.toJSONString());
        }
        return FileAttachment.fromJson(msgType, o);
    }

    /** Uploads the attachment if it has no URL yet, then sends; the message's status and time follow. */
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.sending);
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                try {
                    MsgAttachment a = message.getAttachment();
                    if (a instanceof FileAttachment && ((FileAttachment) a).getUrl() == null) {
                        FileAttachment f = (FileAttachment) a;
                        String path = f.getPath();
                        if (path == null) {
                            throw new java.io.FileNotFoundException("attachment file missing");
                        }
                        f.setUrl(ImClient.upload(new File(path), "application/octet-stream"));
                        message.setAttachStatus(AttachStatusEnum.transferred);
                    }
                    JSONObject sent = ImClient.callObject("send", "msg", message.toJson());
                    message.applyJson(sent);
                    message.setStatus(MsgStatusEnum.success);
                    ImClient.pollNow(); // let the recent list catch up soon
                    return null;
                } catch (Exception e) {
                    message.setStatus(MsgStatusEnum.fail);
                    throw e;
                }
            }
        });
    }

    /** Newest first; also refreshes the local copy. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return ImClient.async(new ImClient.Work<List<RecentContact>>() {
            @Override
            public List<RecentContact> run() throws Exception {
                return ImClient.loadRecents();
            }
        });
    }

    /** The local copy, newest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        return new ArrayList<>(ImClient.recents);
    }

    public void deleteRecentContact(RecentContact recent) {
        if (recent != null) {
            deleteRecentContact2(recent.getContactId(), recent.getSessionType());
        }
    }

    public void deleteRecentContact2(String account, SessionTypeEnum type) {
        ImClient.removeRecent(account, type.name());
        ImClient.fireAndForget("deleteRecent", "contactId", account, "sessionType", type.name());
    }

    /** Deletes this account's copy of the conversation's messages. */
    public void clearChattingHistory(String account, SessionTypeEnum type) {
        ImClient.fireAndForget("clearHistory", "sessionId", account, "sessionType", type.name());
    }

    /** Deletes one message from this account's history. */
    public void deleteChattingHistory(IMMessage message) {
        ImClient.fireAndForget("deleteMsg", "uuid", message.getUuid());
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        RecentContact r = ImClient.findRecent(account, type.name());
        if (r != null) {
            JSONObject o = new JSONObject();
            o.put("unread", 0);
            r.applyJson(o);
        }
        ImClient.fireAndForget("clearUnread", "contactId", account, "sessionType", type.name());
    }

    /** The conversation on screen: its new messages count as read. "all"/NONE name no conversation. */
    public void setChattingAccount(String account, SessionTypeEnum type) {
        if (type == SessionTypeEnum.P2P || type == SessionTypeEnum.Team) {
            RecentContact r = ImClient.findRecent(account, type.name());
            if (r != null) {
                JSONObject o = new JSONObject();
                o.put("unread", 0);
                r.applyJson(o);
            }
        }
        ImClient.fireAndForget("chatting", "contactId", account, "sessionType", type.name());
    }

    /** Saves the recent contact's tag. */
    public void updateRecent(RecentContact recent) {
        RecentContact r = ImClient.findRecent(recent.getContactId(), recent.getSessionType().name());
        if (r != null && r != recent) {
            r.setTag(recent.getTag());
        }
        ImClient.fireAndForget("updateRecent", "contactId", recent.getContactId(),
                "sessionType", recent.getSessionType().name(), "tag", recent.getTag());
    }

    /** Sum over the local recent list. */
    /** Sends a command to the other account (P2P), outside the chat history. */
    public void sendCustomNotification(CustomNotification notification) {
        ImClient.fireAndForget("notify", "to", notification.getSessionId(), "content", notification.getContent());
    }

    public int getTotalUnreadCount() {
        int n = 0;
        for (RecentContact r : ImClient.recents) {
            n += r.getUnreadCount();
        }
        return n;
    }

    /** Up to limit messages older than anchor (time 0: from the newest), newest first. */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return history(anchor, 0, limit, null, null, null);
    }

    /** Messages older than anchor in its conversation whose text contains keyword or that one of
     *  fromAccounts sent (none named: by text only); newest first. */
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts,
                                                                  IMMessage anchor, int limit) {
        return history(anchor, 0, limit, null, keyword, fromAccounts);
    }

    /** Messages of one type older than anchor, newest first. */
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        return history(anchor, 0, limit, type, null, null);
    }

    /** QUERY_OLD: messages between toTime and anchor, newest first; QUERY_NEW: between anchor and
     *  toTime (0: now), oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageListExTime(IMMessage anchor, long toTime,
                                                                    QueryDirectionEnum direction, int limit) {
        if (direction == QueryDirectionEnum.QUERY_NEW) {
            return history(anchor, toTime, limit, null, null, null, true);
        }
        return history(anchor, toTime, limit, null, null, null);
    }

    /** Fetches the attachment's URL to its local path (thumb: an image's thumbnail). */
    public InvocationFuture<Void> downloadAttachment(final IMMessage message, final boolean thumb) {
        return ImClient.transfer(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                MsgAttachment a = message.getAttachment();
                if (!(a instanceof FileAttachment) || ((FileAttachment) a).getUrl() == null) {
                    throw new ImClient.ImFailure(404, "nothing to download");
                }
                FileAttachment f = (FileAttachment) a;
                boolean t = thumb && f instanceof ImageAttachment;
                message.setAttachStatus(AttachStatusEnum.transferring);
                try {
                    ImClient.download(f.getUrl(), new File(f.savePath(t)));
                } catch (Exception e) {
                    message.setAttachStatus(AttachStatusEnum.fail);
                    throw e;
                }
                message.setAttachStatus(AttachStatusEnum.transferred);
                return null;
            }
        });
    }

    private InvocationFuture<List<IMMessage>> history(IMMessage anchor, long toTime, int limit, MsgTypeEnum type,
                                                      String keyword, List<String> from) {
        return history(anchor, toTime, limit, type, keyword, from, false);
    }

    private InvocationFuture<List<IMMessage>> history(final IMMessage anchor, final long toTime, final int limit,
                                                      final MsgTypeEnum type, final String keyword,
                                                      final List<String> from, final boolean newer) {
        return ImClient.async(new ImClient.Work<List<IMMessage>>() {
            @Override
            public List<IMMessage> run() throws Exception {
                JSONArray a = ImClient.callArray("history", "sessionId", anchor.getSessionId(),
                        "sessionType", anchor.getSessionType().name(), "anchor", anchor.getTime(),
                        "toTime", toTime, "limit", limit, "newer", newer,
                        "msgType", type == null ? null : type.name(), "keyword", keyword, "from", from);
                List<IMMessage> list = new ArrayList<>();
                for (int i = 0; i < a.size(); i++) {
                    list.add(IMMessage.fromJson(a.getJSONObject(i)));
                }
                return list;
            }
        });
    }
}
