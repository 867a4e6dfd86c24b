// Stand-in for the IM SDK: the logged-in account's system messages; reads come from the local cache,
// changes also go to the server.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageService {
    private SystemMessageService() {
    }

    /** Newest first. */
    public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        List<SystemMessage> all = new ArrayList<>(ImClient.systemMessages);
        if (offset >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }

    public int querySystemMessageUnreadCountByType(List<SystemMessageType> types) {
        int n = 0;
        for (SystemMessage m : ImClient.systemMessages) {
            if (m.unread() && types.contains(m.getType())) {
                n++;
            }
        }
        return n;
    }

    public void resetSystemMessageUnreadCount() {
        for (SystemMessage m : ImClient.systemMessages) {
            m.markRead();
        }
        ImClient.fireAndForget("sysRead", "types", null);
    }

    public void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
        for (SystemMessage m : ImClient.systemMessages) {
            if (types.contains(m.getType())) {
                m.markRead();
            }
        }
        ImClient.fireAndForget("sysRead", "types", names(types));
    }

    public void clearSystemMessagesByType(List<SystemMessageType> types) {
        for (SystemMessage m : ImClient.systemMessages) {
            if (types.contains(m.getType())) {
                ImClient.systemMessages.remove(m);
            }
        }
        ImClient.fireAndForget("sysClear", "types", names(types));
    }

    private static List<String> names(List<SystemMessageType> types) {
        List<String> n = new ArrayList<>();
        for (SystemMessageType t : types) {
            n.add(t.name());
        }
        return n;
    }
}
