/*
 * Describes a query for the article-list API method and builds its text parameters by a fastjson
 * round trip of its own properties, not by naming each field. Callers fill the filters through the
 * setters. getApiMethodName, getTextParams and getResponseClass then describe the call. Properties
 * left null drop out of the parameters, so only the filters actually set are sent. check and
 * getHeaderMap contribute nothing.
 */
package com.tellatec.api.request.xntalk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.api.ApiRequest;
import com.tellatec.api.ApiRuleException;
import com.tellatec.api.enumeration.ArticleSortKeyEnum;
import com.tellatec.api.enumeration.ArticleTypeEnum;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.ArticleSearchResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArticleSearchRequest extends ApiRequest<ArticleSearchResponse> {
    private Boolean my;
    private Long categoryId;
    private Boolean review;
    private Boolean approve;
    private String keywords;
    private String author;
    private Boolean approveFail;
    private	Long approveUserId;
    //发布时间
    private String publishDate;



    /**
     * fastjson reads properties through getters, so this is sent under the key derived from
     * getIsOriginal, namely isOriginal. Renaming that accessor pair renames the parameter, and the
     * field name does not matter.
     */
    private Boolean isOriginal;
    /**
     * As an enum, this reaches the parameters as the constant's name under fastjson's default enum
     * handling.
     */
    private ArticleSortKeyEnum sortColumn;
    /**
     * Separate from categoryId. Both keys are sent if both are set.
     */
    private List<Long> categoryIds;//搜索的类目ID
    private List<ArticleTypeEnum> articleStatusList;//文章类型
	/**
	 * Defaults to true, so unlike most filters it is sent even when the caller never sets it.
	 * Setting it to null is the only way to leave it out.
	 */
	private Boolean isLineFeed = true;//是否强制回车
	/**
	 * Same default rule as isLineFeed: present as true unless explicitly set to null.
	 */
	private Boolean isNeedApprove = true;//是否需要审核
    private Boolean submit;


    /**
     * No rules are applied, so any mix of filters, including none, passes here.
     */
    @Override
    public void check() throws ApiRuleException {
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // Returns null rather than an empty map, so this request adds no headers of its own.
        return null;
    }

    @Override
    public Map<String, String> getTextParams() {
        XiniuHashMap txtParams = new XiniuHashMap();
        // Serializing walks the public getters, so each getter with a non-null value becomes a
        // key. Parsing the text back gives plain strings, numbers, booleans and JSONArrays in
        // place of enums and lists.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(this));
        Set<String> stringSet = jsonObject.keySet();
        for (String key : stringSet){
            // fastjson already omits null properties by default, so this is a second guard against
            // null values. Example: with only keywords set to "java", the entries keywords=java,
            // isLineFeed=true and isNeedApprove=true are copied, while author and categoryId are
            // skipped.
            if(null != jsonObject.get(key)){
                // Values go in as the parsed objects, not as text. categoryIds, for instance,
                // arrives as a JSONArray, and turning it into a string is left to
                // XiniuHashMap.put.
                txtParams.put(key,jsonObject.get(key));
            }
        }
        return txtParams;
    }

    @Override
    public Class getResponseClass() {
        return ArticleSearchResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "api.site.article.list.get";
    }
    // transient, so JSON serialization of this request skips getTextParams()
    private transient Map<String, String> textParams;

    public Boolean getMy() {
        return my;
    }

    public void setMy(Boolean my) {
        this.my = my;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean getReview() {
        return review;
    }

    public void setReview(Boolean review) {
        this.review = review;
    }

    public Boolean getApprove() {
        return approve;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public ArticleSortKeyEnum getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(ArticleSortKeyEnum sortColumn) {
        this.sortColumn = sortColumn;
    }

    public Boolean getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(Boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public List<ArticleTypeEnum> getArticleStatusList() {
        return articleStatusList;
    }

    public void setArticleStatusList(List<ArticleTypeEnum> articleStatusList) {
        this.articleStatusList = articleStatusList;
    }

    public Boolean getSubmit() {
        return submit;
    }

    public void setSubmit(Boolean submit) {
        this.submit = submit;
    }

    public Boolean getApproveFail() {
        return approveFail;
    }

    public void setApproveFail(Boolean approveFail) {
        this.approveFail = approveFail;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

	public Boolean getIsLineFeed() {
		return isLineFeed;
	}

	public void setIsLineFeed(Boolean isLineFeed) {
		this.isLineFeed = isLineFeed;
	}

	public Boolean getIsNeedApprove() {
		return isNeedApprove;
	}

	public void setIsNeedApprove(Boolean isNeedApprove) {
		this.isNeedApprove = isNeedApprove;
	}

	public Long getApproveUserId() {
		return approveUserId;
	}

	public void setApproveUserId(Long approveUserId) {
		this.approveUserId = approveUserId;
	}

}
