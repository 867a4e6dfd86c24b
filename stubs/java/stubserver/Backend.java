// Stands in for the app's backend server: the API methods and their in-memory state.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * One method per API name. Entities are kept as JSON objects whose keys are the app's domain bean properties;
 * passwords are kept apart so they never go out.
 */
public class Backend {

    /** A business error: answered in the body. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Who a session is: an identity (union) or a passport (tenant user, and its union if bound). */
    record Who(Long unionId, Long userId) {
    }

    record Identity(long id, long unionId, long expireTime) {
    }

    /** One SMS code: checked once by VefificationCodeCheck, used once by a login/register. */
    static class Code {
        final String code;
        boolean checked;
        boolean used;

        Code(String code) {
            this.code = code;
        }
    }

    private final ImServer im;
    private final String base;
    private final Random random = new Random();
    private final AtomicLong ids = new AtomicLong(100000);
    private final AtomicLong identityIds = new AtomicLong(900000000);
    private final AtomicLong passportIds = new AtomicLong(800000000);
    private long identityTtl = 7L * 24 * 3600 * 1000;

    private final Map<Long, JSONObject> unions = new LinkedHashMap<>();
    private final Map<Long, String> unionPasswords = new HashMap<>();
    private final Map<Long, JSONObject> tenants = new LinkedHashMap<>();
    private final Map<Long, JSONObject> users = new LinkedHashMap<>();
    private final Map<Long, String> userPasswords = new HashMap<>();
    private final Map<Long, JSONObject> branches = new LinkedHashMap<>();
    private final Map<Long, JSONObject> employees = new LinkedHashMap<>();
    private final Map<Long, JSONObject> positions = new LinkedHashMap<>();
    private final Map<Long, JSONObject> applications = new LinkedHashMap<>();
    /** "unionId:tenantId" → installed application ids, in the user's order. */
    private final Map<String, List<Long>> installed = new HashMap<>();
    private final List<JSONObject> cities = new ArrayList<>();
    private final List<JSONObject> articles = new ArrayList<>();
    /** disk key ("u:tenant:union", "t:tenant", "g:team") → disk. */
    private final Map<String, JSONObject> disks = new LinkedHashMap<>();
    private final Map<Long, JSONObject> folders = new LinkedHashMap<>();
    private final Map<Long, JSONObject> folderFiles = new LinkedHashMap<>();
    private final Map<Long, JSONObject> flows = new LinkedHashMap<>();
    private final Map<Long, JSONObject> steps = new LinkedHashMap<>();
    private final Map<Long, JSONObject> comments = new LinkedHashMap<>();
    private final Map<Long, JSONObject> follows = new LinkedHashMap<>();
    private final Map<Long, JSONObject> legalEntities = new LinkedHashMap<>();
    private final Map<Long, JSONObject> groups = new LinkedHashMap<>();
    private final Map<Long, JSONObject> attachments = new LinkedHashMap<>();
    private final Map<Long, Long> scanLogins = new HashMap<>();
    private final Map<Long, Identity> identities = new HashMap<>();
    private final Map<Long, Long> passports = new HashMap<>();
    private final Map<Long, Long> userPassport = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Long> oauth = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Backend(ImServer im, String base, String seedPath) throws IOException {
        this.im = im;
        this.base = base;
        if (seedPath != null && Files.exists(Paths.get(seedPath))) {
            seed(JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)));
        }
    }

    // ---- seed ----

    private void seed(JSONObject s) {
        for (JSONObject u : list(s, "unions")) {
            unionPasswords.put(u.getLong("id"), (String) u.remove("password"));
            putUnion(u);
        }
        for (JSONObject t : list(s, "tenants")) {
            tenants.put(t.getLong("id"), t);
        }
        for (JSONObject u : list(s, "users")) {
            userPasswords.put(u.getLong("id"), (String) u.remove("password"));
            users.put(u.getLong("id"), u);
        }
        for (JSONObject b : list(s, "branches")) {
            branches.put(b.getLong("id"), b);
        }
        for (JSONObject e : list(s, "employees")) {
            employees.put(e.getLong("id"), e);
        }
        for (JSONObject p : list(s, "positions")) {
            positions.put(p.getLong("id"), p);
        }
        for (JSONObject a : list(s, "applications")) {
            applications.put(a.getLong("id"), a);
        }
        cities.addAll(list(s, "cities"));
        articles.addAll(list(s, "articles"));
        for (JSONObject d : list(s, "disks")) {
            String key = d.getLong("teamId") != null ? "g:" + d.getLong("teamId")
                    : d.getLong("unionId") != null ? "u:" + d.getLong("tenantId") + ":" + d.getLong("unionId")
                    : "t:" + d.getLong("tenantId");
            disks.put(key, d);
        }
        for (JSONObject f : list(s, "folders")) {
            folders.put(f.getLong("id"), f);
        }
        for (JSONObject f : list(s, "flows")) {
            flows.put(f.getLong("id"), f);
        }
        for (JSONObject f : list(s, "flowSteps")) {
            steps.put(f.getLong("id"), f);
        }
        for (JSONObject f : list(s, "follows")) {
            follows.put(f.getLong("id"), f);
        }
    }

    private static List<JSONObject> list(JSONObject s, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = s.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    private void putUnion(JSONObject u) {
        if (u.getString("imId") == null) {
            u.put("imId", "im" + u.getLong("id"));
        }
        if (u.get("isActive") == null) {
            u.put("isActive", true);
        }
        unions.put(u.getLong("id"), u);
        im.ensureAccount(u.getString("imId"), name(u), null);
    }

    // ---- for tests ----

    /** The last SMS code sent to an object (phone account), or null. */
    public synchronized String lastCode(String object) {
        Code c = codes.get(object);
        return c == null ? null : c.code;
    }

    /** How long a new identity lives, in milliseconds. */
    /** A copy of a union's record (nickName, gender, birthDate, area, mobilePhone, ...). */
    public synchronized JSONObject union(long id) {
        return new JSONObject(new LinkedHashMap<>(unions.get(id)));
    }

    /** The names of a union's legal entities, in their order. */
    public synchronized List<String> legalEntityNames(long unionId) {
        List<String> out = new ArrayList<>();
        legalOf(unionId).forEach(l -> out.add(l.getString("legalentityName")));
        return out;
    }

    /** The union id that confirmed this scan-login code, or null. */
    public synchronized Long scanLoginUnion(long id) {
        return scanLogins.get(id);
    }

    public synchronized void setIdentityTtl(long millis) {
        identityTtl = millis;
    }

    /** Adds an application to a tenant's catalogue (an entry as in the seed's "applications"), installed for its members. */
    public synchronized void addApplication(JSONObject application) {
        applications.put(application.getLong("id"), application);
        installed.forEach((key, ids) -> {
            if (key.endsWith(":" + application.getLong("tenantId"))) {
                ids.add(application.getLong("applicationId"));
            }
        });
    }

    /** The ids of the applications a union has installed in a tenant, in its order. */
    public synchronized List<Long> installedApplications(long unionId, long tenantId) {
        return new ArrayList<>(installedOf(unionId, tenantId));
    }

    /** Adds a flow step (an entry as in the seed's "flowSteps"). */
    public synchronized void addFlowStep(JSONObject step) {
        steps.put(step.getLong("id"), step);
    }

    /** A flow step's state (an entry as in the seed's "flowSteps"), or null. */
    public synchronized JSONObject flowStep(long id) {
        JSONObject s = steps.get(id);
        return s == null ? null : (JSONObject) s.clone();
    }

    /** Puts a file into a folder, as an upload to it does. */
    public synchronized void addFolderFile(long folderId, String fileName, byte[] data) {
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1);
        String stored = store(Base64.getEncoder().encodeToString(data), ext);
        JSONObject attachment = new JSONObject();
        attachment.put("extension", ext);
        attachment.put("size", (long) data.length);
        JSONObject f = new JSONObject();
        long id = newId();
        f.put("id", id);
        f.put("folderId", folderId);
        f.put("diskId", folders.get(folderId).getLong("diskId"));
        f.put("fileName", fileName);
        f.put("path", url(stored));
        f.put("file", attachment);
        f.put("creationTime", System.currentTimeMillis());
        folderFiles.put(id, f);
    }

    /** Serves data under /files/, as an upload does; answers its URL. */
    public synchronized String addFile(String ext, byte[] data) {
        return url(store(Base64.getEncoder().encodeToString(data), ext));
    }

    /** A tenant's application message to a union: a custom IM message from the tenant's IM account (attach:
     *  its attachment JSON, as the app's parser reads it). */
    public synchronized void pushAppMessage(long tenantId, long unionId, JSONObject attach) {
        JSONObject t = tenants.get(tenantId);
        im.ensureAccount(t.getString("imId"), t.getString("name"), null);
        im.sendAttachment(t.getString("imId"), unions.get(unionId).getString("imId"), "custom", attach);
    }

    /** The names of the sub-folders and files in a folder. */
    public synchronized List<String> folderContent(long folderId) {
        List<String> out = new ArrayList<>();
        folders.values().forEach(f -> { if (Long.valueOf(folderId).equals(f.getLong("parentId"))) out.add(f.getString("name")); });
        folderFiles.values().forEach(f -> { if (Long.valueOf(folderId).equals(f.getLong("folderId"))) out.add(f.getString("fileName")); });
        return out;
    }

    /** The union a tenant user (by account) is bound to, or null. */
    public synchronized Long userUnion(String account) {
        for (JSONObject u : users.values()) {
            if (account.equals(u.getString("account"))) {
                return u.getLong("unionId");
            }
        }
        return null;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    // ---- dispatch ----

    static String errorJson(String type, String code, String message) {
        JSONObject e = new JSONObject();
        e.put("type", type);
        e.put("message", message);
        JSONArray errors = new JSONArray();
        errors.add(e);
        JSONObject o = new JSONObject();
        o.put("errors", errors);
        o.put("errorCode", code);
        o.put("msg", message);
        return o.toJSONString();
    }

    synchronized String call(Map<String, String> p) {
        try {
            return JSON.toJSONString(dispatch(p.get("method"), new Params(p)));
        } catch (Fail f) {
            return errorJson("BUSINESS_ERROR", f.code, f.getMessage());
        }
    }

    private JSONObject dispatch(String method, Params p) {
        if (method == null) {
            throw new Fail("METHOD_MISSING", "missing method");
        }
        switch (method) {
            // accounts
            case "xntalk.union.create": return unionCreate(p);
            case "xntalk.login": return login(p);
            case "xntalk.bySMSCode.login": return loginBySms(p);
            case "xntalk.identity.refresh": return identityRefresh(p);
            case "xntalk.loginPassword.change": return passwordChange(p);
            case "xntalk.loginPassword.reset": return passwordReset(p);
            case "xntalk.unionMobilePhone.update": return mobileChange(p);
            case "xntalk.unionActiveStatus.set": return activeStatus(p);
            case "xntalk.unionOauth.check": return oauthCheck(p);
            case "xntalk.unionOAuth.login": return oauthLogin(p);
            case "xntalk.unionOAuth.register": return oauthRegister(p);
            case "xntalk.unionArea.update": return unionUpdate(p, "countryId", "countryName", "provinceId", "provinceName", "cityId", "cityName");
            case "xntalk.unionBirthDate.update": return unionUpdate(p, "birthDate");
            case "xntalk.unionGender.update": return unionUpdate(p, "gender");
            case "xntalk.unionNickName.update": return unionUpdate(p, "nickName");
            case "xntalk.logout": return logout(p);
            case "xntalk.scanLogin.update": return scanLogin(p);
            case "xntalk.vefificationCode.create": return codeCreate(p);
            case "xntalk.vefificationCode.check": return codeCheck(p);
            // unions
            case "xntalk.union.get": return unionGet(p);
            case "xntalk.unionByAccount.get": return unionByAccount(p);
            case "xntalk.unionByImId.get": return unionByImId(p);
            case "xntalk.union.find": return unionFind(p);
            // tenants and organisation
            case "xntalk.tenantAllListByUnionId.get": return tenantList(p);
            case "xntalk.branch.query": return branchQuery(p);
            case "xntalk.personByBranch.find": return personByBranch(p);
            case "xntalk.employeeDetail.get": return employeeDetail(p);
            case "xntalk.employeeProfile.get": return employeeProfile(p);
            case "xntalk.user.get": return userGet(p);
            case "xntalk.userAllList.get": return rowsOfTenant(p, users, true);
            case "xntalk.organizationAllList.get": return rowsOfTenant(p, branches, false);
            case "xntalk.jobAllList.get": return jobList(p);
            case "xntalk.positionAllList.get": return rowsOfTenant(p, positions, false);
            case "xntalk.employeeAllList.get": return rowsOfTenant(p, employees, false);
            case "xntalk.passportByUnionId.get": return passportByUnion(p);
            case "api.security.user.login": return userLogin(p);
            case "api.master.union.bind": return unionBind(p);
            case "xntalk.user.bind": return userBind(p);
            // contacts
            case "xntalk.follow.create": return followCreate(p);
            case "xntalk.follow.delete": return followDelete(p);
            case "xntalk.followAllList.get": return followList(p);
            case "xntalk.global.search": return globalSearch(p);
            // work
            case "xntalk.userApplication.search": return appSearch(p);
            case "xntalk.applicationAllListByUserId.get": return appAll(p);
            case "xntalk.userApplication.update": return appUpdate(p);
            case "api.site.article.list.get": return articles(p);
            case "xntalk.city.search": return citySearch(p);
            // disk
            case "xntalk.diskByObjectId.get": return diskByObject(p);
            case "xntalk.diskByTeamId.get": return diskByTeam(p);
            case "xntalk.folder.create": return folderCreate(p);
            case "xntalk.folderFile.find": return folderFileFind(p);
            case "xntalk.folderFile.create": return folderFileCreate(p);
            case "xntalk.folderFileByIds.delete": return folderFileDelete(p);
            // flows
            case "xntalk.myToDoTask.find": return toDo(p);
            case "xntalk.myFinishedTask.find": return finished(p);
            case "xntalk.myCreatedTask.find": return created(p);
            case "xntalk.flowStep.approve": return stepApprove(p);
            case "xntalk.flowStep.reject": return stepReject(p);
            case "xntalk.flowStep.transfer": return stepTransfer(p);
            case "xntalk.commentRecord.create": return commentCreate(p);
            case "xntalk.flowStepAndCommentRecord.get": return stepsAndComments(p);
            // legal entities
            case "xntalk.legalentity.find": return legalFind(p);
            case "xntalk.legalentity.create": return legalCreate(p);
            case "xntalk.legalentityList.import": return legalImport(p);
            case "xntalk.legalEntityByUnionId.get": return legalByUnion(p);
            case "xntalk.legalentity.delete": return legalDelete(p);
            // groups and messages
            case "xntalk.group.create": return groupCreate(p);
            case "xntalk.group.apply": return groupApply(p);
            case "xntalk.groupOwner.change": return groupOwner(p);
            case "xntalk.groupFileUrl.send": return groupFile(p);
            case "xntalk.messageBatch.send": return messageBatch(p);
            // uploads
            case "xntalk.singlePicture.upload": return pictureUpload(p);
            case "xntalk.file.upload": return fileUpload(p);
            case "xntalk.fileUploadAuthInfo.get": return uploadAuth(p);
            case "xntalk.fileBindAttach.create": return fileBindAttach(p);
            case "xntalk.attachmentByFileId.upload": return attachmentByFile(p);
            case "xntalk.test": who(p); return result(p.str("data"));
            default: throw new Fail("METHOD_UNKNOWN", "unknown method: " + method);
        }
    }

    /** The form params, read as the request classes write them. */
    static class Params {
        final Map<String, String> m;

        Params(Map<String, String> m) {
            this.m = m;
        }

        String str(String k) {
            String v = m.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        Long lng(String k) {
            String v = str(k);
            return v == null ? null : Long.valueOf(v);
        }

        Integer num(String k) {
            String v = str(k);
            return v == null ? null : Integer.valueOf(v);
        }

        boolean bool(String k) {
            return "true".equalsIgnoreCase(str(k)) || "1".equals(str(k));
        }

        JSONArray arr(String k) {
            String v = str(k);
            return v == null ? new JSONArray() : JSON.parseArray(v);
        }

        String need(String k) {
            String v = str(k);
            if (v == null) {
                throw new Fail("PARAM_MISSING", "missing parameter: " + k);
            }
            return v;
        }
    }

    // ---- helpers ----

    private static JSONObject ok() {
        return new JSONObject();
    }

    private static JSONObject result(Object r) {
        JSONObject o = new JSONObject();
        o.put("result", r);
        return o;
    }

    private static JSONObject of(String k, Object v) {
        JSONObject o = new JSONObject();
        o.put(k, v);
        return o;
    }

    private long newId() {
        return ids.incrementAndGet();
    }

    private static String name(JSONObject u) {
        String n = u.getString("nickName");
        return n != null ? n : u.getString("name");
    }

    /** The session, which must be a live identity or a passport. */
    private Who who(Params p) {
        Long s = p.lng("session");
        if (s == null || s == 0) {
            throw new Fail("SESSION_MISSING", "not logged in");
        }
        Identity i = identities.get(s);
        if (i != null) {
            if (i.expireTime() < System.currentTimeMillis()) {
                throw new Fail("SESSION_EXPIRED", "login expired, please log in again");
            }
            return new Who(i.unionId(), null);
        }
        Long userId = passports.get(s);
        if (userId != null) {
            return new Who(users.get(userId).getLong("unionId"), userId);
        }
        throw new Fail("SESSION_INVALID", "invalid session, please log in again");
    }

    /** The union of the session. */
    private JSONObject me(Params p) {
        Who w = who(p);
        if (w.unionId() == null) {
            throw new Fail("UNION_MISSING", "this user is not bound to an account");
        }
        return unions.get(w.unionId());
    }

    /**
     * The union of an account: "country code-phone" (a leading "+" makes no difference) must match the
     * country code too; a bare phone number finds its account by the phone alone.
     */
    private JSONObject unionByAccount(String account) {
        if (account == null) {
            return null;
        }
        String given = account.replaceFirst("^\\+", "");
        for (JSONObject u : unions.values()) {
            String own = u.getString("account");
            if (own != null && given.equals(own.replaceFirst("^\\+", ""))) {
                return u;
            }
        }
        if (given.contains("-")) {
            return null;
        }
        for (JSONObject u : unions.values()) {
            if (given.equals(u.getString("mobilePhone"))) {
                return u;
            }
        }
        return null;
    }

    private JSONObject unionByImId(String imId) {
        for (JSONObject u : unions.values()) {
            if (imId != null && imId.equals(u.getString("imId"))) {
                return u;
            }
        }
        return null;
    }

    private JSONObject union(Long id) {
        JSONObject u = id == null ? null : unions.get(id);
        if (u == null) {
            throw new Fail("UNION_NOT_FOUND", "account not found");
        }
        return u;
    }

    private JSONObject loginAnswer(JSONObject union) {
        long id = identityIds.incrementAndGet();
        long expire = System.currentTimeMillis() + identityTtl;
        identities.put(id, new Identity(id, union.getLong("id"), expire));
        JSONObject identity = new JSONObject();
        identity.put("id", id);
        identity.put("expireTime", expire);
        JSONObject o = new JSONObject();
        o.put("union", union);
        o.put("identity", identity);
        return o;
    }

    private static boolean samePassword(String stored, String given) {
        return stored != null && stored.equalsIgnoreCase(given);
    }

    private void checkActive(JSONObject u) {
        if (!Boolean.TRUE.equals(u.getBoolean("isActive"))) {
            throw new Fail("UNION_INACTIVE", "this account has been reported lost and is deactivated");
        }
    }

    private void useCode(String object, String code) {
        Code c = codes.get(object);
        if (c == null || c.used || !c.code.equals(code)) {
            throw new Fail("CODE_WRONG", "wrong or expired verification code");
        }
        c.used = true;
    }

    private JSONObject newUnion(String account, String phone, String nickName, String password) {
        if (unionByAccount(account) != null) {
            throw new Fail("PHONE_USED", "this phone number is already registered");
        }
        JSONObject u = new JSONObject();
        long id = newId();
        u.put("id", id);
        u.put("account", account);
        u.put("mobilePhone", phone);
        u.put("name", nickName);
        u.put("nickName", nickName);
        unionPasswords.put(id, password);
        putUnion(u);
        return u;
    }

    private JSONObject userOf(long unionId, Long tenantId) {
        for (JSONObject u : users.values()) {
            if (Long.valueOf(unionId).equals(u.getLong("unionId"))
                    && (tenantId == null || tenantId.equals(u.getLong("tenantId")))) {
                return u;
            }
        }
        return null;
    }

    private long passportOf(long userId) {
        return userPassport.computeIfAbsent(userId, k -> {
            long id = passportIds.incrementAndGet();
            passports.put(id, userId);
            return id;
        });
    }

    private JSONObject passport(long userId) {
        JSONObject o = new JSONObject();
        o.put("id", passportOf(userId));
        o.put("userId", userId);
        return o;
    }

    private static boolean has(String text, String keyword) {
        return keyword == null || (text != null && text.contains(keyword));
    }

    private static <T> List<T> filter(Iterable<T> in, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : in) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    private static JSONObject page(Params p, List<JSONObject> all) {
        int size = p.num("pageSize") == null || p.num("pageSize") <= 0 ? 20 : p.num("pageSize");
        int number = p.num("pageNumber") == null || p.num("pageNumber") < 1 ? 1 : p.num("pageNumber");
        int from = Math.min(all.size(), (number - 1) * size);
        JSONObject o = new JSONObject();
        o.put("totalCount", (long) all.size());
        o.put("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return o;
    }

    /** Stores base64 data (a "data:...;base64," prefix is dropped) and returns its file name. */
    private String store(String base64, String ext) {
        if (base64 == null) {
            throw new Fail("DATA_MISSING", "no file data");
        }
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        String name = newId() + (ext == null || ext.isEmpty() ? "" : "." + ext.replaceFirst("^\\.", ""));
        files.put(name, bytes);
        return name;
    }

    private String url(String fileName) {
        return base + "/files/" + fileName;
    }

    // ---- accounts ----

    private JSONObject unionCreate(Params p) {
        String account = p.need("account");
        String phone = p.str("mobilePhone") != null ? p.str("mobilePhone") : account.substring(account.lastIndexOf('-') + 1);
        JSONObject u = newUnion(account, phone, p.str("nickName"), p.need("loginPassword"));
        if (p.str("bindUserAccount") != null) {
            JSONObject user = userByAccount(p.str("bindUserAccount"), p.str("bindUserPassword"));
            user.put("unionId", u.getLong("id"));
        }
        return of("id", u.getLong("id"));
    }

    private JSONObject login(Params p) {
        String account = p.need("account");
        String password = p.need("password");
        JSONObject u;
        if ("USER".equals(p.str("loginType"))) {
            JSONObject user = userByAccount(account, password);
            u = union(user.getLong("unionId"));
        } else {
            u = unionByAccount(account);
            if (u == null) {
                throw new Fail("ACCOUNT_NOT_FOUND", "account does not exist");
            }
            if (!samePassword(unionPasswords.get(u.getLong("id")), password)) {
                throw new Fail("PASSWORD_WRONG", "wrong account or password");
            }
        }
        checkActive(u);
        return loginAnswer(u);
    }

    private JSONObject loginBySms(Params p) {
        String account = p.need("account");
        JSONObject u = unionByAccount(account);
        if (u == null) {
            throw new Fail("ACCOUNT_NOT_FOUND", "account does not exist");
        }
        useCode(account, p.need("code"));
        checkActive(u);
        return loginAnswer(u);
    }

    /** The session may be expired here: that is why the app refreshes. */
    private JSONObject identityRefresh(Params p) {
        Long s = p.lng("session");
        Identity i = s == null ? null : identities.get(s);
        Long unionId = i != null ? Long.valueOf(i.unionId())
                : s != null && passports.containsKey(s) ? users.get(passports.get(s)).getLong("unionId") : null;
        if (unionId == null) {
            throw new Fail("SESSION_INVALID", "invalid session, please log in again");
        }
        JSONObject u = union(unionId);
        checkActive(u);
        if (i != null) {
            identities.remove(s);
        }
        JSONObject o = loginAnswer(u);
        o.remove("union");
        return o;
    }

    private JSONObject passwordChange(Params p) {
        JSONObject u = me(p);
        long id = u.getLong("id");
        if (!samePassword(unionPasswords.get(id), p.need("oldLoginPassword"))) {
            throw new Fail("PASSWORD_WRONG", "wrong old password");
        }
        unionPasswords.put(id, p.need("loginPassword"));
        return result(id);
    }

    private JSONObject passwordReset(Params p) {
        JSONObject u = unionByAccount(p.need("account"));
        if (u == null) {
            throw new Fail("ACCOUNT_NOT_FOUND", "account does not exist");
        }
        unionPasswords.put(u.getLong("id"), p.need("newPassword"));
        return result(u.getLong("id"));
    }

    /** oldMobilePhone is the union's account; the new phone becomes account and mobile phone. */
    private JSONObject mobileChange(Params p) {
        JSONObject u = me(p);
        String now = p.need("newMobilePhone");
        JSONObject other = unionByAccount(now);
        if (other != null && other != u) {
            throw new Fail("PHONE_USED", "this phone number is already registered");
        }
        u.put("account", now);
        u.put("mobilePhone", now.substring(now.lastIndexOf('-') + 1));
        return ok();
    }

    private JSONObject activeStatus(Params p) {
        JSONObject u = unionByAccount(p.need("account"));
        if (u == null) {
            throw new Fail("ACCOUNT_NOT_FOUND", "account does not exist");
        }
        if (!samePassword(unionPasswords.get(u.getLong("id")), p.need("password"))) {
            throw new Fail("PASSWORD_WRONG", "wrong account or password");
        }
        u.put("isActive", p.bool("actived"));
        return ok();
    }

    private static String oauthKey(Params p) {
        return p.need("openSystem") + ":" + p.need("token");
    }

    private JSONObject oauthCheck(Params p) {
        return of("isBind", oauth.containsKey(oauthKey(p)));
    }

    private JSONObject oauthLogin(Params p) {
        Long id = oauth.get(oauthKey(p));
        if (id == null) {
            throw new Fail("OAUTH_NOT_BOUND", "this login is not bound to an account");
        }
        JSONObject u = union(id);
        checkActive(u);
        return loginAnswer(u);
    }

    /** Registers the phone (or signs in to it) and binds the token to it. */
    private JSONObject oauthRegister(Params p) {
        String account = p.need("account");
        String key = oauthKey(p);
        useCode(account, p.need("vefificationCode"));
        JSONObject u = unionByAccount(account);
        if (u == null) {
            u = newUnion(account, account.substring(account.lastIndexOf('-') + 1), p.str("name"), p.need("password"));
        } else if (!samePassword(unionPasswords.get(u.getLong("id")), p.str("password"))) {
            throw new Fail("PASSWORD_WRONG", "wrong account or password");
        }
        checkActive(u);
        oauth.put(key, u.getLong("id"));
        return loginAnswer(u);
    }

    private JSONObject unionUpdate(Params p, String... keys) {
        JSONObject u = me(p);
        for (String k : keys) {
            String v = p.str(k);
            if (v != null) {
                u.put(k, k.endsWith("Id") ? (Object) Long.valueOf(v) : v);
            }
        }
        return result(u.getLong("id"));
    }

    private JSONObject logout(Params p) {
        Long s = p.lng("session");
        if (s != null) {
            identities.remove(s);
        }
        return ok();
    }

    private JSONObject scanLogin(Params p) {
        long id = Long.parseLong(p.need("id"));
        scanLogins.put(id, union(p.lng("unionId")).getLong("id"));
        return result(1L);
    }

    private JSONObject codeCreate(Params p) {
        String object = p.need("object");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(object, new Code(code));
        // No SMS goes out here, unlike a real verification-code service: the four-digit code is
        // only printed to this process's standard output and kept in codes, where lastCode lets a
        // test read it back.
        System.out.println("SMS code for " + object + ": " + code);
        return ok();
    }

    /** A wrong or already checked code answers isVerified=false, which the code screen reports itself. */
    private JSONObject codeCheck(Params p) {
        Code c = codes.get(p.need("object"));
        if (c == null || c.checked || c.used || !c.code.equals(p.need("code"))) {
            return of("isVerified", false);
        }
        c.checked = true;
        return of("isVerified", true);
    }

    // ---- unions ----

    private JSONObject unionGet(Params p) {
        return of("union", union(p.lng("id")));
    }

    /** Unknown account: no error, result 0 (the register screen reads it so). */
    private JSONObject unionByAccount(Params p) {
        JSONObject u = unionByAccount(p.need("account"));
        JSONObject o = new JSONObject();
        o.put("result", u == null ? 0L : u.getLong("id"));
        o.put("union", u);
        return o;
    }

    private JSONObject unionByImId(Params p) {
        JSONObject u = unionByImId(p.need("imId"));
        if (u == null) {
            throw new Fail("UNION_NOT_FOUND", "account not found");
        }
        return of("union", u);
    }

    private JSONObject unionFind(Params p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : p.arr("ids")) {
            JSONObject u = unions.get(Long.valueOf(String.valueOf(id)));
            if (u != null && !out.contains(u)) {
                out.add(u);
            }
        }
        for (Object imId : p.arr("imIdList")) {
            JSONObject u = unionByImId(String.valueOf(imId));
            if (u != null && !out.contains(u)) {
                out.add(u);
            }
        }
        Integer size = p.num("pageSize");
        return result(size != null && size > 0 && out.size() > size ? out.subList(0, size) : out);
    }

    // ---- tenants and organisation ----

    private List<JSONObject> tenantsOf(long unionId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : tenants.values()) {
            if (userOf(unionId, t.getLong("id")) != null) {
                JSONObject c = (JSONObject) t.clone();
                long tid = t.getLong("id");
                c.put("userCount", (long) filter(users.values(), u -> u.getLong("tenantId") == tid).size());
                out.add(c);
            }
        }
        return out;
    }

    private JSONObject tenantList(Params p) {
        Who w = who(p);
        Long unionId = p.lng("unionId") != null ? p.lng("unionId") : w.unionId();
        return result(unionId == null ? new ArrayList<>() : tenantsOf(unionId));
    }

    private List<Long> subtree(long branchId) {
        List<Long> out = new ArrayList<>();
        out.add(branchId);
        for (int i = 0; i < out.size(); i++) {
            long b = out.get(i);
            for (JSONObject c : branches.values()) {
                if (Long.valueOf(b).equals(c.getLong("parentId"))) {
                    out.add(c.getLong("id"));
                }
            }
        }
        return out;
    }

    /** The union of an employee's account: through the employee's user, else the employee's own. */
    private Long unionIdOf(JSONObject e) {
        JSONObject user = e.getLong("userId") == null ? null : users.get(e.getLong("userId"));
        return user == null ? e.getLong("unionId") : user.getLong("unionId");
    }

    private JSONObject person(JSONObject e) {
        JSONObject user = e.getLong("userId") == null ? null : users.get(e.getLong("userId"));
        Long unionId = unionIdOf(e);
        JSONObject union = unionId == null ? null : unions.get(unionId);
        JSONObject o = new JSONObject();
        o.put("employeeId", e.getLong("id"));
        o.put("userId", e.getLong("userId"));
        o.put("unionId", unionId);
        o.put("imId", union != null ? union.getString("imId") : user == null ? null : user.getString("imId"));
        o.put("name", user != null && user.getString("name") != null ? user.getString("name")
                : nz(e.getString("lastName")) + nz(e.getString("firstName")));
        o.put("avatar", e.getString("avatar"));
        o.put("isUnionActived", union != null);
        return o;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private JSONObject branchQuery(Params p) {
        who(p);
        Long tenantId = p.lng("tenantId");
        long parent = p.lng("parentId") == null || p.lng("parentId") < 0 ? 0 : p.lng("parentId");
        List<JSONObject> bs = new ArrayList<>();
        for (JSONObject b : branches.values()) {
            long bp = b.getLong("parentId") == null ? 0 : b.getLong("parentId");
            if (bp == parent && (tenantId == null || tenantId.equals(b.getLong("tenantId")))) {
                JSONObject c = (JSONObject) b.clone();
                List<Long> sub = subtree(b.getLong("id"));
                c.put("count", (long) filter(employees.values(), e -> sub.contains(e.getLong("branchId"))).size());
                bs.add(c);
            }
        }
        List<JSONObject> ps = new ArrayList<>();
        for (JSONObject e : employees.values()) {
            if (parent != 0 && Long.valueOf(parent).equals(e.getLong("branchId"))) {
                ps.add(person(e));
            }
        }
        JSONObject o = new JSONObject();
        o.put("branchList", bs);
        o.put("personList", ps);
        return o;
    }

    private JSONObject personByBranch(Params p) {
        who(p);
        List<Long> ids = new ArrayList<>();
        for (Object b : p.arr("branchList")) {
            ids.addAll(subtree(((JSONObject) b).getLong("id")));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : employees.values()) {
            if (ids.contains(e.getLong("branchId"))) {
                out.add(person(e));
            }
        }
        return result(out);
    }

    private static JSONObject employeeDetail(JSONObject e) {
        JSONObject o = (JSONObject) e.clone();
        o.remove("branchId");
        o.remove("avatar");
        return o;
    }

    /** The app sends the position id as id (PositionActivity); an employee id is taken too. */
    private JSONObject employeeDetail(Params p) {
        who(p);
        Long id = p.lng("id");
        JSONObject position = id == null ? null : positions.get(id);
        JSONObject e = position != null ? employees.get(position.getLong("employeeId")) : id == null ? null : employees.get(id);
        if (e == null) {
            throw new Fail("EMPLOYEE_NOT_FOUND", "employee not found");
        }
        if (position == null) {
            for (JSONObject ps : positions.values()) {
                if (e.getLong("id").equals(ps.getLong("employeeId"))) {
                    position = ps;
                }
            }
        }
        JSONObject d = employeeDetail(e);
        d.put("unionId", unionIdOf(e));
        JSONObject o = new JSONObject();
        o.put("employeeDetail", d);
        o.put("position", position);
        return o;
    }

    private JSONObject employeeProfile(Params p) {
        Who w = who(p);
        Long unionId = p.lng("unionId") != null ? p.lng("unionId") : w.unionId();
        Long tenantId = p.lng("tenantId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : employees.values()) {
            Long eu = unionIdOf(e);
            if (unionId != null && unionId.equals(eu) && (tenantId == null || tenantId.equals(e.getLong("tenantId")))) {
                JSONObject d = employeeDetail(e);
                d.put("unionId", eu);
                out.add(d);
            }
        }
        return result(out);
    }

    private JSONObject userGet(Params p) {
        who(p);
        JSONObject u = p.lng("id") == null ? null : users.get(p.lng("id"));
        if (u == null) {
            throw new Fail("USER_NOT_FOUND", "user not found");
        }
        return of("user", userOut(u));
    }

    /** The rows of one tenant (the app's local copies of users, organisations, positions, employees). */
    private JSONObject rowsOfTenant(Params p, Map<Long, JSONObject> rows, boolean users) {
        who(p);
        Long tenantId = p.lng("tenantId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows.values()) {
            if (tenantId == null || tenantId.equals(r.getLong("tenantId"))) {
                out.add(users ? userOut(r) : r);
            }
        }
        return result(out);
    }

    /** A tenant's jobs: those its positions name. */
    private JSONObject jobList(Params p) {
        who(p);
        Long tenantId = p.lng("tenantId");
        List<JSONObject> jobs = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (JSONObject ps : positions.values()) {
            Long jobId = ps.getLong("jobId");
            if ((tenantId == null || tenantId.equals(ps.getLong("tenantId"))) && jobId != null && !seen.contains(jobId)) {
                seen.add(jobId);
                JSONObject j = new JSONObject();
                j.put("id", ps.getLong("jobId"));
                j.put("tenantId", ps.getLong("tenantId"));
                j.put("name", ps.getString("jobName"));
                jobs.add(j);
            }
        }
        return result(jobs);
    }

    private JSONObject userOut(JSONObject u) {
        JSONObject o = (JSONObject) u.clone();
        JSONObject union = u.getLong("unionId") == null ? null : unions.get(u.getLong("unionId"));
        if (union != null) {
            o.put("imId", union.getString("imId"));
        }
        return o;
    }

    private JSONObject userByAccount(String account, String password) {
        for (JSONObject u : users.values()) {
            if (account.equals(u.getString("account"))) {
                if (!samePassword(userPasswords.get(u.getLong("id")), password)) {
                    throw new Fail("PASSWORD_WRONG", "wrong account or password");
                }
                return u;
            }
        }
        throw new Fail("ACCOUNT_NOT_FOUND", "account does not exist");
    }

    private JSONObject passportByUnion(Params p) {
        JSONObject user = userOf(union(p.lng("unionId")).getLong("id"), p.lng("tenantId"));
        if (user == null) {
            throw new Fail("PASSPORT_NOT_FOUND", "not a member of this tenant");
        }
        return of("passport", passport(user.getLong("id")));
    }

    private JSONObject userLogin(Params p) {
        JSONObject user = userByAccount(p.need("account"), p.need("password"));
        return of("passport", passport(user.getLong("id")));
    }

    /** Bound with the user's passport as session. */
    private JSONObject unionBind(Params p) {
        Who w = who(p);
        Long userId = p.lng("userId") != null ? p.lng("userId") : w.userId();
        JSONObject user = userId == null ? null : users.get(userId);
        if (user == null) {
            throw new Fail("USER_NOT_FOUND", "user not found");
        }
        long unionId = union(p.lng("unionId")).getLong("id");
        Long bound = user.getLong("unionId");
        if (bound != null && bound != unionId) {
            throw new Fail("USER_BOUND", "this user is already bound to another account");
        }
        user.put("unionId", unionId);
        return result(1L);
    }

    private JSONObject userBind(Params p) {
        JSONObject u = me(p);
        JSONObject user = userByAccount(p.need("account"), p.need("password"));
        Long bound = user.getLong("unionId");
        if (bound != null && !bound.equals(u.getLong("id"))) {
            throw new Fail("USER_BOUND", "this user is already bound to another account");
        }
        user.put("unionId", u.getLong("id"));
        return ok();
    }

    // ---- contacts ----

    private JSONObject followCreate(Params p) {
        Who w = who(p);
        Long unionId = p.lng("unionId") != null ? p.lng("unionId") : w.unionId();
        JSONObject target = union(p.lng("followUnionId"));
        for (JSONObject f : follows.values()) {
            if (f.getLong("unionId").equals(unionId) && f.getLong("followUnionId").equals(target.getLong("id"))) {
                return of("id", f.getLong("id"));
            }
        }
        JSONObject f = new JSONObject();
        long id = newId();
        f.put("id", id);
        f.put("unionId", unionId);
        f.put("followUnionId", target.getLong("id"));
        f.put("followUnionName", p.str("followUnionName") != null ? p.str("followUnionName") : name(target));
        f.put("followImId", target.getString("imId"));
        follows.put(id, f);
        return of("id", id);
    }

    private JSONObject followDelete(Params p) {
        Who w = who(p);
        Long id = p.lng("id");
        // the app names the follow by its record id or by the followed union's id (its "more" page)
        if (id != null && !follows.containsKey(id)) {
            for (JSONObject f : follows.values()) {
                if (f.getLong("unionId").equals(w.unionId()) && f.getLong("followUnionId").equals(id)) {
                    id = f.getLong("id");
                    break;
                }
            }
        }
        if (id == null || follows.remove(id) == null) {
            throw new Fail("FOLLOW_NOT_FOUND", "follow not found");
        }
        return result(id);
    }

    private JSONObject followList(Params p) {
        Who w = who(p);
        Long unionId = p.lng("unionId") != null ? p.lng("unionId") : w.unionId();
        return result(filter(follows.values(), f -> f.getLong("unionId").equals(unionId)));
    }

    private JSONObject globalSearch(Params p) {
        JSONObject me = me(p);
        String kw = p.str("keyword");
        List<JSONObject> ts = tenantsOf(me.getLong("id"));
        List<Long> tids = new ArrayList<>();
        ts.forEach(t -> tids.add(t.getLong("id")));
        JSONObject o = new JSONObject();
        o.put("tenantList", filter(ts, t -> has(t.getString("name"), kw)));
        o.put("branchList", filter(branches.values(), b -> tids.contains(b.getLong("tenantId")) && has(b.getString("name"), kw)));
        List<JSONObject> us = new ArrayList<>();
        for (JSONObject u : users.values()) {
            if (tids.contains(u.getLong("tenantId")) && (has(u.getString("name"), kw) || has(u.getString("nickName"), kw)
                    || has(u.getString("mobilePhone"), kw))) {
                us.add(userOut(u));
            }
        }
        o.put("userList", us);
        List<JSONObject> es = new ArrayList<>();
        for (JSONObject e : employees.values()) {
            JSONObject ps = person(e);
            if (tids.contains(e.getLong("tenantId")) && (has(ps.getString("name"), kw) || has(e.getString("mobilePhone"), kw))) {
                JSONObject x = new JSONObject();
                x.put("id", e.getLong("id"));
                x.put("tenantId", e.getLong("tenantId"));
                x.put("unionId", ps.getLong("unionId"));
                x.put("imId", ps.getString("imId"));
                x.put("name", ps.getString("name"));
                x.put("mobilePhone", e.getString("mobilePhone"));
                es.add(x);
            }
        }
        o.put("employeeList", es);
        o.put("followList", filter(follows.values(), f -> f.getLong("unionId").equals(me.getLong("id")) && has(f.getString("followUnionName"), kw)));
        return o;
    }

    // ---- applications, articles, cities ----

    private List<JSONObject> tenantApps(Long tenantId, JSONArray types) {
        return filter(applications.values(), a -> (tenantId == null || tenantId.equals(a.getLong("tenantId")))
                && (types.isEmpty() || types.contains(a.getString("applicationType"))));
    }

    private List<Long> installedOf(long unionId, Long tenantId) {
        return installed.computeIfAbsent(unionId + ":" + tenantId, k -> {
            List<Long> ids = new ArrayList<>();
            tenantApps(tenantId, new JSONArray()).forEach(a -> ids.add(a.getLong("applicationId")));
            return ids;
        });
    }

    private JSONObject appOut(JSONObject a, boolean isInstalled) {
        JSONObject o = (JSONObject) a.clone();
        o.put("isDelete", !isInstalled);
        return o;
    }

    /** The user's installed applications, in order, and the passport for the tenant's web apps. */
    private JSONObject appSearch(Params p) {
        JSONObject me = me(p);
        Long tenantId = p.lng("tenantId");
        JSONArray types = p.arr("typeList");
        List<JSONObject> out = new ArrayList<>();
        for (Long appId : installedOf(me.getLong("id"), tenantId)) {
            for (JSONObject a : tenantApps(tenantId, types)) {
                if (appId.equals(a.getLong("applicationId"))) {
                    out.add(appOut(a, true));
                }
            }
        }
        Integer size = p.num("pageSize");
        JSONObject o = result(size != null && size > 0 && out.size() > size ? out.subList(0, size) : out);
        JSONObject user = userOf(me.getLong("id"), tenantId);
        if (user != null) {
            o.put("passportId", passportOf(user.getLong("id")));
        }
        return o;
    }

    private JSONObject appAll(Params p) {
        JSONObject me = me(p);
        Long tenantId = p.lng("tenantId");
        List<Long> mine = installedOf(me.getLong("id"), tenantId);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : tenantApps(tenantId, p.arr("typeList"))) {
            out.add(appOut(a, mine.contains(a.getLong("applicationId"))));
        }
        return result(out);
    }

    /** list: the installed application ids in the new order (replaces those of the given types). */
    private JSONObject appUpdate(Params p) {
        JSONObject me = me(p);
        Long tenantId = p.lng("tenantId");
        List<Long> mine = installedOf(me.getLong("id"), tenantId);
        List<Long> ofTypes = new ArrayList<>();
        tenantApps(tenantId, p.arr("typeList")).forEach(a -> ofTypes.add(a.getLong("applicationId")));
        mine.removeAll(ofTypes);
        for (Object id : p.arr("list")) {
            Long l = Long.valueOf(String.valueOf(id));
            if (!mine.contains(l)) {
                mine.add(l);
            }
        }
        return ok();
    }

    private JSONObject articles(Params p) {
        who(p);
        String kw = p.str("keywords");
        return result(filter(articles, a -> has(a.getString("title"), kw)));
    }

    private JSONObject citySearch(Params p) {
        who(p);
        String kw = p.str("keyword");
        return result(filter(cities, c -> has(c.getString("name"), kw)));
    }

    // ---- disk ----

    private JSONObject disk(String key, Long tenantId, String name) {
        return disks.computeIfAbsent(key, k -> {
            JSONObject d = new JSONObject();
            long id = newId();
            d.put("id", id);
            d.put("tenantId", tenantId);
            d.put("name", name);
            d.put("creationTime", System.currentTimeMillis());
            d.put("rootFolderId", newFolder(tenantId, id, null, "root").getLong("id"));
            d.put("trashFolderId", newFolder(tenantId, id, null, "trash").getLong("id"));
            return d;
        });
    }

    private JSONObject diskOut(JSONObject d) {
        JSONObject o = (JSONObject) d.clone();
        o.remove("unionId");
        o.remove("teamId");
        return o;
    }

    private JSONObject diskByObject(Params p) {
        Who w = who(p);
        Long tenantId = p.lng("tenantId") == null ? 0L : p.lng("tenantId");
        Long unionId = p.lng("unionId");
        if (unionId != null && unionId == 0) {
            unionId = w.unionId();
        }
        String key = unionId == null ? "t:" + tenantId : "u:" + tenantId + ":" + unionId;
        return of("disk", diskOut(disk(key, tenantId, unionId == null ? "tenant disk" : "my disk")));
    }

    private JSONObject diskByTeam(Params p) {
        who(p);
        String team = p.need("teamId");
        return of("disk", diskOut(disk("g:" + team, p.lng("tenantId"), "group disk")));
    }

    private JSONObject newFolder(Long tenantId, Long diskId, Long parentId, String name) {
        JSONObject f = new JSONObject();
        long id = newId();
        f.put("id", id);
        f.put("tenantId", tenantId);
        f.put("diskId", diskId);
        f.put("parentId", parentId);
        f.put("name", name);
        f.put("creationTime", System.currentTimeMillis());
        folders.put(id, f);
        return f;
    }

    private JSONObject folderCreate(Params p) {
        who(p);
        JSONObject parent = folders.get(p.lng("parentId"));
        if (parent == null) {
            throw new Fail("FOLDER_NOT_FOUND", "folder not found");
        }
        Long diskId = p.lng("diskId") != null ? p.lng("diskId") : parent.getLong("diskId");
        return of("id", newFolder(p.lng("tenantId"), diskId, parent.getLong("id"), p.need("name")).getLong("id"));
    }

    private static final List<String> PICTURES = List.of("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> MEDIA = List.of("mp3", "mp4", "wav", "amr", "aac", "m4a", "avi", "mov", "3gp", "mkv");

    private static boolean ofType(JSONObject file, String type) {
        String ext = String.valueOf(file.getJSONObject("file").getString("extension")).toLowerCase();
        switch (type == null ? "ALL" : type) {
            case "PICTURE": return PICTURES.contains(ext);
            case "AUDIO_VIDEO": return MEDIA.contains(ext);
            case "DOCUMENT": return !PICTURES.contains(ext) && !MEDIA.contains(ext);
            default: return true;
        }
    }

    /** The folders and files under parentId; with a type and no parentId, files of that type anywhere. */
    private JSONObject folderFileFind(Params p) {
        who(p);
        Long parent = p.lng("parentId");
        String type = p.str("type");
        List<JSONObject> fs = parent == null ? new ArrayList<>() : filter(folders.values(), f -> parent.equals(f.getLong("parentId")));
        List<JSONObject> ffs = filter(folderFiles.values(), f -> (parent == null || parent.equals(f.getLong("folderId"))) && ofType(f, type));
        if ("FILE_NAME".equals(p.str("sortColumn"))) {
            fs.sort(Comparator.comparing(f -> f.getString("name")));
            ffs.sort(Comparator.comparing(f -> f.getString("fileName")));
        } else if ("SIZE".equals(p.str("sortColumn"))) {
            ffs.sort(Comparator.comparing((JSONObject f) -> f.getJSONObject("file").getLong("size")).reversed());
        } else {
            fs.sort(Comparator.comparing((JSONObject f) -> f.getLong("creationTime")).reversed());
            ffs.sort(Comparator.comparing((JSONObject f) -> f.getLong("creationTime")).reversed());
        }
        JSONObject o = new JSONObject();
        o.put("folderList", fs);
        o.put("folderFileList", ffs);
        return o;
    }

    private JSONObject folderFileCreate(Params p) {
        who(p);
        Long folderId = p.lng("folderId");
        if (folderId == null || !folders.containsKey(folderId)) {
            throw new Fail("FOLDER_NOT_FOUND", "folder not found");
        }
        String ext = p.str("fileExt");
        String stored = store(p.need("fileData"), ext);
        JSONObject attachment = new JSONObject();
        attachment.put("extension", ext);
        attachment.put("size", (long) files.get(stored).length);
        JSONObject f = new JSONObject();
        long id = newId();
        f.put("id", id);
        f.put("folderId", folderId);
        f.put("diskId", p.lng("diskId"));
        f.put("fileName", p.need("fileName"));
        f.put("path", url(stored));
        f.put("file", attachment);
        f.put("creationTime", System.currentTimeMillis());
        folderFiles.put(id, f);
        JSONObject o = ok();
        o.put("msg", "ok");
        return o;
    }

    private JSONObject folderFileDelete(Params p) {
        who(p);
        for (Object id : p.arr("folderFileIdList")) {
            folderFiles.remove(Long.valueOf(String.valueOf(id)));
        }
        for (Object id : p.arr("folderIdList")) {
            for (Long sub : subfolders(Long.valueOf(String.valueOf(id)))) {
                folders.remove(sub);
                folderFiles.values().removeIf(f -> sub.equals(f.getLong("folderId")));
            }
        }
        return ok();
    }

    private List<Long> subfolders(long id) {
        List<Long> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            long f = out.get(i);
            folders.values().forEach(c -> {
                if (Long.valueOf(f).equals(c.getLong("parentId"))) {
                    out.add(c.getLong("id"));
                }
            });
        }
        return out;
    }

    // ---- flows ----

    /** The session's user in the tenant (a passport names it directly). */
    private JSONObject myUser(Params p) {
        Who w = who(p);
        if (w.userId() != null) {
            return users.get(w.userId());
        }
        JSONObject u = w.unionId() == null ? null : userOf(w.unionId(), p.lng("tenantId"));
        if (u == null) {
            throw new Fail("USER_NOT_FOUND", "not a member of this tenant");
        }
        return u;
    }

    private static List<JSONObject> byKeyword(List<JSONObject> in, String kw) {
        return filter(in, s -> has(s.getString("processName"), kw) || has(s.getString("submitUserName"), kw));
    }

    private JSONObject toDo(Params p) {
        Long me = myUser(p).getLong("id");
        List<JSONObject> out = filter(steps.values(), s -> me.equals(s.getLong("ownerUserId")) && open(s));
        return page(p, byKeyword(out, p.str("keyword")));
    }

    private JSONObject finished(Params p) {
        Long me = myUser(p).getLong("id");
        List<JSONObject> out = filter(steps.values(), s -> me.equals(s.getLong("ownerUserId")) && "EXECUTED".equals(s.getString("stepStatus")));
        return page(p, byKeyword(out, p.str("keyword")));
    }

    private JSONObject created(Params p) {
        Long me = myUser(p).getLong("id");
        List<JSONObject> out = filter(flows.values(), f -> me.equals(f.getLong("submitUserId")));
        return page(p, byKeyword(out, p.str("keyword")));
    }

    /** The step being acted on: by id, else the running step of flowId owned by the session's user. */
    private JSONObject openStep(Params p) {
        Long me = myUser(p).getLong("id");
        JSONObject s = p.lng("id") == null ? null : steps.get(p.lng("id"));
        if (s == null && p.lng("flowId") != null) {
            for (JSONObject c : steps.values()) {
                if (p.lng("flowId").equals(c.getLong("flowId")) && me.equals(c.getLong("ownerUserId")) && open(c)) {
                    s = c;
                }
            }
        }
        if (s == null) {
            throw new Fail("STEP_NOT_FOUND", "task not found");
        }
        if (!me.equals(s.getLong("ownerUserId"))) {
            throw new Fail("STEP_NOT_YOURS", "this task is not assigned to you");
        }
        if (!open(s)) {
            throw new Fail("STEP_DONE", "this task is not waiting for you");
        }
        return s;
    }

    /** A step waiting on its owner now; a pending step is one not reached yet. */
    private static boolean open(JSONObject s) {
        return !Boolean.TRUE.equals(s.getBoolean("pending"))
                && ("WAITING".equals(s.getString("stepStatus")) || "RUNNING".equals(s.getString("stepStatus")));
    }

    private void close(JSONObject s, String action, Params p) {
        s.put("stepStatus", "EXECUTED");
        s.put("submitAction", action);
        s.put("submitDescription", p.str("submitDescription"));
        s.put("endTime", System.currentTimeMillis());
    }

    private List<JSONObject> stepsOf(long flowId) {
        List<JSONObject> out = filter(steps.values(), s -> Long.valueOf(flowId).equals(s.getLong("flowId")));
        out.sort(Comparator.comparing(s -> s.getLong("id")));
        return out;
    }

    private JSONObject stepApprove(Params p) {
        JSONObject s = openStep(p);
        close(s, "APPROVED", p);
        JSONObject flow = flows.get(s.getLong("flowId"));
        JSONObject next = null;
        for (JSONObject c : stepsOf(s.getLong("flowId"))) {
            if (next == null && Boolean.TRUE.equals(c.getBoolean("pending"))) {
                next = c;
            }
        }
        if (next != null) {
            next.remove("pending");
            next.put("stepStatus", "WAITING");
            next.put("beginTime", System.currentTimeMillis());
        } else if (flow != null) {
            flow.put("flowStatus", "APPROVED");
        }
        return result(s.getLong("id"));
    }

    private JSONObject stepReject(Params p) {
        JSONObject s = openStep(p);
        close(s, "REJECTED", p);
        for (JSONObject c : stepsOf(s.getLong("flowId"))) {
            if (open(c) || Boolean.TRUE.equals(c.getBoolean("pending"))) {
                c.remove("pending");
                c.put("stepStatus", "CANCEL");
            }
        }
        JSONObject flow = flows.get(s.getLong("flowId"));
        if (flow != null) {
            flow.put("flowStatus", "REJECTED");
        }
        return result(s.getLong("id"));
    }

    /** The step is done for its owner; a new running step goes to the assignee. */
    private JSONObject stepTransfer(Params p) {
        JSONObject s = openStep(p);
        JSONObject to = p.lng("assignUserId") == null ? null : users.get(p.lng("assignUserId"));
        if (to == null) {
            throw new Fail("USER_NOT_FOUND", "user not found");
        }
        close(s, "IN_PROCESS", p);
        JSONObject n = (JSONObject) s.clone();
        long id = newId();
        n.put("id", id);
        n.put("ownerUserId", to.getLong("id"));
        n.put("ownerUserName", p.str("assignUserName") != null ? p.str("assignUserName") : to.getString("name"));
        n.put("stepStatus", "WAITING");
        n.put("beginTime", System.currentTimeMillis());
        n.remove("submitAction");
        n.remove("submitDescription");
        n.remove("endTime");
        n.put("assignReason", p.str("assignReason"));
        steps.put(id, n);
        return result(s.getLong("id"));
    }

    /** A flow's steps reached so far (begun) and its comments, oldest first, each as {time, flowStep} or {time, commentInfo}. */
    private JSONObject stepsAndComments(Params p) {
        who(p);
        long flowId = Long.parseLong(p.need("flowId"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : stepsOf(flowId)) {
            if (s.getLong("beginTime") != null) {
                JSONObject fc = new JSONObject();
                fc.put("time", s.getLong("beginTime"));
                fc.put("flowStep", s);
                out.add(fc);
            }
        }
        for (JSONObject c : comments.values()) {
            if (Long.valueOf(flowId).equals(c.getLong("businessId"))) {
                JSONObject fc = new JSONObject();
                fc.put("time", c.getLong("postTime"));
                fc.put("commentInfo", c);
                out.add(fc);
            }
        }
        out.sort(Comparator.comparing(fc -> fc.getLong("time")));
        return of("fcList", out);
    }

    private JSONObject commentCreate(Params p) {
        JSONObject me = myUser(p);
        JSONObject c = new JSONObject();
        long id = newId();
        c.put("id", id);
        c.put("tenantId", p.lng("tenantId"));
        c.put("businessId", p.lng("businessId"));
        c.put("businessType", p.str("businessType"));
        c.put("anonymous", p.bool("anonymous"));
        c.put("content", p.str("content"));
        c.put("userName", me.getString("name"));
        c.put("postTime", System.currentTimeMillis());
        comments.put(id, c);
        return of("id", id);
    }

    // ---- legal entities ----

    private static final String[] LEGAL = {"legalentityName", "creditCode", "bankAccountName", "bankAccountNumber",
            "legalentityAddress", "phoneNumber"};

    private void addLegal(long unionId, JSONObject from) {
        JSONObject l = new JSONObject();
        long id = newId();
        l.put("id", id);
        for (String k : LEGAL) {
            l.put(k, from.getString(k));
        }
        l.put("unionId", unionId);
        legalEntities.put(id, l);
    }

    private List<JSONObject> legalOf(long unionId) {
        return filter(legalEntities.values(), l -> l.getLong("unionId") == unionId);
    }

    private JSONObject legalFind(Params p) {
        List<JSONObject> out = legalOf(me(p).getLong("id"));
        Integer size = p.num("pageSize");
        return result(size != null && size > 0 && out.size() > size ? out.subList(0, size) : out);
    }

    private JSONObject legalCreate(Params p) {
        JSONObject me = me(p);
        if (p.str("legalentityName") == null) {
            throw new Fail("PARAM_MISSING", "missing parameter: legalentityName");
        }
        JSONObject from = new JSONObject();
        from.putAll(p.m);
        addLegal(me.getLong("id"), from);
        return ok();
    }

    private JSONObject legalImport(Params p) {
        JSONObject me = me(p);
        for (Object o : p.arr("list")) {
            JSONObject l = (JSONObject) o;
            addLegal(l.getLong("unionId") != null ? l.getLong("unionId") : me.getLong("id"), l);
        }
        return ok();
    }

    private JSONObject legalByUnion(Params p) {
        Who w = who(p);
        Long unionId = p.lng("unionId") != null ? p.lng("unionId") : w.unionId();
        // the legal entities related to the union: those of its tenants (a seed tenant's "legalEntity")
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : unionId == null ? new ArrayList<JSONObject>() : tenantsOf(unionId)) {
            if (t.getJSONObject("legalEntity") != null) {
                out.add(t.getJSONObject("legalEntity"));
            }
        }
        List<String> names = new ArrayList<>();
        out.forEach(l -> names.add(l.getString("legalentityName")));
        JSONObject o = result(out);
        o.put("legalEntityName", names);
        return o;
    }

    private JSONObject legalDelete(Params p) {
        long me = me(p).getLong("id");
        JSONObject l = p.lng("id") == null ? null : legalEntities.get(p.lng("id"));
        if (l == null || l.getLong("unionId") != me) {
            throw new Fail("LEGAL_NOT_FOUND", "legal entity not found");
        }
        legalEntities.remove(l.getLong("id"));
        return ok();
    }

    // ---- groups and messages ----

    /** A union by id, or by imId (the app's member lists hold either). */
    private JSONObject unionByIdOrImId(String v) {
        JSONObject u = unionByImId(v);
        if (u == null && v.matches("\\d+")) {
            u = unions.get(Long.valueOf(v));
        }
        if (u == null) {
            throw new Fail("UNION_NOT_FOUND", "account not found: " + v);
        }
        return u;
    }

    private JSONObject groupCreate(Params p) {
        JSONObject me = me(p);
        JSONObject owner = p.lng("ownerUnionId") != null ? union(p.lng("ownerUnionId")) : me;
        List<String> members = new ArrayList<>();
        for (Object m : p.arr("groupMemberUnionIds")) {
            String imId = unionByIdOrImId(String.valueOf(m)).getString("imId");
            if (!members.contains(imId) && !imId.equals(owner.getString("imId"))) {
                members.add(imId);
            }
        }
        String icon = p.str("iconUrl");
        String team = im.createTeam(owner.getString("imId"), p.need("name"), icon, members);
        long id = Long.parseLong(team);
        JSONObject g = new JSONObject();
        g.put("id", id);
        g.put("tenantId", p.lng("tenantId"));
        g.put("name", p.str("name"));
        g.put("type", p.str("type"));
        g.put("ownerUnionId", owner.getLong("id"));
        groups.put(id, g);
        return of("id", id);
    }

    private JSONObject groupApply(Params p) {
        JSONObject me = me(p);
        im.addTeamMember(p.need("groupId"), me.getString("imId"));
        return ok();
    }

    private JSONObject groupOwner(Params p) {
        me(p);
        JSONObject owner = unionByIdOrImId(p.need("newowner"));
        String tid = p.need("tid");
        // leave: "1" (or true) = the old owner leaves, "2" = stays
        im.changeTeamOwner(tid, owner.getString("imId"), "1".equals(p.str("leave")) || "true".equalsIgnoreCase(p.str("leave")));
        JSONObject g = groups.get(Long.valueOf(tid));
        if (g != null) {
            g.put("ownerUnionId", owner.getLong("id"));
        }
        return ok();
    }

    private JSONObject groupFile(Params p) {
        JSONObject me = me(p);
        JSONObject from = p.lng("fromUnionId") != null ? union(p.lng("fromUnionId")) : me;
        String name = p.need("fileName");
        String ext = p.str("fileExt");
        if (ext != null && !name.endsWith("." + ext)) {
            name = name + "." + ext;
        }
        Long size = p.lng("fileSize");
        im.sendTeamFile(from.getString("imId"), p.need("groupId"), name, p.need("fileUrl"), size == null ? 0 : size, p.str("fileMd5"));
        return ok();
    }

    /** Sent without a session: the sender is sendUnionId. */
    private JSONObject messageBatch(Params p) {
        JSONObject from = union(p.lng("sendUnionId"));
        String text = p.need("messageData");
        if ("0".equals(p.str("messageType")) && text.startsWith("{")) {
            text = JSON.parseObject(text).getString("msg"); // a text batch: {"msg": text}
        }
        JSONObject voice = null;
        if ("2".equals(p.str("messageType")) && text.startsWith("{")) { // a voice batch: {"url", "dur", "size", "md5", "ext"}
            JSONObject v = JSON.parseObject(text);
            voice = new JSONObject();
            voice.put("url", v.getString("url"));
            voice.put("size", v.getLongValue("size"));
            voice.put("md5", v.getString("md5"));
            voice.put("duration", v.getLongValue("dur"));
        }
        for (Object to : p.arr("receiveUnionIds")) {
            JSONObject u = union(Long.valueOf(String.valueOf(to)));
            if (voice != null) {
                im.sendAttachment(from.getString("imId"), u.getString("imId"), "audio", voice);
            } else {
                im.sendText(from.getString("imId"), u.getString("imId"), text);
            }
        }
        return ok();
    }

    // ---- uploads ----

    private JSONObject pictureUpload(Params p) {
        who(p);
        String name = store(p.need("data"), "jpg");
        JSONObject r = new JSONObject();
        long id = newId();
        r.put("id", id);
        r.put("url", url(name));
        JSONObject o = of("uploadResult", r);
        o.put("msg", "ok");
        return o;
    }

    private JSONObject fileUpload(Params p) {
        Who w = who(p);
        JSONArray contents = p.arr("contents");
        if (contents.isEmpty()) {
            throw new Fail("DATA_MISSING", "no file data");
        }
        String name = store(contents.getString(0), "jpg");
        long id = newId();
        Long unionId = p.lng("unionId") != null ? p.lng("unionId") : w.unionId();
        if (unionId != null && unions.containsKey(unionId)) {
            unions.get(unionId).put("avatarId", id);
        }
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("url", url(name));
        return o;
    }

    /** Temporary credentials for the object store at /oss of this server. */
    private JSONObject uploadAuth(Params p) {
        JSONObject info = new JSONObject();
        info.put("bucket", "stub-bucket");
        info.put("endpoint", base + "/oss");
        JSONObject o = new JSONObject();
        o.put("info", info);
        o.put("bucket", "stub-bucket");
        o.put("endpoint", base + "/oss");
        o.put("accessKeyId", "stub-key-id");
        o.put("accessKeySecret", "stub-key-secret");
        o.put("securityToken", "stub-token-" + newId());
        return o;
    }

    private JSONObject fileBindAttach(Params p) {
        JSONObject a = new JSONObject();
        long fileId = newId();
        long id = newId();
        for (String k : new String[]{"name", "storagePath", "extension", "type", "sourceType", "businessType", "businessId"}) {
            a.put(k, p.str(k));
        }
        a.put("fileId", fileId);
        attachments.put(id, a);
        JSONObject o = new JSONObject();
        o.put("fileId", fileId);
        o.put("attachmentId", id);
        return o;
    }

    private JSONObject attachmentByFile(Params p) {
        who(p);
        JSONObject a = new JSONObject();
        long id = newId();
        for (String k : new String[]{"businessCategory", "businessType", "businessId", "fileId"}) {
            a.put(k, p.str(k));
        }
        attachments.put(id, a);
        return ok();
    }
}
