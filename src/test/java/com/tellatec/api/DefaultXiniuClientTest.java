/*
 * Runs DefaultXiniuClient against an in-process HTTP server on the loopback address. The server
 * decodes each form-encoded request body into a map and replies with a status and body the test
 * sets. Some tests build a request, call execute with or without a session id, then check the
 * recorded method name, session, the fields sent, and how dates and lists are written. Others set
 * the reply to check how a body becomes a response, how errors in it are reported, and which
 * transport failures surface as ApiException. Each test gets a new server and client from setUp,
 * and tearDown stops the server.
 */
package com.tellatec.api;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.IdentityCreateRequest;
import com.tellatec.api.request.xntalk.UserLoginRequest;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.UserLoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The client against a plain local endpoint that records the form it gets and answers a set body.
 * Robolectric, since the Android build of fastjson reads android.os classes.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultXiniuClientTest {

    private HttpServer server;
    private DefaultXiniuClient client;
    /**
     * Filled by the server's handler and read by the test after execute returns. The handler
     * records the form before it sends the reply, so the map is complete by then.
     */
    private final Map<String, String> received = new HashMap<>();
    /**
     * Volatile because the test thread writes these and the handler thread reads them on the next
     * request.
     */
    private volatile int status = 200;
    private volatile String answer = "{}";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the client's
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            // Splits the body into name=value pairs; the limit of 2 keeps any '=' inside a value,
            // e.g. 'a=b=c' gives name 'a' and value 'b=c'.
            for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                received.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The context is '/', so the '/router' path still reaches the handler.
        client = new DefaultXiniuClient("http://127.0.0.1:" + server.getAddress().getPort() + "/router");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void sendsSetFieldsWithMethodNameAndIdentity() {
        FollowCreateRequest request = new FollowCreateRequest();
        request.setUnionId(7L);
        request.setFollowUnionId(9L);

        client.execute(request, 42L);

        assertEquals("xntalk.follow.create", received.get(DefaultXiniuClient.METHOD));
        assertEquals("42", received.get(DefaultXiniuClient.SESSION));
        assertEquals("7", received.get("unionId"));
        assertEquals("9", received.get("followUnionId"));
        assertFalse("an unset field is not sent", received.containsKey("followUnionName"));

        received.clear();
        client.execute(request);
        assertFalse("no identity without one", received.containsKey(DefaultXiniuClient.SESSION));
    }

    @Test
    public void sendsDatesFormattedAndListsAsJson() {
        IdentityCreateRequest identity = new IdentityCreateRequest();
        Calendar time = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the formatted date holds exactly
        // the seconds set here.
        time.clear();
        time.set(2026, Calendar.MARCH, 4, 5, 6, 7);
        identity.setIssueTime(time.getTime());
        client.execute(identity);
        assertEquals("2026-03-04 05:06:07", received.get("issueTime"));

        received.clear();
        UserLoginRequest login = new UserLoginRequest();
        login.setAccount("alice");
        login.setAllowSources(Arrays.asList("app", "web"));
        client.execute(login);
        assertEquals("api.security.user.login", received.get(DefaultXiniuClient.METHOD));
        assertEquals("alice", received.get("account"));
        // The list arrives as one field holding JSON text, which is parsed back here to compare.
        assertEquals(Arrays.asList("app", "web"), JSON.parseArray(received.get("allowSources"), String.class));
        assertFalse(received.containsKey("password"));
    }

    @Test
    public void readsTheBodyIntoTheResponse() {
        answer = "{\"passport\":{\"id\":5,\"userId\":6},\"remainingTimes\":2}";

        UserLoginResponse response = client.execute(new UserLoginRequest());

        assertFalse(response.hasError());
        assertEquals(Long.valueOf(5), response.getPassport().getId());
        assertEquals(Long.valueOf(6), response.getPassport().getUserId());
        assertEquals(Integer.valueOf(2), response.getRemainingTimes());
    }

    @Test
    public void errorsInTheBodyAreReported() {
        // A 200 reply whose body carries errors is returned as a response with hasError set, not
        // thrown.
        answer = "{\"errors\":[{\"type\":\"BUSINESS_ERROR\",\"message\":\"wrong password\"}],\"errorCode\":\"401\"}";

        FollowCreateResponse response = client.execute(new FollowCreateRequest(), 1L);

        assertTrue(response.hasError());
        assertEquals("wrong password", response.getErrors().get(0).getMessage());
        assertEquals("401", response.getErrorCode());
    }

    @Test
    public void transportFailuresThrowApiException() {
        // Three failure kinds are checked in turn: a 500 status, a 200 reply that is not JSON, and
        // no server listening at all.
        status = 500;
        assertThrowsApiException();
        status = 200;
        answer = "<html>not json</html>";
        assertThrowsApiException();
        server.stop(0);
        assertThrowsApiException();
    }

    private void assertThrowsApiException() {
        try {
            client.execute(new FollowCreateRequest(), 1L);
            fail("ApiException expected");
        } catch (ApiException expected) {
            // the failure reaches the caller unchecked
        }
    }
}
