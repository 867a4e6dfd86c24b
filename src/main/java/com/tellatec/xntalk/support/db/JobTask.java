/*
 * Maps Job objects to job table rows for BaseTask, using a lazily created singleton that holds the
 * job DAO from the global DAO session; getTableDao re-reads that DAO from the session on each
 * call.
 */
package com.tellatec.xntalk.support.db;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Job;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.JobTable;
import com.tellatec.xntalk.greendao.dao.JobTableDao;

import de.greenrobot.dao.AbstractDao;

public class JobTask extends BaseTask<Job, JobTable> {
    private static JobTask singleton = null;
    private JobTableDao jobTableDao=null;
    private JobTask() {
    }
    public static JobTask getInstance() {
        if (singleton == null) {
            singleton = new JobTask();
            singleton.jobTableDao= GlobalContext.getInstance().getDaoSession().getJobTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<JobTable, Void> getTableDao() {
        jobTableDao = GlobalContext.getInstance().getDaoSession().getJobTableDao();
        return jobTableDao;
    }

    @Override
    protected JobTable transferType(Job t) {
        JobTable jobTable=new JobTable();
        jobTable.setId(String.valueOf(t.getId()!=null?t.getId():0l));
        jobTable.setTenantId(String.valueOf(t.getTenantId()!=null?t.getTenantId():0l));
        // The whole Job is kept as fastjson text in JSONDATA, while the id and tenant id sit in
        // their own columns, with null stored as "0".
        jobTable.setJsondata(JSON.toJSONString(t));
        return jobTable;
    }
}
