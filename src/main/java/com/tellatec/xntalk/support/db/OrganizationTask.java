/*
 * Stores Organization objects in the organization table and reads them back per tenant, using a
 * lazily created singleton that holds the organization DAO from the global DAO session.
 * transferType copies the id, parent id, owner id and tenant id into string columns, each null
 * becoming "0", and keeps the whole object as fastjson text in JSONDATA. getListByTenantId
 * rebuilds objects from that text alone.
 */
package com.tellatec.xntalk.support.db;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Organization;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.OrganizationTable;
import com.tellatec.xntalk.greendao.dao.OrganizationTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class OrganizationTask extends BaseTask<Organization, OrganizationTable> {
    private static OrganizationTask singleton = null;
    private OrganizationTableDao organizationTableDao=null;
    private OrganizationTask() {
    }
    public static OrganizationTask getInstance() {
        if (singleton == null) {
            singleton = new OrganizationTask();
            singleton.organizationTableDao= GlobalContext.getInstance().getDaoSession().getOrganizationTableDao();
        }
        return singleton;
    }
    @Override
    protected AbstractDao<OrganizationTable, Void> getTableDao() {
        organizationTableDao = GlobalContext.getInstance().getDaoSession().getOrganizationTableDao();
        return organizationTableDao;
    }

    @Override
    protected OrganizationTable transferType(Organization t) {
        OrganizationTable organizationTable=new OrganizationTable();
        organizationTable.setId(String.valueOf(t.getId()!=null?t.getId():0l));
        organizationTable.setParentId(String.valueOf(t.getParentId()!=null?t.getParentId():0l));
        organizationTable.setOwnerId(String.valueOf(t.getOwnerId()!=null?t.getOwnerId():0l));
        organizationTable.setTenantId(String.valueOf(t.getTenantId()!=null?t.getTenantId():0l));
        organizationTable.setJsondata(JSON.toJSONString(t));
        return organizationTable;
    }
    public List<Organization> getListByTenantId(Long tenantId){
        // The tenant id is written into the SQL text. A null tenantId gives "TENANT_ID = null",
        // which matches no row in SQLite, so the list comes back empty.
        String sql="select * from "+organizationTableDao.getTablename()+" where TENANT_ID = "+tenantId;
        Cursor c = organizationTableDao.getDatabase().rawQuery(sql, null);
        List<Organization> list=new ArrayList<>();
        while (c.moveToNext()) {
            int colid = c.getColumnIndex("JSONDATA");
            // Only JSONDATA is read, so each result holds whatever was serialized when its row was
            // saved.
            Organization organization=JSON.parseObject(c.getString(colid),Organization.class);
            list.add(organization);
        }
        if (c != null) {
            c.close();
        }
        return list;
    }
}
