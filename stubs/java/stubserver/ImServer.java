// Stand-in for the IM SDK: the IM server side. Keeps accounts, friends, teams, each account's copy
// of its messages, recent contacts, system messages and event queue in memory, and answers the
// client stand-in (com.netease.nimlib.sdk.*) over HTTP: POST <ctx>/api with {"op", "session", ...}
// answering {"code", "data"|"msg"}; POST <ctx>/nos?name=&type= stores bytes and answers their URL;
// GET <ctx>/nos/<id> serves them. The backend stand-in calls the public methods directly.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All state lives in in-memory maps under the instance lock: public members are synchronized, and
 * serve() holds the lock only around api() and the upload maps. Each change goes through event(),
 * which appends a snapshot to the affected account's queue under that Box's next seq, dropping the
 * oldest past 1000; poll returns events above the client's since value and the latest seq.
 * deliver() stores one copy per owner (every team member, or sender and peer with sessionId set to
 * the other side) and refreshes each owner's recent entry, counting unread only for receivers not
 * chatting in that session.
 */
public class ImServer {
    /** A call refused with a code (answered as {"code": code, "msg": msg}). */
    private static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One account's state. */
    private static class Box {
        final List<JSONObject> messages = new ArrayList<>();               // oldest first
        final Map<String, JSONObject> recents = new LinkedHashMap<>();     // "P2P|id" -> recent
        final Map<String, String> friends = new LinkedHashMap<>();         // account -> alias
        final Set<String> muted = new LinkedHashSet<>();
        final Set<String> requestsFrom = new LinkedHashSet<>();            // pending friend requests to me
        final List<JSONObject> system = new ArrayList<>();                 // newest first
        final List<JSONObject> events = new ArrayList<>();
        long seq;
        String chatting = "";
    }

    private static final int KEEP_EVENTS = 1000;
    private static final long SESSION_IDLE_MS = 10000;

    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, JSONObject> teams = new LinkedHashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();       // token -> {account, type, os, seen}
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private long userVersion = 1;
    private long nextTeamId = 1001;
    private long nextSystemId = 1;
    private long lastTime;

    public ImServer() {
    }

    // ---- members called by the backend stand-in ----

    /** Creates the account, or updates its name and avatar (null leaves them). */
    public synchronized void ensureAccount(String imId, String name, String avatar) {
        JSONObject a = accounts.get(imId);
        if (a == null) {
            a = new JSONObject();
            a.put("account", imId);
            a.put("avatar", ""); // an unset avatar is answered as an empty string
            accounts.put(imId, a);
        }
        if (name != null) a.put("name", name);
        if (avatar != null) a.put("avatar", avatar);
        box(imId);
        userVersion++;
    }

    /** Returns the new team id (digits). The owner is a member. */
    public synchronized String createTeam(String ownerImId, String name, String icon, List<String> memberImIds) {
        JSONObject t = newTeam(ownerImId, name, memberImIds);
        t.put("icon", icon);
        teamEvent(t);
        return t.getString("id");
    }

    public synchronized void addTeamMember(String teamId, String imId) {
        JSONObject t = teams.get(teamId);
        if (t != null && !t.getJSONArray("members").contains(imId)) {
            t.getJSONArray("members").add(imId);
            teamEvent(t);
        }
    }

    /** Makes newOwnerImId the owner (adding it if needed); leave=true also removes the old owner. */
    public synchronized void changeTeamOwner(String teamId, String newOwnerImId, boolean leave) {
        JSONObject t = teams.get(teamId);
        if (t == null) return;
        String old = t.getString("creator");
        addTeamMember(teamId, newOwnerImId);
        t.put("creator", newOwnerImId);
        if (leave && !old.equals(newOwnerImId)) {
            t.getJSONArray("members").remove(old);
        }
        teamEvent(t);
    }

    /** A P2P text message, delivered like a client's send. */
    public synchronized void sendText(String fromImId, String toImId, String text) {
        JSONObject m = new JSONObject();
        m.put("sessionId", toImId);
        m.put("sessionType", "P2P");
        m.put("msgType", "text");
        m.put("content", text);
        deliver(fromImId, m);
    }

