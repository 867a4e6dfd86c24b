/*
 * Singleton store for error records. Each ErrorBean is saved as its id string plus a JSON copy,
 * and getList parses each stored row back into a list.
 */
package com.tellatec.xntalk.support.db;

import com.alibaba.fastjson.JSON;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.ErrorBean;
import com.tellatec.xntalk.greendao.bean.ErrorTable;
import com.tellatec.xntalk.greendao.dao.ErrorTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class ErrorTask extends BaseTask<ErrorBean, ErrorTable> {
    private static ErrorTask singleton = null;
    private ErrorTableDao errorTableDao = null;

    private ErrorTask() {
        super();
    }

    /**
     * The DAO field is set again after construction because its null initializer clears the value
     * assigned in the base constructor.
     */
    public static ErrorTask getInstance() {
        if (singleton == null) {
            singleton = new ErrorTask();
            singleton.errorTableDao = GlobalContext.getInstance().getDaoSession().getErrorTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<ErrorTable, Void> getTableDao() {
        errorTableDao = GlobalContext.getInstance().getDaoSession().getErrorTableDao();
        return errorTableDao;
    }

    @Override
    protected ErrorTable transferType(ErrorBean errorBean) {
        ErrorTable errorTable = new ErrorTable();
        // A null id is stored as "0", and 15 as "15".
        errorTable.setId(String.valueOf(errorBean.getId() != null ? errorBean.getId().longValue() : 0L));
        errorTable.setJsondata(JSON.toJSONString(errorBean));
        return errorTable;
    }

    public List<ErrorBean> getList() {
        List<ErrorTable> errorTableList = errorTableDao.loadAll();
        List<ErrorBean> list = new ArrayList<>();
        // A null or empty result gives an empty list, not null.
        if (errorTableList != null && errorTableList.size() > 0) {
            for (ErrorTable errorTable : errorTableList) {
                ErrorBean errorBean = JSON.parseObject(errorTable.getJsondata(), ErrorBean.class);
                list.add(errorBean);
            }
        }
        return list;
    }
}
