// Stands in for the app's backend server: a small local replacement, for development and tests.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HTTP side of the stand-in: /router (the API), /oss/ (object store), /files/ (uploaded files), /im (IM).
 */
public class StubServer {

    private final HttpServer http;
    private final Backend backend;
    private final ImServer im;
    /** OSS objects by "bucket/key". */
    private final Map<String, byte[]> oss = new ConcurrentHashMap<>();

    private StubServer(int port, String seedPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        im = new ImServer();
        backend = new Backend(im, base, seedPath);
        http.createContext("/router", this::router);
        http.createContext("/oss/", this::oss);
        http.createContext("/files/", this::files);
        http.createContext("/im", im.handler());
        http.createContext("/sms", this::sms);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String seed = args.length > 1 ? args[1] : "stubs/seed.json";
        StubServer s = start(port, seed);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/router");
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one). */
    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer s = new StubServer(port, seedPath);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API state, for tests (e.g. to read an SMS code). */
    public Backend backend() {
        return backend;
    }

    public ImServer im() {
        return im;
    }

    private void router(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
        System.out.println(form.get("method"));
        String json;
        try {
            json = backend.call(form);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json = Backend.errorJson("SYSTEM_ERROR", "SYSTEM_ERROR", String.valueOf(e));
        }
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void oss(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/oss/".length());
        if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            oss.put(key, readAll(ex.getRequestBody()));
            System.out.println("OSS PUT " + key);
            // Object stores usually derive an upload's ETag from the stored bytes, but this one is
            // the hex hash of the key alone, so different content put under the same key gets the
            // same ETag.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] body = oss.get(key);
        if (body == null) {
            send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", body);
        }
    }

    private void files(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] body = backend.file(name);
        String range = ex.getRequestHeaders().getFirst("Range");
        if (body == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else if (range != null && range.matches("bytes=\\d+-")) {
            // a download resumed from an offset: the rest of the file
            int from = Math.min(body.length, Integer.parseInt(range.substring(6, range.length() - 1)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            send(ex, 206, "application/octet-stream", java.util.Arrays.copyOfRange(body, from, body.length));
        } else {
            send(ex, 200, "application/octet-stream", body);
        }
    }

    /** The phone's SMS inbox: GET /sms?object=<phone> gives the last code sent to it. */
    private void sms(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String code = backend.lastCode(query.get("object"));
        if (code == null) {
            send(ex, 404, "text/plain", "no code".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/plain", code.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
