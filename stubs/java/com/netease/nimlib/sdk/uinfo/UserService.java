// Stand-in for the IM SDK: profiles of accounts. Reads come from the local cache (loaded at login,
// reloaded when the server reports a change); updates go to the server.
package com.netease.nimlib.sdk.uinfo;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserService {
    private UserService() {
    }

    /** The cached profile, or null if the account is unknown. */
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : ImClient.users.get(account);
    }

    /** The cached profiles of accounts, in that order, skipping unknown ones. */
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                NimUserInfo u = getUserInfo(a);
                if (u != null) {
                    list.add(u);
                }
            }
        }
        return list;
    }

    /** Changes the logged-in account's own profile. */
    public InvocationFuture<Void> updateUserInfo(final Map<UserInfoFieldEnum, Object> fields) {
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                JSONObject f = new JSONObject();
                for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                    f.put(e.getKey().name(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
                NimUserInfo u = NimUserInfo.fromJson(ImClient.callObject("updateUser", "fields", f));
                ImClient.users.put(u.getAccount(), u);
                return null;
            }
        });
    }
}
