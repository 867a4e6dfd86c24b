/*
 * Builds text-only request parameters: put(String, Object) converts a value to a string and routes
 * it through the String overload, which drops null values and null or empty keys instead of
 * storing them.
 */
package com.tellatec.api.internal.util;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 文本参数表：值在放入时转为文本，空值不放入
 */
public class XiniuHashMap extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public XiniuHashMap() {
    }

    public XiniuHashMap(Map<? extends String, ? extends String> m) {
        super(m);
    }

    /**
     * 放入一个参数：字符串、数字和布尔值原样转为文本，日期按DATE_FORMAT格式化，其它对象转为JSON
     * @param key   参数名
     * @param value 参数值，为null时不放入
     * @return 原来的值
     */
    public String put(String key, Object value) {
        String text;
        // A null value stores nothing and returns null, leaving any existing entry for the key in
        // place.
        if (value == null) {
            return null;
        } else if (value instanceof String) {
            text = (String) value;
        } else if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
            text = value.toString();
        } else if (value instanceof Date) {
            // A new formatter each call, as SimpleDateFormat is not thread-safe.
            text = new SimpleDateFormat(DATE_FORMAT).format((Date) value);
        } else if (value instanceof Enum) {
            // Enums use name(), not toString(), so overrides of toString do not change the text.
            text = ((Enum<?>) value).name();
        } else {
            text = JSON.toJSONString(value);
        }
        return put(key, text);
    }

    @Override
    public String put(String key, String value) {
        if (key == null || key.length() == 0 || value == null) {
            return null;
        }
        return super.put(key, value);
    }
}
