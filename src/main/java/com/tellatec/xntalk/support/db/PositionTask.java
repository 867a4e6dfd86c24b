/*
 * Stores Position objects in the position table and answers per-tenant and per-organization
 * queries on it, using a lazily created singleton that holds the position DAO from the global DAO
 * session. transferType writes the id, employee, job, organization and tenant ids as strings, each
 * null becoming "0", plus the whole object as fastjson text in JSONDATA. getListByTenantId
 * rebuilds objects from that text, and getCount also reads ORGANIZATION_TABLE.
 */
package com.tellatec.xntalk.support.db;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.PositionTable;
import com.tellatec.xntalk.greendao.dao.PositionTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class PositionTask extends BaseTask<Position, PositionTable> {
    private static PositionTask singleton = null;
    private PositionTableDao positionTableDao=null;
    private PositionTask() {
    }
    public static PositionTask getInstance() {
        if (singleton == null) {
            singleton = new PositionTask();
            singleton.positionTableDao= GlobalContext.getInstance().getDaoSession().getPositionTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<PositionTable, Void> getTableDao() {
        positionTableDao = GlobalContext.getInstance().getDaoSession().getPositionTableDao();
        return positionTableDao;
    }

    @Override
    protected PositionTable transferType(Position t) {
        PositionTable positionTable=new PositionTable();
        positionTable.setId(String.valueOf(t.getId()!=null?t.getId():0l));
        positionTable.setEmployeeId(String.valueOf(t.getEmployeeId()!=null?t.getEmployeeId():0l));
        positionTable.setJobId(String.valueOf(t.getJobId()!=null?t.getJobId():0l));
        positionTable.setOrganizationId(String.valueOf(t.getOrganizationId()!=null?t.getOrganizationId():0l));
        positionTable.setTenantId(String.valueOf(t.getTenantId()!=null?t.getTenantId():0l));
        positionTable.setJsondata(JSON.toJSONString(t));
        return positionTable;
    }
    public List<Position> getListByTenantId(Long tenantId){
        // As in OrganizationTask, a null tenantId yields "TENANT_ID = null" and an empty list.
        String sql="select * from "+positionTableDao.getTablename()+" where TENANT_ID = "+tenantId;
        Cursor c = positionTableDao.getDatabase().rawQuery(sql, null);
        List<Position> list=new ArrayList<>();
        while (c.moveToNext()) {
            int colid = c.getColumnIndex("JSONDATA");
            Position position=JSON.parseObject(c.getString(colid),Position.class);
            list.add(position);
        }
        if (c != null) {
            c.close();
        }
        return list;
    }
    /**
     * Counts positions in the given organization or in any organization whose PARENT_ID is that
     * organization. For organization 5 with children 7 and 8, positions in 5, 7 and 8 count, but
     * positions in a child of 7 do not.
     */
    public int getCount(Long organizationId){
        int count=0;
        // Ids are compared as quoted text, matching the String.valueOf form that transferType and
        // OrganizationTask store.
        String sql="select count(*) from "+positionTableDao.getTablename()+" p where p.ORGANIZATION_ID in (select id from ORGANIZATION_TABLE  o where o.PARENT_ID='"+organizationId+"')or p.ORGANIZATION_ID ='"+organizationId+"'";
        Cursor cursor=positionTableDao.getDatabase().rawQuery(sql,null);
        // count(*) returns one row even when nothing matches, so the result is 0 in that case.
        if (cursor.moveToNext()){
            count=cursor.getInt(0);
        }
        if(cursor!=null){
            cursor.close();
        }
        return count;
    }
}
