/*
 * Singleton store for EmployeeDetail in the employee profile table, which EmployeeTask also
 * writes. transferType stores the id, position and tenant ids as decimal strings together with a
 * JSON copy of the whole object. getList reverses this by parsing each row's JSON, so reads depend
 * only on that column.
 */
package com.tellatec.xntalk.support.db;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.EmployeeDetail;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.EmployeeProfileTable;
import com.tellatec.xntalk.greendao.dao.EmployeeProfileTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class EmployeeProfileTask extends BaseTask<EmployeeDetail, EmployeeProfileTable> {
    private static EmployeeProfileTask singleton = null;
    private EmployeeProfileTableDao employeeProfileTableDao = null;

    private EmployeeProfileTask() {
        super();
    }

    /**
     * The DAO field is assigned again because its null initializer clears the value set during the
     * base constructor; getList relies on this field.
     */
    public static EmployeeProfileTask getInstance() {
        if (singleton == null) {
            singleton = new EmployeeProfileTask();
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
    protected EmployeeProfileTable transferType(EmployeeDetail employeeProfile) {
        EmployeeProfileTable employeeProfileTable = new EmployeeProfileTable();
        // Example: id 42 is stored as "42", while a null id is stored as "0". The same rule
        // applies to the position and tenant ids below.
        employeeProfileTable.setId(String.valueOf(employeeProfile.getId() != null ? employeeProfile.getId().longValue() : 0L));
        employeeProfileTable.setPositionId(String.valueOf(employeeProfile.getPositionId() != null ? employeeProfile.getPositionId().longValue() : 0L));
        employeeProfileTable.setTenantId(String.valueOf(employeeProfile.getTenantId() != null ? employeeProfile.getTenantId().longValue() : 0L));
        // The full object is kept as JSON, so fields without their own column survive a round trip
        // through getList or get.
        employeeProfileTable.setJsondata(JSON.toJSONString(employeeProfile));
        return employeeProfileTable;
    }

    public List<EmployeeDetail> getList() {
        // Loads every row; an empty table gives an empty list.
        List<EmployeeProfileTable> employeeProfileTableList = employeeProfileTableDao.loadAll();
        List<EmployeeDetail> list = new ArrayList<>();
        for (EmployeeProfileTable employeeProfileTable : employeeProfileTableList) {
            EmployeeDetail employeeProfile = JSON.parseObject(employeeProfileTable.getJsondata(), EmployeeDetail.class);
            list.add(employeeProfile);
        }
        return list;
    }

}
