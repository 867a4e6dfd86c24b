/*
 * Stores Union objects as rows keyed by id, with null stored as "0" and the full object as
 * fastjson text in JSONDATA. It uses a lazily created singleton that holds the union DAO from the
 * global DAO session, and get reads a single Union back.
 */
package com.tellatec.xntalk.support.db;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.UnionTable;
import com.tellatec.xntalk.greendao.dao.UnionTableDao;

import de.greenrobot.dao.AbstractDao;

public class UnionTask extends BaseTask<Union, UnionTable> {

    private static UnionTask singleton = null;

    private UnionTableDao unionTableDao=null;

    private UnionTask() {
    }

    public static UnionTask getInstance() {
        if (singleton == null) {
            singleton = new UnionTask();
            singleton.unionTableDao=GlobalContext.getInstance().getDaoSession().getUnionTableDao();
        }
        return singleton;
    }

    @Override
    protected UnionTable transferType(Union union) {
        UnionTable unionTable=new UnionTable();
        unionTable.setId(String.valueOf((union.getId()!=null?union.getId():0l)));
        unionTable.setJsondata(JSON.toJSONString(union));
        return unionTable;
    }
    @Override
    protected AbstractDao<UnionTable, Void> getTableDao() {
        unionTableDao=GlobalContext.getInstance().getDaoSession().getUnionTableDao();
        return unionTableDao;
    }

    /**
     * Reads every row and keeps parsing; it returns the Union from the last row read, or null when
     * the table is empty.
     */
    public Union get(){
        String sql="select * from "+unionTableDao.getTablename();
        Cursor c = unionTableDao.getDatabase().rawQuery(sql, null);
        Union union=null;
        // No ORDER BY is given, so which row comes last depends on SQLite's scan order.
        while (c.moveToNext()) {
            int colid = c.getColumnIndex("JSONDATA");
            union=JSON.parseObject(c.getString(colid),Union.class);
        }
        if (c != null) {
            c.close();
        }
        return union;
    }
}
