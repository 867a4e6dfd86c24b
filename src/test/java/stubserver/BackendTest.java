/*
 * Runs the app's API client against a StubServer, started on a free port for each test from
 * stubs/seed.json, and checks the backend's behaviour end to end. The tests cover SMS registration
 * and login, refused credentials, identity expiry and refresh, branch queries, employee details,
 * approving to-do tasks, and uploading, listing and deleting disk files. Requests made after login
 * pass the identity id from LoginResponse as the second argument to execute; check, login and md5
 * are the shared helpers.
 */
package stubserver;

import com.tellatec.api.DefaultXiniuClient;
import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Disk;
import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.FileSortColumnEnum;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.request.xntalk.IdentityRefreshRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's own requests, through its client, against the stand-in backend started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Created for each test and stopped in tearDown, so state such as sent codes and uploaded
     * files never carries over between tests.
     */
    private StubServer server;
    /**
     * Points at the server's /router path on the port it actually bound.
     */
    private DefaultXiniuClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the seed file fills in the accounts and data
        // the tests rely on.
        server = StubServer.start(0, "stubs/seed.json");
        client = new DefaultXiniuClient("http://127.0.0.1:" + server.port() + "/router");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        String phone = "+86-13900000009";
        VefificationCodeCreateRequest create = new VefificationCodeCreateRequest();
        create.setObject(phone);
        create.setVerificationType(VerificationTypeEnum.SHORT_MOBILE);
        assertFalse(client.execute(create).hasError());
        // The code sent to the phone is read back from the backend rather than from an SMS.
        String code = server.backend().lastCode(phone);

        // The wrong code is whichever of 0000 and 1111 differs from the real one, so it can never
        // be accidentally right.
        assertFalse("a wrong code is refused", check(phone, code.equals("0000") ? "1111" : "0000"));
        assertTrue(check(phone, code));
        // A second check with the right code fails, so a code is used up by its first success.
        assertFalse("a code is checked once", check(phone, code));

        UnionCreateRequest union = new UnionCreateRequest();
        union.setAccount(phone);
        union.setMobilePhone(phone);
        union.setNickName("Erin");
        // Passwords are sent as MD5 hex, the same form that login sends.
        union.setLoginPassword(md5("erin1234"));
        assertNotNull(client.execute(union).getId());

        LoginResponse login = login(phone, "erin1234");
        assertFalse(login.hasError());
        assertNotNull(login.getUnion().getImId());
        // A fresh identity expires in the future.
        assertTrue(login.getIdentity().getExpireTime().getTime() > System.currentTimeMillis());

        TenantGetAllListByUnionIdRequest tenants = new TenantGetAllListByUnionIdRequest();
        tenants.setUnionId(login.getUnion().getId());
        // A newly registered account belongs to no tenant yet.
        assertEquals(0, client.execute(tenants, login.getIdentity().getId()).getResult().size());
    }

    @Test
    public void wrongPasswordAndUnknownAccountAreRefused() {
        assertError(login("+86-13800000001", "not-her-password"));
        assertError(login("+86-19999999999", "alice123"));
    }

    @Test
    public void identityIsNeededAndExpiresUntilRefreshed() {
        // A negative lifetime makes each identity this login issues already expired.
        server.backend().setIdentityTtl(-1);
        LoginResponse login = login("+86-13800000001", "alice123");
        TenantGetAllListByUnionIdRequest tenants = new TenantGetAllListByUnionIdRequest();
        tenants.setUnionId(login.getUnion().getId());
        // The request is refused both with no identity and with the expired one.
        assertError(client.execute(tenants));
        assertError(client.execute(tenants, login.getIdentity().getId()));

        // With a positive lifetime set, refresh accepts the expired identity and returns a new one
        // that the tenant query accepts; the seeded account has 2 tenants.
        server.backend().setIdentityTtl(60000);
        IdentityRefreshRequest refresh = new IdentityRefreshRequest();
        refresh.setUnionId(login.getUnion().getId());
        Long identity = client.execute(refresh, login.getIdentity().getId()).getIdentity().getId();
        List<Tenant> result = client.execute(tenants, identity).getResult();
        assertEquals(2, result.size());
    }

    @Test
    public void organisationOfATenant() {
        LoginResponse login = login("+86-13800000001", "alice123");
        Long identity = login.getIdentity().getId();
        TenantGetAllListByUnionIdRequest tenants = new TenantGetAllListByUnionIdRequest();
        tenants.setUnionId(login.getUnion().getId());
        Tenant tenant = client.execute(tenants, identity).getResult().get(0);

        BranchQueryRequest top = new BranchQueryRequest();
        top.setTenantId(tenant.getId());
        List<Branch> branches = client.execute(top, identity).getBranchList();
        assertFalse(branches.isEmpty());

        // Queries the children of the first top-level branch; the answer only needs to be free of
        // errors, because it may be empty.
        BranchQueryRequest child = new BranchQueryRequest();
        child.setTenantId(tenant.getId());
        child.setParentId(branches.get(0).getId());
        XiniuResponse below = client.execute(child, identity);
        assertFalse(below.hasError());
    }

    @Test
    public void anEmployeeDetailCarriesTheUnionOfTheEmployeesAccountOnly() {
        Long identity = login("+86-13800000001", "alice123").getIdentity().getId();
        EmployeeDetailGetRequest carol = new EmployeeDetailGetRequest();
        // Employee 6003 is linked to union 1003, while 6004 has no account, so its union id is
        // null.
        carol.setId(6003L);
        assertEquals(Long.valueOf(1003), client.execute(carol, identity).getEmployeeDetail().getUnionId());
        EmployeeDetailGetRequest erin = new EmployeeDetailGetRequest();
        erin.setId(6004L);
        assertNull(client.execute(erin, identity).getEmployeeDetail().getUnionId());
    }

    @Test
    public void approvingATaskTakesItOffTheToDoList() {
        LoginResponse login = login("+86-13800000001", "alice123");
        Long identity = login.getIdentity().getId();
        MyToDoTaskFindRequest todo = new MyToDoTaskFindRequest();
        todo.setPageNumber(1);
        todo.setPageSize(10);
        MyToDoTaskFindResponse before = client.execute(todo, identity);
        // The first pending task is approved by its flow id.
        FlowStep step = before.getResult().get(0);

        FlowStepApproveRequest approve = new FlowStepApproveRequest();
        approve.setFlowId(step.getFlowId());
        approve.setSubmitDescription("ok");
        assertTrue(client.execute(approve, identity).getResult() > 0);

        // The total count falls by exactly one.
        assertEquals(before.getTotalCount() - 1, (long) client.execute(todo, identity).getTotalCount());
    }

    @Test
    public void uploadListAndDeleteADiskFile() throws Exception {
        LoginResponse login = login("+86-13800000001", "alice123");
        Long identity = login.getIdentity().getId();
        DiskByObjectIdRequest diskRequest = new DiskByObjectIdRequest();
        diskRequest.setUnionId(login.getUnion().getId());
        // The user's own disk, looked up by union id, supplies the disk and root folder ids for
        // the upload.
        Disk disk = client.execute(diskRequest, identity).getDisk();

        FolderFileCreateRequest upload = new FolderFileCreateRequest();
        upload.setDiskId(disk.getId());
        upload.setFolderId(disk.getRootFolderId());
        upload.setFileName("note");
        upload.setFileExt("txt");
        // The content is sent base64 encoded, so "hello" becomes aGVsbG8=.
        upload.setFileData(Base64.getEncoder().encodeToString("hello".getBytes(StandardCharsets.UTF_8)));
        assertFalse(client.execute(upload, identity).hasError());

        FolderFileFindRequest find = new FolderFileFindRequest();
        find.setParentId(disk.getRootFolderId());
        find.setType(FindTypeEnum.ALL);
        find.setSortColumn(FileSortColumnEnum.FILE_NAME);
        FolderFileFindResponse listed = client.execute(find, identity);
        FolderFile file = null;
        for (FolderFile f : listed.getFolderFileList()) {
            // The upload is matched by prefix, so a stored name that carries the extension still
            // matches.
            if (f.getFileName().startsWith("note")) {
                file = f;
            }
        }
        assertNotNull(file);
        // The listed path is a URL the server serves, and its bytes are the uploaded text.
        try (InputStream in = new URL(file.getPath()).openStream()) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        FolderFileDeleteByIdsRequest delete = new FolderFileDeleteByIdsRequest();
        delete.setFolderFileIdList(Collections.singletonList(file.getId()));
        assertFalse(client.execute(delete, identity).hasError());
        // The new listing has one entry fewer than the one that contained the upload.
        assertEquals(listed.getFolderFileList().size() - 1, client.execute(find, identity).getFolderFileList().size());
    }

    private boolean check(String phone, String code) {
        VefificationCodeCheckRequest check = new VefificationCodeCheckRequest();
        check.setObject(phone);
        check.setCode(code);
        check.setType(VerificationTypeEnum.SHORT_MOBILE);
        // Returns the backend's verdict, false for a wrong or already used code.
        return client.execute(check).getIsVerified();
    }

    private LoginResponse login(String account, String password) {
        LoginRequest login = new LoginRequest();
        login.setAccount(account);
        // The password is hashed here, so callers pass plain passwords.
        login.setPassword(md5(password));
        return client.execute(login);
    }

    private static void assertError(XiniuResponse response) {
        assertTrue(response.hasError());
        // An error must carry a message, not just the flag.
        assertNotNull(response.getErrors().get(0).getMessage());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads to 32 hex digits, keeping leading zeros that BigInteger would drop;
            // signum 1 keeps the digest positive.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // MD5 and UTF-8 are available on every Java platform, so this only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
