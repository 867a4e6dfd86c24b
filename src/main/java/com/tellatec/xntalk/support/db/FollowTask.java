/*
 * Singleton store for follow records. Writes come from BaseTask through transferType, which keeps
 * the id, union id and followed union id as strings, with null becoming "0", plus a JSON copy.
 * remove and the overridden get both select rows by FOLLOW_UNION_ID instead of ID. The Long they
 * take is therefore a followed union id, not a row id.
 */
package com.tellatec.xntalk.support.db;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.FollowTable;
import com.tellatec.xntalk.greendao.dao.FollowTableDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;

import java.util.List;

public class FollowTask extends BaseTask<Follow, FollowTable> {
    private static FollowTask singleton = null;
    private FollowTableDao followTableDao = null;

    private FollowTask() {
        super();
    }

    /**
     * The DAO field is reassigned after construction because its null initializer runs after the
     * base constructor; remove and get both use it.
     */
    public static FollowTask getInstance() {
        if (singleton == null) {
            singleton = new FollowTask();
            singleton.followTableDao = GlobalContext.getInstance().getDaoSession().getFollowTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<FollowTable, Void> getTableDao() {
        followTableDao = GlobalContext.getInstance().getDaoSession().getFollowTableDao();
        return followTableDao;
    }

    @Override
    protected FollowTable transferType(Follow follow) {
        FollowTable employeeProfileTable = new FollowTable();
        // Example: ids 3, 8 and 12 are stored as "3", "8" and "12"; any null becomes "0".
        employeeProfileTable.setId(String.valueOf(follow.getId() != null ? follow.getId().longValue() : 0L));
        employeeProfileTable.setUnionId(String.valueOf(follow.getUnionId() != null ? follow.getUnionId().longValue() : 0L));
        employeeProfileTable.setFollowUnionId(String.valueOf(follow.getFollowUnionId() != null ? follow.getFollowUnionId().longValue() : 0L));
        employeeProfileTable.setJsondata(JSON.toJSONString(follow));
        return employeeProfileTable;
    }

    /**
     * Removes the follows of the given union id, or all follows when it is null.
     */
    public  void remove(Long followId) {
        if (followId != null) {
            // The id is bound as a query argument, and each matching row is then deleted one at a
            // time.
            Query<FollowTable> query = followTableDao.queryRawCreate("WHERE FOLLOW_UNION_ID = ?", String.valueOf(followId));
            List<FollowTable> followTableList = query.list();
            if (followTableList != null && followTableList.size() > 0) {
                for (FollowTable followTable : followTableList) {
                    followTableDao.delete(followTable);
                }
            }
        } else {
            // A null followId clears the whole table rather than matching nothing.
            followTableDao.deleteAll();
        }
    }

    @Override
    public Follow get(Long followId) {
        // followId is written into the SQL, so null gives "= null" and matches no row.
        String sql = "select * from " + followTableDao.getTablename() + " where FOLLOW_UNION_ID = " + followId;
        Cursor c = followTableDao.getDatabase().rawQuery(sql, null);
        Follow o = null;
        // When several follows share that id, the last row read is returned; when none do, the
        // result is null.
        while (c.moveToNext()) {
            int colid = c.getColumnIndex("JSONDATA");
            o = JSON.parseObject(c.getString(colid), Follow.class);
        }
        if (c != null) {
            c.close();
        }
        return o;
    }
}
