/*
 * Sends a request as a URL-encoded form POST and converts the JSON reply into the request's
 * response class. execute validates the request, merges its text parameters with the method,
 * session and timestamp fields, and then posts them. post owns the connection, while buildQuery
 * and read handle encoding and body reading. An I/O failure or any non-200 status surfaces as an
 * unchecked ApiException.
 */
package com.tellatec.api;

import com.tellatec.api.internal.parser.json.ObjectJsonParser;
import com.tellatec.api.internal.parser.json.StdoutStreamErrorListener;
import com.tellatec.api.internal.util.XiniuHashMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 客户端实现：把请求的文本参数、接口名称和身份标识以表单POST到服务地址，再把JSON响应体转换为响应类
 */
public class DefaultXiniuClient implements XiniuClient {

    /** 接口名称参数 */
    public static final String METHOD = "method";

    /** 身份标识参数（identityId或passportId） */
    public static final String SESSION = "session";

    /** 请求时间戳参数 */
    public static final String TIMESTAMP = "timestamp";

    /**
     * Used both to encode the form body and to decode the response.
     */
    private static final String CHARSET = "UTF-8";

    /**
     * Milliseconds: 15 s to connect here, and 30 s per read below.
     */
    private static final int CONNECT_TIMEOUT = 15000;

    private static final int READ_TIMEOUT = 30000;

    private final String serverUrl;

    /**
     * When true, each call prints its method, parameters and raw body to standard output.
     */
    private boolean debug;

    public DefaultXiniuClient(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public <T extends XiniuResponse> T execute(XiniuRequest<T> request) throws ApiException {
        return execute(request, null);
    }

    public <T extends XiniuResponse> T execute(XiniuRequest<T> request, Long session) throws ApiException {
        // Runs first, so a failing check throws before any connection is opened.
        request.check();
        XiniuHashMap params = new XiniuHashMap();
        Map<String, String> textParams = request.getTextParams();
        if (textParams != null) {
            params.putAll(textParams);
        }
        // These fixed fields are put after the request's own parameters, so they replace any
        // entries with the same name.
        params.put(METHOD, request.getApiMethodName());
        params.put(SESSION, session);
        params.put(TIMESTAMP, request.getTimestamp());
        // The header map may be null.
        String body = post(params, request.getHeaderMap());
        ObjectJsonParser<T> parser = new ObjectJsonParser<T>(request.getResponseClass());
        if (debug) {
            System.out.println(request.getApiMethodName() + " " + params + " -> " + body);
            // In debug mode, parse problems are reported to standard output as well.
            parser.setErrorListener(new StdoutStreamErrorListener());
        }
        return parser.parse(body);
    }

    public void setDebug(boolean debugEnabled) {
        this.debug = debugEnabled;
    }

    private String post(Map<String, String> params, Map<String, String> headers) throws ApiException {
        HttpURLConnection conn = null;
        try {
            // A new connection is opened for each call and disconnected in the finally block.
            conn = (HttpURLConnection) new URL(serverUrl).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + CHARSET);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = conn.getOutputStream();
            // The whole query string is written at once, and the stream is closed before the
            // response code is read.
            out.write(buildQuery(params).getBytes(CHARSET));
            out.close();
            int code = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, fails without the body being
            // read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ApiException("HTTP " + code + " from " + serverUrl);
            }
            return read(conn.getInputStream());
        } catch (IOException e) {
            // Turns the checked IOException into the unchecked ApiException while keeping it as
            // the cause.
            throw new ApiException(e.toString(), e);
        } finally {
            // Runs on every exit path, including after the non-200 exception.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Joins the entries as key=value pairs separated by '&', in the map's iteration order.
     */
    private static String buildQuery(Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Each key and value is UTF-8 form-encoded. For example, "a b" becomes "a+b" and "&"
            // becomes "%26".
            query.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
                    .append(URLEncoder.encode(entry.getValue(), CHARSET));
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Copies the stream in 8 KB chunks until read returns -1.
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // Always decodes as UTF-8, whatever charset the server declares.
        return bytes.toString(CHARSET);
    }
}
