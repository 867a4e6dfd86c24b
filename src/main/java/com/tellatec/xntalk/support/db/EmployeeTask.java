/*
 * Singleton writer for the same employee profile table that EmployeeProfileTask uses. It maps
 * EmployeeDetail the same way and also stores the user id. Reads come only from BaseTask's get,
 * which parses the JSONDATA of the row with a matching ID.
 */
package com.tellatec.xntalk.support.db;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.EmployeeDetail;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.EmployeeProfileTable;
import com.tellatec.xntalk.greendao.dao.EmployeeProfileTableDao;

import de.greenrobot.dao.AbstractDao;

public class EmployeeTask extends BaseTask<EmployeeDetail, EmployeeProfileTable> {
    private static EmployeeTask singleton = null;
    private EmployeeProfileTableDao employeeProfileTableDao = null;

    private EmployeeTask() {
        super();
    }

    /**
     * The DAO field is reassigned after construction because its null initializer runs after the
     * base constructor called getTableDao.
     */
    public static EmployeeTask getInstance() {
        if (singleton == null) {
            singleton = new EmployeeTask();
            singleton.employeeProfileTableDao = GlobalContext.getInstance().getDaoSession().getEmployeeProfileTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<EmployeeProfileTable, Void> getTableDao() {
        employeeProfileTableDao = GlobalContext.getInstance().getDaoSession().getEmployeeProfileTableDao();
        return employeeProfileTableDao;
    }

    @Override
    protected EmployeeProfileTable transferType(EmployeeDetail t) {
        EmployeeProfileTable employeeProfileTable = new EmployeeProfileTable();
        employeeProfileTable.setId(String.valueOf(t.getId() != null ? t.getId().longValue() : 0L));
        employeeProfileTable.setPositionId(String.valueOf(t.getPositionId() != null ? t.getPositionId().longValue() : 0L));
        employeeProfileTable.setTenantId(String.valueOf(t.getTenantId() != null ? t.getTenantId().longValue() : 0L));
        // The user id follows the same rule: 7 becomes "7", and null becomes "0".
        employeeProfileTable.setUserId(String.valueOf(t.getUserId() != null ? t.getUserId().longValue() : 0L));
        // Only this JSON copy is read back by get, so the separate id columns serve for lookup
        // alone.
        employeeProfileTable.setJsondata(JSON.toJSONString(t));
        return employeeProfileTable;
    }
}
