/*
 * Stores Tenant objects as rows keyed by id, with null stored as "0" and the full object as
 * fastjson text in JSONDATA. It uses a lazily created singleton that holds the tenant DAO from the
 * global DAO session.
 */
package com.tellatec.xntalk.support.db;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.TenantTable;
import com.tellatec.xntalk.greendao.dao.TenantTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class TenantTask extends BaseTask<Tenant, TenantTable> {
    private static TenantTask singleton = null;
    private TenantTableDao tenantTableDao=null;
    private TenantTask() {
    }
    public static TenantTask getInstance() {
        if (singleton == null) {
            singleton = new TenantTask();
            // The DAO field set here is the one getList uses; getTableDao re-reads it from the
            // session.
            singleton.tenantTableDao= GlobalContext.getInstance().getDaoSession().getTenantTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<TenantTable, Void> getTableDao() {
        tenantTableDao = GlobalContext.getInstance().getDaoSession().getTenantTableDao();
        return tenantTableDao;
    }

    @Override
    protected TenantTable transferType(Tenant t) {
        TenantTable tenantTable=new TenantTable();
        tenantTable.setId(String.valueOf(t.getId()!=null?t.getId():0l));
        tenantTable.setJsondata(JSON.toJSONString(t));
        return tenantTable;
    }

    /**
     * Loads every row through the DAO and parses each JSONDATA back into a Tenant, in the order
     * loadAll returns them. An empty or null load gives an empty list, not null.
     */
    public List<Tenant> getList(){
        List<TenantTable>  tenantTableList=tenantTableDao.loadAll();
        List<Tenant>  list=new ArrayList<>();
        if(tenantTableList!=null &&tenantTableList.size()>0){
            for (TenantTable tenantTable:tenantTableList) {
                Tenant tenant=JSON.parseObject(tenantTable.getJsondata(),Tenant.class);
                list.add(tenant);
            }
        }
        return list;
    }
}
