// Stand-in for the IM SDK: the client core (internal to the stand-in, not SDK API) — HTTP calls to
// the IM server (stubserver.ImServer), callbacks and events on the main thread, a poll loop while
// logged in, and the local caches that the blocking calls answer from.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ImClient {
    /** Thrown when the server answers with a code other than 200. */
    public static class ImFailure extends Exception {
        public final int code;

        public ImFailure(int code, String msg) {
            super(code + ": " + msg);
            this.code = code;
        }
    }

    /** A piece of work done off the main thread. */
    public interface Work<T> {
        T run() throws Exception;
    }

    // observer kinds
    public static final String RECEIVE_MESSAGE = "receiveMessage";
    public static final String RECENT_CONTACT = "recentContact";
    public static final String RECENT_DELETED = "recentDeleted";
    public static final String CUSTOM_NOTIFICATION = "customNotification";
    public static final String SYSTEM_MESSAGE = "systemMessage";
    public static final String FRIEND_CHANGED = "friendChanged";
    public static final String OTHER_CLIENTS = "otherClients";
    public static final String TEAM_UPDATE = "teamUpdate";

    static Context context;
    static String base = "http://127.0.0.1:18080/im";
    static boolean notifyOn = true;
    static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile String session;
    private static volatile String account;
    private static Handler main;
    private static final Object wake = new Object();

    /** Server calls run one at a time, in the order made; file transfers run beside them. */
    private static final ExecutorService serial = Executors.newSingleThreadExecutor(daemon("im-call"));
    private static final ExecutorService transfers = Executors.newCachedThreadPool(daemon("im-transfer"));

    // caches of the logged-in account
    public static final Map<String, NimUserInfo> users = new ConcurrentHashMap<>();
    public static final Map<String, Friend> friends = Collections.synchronizedMap(new LinkedHashMap<String, Friend>());
    public static final Set<String> mutedAccounts = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    public static final List<RecentContact> recents = new CopyOnWriteArrayList<>();
    public static final List<SystemMessage> systemMessages = new CopyOnWriteArrayList<>();

    private static final Map<String, List<Observer<?>>> observers = new ConcurrentHashMap<>();

    private ImClient() {
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }

    public static String account() {
        return account;
    }

    static String storageDir() {
        if (context == null) {
            return new File(System.getProperty("java.io.tmpdir"), "nim").getAbsolutePath();
        }
        return new File(context.getFilesDir(), "nim").getAbsolutePath();
    }

    // ---- threads ----

    /** Runs r on the main thread. */
    public static void post(Runnable r) {
        synchronized (ImClient.class) {
            if (main == null) {
                main = new Handler(Looper.getMainLooper());
            }
        }
        main.post(r);
    }

    /** Runs work on the call thread and answers through the future. */
    public static <T> InvocationFuture<T> async(Work<T> work) {
        return submit(serial, work);
    }

    /** Like async, on a transfer thread (uploads, downloads). */
    public static <T> InvocationFuture<T> transfer(Work<T> work) {
        return submit(transfers, work);
    }

    private static <T> InvocationFuture<T> submit(ExecutorService ex, final Work<T> work) {
        final InvocationFuture<T> f = new InvocationFuture<>();
        ex.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    f.finish(work.run(), 200, null);
                } catch (ImFailure e) {
                    f.finish(null, e.code, null);
                } catch (Throwable e) {
                    f.finish(null, 200, e);
                }
            }
        });
        return f;
    }

    // ---- HTTP ----

    /** POSTs {"op": op, "session": ..., key: value...} to <base>/api; answers the "data" member. */
    public static Object call(String op, Object... keyValues) throws IOException, ImFailure {
        JSONObject req = new JSONObject();
        req.put("op", op);
        req.put("session", session);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            req.put((String) keyValues[i], keyValues[i + 1]);
        }
        byte[] answer = http("POST", base + "/api", JSON.toJSONString(req).getBytes("UTF-8"), "application/json");
        JSONObject res = JSON.parseObject(new String(answer, "UTF-8"));
        int code = res.getIntValue("code");
        if (code != 200) {
            throw new ImFailure(code, res.getString("msg"));
        }
        return res.get("data");
    }

    public static JSONObject callObject(String op, Object... keyValues) throws IOException, ImFailure {
        return (JSONObject) call(op, keyValues);
    }

    public static JSONArray callArray(String op, Object... keyValues) throws IOException, ImFailure {
        Object d = call(op, keyValues);
        return d instanceof JSONArray ? (JSONArray) d : new JSONArray();
    }

    static byte[] http(String method, String url, byte[] body, String type) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(30000);
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            c.setFixedLengthStreamingMode(body.length);
            OutputStream out = c.getOutputStream();
            out.write(body);
            out.close();
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        byte[] bytes = in == null ? new byte[0] : readAll(in);
        c.disconnect();
        if (status != 200) {
            throw new IOException("HTTP " + status + " from " + url);
        }
        return bytes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Uploads a file to <base>/nos; answers its URL. */
    public static String upload(File file, String mimeType) throws IOException, ImFailure {
        FileInputStream in = new FileInputStream(file);
        byte[] bytes = readAll(in);
        String url = base + "/nos?name=" + URLEncoder.encode(file.getName(), "UTF-8")
                + "&type=" + URLEncoder.encode(mimeType == null ? "" : mimeType, "UTF-8");
        JSONObject res = JSON.parseObject(new String(http("POST", url, bytes, "application/octet-stream"), "UTF-8"));
        if (res.getIntValue("code") != 200) {
            throw new ImFailure(res.getIntValue("code"), res.getString("msg"));
        }
        return res.getString("data");
    }

    /** Fetches url into target (through a temporary file). */
    public static void download(String url, File target) throws IOException {
        byte[] bytes = http("GET", url, null, null);
        target.getParentFile().mkdirs();
        File tmp = new File(target.getPath() + ".part");
        FileOutputStream out = new FileOutputStream(tmp);
        out.write(bytes);
        out.close();
        if (!tmp.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
    }

    // ---- login and polling ----

    public static InvocationFuture<LoginInfo> login(final LoginInfo info) {
        status = StatusCode.LOGINING;
        return async(new Work<LoginInfo>() {
            @Override
            public LoginInfo run() throws Exception {
                JSONObject d;
                try {
                    session = null;
                    d = callObject("login", "account", info.getAccount(), "token", info.getToken(),
                            "clientType", ClientType.Android, "os", "Android");
                } catch (ImFailure e) {
                    status = StatusCode.PWD_ERROR;
                    throw e;
                } catch (IOException e) {
                    status = StatusCode.UNLOGIN;
                    throw e;
                }
                session = d.getString("session");
                account = info.getAccount();
                try {
                    loadUsers();
                    loadFriends();
                    loadRecents();
                    loadSystemMessages();
                } catch (Exception e) {
                    session = null;
                    status = StatusCode.UNLOGIN;
                    throw e;
                }
                status = StatusCode.LOGINED;
                startPoll(session, d.getLongValue("seq"));
                return info;
            }
        });
    }

    public static void logout() {
        final String old = session;
        session = null; // stops the poll loop
        account = null;
        status = StatusCode.UNLOGIN;
        users.clear();
        friends.clear();
        mutedAccounts.clear();
        recents.clear();
        systemMessages.clear();
        if (old != null) {
            serial.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject req = new JSONObject();
                        req.put("op", "logout");
                        req.put("session", old);
                        http("POST", base + "/api", JSON.toJSONString(req).getBytes("UTF-8"), "application/json");
                    } catch (IOException ignored) {
                        // the server forgets idle sessions anyway
                    }
                }
            });
        }
    }

    /** Makes the poll loop ask the server now instead of at the next second. */
    public static void pollNow() {
        synchronized (wake) {
            wake.notifyAll();
        }
    }

    private static void startPoll(final String mySession, final long since) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long seq = since;
                long userVersion = -1;
                String others = "";
                while (mySession.equals(session)) {
                    try {
                        JSONObject d = callObject("poll", "since", seq);
                        if (!mySession.equals(session)) {
                            break;
                        }
                        seq = d.getLongValue("next");
                        long uv = d.getLongValue("userVersion");
                        if (uv != userVersion) {
                            if (userVersion != -1) {
                                loadUsers();
                            }
                            userVersion = uv;
                        }
                        handleEvents(d.getJSONArray("events"));
                        JSONArray oc = d.getJSONArray("others");
                        String sig = oc == null ? "[]" : oc.toJSONString();
                        if (!sig.equals(others) && !(others.isEmpty() && "[]".equals(sig))) {
                            List<OnlineClient> list = new ArrayList<>();
                            for (int i = 0; oc != null && i < oc.size(); i++) {
                                list.add(OnlineClient.fromJson(oc.getJSONObject(i)));
                            }
                            fire(OTHER_CLIENTS, list);
                        }
                        others = sig;
                    } catch (ImFailure e) {
                        if (e.code == 401) { // the server dropped the session
                            if (mySession.equals(session)) {
                                session = null;
                                status = StatusCode.UNLOGIN;
                            }
                            break;
                        }
                    } catch (Exception e) {
                        // server away or a bad event: try again next round
                    }
                    synchronized (wake) {
                        try {
                            wake.wait(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        }, "im-poll");
        t.setDaemon(true);
        t.start();
    }

    private static void handleEvents(JSONArray events) throws Exception {
        if (events == null) {
            return;
        }
        List<IMMessage> received = new ArrayList<>();
        List<RecentContact> changed = new ArrayList<>();
        List<Team> teams = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            JSONObject e = events.getJSONObject(i);
            JSONObject data = e.getJSONObject("data");
            String kind = e.getString("kind");
            if ("msg".equals(kind)) {
                received.add(IMMessage.fromJson(data));
            } else if ("recent".equals(kind)) {
                RecentContact rc = RecentContact.fromJson(data);
                putRecent(rc);
                changed.add(rc);
            } else if ("recentDel".equals(kind)) {
                RecentContact rc = RecentContact.fromJson(data);
                removeRecent(rc.getContactId(), rc.getSessionType().name());
                fire(RECENT_DELETED, rc);
            } else if ("sys".equals(kind)) {
                SystemMessage sm = SystemMessage.fromJson(data);
                systemMessages.add(0, sm);
                fire(SYSTEM_MESSAGE, sm);
            } else if ("friend".equals(kind)) {
                loadFriends();
                fire(FRIEND_CHANGED, FriendChangedNotify.fromJson(data));
            } else if ("team".equals(kind)) {
                teams.add(Team.fromJson(data));
            } else if ("notify".equals(kind)) {
                CustomNotification n = CustomNotification.fromJson(data);
                fire(CUSTOM_NOTIFICATION, n);
                broadcast(n);
            }
        }
        if (!received.isEmpty()) {
            fire(RECEIVE_MESSAGE, received);
        }
        if (!changed.isEmpty()) {
            fire(RECENT_CONTACT, changed);
        }
        if (!teams.isEmpty()) {
            fire(TEAM_UPDATE, teams);
        }
    }

    /** Custom notifications also go out as a broadcast "<package>.ACTION.RECEIVE_CUSTOM_NOTIFICATION". */
    private static void broadcast(final CustomNotification n) {
        final Context c = context;
        if (c == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(c.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION");
                i.setPackage(c.getPackageName());
                i.putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", n);
                c.sendBroadcast(i);
            }
        });
    }

    // ---- cache loading ----

    public static void loadUsers() throws IOException, ImFailure {
        JSONArray a = callArray("users");
        for (int i = 0; i < a.size(); i++) {
            NimUserInfo u = NimUserInfo.fromJson(a.getJSONObject(i));
            users.put(u.getAccount(), u);
        }
    }

    public static void loadFriends() throws IOException, ImFailure {
        JSONObject d = callObject("friends");
        JSONArray a = d.getJSONArray("friends");
        synchronized (friends) {
            friends.clear();
            for (int i = 0; i < a.size(); i++) {
                Friend f = Friend.fromJson(a.getJSONObject(i));
                friends.put(f.getAccount(), f);
            }
        }
        mutedAccounts.clear();
        JSONArray m = d.getJSONArray("muted");
        for (int i = 0; i < m.size(); i++) {
            mutedAccounts.add(m.getString(i));
        }
    }

    public static List<RecentContact> loadRecents() throws IOException, ImFailure {
        JSONArray a = callArray("recents");
        List<RecentContact> list = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            list.add(RecentContact.fromJson(a.getJSONObject(i)));
        }
        synchronized (recents) {
            recents.clear();
            recents.addAll(list);
        }
        return new ArrayList<>(list);
    }

    public static void loadSystemMessages() throws IOException, ImFailure {
        JSONArray a = callArray("sysList");
        List<SystemMessage> list = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            list.add(SystemMessage.fromJson(a.getJSONObject(i)));
        }
        systemMessages.clear();
        systemMessages.addAll(list);
    }

    /** Replaces the cached recent contact of the same session (newest first). */
    public static void putRecent(RecentContact rc) {
        synchronized (recents) {
            removeRecent(rc.getContactId(), rc.getSessionType().name());
            int at = 0;
            while (at < recents.size() && recents.get(at).getTime() > rc.getTime()) {
                at++;
            }
            recents.add(at, rc);
        }
    }

    /** Removes the cached recent contact of a session; answers it, or null. */
    public static RecentContact removeRecent(String contactId, String sessionType) {
        synchronized (recents) {
            for (RecentContact r : recents) {
                if (r.getContactId().equals(contactId) && r.getSessionType().name().equals(sessionType)) {
                    recents.remove(r);
                    return r;
                }
            }
        }
        return null;
    }

    public static RecentContact findRecent(String contactId, String sessionType) {
        for (RecentContact r : recents) {
            if (r.getContactId().equals(contactId) && r.getSessionType().name().equals(sessionType)) {
                return r;
            }
        }
        return null;
    }

    /** Runs a server call in order, ignoring its result (for the void methods). */
    public static void fireAndForget(final String op, final Object... keyValues) {
        if (session == null) {
            return;
        }
        async(new Work<Object>() {
            @Override
            public Object run() throws Exception {
                return call(op, keyValues);
            }
        });
    }

    // ---- observers ----

    public static void observe(String kind, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.get(kind);
        if (list == null) {
            synchronized (observers) {
                list = observers.get(kind);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    observers.put(kind, list);
                }
            }
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    /** Calls the observers of a kind with event, on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fire(String kind, final Object event) {
        final List<Observer<?>> list = observers.get(kind);
        if (list == null || list.isEmpty()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (Observer o : list) {
                    o.onEvent(event);
                }
            }
        });
    }
}
