/*
 * Parses a response body into the configured response class by delegating to JsonConverter,
 * optionally reporting the run to an error listener.
 */
package com.tellatec.api.internal.parser.json;

import com.tellatec.api.ApiException;
import com.tellatec.api.XiniuParser;
import com.tellatec.api.XiniuResponse;
import com.tellatec.api.internal.mapping.Converter;

/**
 * 把JSON响应体转换为响应类
 */
public class ObjectJsonParser<T extends XiniuResponse> implements XiniuParser<T> {

    private final Class<T> clazz;

    private final Converter converter = new JsonConverter();

    private JSONErrorListener errorListener;

    public ObjectJsonParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    public void setErrorListener(JSONErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public T parse(String body) throws ApiException {
        // Without a listener the conversion runs bare and any ApiException goes straight to the
        // caller.
        if (errorListener == null) {
            return converter.toResponse(body, clazz);
        }
        errorListener.start(body);
        try {
            return converter.toResponse(body, clazz);
        } catch (ApiException e) {
            // Reports the cause's message if present, else the exception's own, at location 0,
            // then rethrows so the caller still sees the failure.
            errorListener.error(String.valueOf(e.getCause() == null ? e.getMessage() : e.getCause().getMessage()), 0);
            throw e;
        } finally {
            errorListener.end();
        }
    }

    public Class<T> getResponseClass() throws ApiException {
        return clazz;
    }
}
