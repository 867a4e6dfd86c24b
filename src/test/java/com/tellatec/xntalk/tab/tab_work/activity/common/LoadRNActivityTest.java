/*
 * Exercises the React Native small-program loader. Each test first uploads an android.json version
 * list and zip files to a local HTTP store at LOCATION with put. It then opens the "Visitors"
 * application (code8021, tenant 2001) and inspects what LoadRNActivity downloaded, unpacked and
 * started. The RN engine cannot start here, so openings go through upToTheRnEngine, which accepts
 * the error raised at the engine and keeps the state reached before it. Native modules are built
 * by reflecting into PreLoadReactActivity's nested package class and are called with promises
 * captured by answer. Seeding must come before openVisitors, because that is what triggers the
 * download.
 */
package com.tellatec.xntalk.tab.tab_work.activity.common;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.preloadreact.PreLoadReactActivity;
import com.tellatec.xntalk.utils.react.SecurityModule;
import com.tellatec.xntalk.utils.react.SystemModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.tellatec.xntalk.tab.tab_work.fragment.WorkHomeTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoadRNActivityTest extends AppTest {

    /**
     * Base URL on the local server. It is both the seeded application's url and the folder that
     * each zipUrl in android.json points into.
     */
    private static final String LOCATION = "http://127.0.0.1:18080/oss/rn/visitors/";

    @Test
    public void theNewestVersionIsDownloadedUnpackedAndStarted() throws Exception {
        // The same byte array is hashed for the list and uploaded as the zip, so the listed md5
        // matches the served body exactly.
        byte[] v2 = zip("index.android.bundle", "// visitors v2");
        // Lists versions 1 and 2 but uploads only 2.zip, so a passing test also shows that version
        // 1 is never fetched.
        put("android.json", ("[{\"version\":1,\"bundleName\":\"index.android.bundle\",\"zipUrl\":\"" + LOCATION + "1.zip\",\"md5\":\"" + md5(zip("index.android.bundle", "// v1")) + "\"},"
                + "{\"version\":2,\"bundleName\":\"index.android.bundle\",\"zipUrl\":\"" + LOCATION + "2.zip\",\"md5\":\"" + md5(v2) + "\"}]").getBytes(StandardCharsets.UTF_8));
        put("2.zip", v2);
        openVisitorsUpToTheRnEngine();
        File root = appRoot();
        // Downloads are stored as app/<applicationCode>/<version>.android.zip under the loader's
        // root folder.
        assertTrue(new File(root, "app/code8021/2.android.zip").exists());
        assertFalse(new File(root, "app/code8021/1.android.zip").exists());
        // the RN screen, started with the module, the version and the unpacked bundle of the newest version
        assertTrue(host.describe(), host.current() instanceof CommonReactNativeActivity);
        Intent started = host.current().getIntent();
        // "code8021" is the applicationCode that app() builds from id 8021.
        assertEquals("code8021", started.getStringExtra("componentName"));
        assertEquals("2", started.getStringExtra("version"));
        // The tenant passed on is the one the logged-in user works in, whose alternative name is
        // Acme.
        assertEquals("Acme", ((Tenant) started.getSerializableExtra("tenant")).getNameAlt());
        File bundle = new File(root, "runtime/code8021/2/index.android.bundle");
        // The bundle path is runtime/<code>/<version>/<bundleName>, holding the file unpacked from
        // the zip.
        assertEquals(bundle.getPath(), started.getStringExtra("path"));
        assertEquals("// visitors v2", new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Uploads a one-entry list and its zip for tests that only need some version to load.
     */
    private void serveVersionOne() throws Exception {
        byte[] v1 = zip("index.android.bundle", "// visitors v1");
        put("android.json", ("[{\"version\":1,\"bundleName\":\"index.android.bundle\",\"zipUrl\":\"" + LOCATION + "1.zip\",\"md5\":\"" + md5(v1) + "\"}]")
                .getBytes(StandardCharsets.UTF_8));
        put("1.zip", v1);
    }

    @Test
    public void theAppsOwnModulesAnswerTheRnScreensScript() throws Exception {
        serveVersionOne();
        openVisitorsUpToTheRnEngine();
        // A new context over the application, because the screen's own engine never starts in
        // these tests.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Map<String, NativeModule> modules = appModules(context);
        SecurityModule security = (SecurityModule) modules.get("security");
        SystemModule system = (SystemModule) modules.get("system");
        // Each value is resolved as a string: the tenant name, tenant id 2001 and union id 1001 of
        // the logged-in user.
        assertEquals("Acme", answer(security::getTenantName));
        assertEquals("2001", answer(security::getTenantId));
        assertEquals("1001", answer(security::getUnionId));
        assertEquals("zhendan", answer(system::getMode));
        // Asking about the app's own package resolves "true".
        assertEquals("true", answer(p -> system.hasApp(context.getPackageName(), p)));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // Robolectric's LocationManager shadow takes this fix as the latest GPS location, which
        // getLocation then reports.
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
        Object[] location = new Object[1];
        // getLocation answers through a callback rather than a promise. Its first argument is a
        // JSON string with latitude and longitude.
        system.getLocation(args -> location[0] = args[0]);
        assertEquals(39.9, JSON.parseObject((String) location[0]).getDoubleValue("latitude"), 1e-9);
        assertEquals(116.4, JSON.parseObject((String) location[0]).getDoubleValue("longitude"), 1e-9);
        system.openRnApp("code8022", LOCATION);
        // peekNextStartedActivity reads the intent openRnApp started without consuming it. The
        // intent carries the module code and location in the RN_MODULE and RN_LOCATION extras.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(LoadRNActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("code8022", open.getStringExtra("RN_MODULE"));
        assertEquals(LOCATION, open.getStringExtra("RN_LOCATION"));
        // a share from the script is answered once its screen is started
        assertEquals("true", answer(p -> system.sendMessage("hello", "1", p)));
    }

    @Test
    public void theRnScreensOldApplicationManagerSavesTheCommonApplications() throws Exception {
        serveVersionOne();
        // from the work home, whose tenant and common applications the old manager takes
        server.backend().addApplication(app(8021, 2001, "Visitors", "XN_SMALL_PROGRAM", LOCATION));
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        // Clicking Visitors on the work tab also stops at the RN engine, so it is wrapped the same
        // way.
        upToTheRnEngine(() -> host.clickListItem("Visitors"));
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ((SystemModule) appModules(context).get("system")).navTo("APP");
        // Allows up to 15000 ms for the manager to start and load its lists.
        host.settle(15000);
        assertTrue(host.describe(), host.current() instanceof MicroApplicationManagerActivity);
        // Entry 0 is the title, so the "常用应用" heading and its first item are entries 1 and 2.
        assertEquals(host.describe(), Arrays.asList("常用应用", "Expense Claims"), host.texts().subList(1, 3));
        // Presses the open/close button inside the Expense Claims row.
        host.clickInListItem("Expense Claims", R.id.bt_application_isOpen);
        // moved to the other list, and the common ones saved for the tenant (the PC app 8803 kept)
        assertEquals(Arrays.asList("应用管理", "常用应用", "Leave Requests", "Ask for leave", "从首页移除", "Visitors", "从首页移除",
                "Expense Claims", "Submit and track expense claims", "添加到首页"), host.texts());
        // 9021 is the applicationId of Visitors, which app() computes as 8021 + 1000.
        assertEquals(Arrays.asList(8803L, 8802L, 9021L), server.backend().installedApplications(1001, 2001));
    }

    /** As the RN host does: the modules of the app's own package, over a context with the screen in front. */
    private Map<String, NativeModule> appModules(ReactApplicationContext context) throws Exception {
        // Resuming the context with the front screen makes it report that screen as its current
        // activity, as a running host would.
        context.onResume(host.current());
        // The package class is nested and not public, so its no-argument constructor is found by
        // name and made accessible.
        java.lang.reflect.Constructor<?> appPackage = Class.forName(PreLoadReactActivity.class.getName() + "$AppReactPackage")
                .getDeclaredConstructor();
        appPackage.setAccessible(true);
        Map<String, NativeModule> modules = new HashMap<>();
        // Modules are keyed by getName(). A later module with the same name would replace an
        // earlier one.
        for (NativeModule module : ((ReactPackage) appPackage.newInstance()).createNativeModules(context)) {
            modules.put(module.getName(), module);
        }
        return modules;
    }

    /** Calls a module method with a promise, as the bridge hands one in, and gives what it resolved with. */
    private static Object answer(java.util.function.Consumer<Promise> method) {
        // The placeholder stays if the method never settles the promise before returning. A
        // rejection is recorded as "rejected [...]" so the failed assertion shows its arguments.
        Object[] resolved = {"(not resolved)"};
        method.accept(new PromiseImpl(args -> resolved[0] = args[0], args -> resolved[0] = "rejected " + Arrays.toString(args)));
        return resolved[0];
    }

    /**
     * Opens the small program from the found tab. The RN screen is the last the host starts; its engine stops there:
     * ReactInstanceManager.Builder needs com.facebook.infer.annotation (in React Native's AAR under libs/, which the
     * build does not unpack), and past it JSCJavaScriptExecutor loads the native JS engine (libreactnativejni).
     */
    private void openVisitorsUpToTheRnEngine() {
        upToTheRnEngine(this::openVisitors);
    }

    /**
     * Any other error, or a NoClassDefFoundError for another package, still fails the test. If
     * open finishes without error, nothing is asserted.
     */
    private static void upToTheRnEngine(Runnable open) {
        try {
            open.run();
        } catch (NoClassDefFoundError engine) {
            assertTrue(engine.getMessage(), engine.getMessage().startsWith("com/facebook/infer/annotation/"));
        }
    }

    @Test
    public void aZipWhoseMd5DiffersIsRefused() throws Exception {
        // The listed md5 is of an unrelated one-byte array, so it cannot match the uploaded zip.
        put("android.json", ("[{\"version\":3,\"bundleName\":\"index.android.bundle\",\"zipUrl\":\"" + LOCATION + "3.zip\",\"md5\":\"" + md5(new byte[]{1}) + "\"}]").getBytes(StandardCharsets.UTF_8));
        put("3.zip", zip("index.android.bundle", "// tampered"));
        // Not wrapped, because a refused download never reaches the RN engine.
        openVisitors();
        // the user is told, and taken back from the loading screen
        assertEquals("加载失败", lastToast());
        assertFalse(host.describe(), host.current() instanceof LoadRNActivity);
        // The refused zip is not kept under its version's file name.
        assertFalse(new File(appRoot(), "app/code8021/3.android.zip").exists());
    }

    private void openVisitors() {
        // Added before logging in, so the lists loaded after login already include the small
        // program.
        server.backend().addApplication(app(8021, 2001, "Visitors", "XN_SMALL_PROGRAM", LOCATION));
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("发现");
        host.click(R.id.rl_found_sp);
        host.clickListItem("Visitors");
    }

    /** Where LoadRNActivity keeps downloads and unpacked bundles (fixed when its class is first loaded). */
    private static File appRoot() throws Exception {
        // A static field, so it is read with a null instance.
        java.lang.reflect.Field root = LoadRNActivity.class.getDeclaredField("APP_ROOT_PATH");
        root.setAccessible(true);
        return new File((String) root.get(null));
    }

    private static void put(String name, byte[] body) throws Exception {
        // Uploads the body by HTTP PUT to LOCATION plus the name. Any response other than 200
        // fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(LOCATION + name).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, c.getResponseCode());
    }

    private static byte[] zip(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Makes an archive with exactly one entry holding the text in UTF-8.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 gives 32
            // characters. For example, 10 becomes "0a", and −1, masked to 255, becomes "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
