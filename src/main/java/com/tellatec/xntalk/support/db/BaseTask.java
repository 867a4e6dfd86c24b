/*
 * Generic base class for table access. Each subclass supplies a greenDAO DAO and a mapping from
 * its domain object to a table bean. Each write method maps its input with transferType and then
 * calls the DAO. The list variants map the whole list first and make a single InTx call. Every
 * write switches on greenDAO's SQL logging. get reads in the other direction by parsing the
 * JSONDATA column back into the domain type.
 */
package com.tellatec.xntalk.support.db;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tellatec.xntalk.greendao.bean.BaseTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库基类
 */
public abstract class BaseTask<DOMAIN, BEAN extends BaseTable> {
    protected AbstractDao<BEAN, Void> tableDao;

    /**
     * getTableDao runs here, before the subclass's field initializers, so it must not depend on
     * subclass state.
     */
    protected BaseTask() {
        tableDao = getTableDao();
    }

    /**
     * These are static QueryBuilder flags, so once any write has run, logging stays on for every
     * query in the process.
     */
    private void printLog() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * 插入
     */
    public long insert(DOMAIN domain) {
        printLog();
        return tableDao.insert(transferType(domain));
    }

    public void insertInTx(List<DOMAIN> domainList) {
        List<BEAN> beanList = new ArrayList<>();
        for (DOMAIN domain : domainList) {
            beanList.add(transferType(domain));
        }
        printLog();
        tableDao.insertInTx(beanList);
    }

    public void update(DOMAIN t) {
        printLog();
        tableDao.update(transferType(t));
    }

    /**
     * 更新
     *
     * @param domainList
     */
    public void updateInTx(List<DOMAIN> domainList) {
        List<BEAN> beanList = new ArrayList<>();
        for (DOMAIN domain : domainList) {
            beanList.add(transferType(domain));
        }
        printLog();
        tableDao.updateInTx(beanList);
    }

    public long insertOrReplace(DOMAIN t) {
        printLog();
        return tableDao.insertOrReplace(transferType(t));
    }

    public void insertOrReplace(List<DOMAIN> domainList) {
        List<BEAN> beanList = new ArrayList<>();
        for (DOMAIN domain : domainList) {
            beanList.add(transferType(domain));
        }
        printLog();
        tableDao.insertOrReplaceInTx(beanList);
    }

    public void delete(DOMAIN t) {
        printLog();
        tableDao.delete(transferType(t));
    }

    public void delete(List<DOMAIN> domainList) {
        List<BEAN> beanList = new ArrayList<>();
        for (DOMAIN domain : domainList) {
            beanList.add(transferType(domain));
        }
        printLog();
        tableDao.deleteInTx(beanList);
    }

    public void deleteAll() {
        printLog();
        tableDao.deleteAll();
    }

    public DOMAIN get(Long id) {
        // Takes DOMAIN from the generic superclass of the runtime class. This works when the class
        // is a direct subclass that fixes DOMAIN, such as ColorTask extending BaseTask<Color,
        // ColorTable>.
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        Class<DOMAIN> clazz = (Class) pt.getActualTypeArguments()[0];
        // The id is written into the SQL text, so a null id gives "ID = null", which matches no
        // row.
        String sql = "select * from " + tableDao.getTablename() + " where ID = " + id;
        Cursor c = tableDao.getDatabase().rawQuery(sql, null);
        DOMAIN o = null;
        // When several rows match, the JSON of the last row wins; when none match, null is
        // returned.
        while (c.moveToNext()) {
            int colid = c.getColumnIndex("JSONDATA");
            o = JSON.parseObject(c.getString(colid), clazz);
        }
        if (c != null) {
            c.close();
        }
        return o;
    }

    /**
     * Called from the constructor; returns the DAO for this subclass's table.
     */
    protected abstract AbstractDao<BEAN, Void> getTableDao();

    /**
     * Maps one domain object to a new table bean; every write method uses it.
     */
    protected abstract BEAN transferType(DOMAIN domain);
}