    /** A text message to a team, delivered like a client's send; ext (the sender's extension fields) and
     *  forcePush (the members singled out, as by an @ mention) may be null. */
    public synchronized void sendTeamText(String fromImId, String teamId, String text, Map<String, Object> ext, List<String> forcePush) {
        JSONObject m = new JSONObject();
        m.put("sessionId", teamId);
        m.put("sessionType", "Team");
        m.put("msgType", "text");
        m.put("content", text);
        if (ext != null) m.put("ext", new JSONObject(ext));
        if (forcePush != null) m.put("push", new JSONArray(new ArrayList<Object>(forcePush)));
        deliver(fromImId, m);
    }

    /** A friend request from one account to another, as the requester's client sends it (verifyType as the
     *  SDK's VerifyType names it: DIRECT_ADD or VERIFY_REQUEST). */
    public synchronized void requestFriend(String fromImId, String toImId, String verifyType, String words) {
        try {
            addFriend(fromImId, toImId, verifyType, words);
        } catch (Refused r) {
            throw new IllegalArgumentException(r.getMessage());
        }
    }

    /** A file message to a team, delivered like a client's send. */
    public synchronized void sendTeamFile(String fromImId, String teamId, String fileName, String url, long size, String md5) {
        JSONObject a = new JSONObject();
        a.put("name", fileName);
        a.put("url", url);
        a.put("size", size);
        a.put("md5", md5);
        JSONObject m = new JSONObject();
        m.put("sessionId", teamId);
        m.put("sessionType", "Team");
        m.put("msgType", "file");
        m.put("attach", a);
        deliver(fromImId, m);
    }

    /** An image or video message (msgType "image"/"video") to a team, delivered like a client's send; its bytes
     *  are kept as an upload, served under imBase (the IM context's URL, e.g. http://127.0.0.1:18080/im). */
    public synchronized void sendTeamMedia(String fromImId, String teamId, String msgType, String fileName, byte[] bytes, String imBase) {
        String id = UUID.randomUUID().toString().replace("-", "") + fileName.substring(fileName.lastIndexOf('.'));
        files.put(id, bytes);
        fileTypes.put(id, "application/octet-stream");
        JSONObject a = new JSONObject();
        a.put("name", fileName);
        a.put("url", imBase + "/nos/" + id);
        a.put("size", bytes.length);
        JSONObject m = new JSONObject();
        m.put("sessionId", teamId);
        m.put("sessionType", "Team");
        m.put("msgType", msgType);
        m.put("attach", a);
        deliver(fromImId, m);
    }

    /**
     * A P2P message with an attachment, delivered like a client's send: "custom" (attach read by the app's
     * parser) or "audio" (attach: url, size, md5, duration in ms).
     */
    public synchronized void sendAttachment(String fromImId, String toImId, String msgType, JSONObject attach) {
        JSONObject m = new JSONObject();
        m.put("sessionId", toImId);
        m.put("sessionType", "P2P");
        m.put("msgType", msgType);
        m.put("attach", attach);
        deliver(fromImId, m);
    }

    /** A custom notification (e.g. "typing") from one account to another; not kept in history. */
    public synchronized void sendCustomNotification(String fromImId, String toImId, String content) {
        JSONObject n = new JSONObject();
        n.put("sessionId", fromImId);
        n.put("sessionType", "P2P");
        n.put("content", content);
        event(toImId, "notify", n);
    }

    /** The contents of the messages in this account's copy of a session (P2P: the peer's id; Team: the team id), oldest first. */
    public synchronized List<String> contents(String account, String sessionId) {
        List<String> list = new ArrayList<>();
        for (JSONObject m : box(account).messages) {
            if (sessionId.equals(m.getString("sessionId"))) list.add(m.getString("content"));
        }
        return list;
    }

