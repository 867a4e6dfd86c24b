/*
 * Plain entity for one follow record: an id, two union ids and a JSON payload, all kept as
 * strings. It has a getter and setter for each field. Extending BaseTable makes it Serializable.
 */
package com.tellatec.xntalk.greendao.bean;

public class FollowTable extends BaseTable {
    private String id;
    private String unionId;
    private String followUnionId;
    private String jsondata;


    public FollowTable() {
    }

    /**
     * Fills all four fields in one call. Nothing is checked, so null values are stored as given.
     */
    public FollowTable(String id, String unionId, String followUnionId, String jsondata) {
        this.id = id;
        this.unionId = unionId;
        this.followUnionId = followUnionId;
        this.jsondata = jsondata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getFollowUnionId() {
        return followUnionId;
    }

    public void setFollowUnionId(String followUnionId) {
        this.followUnionId = followUnionId;
    }

    public String getJsondata() {
        return jsondata;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
