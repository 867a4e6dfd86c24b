/*
 * Carries the arguments for the xntalk.unionByAccount.get call, an account string and the
 * isAllUnion flag, and sends them under the field names. Custom pairs from putOtherTextParam are
 * copied in last and override a field of the same name.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;

import java.util.Map;

/** 
* @ClassName: UnionGetByAccountRequest
* @Description: 根据云通通账号获取公司
*/
public class UnionGetByAccountRequest implements XiniuRequest<UnionGetByAccountResponse> {

    /** 云通通账号 **/
    private String account;

    /** 是否所有公司，否=》只取主账号 **/
    private Boolean isAllUnion;

    /** key-value自定义参数 */
    private XiniuHashMap udfParams = new XiniuHashMap();

    public String getApiMethodName() {
        return "xntalk.unionByAccount.get";
    }

    /** (getter) 云通通账号 **/
    public String getAccount() {
        return account;
    }

    /** (setter) 云通通账号 **/
    public void setAccount(String account) {
        this.account = account;
    }

    /** (getter) 是否所有公司，否=》只取主账号 **/
    public Boolean getIsAllUnion() {
        return isAllUnion;
    }

    /** (setter) 是否所有公司，否=》只取主账号 **/
    public void setIsAllUnion(Boolean isAllUnion) {
        this.isAllUnion = isAllUnion;
    }

    /**
     * Builds a new map from the current fields each time; the Boolean flag relies on
     * XiniuHashMap's put accepting non-String values.
     */
    public Map<String, String> getTextParams() {
        XiniuHashMap txtParams = new XiniuHashMap();
        txtParams.put("account", this.account);
        txtParams.put("isAllUnion", this.isAllUnion);
        if (udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /**
     * No timestamp is kept; the setter below discards its argument.
     */
    public Long getTimestamp() {
        return null;
    }

    public void setTimestamp(Long timestamp) {

    }

    public Class getResponseClass() {
        return UnionGetByAccountResponse.class;
    }

    /**
     * Accepts any state, including a null account, without throwing.
     */
    public void check() throws ApiRuleException {

    }

    public Map<String, String> getHeaderMap() {
        return null;
    }

    /**
     * A later call with the same key replaces the earlier value in udfParams.
     */
    public void putOtherTextParam(String key, String value) {
        this.udfParams.put(key, value);
    }
}