    /** Copies of the messages in this account's copy of a session (as contents() picks them), oldest first. */
    public synchronized List<JSONObject> messages(String account, String sessionId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : box(account).messages) {
            if (sessionId.equals(m.getString("sessionId"))) list.add(JSON.parseObject(m.toJSONString()));
        }
        return list;
    }

    /** A copy of a team (id, name, creator, icon, members), or null. */
    public synchronized JSONObject team(String teamId) {
        JSONObject t = teams.get(teamId);
        return t == null ? null : JSON.parseObject(t.toJSONString());
    }

    /** Makes two accounts friends, as an agreed friend request does. */
    public synchronized void makeFriends(String a, String b) {
        befriend(a, b);
    }

    /** This account's friends (account -> alias, "" when none). */
    public synchronized Map<String, String> friends(String account) {
        return new LinkedHashMap<>(box(account).friends);
    }

    /** The accounts whose friend requests to this account are pending. */
    public synchronized List<String> friendRequestsTo(String account) {
        return new ArrayList<>(box(account).requestsFrom);
    }

    // ---- HTTP ----

    public HttpHandler handler() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    reply(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
                } finally {
                    ex.close();
                }
            }
        };
    }

    private void serve(HttpExchange ex) throws IOException {
        String ctx = ex.getHttpContext().getPath();
        String path = ex.getRequestURI().getPath();
        String rel = path.length() >= ctx.length() ? path.substring(ctx.length()) : path;
        String method = ex.getRequestMethod();
        if ("POST".equals(method) && "/api".equals(rel)) {
            JSONObject res = new JSONObject();
            try {
                JSONObject req = JSON.parseObject(new String(readAll(ex.getRequestBody()), "UTF-8"));
                Object data;
                synchronized (this) {
                    data = api(req);
                }
                res.put("code", 200);
                res.put("data", data);
            } catch (Refused r) {
                res.put("code", r.code);
                res.put("msg", r.getMessage());
            } catch (RuntimeException e) {
                res.put("code", 400);
                res.put("msg", String.valueOf(e));
            }
            reply(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(res).getBytes("UTF-8"));
        } else if ("POST".equals(method) && "/nos".equals(rel)) {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String id = UUID.randomUUID().toString().replace("-", "");
            String name = q.get("name");
            if (name != null && name.lastIndexOf('.') > 0) {
                id += name.substring(name.lastIndexOf('.')); // keep the suffix for readers of the URL
            }
            String type = q.get("type");
            synchronized (this) {
                files.put(id, body);
                fileTypes.put(id, type != null && type.contains("/") ? type : "application/octet-stream");
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            JSONObject res = new JSONObject();
            res.put("code", 200);
            res.put("data", "http://" + host + ctx + "/nos/" + id);
            reply(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(res).getBytes("UTF-8"));
        } else if ("GET".equals(method) && rel.startsWith("/nos/")) {
            String id = rel.substring(5);
            byte[] body;
            String type;
            synchronized (this) {
                body = files.get(id);
                type = fileTypes.get(id);
            }
            if (body == null) {
                reply(ex, 404, "text/plain", "no such file".getBytes("UTF-8"));
            } else {
                reply(ex, 200, type, body);
            }
        } else {
            reply(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(p.substring(0, eq), "UTF-8"), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    // ---- the API (called under the lock) ----

    private Object api(JSONObject req) throws Refused {
        String op = req.getString("op");
        if ("login".equals(op)) {
            String account = req.getString("account");
            if (account == null || !accounts.containsKey(account)) {
                throw new Refused(302, "unknown account " + account);
            }
            String token = UUID.randomUUID().toString();
            JSONObject s = new JSONObject();
            s.put("account", account);
            s.put("type", req.getIntValue("clientType"));
            s.put("os", req.getString("os"));
            s.put("seen", System.currentTimeMillis());
            sessions.put(token, s);
            JSONObject d = new JSONObject();
            d.put("session", token);
            d.put("seq", box(account).seq);
            return d;
        }
        JSONObject s = sessions.get(req.getString("session"));
        if (s == null) {
            throw new Refused(401, "not logged in");
        }
        s.put("seen", System.currentTimeMillis());
        String me = s.getString("account");
        Box box = box(me);
        if ("logout".equals(op)) {
            sessions.remove(req.getString("session"));
            return null;
        } else if ("poll".equals(op)) {
            return poll(req, me, box);
        } else if ("users".equals(op)) {
            return new JSONArray(new ArrayList<Object>(accounts.values()));
        } else if ("updateUser".equals(op)) {
            JSONObject f = req.getJSONObject("fields");
            JSONObject a = accounts.get(me);
            if (f.containsKey("AVATAR")) a.put("avatar", f.getString("AVATAR"));
            userVersion++;
            return a;
        } else if ("send".equals(op)) {
            return deliver(me, req.getJSONObject("msg"));
        } else if ("notify".equals(op)) {
            sendCustomNotification(me, req.getString("to"), req.getString("content"));
            return null;
        } else if ("recents".equals(op)) {
            List<JSONObject> list = new ArrayList<>(box.recents.values());
            list.sort((x, y) -> Long.compare(y.getLongValue("time"), x.getLongValue("time")));
            return new JSONArray(new ArrayList<Object>(list));
        } else if ("deleteRecent".equals(op)) {
            JSONObject r = box.recents.remove(key(req.getString("sessionType"), req.getString("contactId")));
            if (r != null) event(me, "recentDel", r);
            return null;
        } else if ("clearUnread".equals(op)) {
            clearUnread(me, key(req.getString("sessionType"), req.getString("contactId")));
            return null;
        } else if ("chatting".equals(op)) {
            box.chatting = key(req.getString("sessionType"), req.getString("contactId"));
            clearUnread(me, box.chatting);
            return null;
        } else if ("updateRecent".equals(op)) {
            JSONObject r = box.recents.get(key(req.getString("sessionType"), req.getString("contactId")));
            if (r != null) r.put("tag", req.getLongValue("tag"));
            return null;
        } else if ("history".equals(op)) {
            return history(req, box);
        } else if ("clearHistory".equals(op)) {
            String sid = req.getString("sessionId"), type = req.getString("sessionType");
            box.messages.removeIf(m -> sid.equals(m.getString("sessionId")) && type.equals(m.getString("sessionType")));
            return null;
        } else if ("deleteMsg".equals(op)) {
            String uuid = req.getString("uuid");
            box.messages.removeIf(m -> m.getString("uuid").equals(uuid));
            return null;
        } else if ("sysList".equals(op)) {
            return new JSONArray(new ArrayList<Object>(box.system));
        } else if ("sysRead".equals(op)) {
            JSONArray types = req.getJSONArray("types");
            for (JSONObject m : box.system) {
                if (types == null || types.contains(m.getString("type"))) m.put("unread", false);
            }
            return null;
        } else if ("sysClear".equals(op)) {
            JSONArray types = req.getJSONArray("types");
            box.system.removeIf(m -> types == null || types.contains(m.getString("type")));
            return null;
        } else if ("friends".equals(op)) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> f : box.friends.entrySet()) {
                list.add(friend(f.getKey(), f.getValue()));
            }
            JSONObject d = new JSONObject();
            d.put("friends", list);
            d.put("muted", new JSONArray(new ArrayList<Object>(box.muted)));
            return d;
        } else if ("addFriend".equals(op)) {
            return addFriend(me, req.getString("account"), req.getString("verifyType"), req.getString("msg"));
        } else if ("ackFriend".equals(op)) {
            return ackFriend(me, req.getString("account"), req.getBooleanValue("agree"));
        } else if ("deleteFriend".equals(op)) {
            String other = req.getString("account");
            if (!box.friends.containsKey(other)) throw new Refused(404, "not a friend: " + other);
            box.friends.remove(other);
            box(other).friends.remove(me);
            friendEvent(me, other, null);
            friendEvent(other, me, null);
            return null;
        } else if ("updateFriend".equals(op)) {
            String other = req.getString("account");
            if (!box.friends.containsKey(other)) throw new Refused(404, "not a friend: " + other);
            box.friends.put(other, req.getString("alias"));
            friendEvent(me, null, other);
            return null;
        } else if ("setNotify".equals(op)) {
            if (req.getBooleanValue("notify")) box.muted.remove(req.getString("account"));
            else box.muted.add(req.getString("account"));
            return null;
        } else if ("createTeam".equals(op)) {
            JSONObject f = req.getJSONObject("fields");
            List<String> members = new ArrayList<>();
            JSONArray m = req.getJSONArray("members");
            for (int i = 0; m != null && i < m.size(); i++) members.add(m.getString(i));
            JSONObject t = newTeam(me, f.getString("Name"), members);
            t.put("introduce", f.getString("Introduce"));
            t.put("announcement", f.getString("Announcement"));
            t.put("verifyType", f.getString("VerifyType"));
            teamEvent(t);
            return teamView(t, me);
        } else if ("team".equals(op)) {
            JSONObject t = teams.get(req.getString("id"));
            if (t == null) throw new Refused(404, "no such team");
            return teamView(t, me);
        } else if ("teams".equals(op)) {
            JSONArray list = new JSONArray();
            for (JSONObject t : teams.values()) {
                if (t.getJSONArray("members").contains(me)) list.add(teamView(t, me));
            }
            return list;
        } else if ("members".equals(op)) {
            JSONObject t = teams.get(req.getString("id"));
            if (t == null) throw new Refused(404, "no such team");
            JSONArray list = new JSONArray();
            for (Object a : t.getJSONArray("members")) {
                JSONObject o = new JSONObject();
                o.put("tid", t.getString("id"));
                o.put("account", a);
                o.put("teamNick", t.getJSONObject("nicks").getString((String) a));
                list.add(o);
            }
            return list;
        } else if ("updateTeam".equals(op)) {
            JSONObject t = myTeam(req, me);
            String field = req.getString("field");
            String name = "Name".equals(field) ? "name" : "Introduce".equals(field) ? "introduce"
                    : "Announcement".equals(field) ? "announcement" : "verifyType";
            t.put(name, req.getString("value"));
            teamEvent(t);
            return null;
        } else if ("updateMyTeamNick".equals(op)) {
            JSONObject t = myTeam(req, me);
            t.getJSONObject("nicks").put(me, req.getString("nick"));
            teamEvent(t);
            return null;
        }
        throw new Refused(400, "unknown op " + op);
    }

    /** The team the request names, refused unless it exists and me is a member. */
    private JSONObject myTeam(JSONObject req, String me) throws Refused {
        JSONObject t = teams.get(req.getString("id"));
        if (t == null) throw new Refused(404, "no such team");
        if (!t.getJSONArray("members").contains(me)) throw new Refused(403, "not a member");
        return t;
    }

    private JSONObject poll(JSONObject req, String me, Box box) {
        long since = req.getLongValue("since");
        JSONArray events = new JSONArray();
        for (JSONObject e : box.events) {
            if (e.getLongValue("seq") > since) events.add(e);
        }
        JSONArray others = new JSONArray();
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<String, JSONObject>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JSONObject> e = it.next();
            JSONObject s = e.getValue();
            if (now - s.getLongValue("seen") > SESSION_IDLE_MS * 6) {
                it.remove(); // long gone
            } else if (me.equals(s.getString("account")) && !e.getKey().equals(req.getString("session"))
                    && now - s.getLongValue("seen") <= SESSION_IDLE_MS) {
                JSONObject o = new JSONObject();
                o.put("type", s.getIntValue("type"));
                o.put("os", s.getString("os"));
                others.add(o);
            }
        }
        JSONObject d = new JSONObject();
        d.put("events", events);
        d.put("next", box.seq);
        d.put("others", others);
        d.put("userVersion", userVersion);
        return d;
    }

    private JSONArray history(JSONObject req, Box box) {
        String sid = req.getString("sessionId"), type = req.getString("sessionType");
        long anchor = req.getLongValue("anchor");
        long toTime = req.getLongValue("toTime");
        int limit = req.getIntValue("limit") > 0 ? req.getIntValue("limit") : 100;
        boolean newer = req.getBooleanValue("newer");
        String msgType = req.getString("msgType");
        String keyword = req.getString("keyword");
        JSONArray from = req.getJSONArray("from");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject m : box.messages) {
            if (!sid.equals(m.getString("sessionId")) || !type.equals(m.getString("sessionType"))) continue;
            long t = m.getLongValue("time");
            if (newer ? (t <= anchor || (toTime > 0 && t > toTime)) : ((anchor > 0 && t >= anchor) || t < toTime)) continue;
            if (msgType != null && !msgType.equals(m.getString("msgType"))) continue;
            boolean byText = keyword != null && m.getString("content") != null && m.getString("content").contains(keyword);
            boolean bySender = from != null && !from.isEmpty() && from.contains(m.getString("from"));
            if ((keyword != null || (from != null && !from.isEmpty())) && !byText && !bySender) continue; // a search: by text or by sender
            hits.add(m);
        }
        JSONArray out = new JSONArray();
        if (newer) { // oldest first from the anchor
            for (int i = 0; i < hits.size() && out.size() < limit; i++) out.add(hits.get(i));
        } else {     // newest first from the anchor
            for (int i = hits.size() - 1; i >= 0 && out.size() < limit; i--) out.add(hits.get(i));
        }
        return out;
    }

    // ---- messages ----

    /** Stores msg (from the client's JSON form) for each owner and updates their recents; answers the sender's copy. */
    private JSONObject deliver(String from, JSONObject msg) throws RuntimeException {
        String type = msg.getString("sessionType");
        String target = msg.getString("sessionId");
        List<String> owners = new ArrayList<>();
        if ("Team".equals(type)) {
            JSONObject t = teams.get(target);
            if (t == null || !t.getJSONArray("members").contains(from)) {
                throw new IllegalArgumentException(from + " is not in team " + target);
            }
            for (Object a : t.getJSONArray("members")) owners.add((String) a);
        } else {
            owners.add(from);
            if (!from.equals(target)) owners.add(target);
        }
        JSONObject base = new JSONObject(new LinkedHashMap<String, Object>(msg));
        if (base.getString("uuid") == null) base.put("uuid", UUID.randomUUID().toString());
        base.put("from", from);
        base.put("time", time());
        base.put("status", "success");
        JSONObject mine = null;
        for (String owner : owners) {
            JSONObject copy = (JSONObject) JSON.parse(base.toJSONString());
            if ("P2P".equals(type)) copy.put("sessionId", owner.equals(from) ? target : from);
            Box b = box(owner);
            b.messages.add(copy);
            if (owner.equals(from)) {
                mine = copy;
            } else {
                event(owner, "msg", copy);
            }
            updateRecent(owner, copy, !owner.equals(from));
        }
        return mine;
    }

    private void updateRecent(String owner, JSONObject m, boolean incoming) {
        Box b = box(owner);
        String k = key(m.getString("sessionType"), m.getString("sessionId"));
        JSONObject r = b.recents.get(k);
        if (r == null) {
            r = new JSONObject();
            r.put("contactId", m.getString("sessionId"));
            r.put("sessionType", m.getString("sessionType"));
            r.put("unread", 0);
            r.put("tag", 0L);
        }
        String content = m.getString("content");
        if (content == null || content.isEmpty()) content = label(m.getString("msgType"));
        r.put("content", content);
        r.put("from", m.getString("from"));
        JSONObject sender = accounts.get(m.getString("from"));
        r.put("fromNick", sender == null ? m.getString("from") : sender.getString("name"));
        r.put("msgType", m.getString("msgType"));
        r.put("time", m.getLongValue("time"));
        r.put("attach", m.get("attach"));
        if (incoming && !k.equals(b.chatting)) r.put("unread", r.getIntValue("unread") + 1);
        b.recents.put(k, r);
        event(owner, "recent", r);
    }

    private void clearUnread(String owner, String key) {
        JSONObject r = box(owner).recents.get(key);
        if (r != null && r.getIntValue("unread") != 0) {
            r.put("unread", 0);
            event(owner, "recent", r);
        }
    }

    private static String label(String msgType) {
        if ("image".equals(msgType)) return "[图片]";
        if ("audio".equals(msgType)) return "[语音]";
        if ("video".equals(msgType)) return "[视频]";
        if ("file".equals(msgType)) return "[文件]";
        return "[消息]";
    }

    // ---- friends ----

    private Object addFriend(String me, String other, String verifyType, String words) throws Refused {
        if (other == null || !accounts.containsKey(other)) throw new Refused(404, "unknown account " + other);
        if (other.equals(me)) throw new Refused(400, "cannot befriend oneself");
        if ("DIRECT_ADD".equals(verifyType)) {
            befriend(me, other);
            system(other, me, words, "RECV_ADD_FRIEND_DIRECT");
        } else {
            box(other).requestsFrom.add(me);
            system(other, me, words, "RECV_ADD_FRIEND_VERIFY_REQUEST");
        }
        return null;
    }

    private Object ackFriend(String me, String requester, boolean agree) throws Refused {
        if (!box(me).requestsFrom.remove(requester)) throw new Refused(404, "no request from " + requester);
        if (agree) {
            befriend(me, requester);
            system(requester, me, null, "RECV_AGREE_ADD_FRIEND");
        } else {
            system(requester, me, null, "RECV_REJECT_ADD_FRIEND");
        }
        return null;
    }

    private void befriend(String a, String b) {
        if (!box(a).friends.containsKey(b)) box(a).friends.put(b, "");
        if (!box(b).friends.containsKey(a)) box(b).friends.put(a, "");
        box(a).requestsFrom.remove(b);
        box(b).requestsFrom.remove(a);
        friendEvent(a, null, b);
        friendEvent(b, null, a);
    }

    private void friendEvent(String owner, String deleted, String changed) {
        JSONObject e = new JSONObject();
        JSONArray d = new JSONArray();
        if (deleted != null) d.add(deleted);
        e.put("deleted", d);
        JSONArray c = new JSONArray();
        if (changed != null) c.add(friend(changed, box(owner).friends.get(changed)));
        e.put("addedOrUpdated", c);
        event(owner, "friend", e);
    }

    /** A friend as the client reads it: {"account", "alias"}. */
    private static JSONObject friend(String account, String alias) {
        JSONObject f = new JSONObject();
        f.put("account", account);
        f.put("alias", alias);
        return f;
    }

    private void system(String owner, String from, String content, String event) {
        JSONObject m = new JSONObject();
        m.put("id", nextSystemId++);
        m.put("type", "AddFriend");
        m.put("from", from);
        m.put("content", content);
        m.put("event", event);
        m.put("time", time());
        m.put("unread", true);
        box(owner).system.add(0, m);
        event(owner, "sys", m);
    }

    // ---- teams ----

    private JSONObject newTeam(String owner, String name, List<String> members) {
        JSONObject t = new JSONObject();
        t.put("id", String.valueOf(nextTeamId++));
        t.put("name", name);
        t.put("creator", owner);
        JSONArray m = new JSONArray();
        m.add(owner);
        for (String a : members) {
            if (a != null && !m.contains(a)) m.add(a);
        }
        t.put("members", m);
        t.put("nicks", new JSONObject()); // account → its nickname in this team
        teams.put(t.getString("id"), t);
        return t;
    }

    /** Tells each member the team as it is now (its "team" event). */
    private void teamEvent(JSONObject t) {
        for (Object a : t.getJSONArray("members")) {
            event((String) a, "team", teamView(t, (String) a));
        }
    }

    private JSONObject teamView(JSONObject t, String me) {
        JSONObject v = new JSONObject(new LinkedHashMap<String, Object>(t));
        v.remove("members");
        v.remove("nicks");
        v.put("memberCount", t.getJSONArray("members").size());
        v.put("myTeam", t.getJSONArray("members").contains(me));
        return v;
    }

    // ---- helpers ----

    private Box box(String account) {
        Box b = boxes.get(account);
        if (b == null) {
            b = new Box();
            boxes.put(account, b);
        }
        return b;
    }

    private void event(String owner, String kind, JSONObject data) {
        Box b = box(owner);
        JSONObject e = new JSONObject();
        e.put("seq", ++b.seq);
        e.put("kind", kind);
        e.put("data", JSON.parse(data.toJSONString())); // a snapshot
        b.events.add(e);
        if (b.events.size() > KEEP_EVENTS) b.events.remove(0);
    }

    private static String key(String sessionType, String contactId) {
        return sessionType + "|" + contactId;
    }

    /** Strictly increasing ms, so time anchors never tie. */
    private long time() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }
}
