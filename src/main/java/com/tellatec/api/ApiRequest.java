/*
 * Base for typed API requests. It holds extra form parameters and a timestamp, all marked
 * transient so serialisation of the request leaves them out. check and getHeaderMap are no-op
 * defaults that subclasses can override.
 */
package com.tellatec.api;

import com.tellatec.api.internal.util.XiniuHashMap;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求的基类：子类由自身的JSON形式得到文本参数
 */
public abstract class ApiRequest<T extends XiniuResponse> implements XiniuRequest<T>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so fastjson skips getTextParams() when a subclass serialises itself.
     */
    private transient Map<String, String> textParams;

    /**
     * Filled by putOtherTextParam. A later put with the same key replaces the earlier value.
     */
    private transient XiniuHashMap udfParams = new XiniuHashMap();

    /**
     * DefaultXiniuClient sends this value as the "timestamp" form field.
     */
    private transient Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void putOtherTextParam(String key, String value) {
        udfParams.put(key, value);
    }

    /**
     * The client calls this before sending. An override throws ApiRuleException to stop the
     * request.
     */
    public void check() throws ApiRuleException {
    }

    /**
     * Null means no extra headers. DefaultXiniuClient skips the header loop when this is null.
     */
    public Map<String, String> getHeaderMap() {
        return null;
    }
}
