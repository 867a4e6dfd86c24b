/*
 * Stores User objects in a local greenDAO table and reads them back through raw SQL on the DAO's
 * database. transferType flattens a User into a UserTable row, turning null fields into "" or "0"
 * and keeping the whole User as JSON in the JSONDATA column. The queries use the other columns
 * only for filtering and sorting, and rebuild each User by parsing JSONDATA. getInstance sets the
 * DAO field when it creates the instance, and every query depends on that field.
 */
package com.tellatec.xntalk.support.db;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.UserTable;
import com.tellatec.xntalk.greendao.dao.UserTableDao;
import com.tellatec.xntalk.utils.CommonUtil;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class UserTask extends BaseTask<User, UserTable> {
    /**
     * This is the column written through setJsondata. Every query except getIconColor parses its
     * results from it.
     */
    public static final String JSONDATA = "JSONDATA";
    private static UserTask singleton = null;
    private UserTableDao userTableDao = null;

    /**
     * 构造函数
     */
    private UserTask() {
    }

    /**
     * Ids are stored as strings, so a null id, tenant, source or union id becomes "0".
     * getActivateList later treats a union id of "0" as not activated. A color code is generated
     * on each call, so converting the same user again gives it a new color.
     */
    @Override
    protected UserTable transferType(User source) {
        UserTable userTable = new UserTable();
        userTable.setId(String.valueOf(source.getId() != null ? source.getId() : new Long(0)));
        userTable.setNickName(source.getNickName() != null ? source.getNickName() : "");
        userTable.setName(source.getName() != null ? source.getName() : "");
        userTable.setTenantId(String.valueOf(source.getTenantId() != null ? source.getTenantId() : 0));
        userTable.setSourceType(source.getSourceType() != null ? source.getSourceType() : "");
        userTable.setSourceId(String.valueOf(source.getSourceId() != null ? source.getSourceId() : 0));
        userTable.setUnionId(String.valueOf(source.getUnionId() != null ? source.getUnionId() : 0));
        userTable.setIsActive(source.getIsActive() ? "1" : "0");
        userTable.setJsondata(JSON.toJSONString(source));
        userTable.setColor(CommonUtil.createColorCodeByRadomNum());
        return userTable;
    }

    /**
     * 新建单例
     */
    public static UserTask getInstance() {
        // On the first call this creates the instance and takes the UserTableDao from the app-wide
        // DaoSession. Later calls return that same object.
        if (singleton == null) {
            singleton = new UserTask();
            singleton.userTableDao = GlobalContext.getInstance().getDaoSession().getUserTableDao();
        }
        return singleton;
    }

    /**
     * 得到操作类
     */
    @Override
    protected AbstractDao<UserTable, Void> getTableDao() {
        // This fetches the DAO from the session again on every call and overwrites the field that
        // the query methods read.
        userTableDao = GlobalContext.getInstance().getDaoSession().getUserTableDao();
        return userTableDao;
    }

    /**
     * 得到当前企业的用户信息
     */
    public List<User> getListByTenantId(Long tenantId) {

        // The tenant id is concatenated into the SQL. A null tenantId becomes the text null, so
        // TENANT_ID = null matches no row and the result is an empty list.
        String sql = "select * from " + userTableDao.getTablename() + " where TENANT_ID = " + tenantId + " and IS_ACTIVE= '1'";
        Cursor cursor = userTableDao.getDatabase().rawQuery(sql, null);

        List<User> list = new ArrayList<User>();
        while (cursor.moveToNext()) {
            int colid = cursor.getColumnIndex(JSONDATA);
            String JsonData = cursor.getString(colid);
            User user = JSON.parseObject(JsonData, User.class);
            list.add(user);
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;

    }

    /**
     * 根据用户名称或者昵称得到用户
     */
    public List<User> getListByName(String name) {

        String sql = "select * from " + userTableDao.getTablename() + " where (NICK_NAME like ? or NAME like ?) and IS_ACTIVE= '1' order by TENANT_ID";
        // The name is bound as a parameter inside % wildcards, so a match anywhere in NICK_NAME or
        // NAME counts. An empty name gives %% and returns every active row. A % or _ inside name
        // also acts as a wildcard.
        String pattern = "%" + name + "%";
        Cursor cursor = userTableDao.getDatabase().rawQuery(sql, new String[]{pattern, pattern});

        List<User> list = new ArrayList<User>();
        while (cursor.moveToNext()) {
            int colid = cursor.getColumnIndex(JSONDATA);
            String JsonData = cursor.getString(colid);
            User user = JSON.parseObject(JsonData, User.class);
            list.add(user);
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * 得到所有的用户
     */
    public List<User> getList() {

        String sql = "select * from " + userTableDao.getTablename() + " where IS_ACTIVE= '1' order by TENANT_ID";
        Cursor cursor = userTableDao.getDatabase().rawQuery(sql, null);

        List<User> list = new ArrayList<User>();
        while (cursor.moveToNext()) {
            int colid = cursor.getColumnIndex(JSONDATA);
            String JsonData = cursor.getString(colid);
            User user = JSON.parseObject(JsonData, User.class);
            list.add(user);
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * 用unionId得到个人信息
     */
    public User getByUnionId(Long unionId) {
        // Unlike the list queries, there is no IS_ACTIVE filter here. If several rows share the
        // union id, the loop overwrites user each time, so the last row wins. With no matching row
        // the result stays null.
        String sql = "select * from " + userTableDao.getTablename() + " where UNION_ID = " + unionId;
        Cursor cursor = userTableDao.getDatabase().rawQuery(sql, null);
        User user = null;
        while (cursor.moveToNext()) {
            int colid = cursor.getColumnIndex(JSONDATA);
            String JsonData = cursor.getString(colid);
            user = JSON.parseObject(JsonData, User.class);
        }
        if (cursor != null) {
            cursor.close();
        }
        return user;
    }

    /**
     * 用EmpLoyeeId得到个人信息
     */
    public User getByEmpLoyeeId(Long employeeId) {
        // SOURCE_ID is compared with the employee id. As in getByUnionId, the last match is
        // returned, or null if there is none.
        String sql = "select * from " + userTableDao.getTablename() + " where SOURCE_ID = " + employeeId;
        Cursor cursor = userTableDao.getDatabase().rawQuery(sql, null);
        User user = null;
        while (cursor.moveToNext()) {
            int colid = cursor.getColumnIndex(JSONDATA);
            String JsonData = cursor.getString(colid);
            user = JSON.parseObject(JsonData, User.class);
        }
        if (cursor != null) {
            cursor.close();
        }
        return user;
    }

    /**
     * 用unionId得到头像颜色信息
     */
    public String getIconColor(Long unionId) {
        // This reads only the COLOR column filled by transferType. It gives the last match, or
        // null when no row has this union id.
        String sql = "select * from " + userTableDao.getTablename() + " where UNION_ID = " + unionId;
        Cursor cursor = userTableDao.getDatabase().rawQuery(sql, null);
        String colorStr = null;
        while (cursor.moveToNext()) {
            int colid = cursor.getColumnIndex("COLOR");
            colorStr = cursor.getString(colid);
        }
        if (cursor != null) {
            cursor.close();
        }
        return colorStr;
    }

    /**
     * 得到所有已激活的用户
     */
    public List<User> getActivateList() {

        // Rows with UNION_ID '0' are dropped. This includes users saved with a null union id,
        // because transferType stores that as "0".
        String sql = "select * from " + userTableDao.getTablename() + " where IS_ACTIVE= '1' and UNION_ID !='0'  order by TENANT_ID";
        Cursor cursor = userTableDao.getDatabase().rawQuery(sql, null);

        List<User> list = new ArrayList<User>();
        while (cursor.moveToNext()) {
            int colid = cursor.getColumnIndex(JSONDATA);
            String JsonData = cursor.getString(colid);
            User user = JSON.parseObject(JsonData, User.class);
            list.add(user);
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }
}
