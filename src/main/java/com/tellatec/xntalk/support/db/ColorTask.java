/*
 * Singleton access to the color table. It copies a Color's id, user, union, employee and color
 * fields one to one into a ColorTable. All writes and get are inherited from BaseTask.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.greendao.bean.ColorTable;
import com.tellatec.xntalk.greendao.dao.ColorTableDao;

import de.greenrobot.dao.AbstractDao;

public class ColorTask extends BaseTask<Color, ColorTable> {
    private static ColorTask singleton = null;
    private ColorTableDao colorTableDao = null;

    private ColorTask() {
        super();
    }

    /**
     * Lazy singleton without synchronization. The DAO field is assigned again here because its
     * null initializer runs after the base constructor has already called getTableDao.
     */
    public static ColorTask getInstance() {
        if (singleton == null) {
            singleton = new ColorTask();
            singleton.colorTableDao = GlobalContext.getInstance().getDaoSession().getColorTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<ColorTable, Void> getTableDao() {
        colorTableDao = GlobalContext.getInstance().getDaoSession().getColorTableDao();
        return colorTableDao;
    }

    @Override
    protected ColorTable transferType(Color t) {
        ColorTable colorTable = new ColorTable();
        colorTable.setId(t.getId());
        colorTable.setUserId(t.getUserId());
        colorTable.setUnionId(t.getUnionId());
        colorTable.setEmployeeId(t.getEmployeeId());
        colorTable.setColor(t.getColor());
        return colorTable;
    }

    /**
     * Returns typeId unchanged and never reads type.
     */
    public String getColor(String type, String typeId) {
        return typeId;
    }
}
