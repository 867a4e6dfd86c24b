/*
 * Turns a JSON response body into a response object: toResponse parses it with fastjson, requires
 * a JSON object at the root, and has the nested reader bind keys to same-named properties of the
 * target class.
 */
package com.tellatec.api.internal.parser.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.api.ApiException;
import com.tellatec.api.XiniuResponse;
import com.tellatec.api.internal.mapping.Converter;
import com.tellatec.api.internal.mapping.Reader;

import java.util.List;

/**
 * JSON格式的转换器：响应体的键与响应类的属性同名
 */
public class JsonConverter implements Converter {

    private final Reader reader = new JsonReader();

    public <T extends XiniuResponse> T toResponse(String init, Class<T> cls) throws ApiException {
        Object root;
        try {
            root = JSON.parse(init);
        } catch (JSONException e) {
            throw new ApiException("Bad response body: " + init, e);
        }
        // A valid array or scalar body such as [1,2] or 42 parses but is rejected here, since the
        // reader casts to JSONObject.
        if (!(root instanceof JSONObject)) {
            throw new ApiException("Bad response body: " + init);
        }
        return cls.cast(reader.getObject(root, cls));
    }

    /**
     * 基于fastjson的JSONObject读取
     */
    static class JsonReader implements Reader {

        public boolean hasReturnField(Object init) {
            return init instanceof JSONObject && !((JSONObject) init).isEmpty();
        }

        public Object getObject(Object init, Class<?> cls) throws ApiException {
            try {
                return ((JSONObject) init).toJavaObject(cls);
            } catch (RuntimeException e) {
                // Binding failures surface as ApiException naming the target class, keeping the
                // cause.
                throw new ApiException("Cannot read " + cls.getSimpleName(), e);
            }
        }

        public List<?> getListObjects(Object init, Object tag, Class<?> cls) throws ApiException {
            JSONArray array = ((JSONObject) init).getJSONArray(String.valueOf(tag));
            // A missing key yields null, not an empty list.
            return array == null ? null : array.toJavaList(cls);
        }

        public Object getPrimitiveObject(Object init) {
            // Objects and arrays map to null; only scalars come back as themselves.
            return init instanceof JSONObject || init instanceof JSONArray ? null : init;
        }
    }
}
