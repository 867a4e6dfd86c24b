package com.tellatec.xntalk.support.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.NimAttachMessage;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.NimAttachMessageTable;
import com.tellatec.xntalk.greendao.dao.NimAttachMessageTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Caches attachment messages as JSON. The IS_READ column holds the unread count as text.
 */
public class NimAttachMessageTask extends BaseTask<NimAttachMessage, NimAttachMessageTable> {

    public static final String JSONDATA="JSONDATA";

    private static NimAttachMessageTask singleton = null;

    private NimAttachMessageTableDao nimAttachMessageTableDao=null;

    private NimAttachMessageTask() {
    }

    public static NimAttachMessageTask getInstance() {
        if (singleton == null) {
            singleton = new NimAttachMessageTask();
            singleton.nimAttachMessageTableDao= GlobalContext.getInstance().getDaoSession().getNimAttachMessageTableDao();
        }
        return singleton;
    }
    @Override
    protected AbstractDao<NimAttachMessageTable, Void> getTableDao() {
        nimAttachMessageTableDao = GlobalContext.getInstance().getDaoSession().getNimAttachMessageTableDao();
        return nimAttachMessageTableDao;
    }

    @Override
    protected NimAttachMessageTable transferType(NimAttachMessage t) {
        NimAttachMessageTable nimAttachMessageTable=new NimAttachMessageTable();
        // Both ID and TENANT_ID are taken from the tenant id. A null tenant id gives "" in each.
        nimAttachMessageTable.setId(t.getTenantId()!=null?String.valueOf(t.getTenantId()):"");
        nimAttachMessageTable.setTenantId(t.getTenantId()!=null?String.valueOf(t.getTenantId()):"");
        nimAttachMessageTable.setApplicationId(String.valueOf(t.getApplicationId()));
        // The unread count goes into IS_READ, so queries on IS_READ compare against this text, for
        // example "0".
        nimAttachMessageTable.setIsRead(String.valueOf(t.getUnReadNum()));
        nimAttachMessageTable.setJsondata(JSON.toJSONString(t));
        return nimAttachMessageTable;
    }

    /**
     * type is matched against IS_READ as text, so "0" selects rows whose stored unread count is
     * zero.
     */
    public List<NimAttachMessage> getListByTenantIdAndType(Long tenantId,String type){
        List<NimAttachMessage> list=new ArrayList<>();
        // a null type never matches a stored row
        if (type == null) {
            return list;
        }
        // tenantId is spliced into the SQL. A null tenantId yields "TENANT_ID = null", which
        // matches no row.
        String sql="select * from "+nimAttachMessageTableDao.getTablename()+" where TENANT_ID = "+tenantId+" and IS_READ = ?";
        Cursor c = nimAttachMessageTableDao.getDatabase().rawQuery(sql, new String[]{type});
        while (c.moveToNext()) {
            int colid = c.getColumnIndex(JSONDATA);
            NimAttachMessage nimAttachMessage=JSON.parseObject(c.getString(colid),NimAttachMessage.class);
            list.add(nimAttachMessage);
        }
        if (c != null) {
            c.close();
        }
        // Reverses the order the query returned. There is no ORDER BY, so that order is whatever
        // SQLite produces.
        Collections.reverse(list);
        return list;
    }

    /**
     * Returns every cached message of one tenant in reverse query order. A null tenantId gives an
     * empty list.
     */
    public List<NimAttachMessage> getListByTenantId(Long tenantId){
        String sql="select * from "+nimAttachMessageTableDao.getTablename()+" where TENANT_ID = "+tenantId;
        Cursor c = nimAttachMessageTableDao.getDatabase().rawQuery(sql, null);
        List<NimAttachMessage> list=new ArrayList<>();
        while (c.moveToNext()) {
            int colid = c.getColumnIndex(JSONDATA);
            NimAttachMessage nimAttachMessage=JSON.parseObject(c.getString(colid),NimAttachMessage.class);
            list.add(nimAttachMessage);
        }
        if (c != null) {
            c.close();
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * A null tenantId or applicationId makes its comparison match nothing, so the list comes back
     * empty.
     */
    public List<NimAttachMessage> getListByTenantIdAndApplicationId(Long tenantId,Long applicationId){
        String sql="select * from "+nimAttachMessageTableDao.getTablename()+" where TENANT_ID = "+tenantId+" and APPLICATION_ID="+applicationId;
        Cursor c = nimAttachMessageTableDao.getDatabase().rawQuery(sql, null);
        List<NimAttachMessage> list=new ArrayList<>();
        while (c.moveToNext()) {
            int colid = c.getColumnIndex(JSONDATA);
            NimAttachMessage nimAttachMessage=JSON.parseObject(c.getString(colid),NimAttachMessage.class);
            list.add(nimAttachMessage);
        }
        if (c != null) {
            c.close();
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Runs one update per message, matching rows whose ID equals the message time. Each matched
     * row gets IS_READ "0" and fresh JSON. A message with no matching row changes nothing.
     */
    @Override
    public void updateInTx(List<NimAttachMessage> domainList) {
        for (NimAttachMessage domain:domainList) {
            ContentValues cv=new ContentValues();
            cv.put("ID", domain.getTime());
            cv.put("TENANT_ID", String.valueOf(domain.getTenantId()));
            cv.put("APPLICATION_ID", String.valueOf(domain.getApplicationId()));
            cv.put("IS_READ", "0");
            cv.put(JSONDATA, JSON.toJSONString(domain));
            String[] args = { String.valueOf(domain.getTime())};
            nimAttachMessageTableDao.getDatabase().update(nimAttachMessageTableDao.getTablename(), cv, "ID=?", args);
        }
    }
}
