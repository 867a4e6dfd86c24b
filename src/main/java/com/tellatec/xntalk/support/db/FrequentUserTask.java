/*
 * Keeps a TAG counter per pair of union id and IM id in the frequent user table, using a lazily
 * created singleton that holds the greenDAO DAO from the global DAO session. transferType maps a
 * FrequentUser to a row for BaseTask, while addOrUpdate and getList run direct SQL on the DAO's
 * database. getInstance is the only way to get the object, and it sets the DAO field on its first
 * call.
 */
package com.tellatec.xntalk.support.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.FrequentUser;
import com.tellatec.xntalk.greendao.bean.FrequentUserTable;
import com.tellatec.xntalk.greendao.dao.FrequentUserTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.Hashtable;
import java.util.Map;

public class FrequentUserTask extends BaseTask<FrequentUser, FrequentUserTable> {

    private static FrequentUserTask singleton = null;

    private FrequentUserTableDao frequentUserTableDao = null;

    private FrequentUserTask() {
    }

    /**
     * The first call builds the instance and fetches the DAO; later calls return that same object.
     */
    public static FrequentUserTask getInstance() {
        if (singleton == null) {
            singleton = new FrequentUserTask();
            singleton.frequentUserTableDao = GlobalContext.getInstance().getDaoSession().getFrequentUserTableDao();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<FrequentUserTable, Void> getTableDao() {
        // Re-reads the DAO from the session on each call, so the shared field always holds the
        // latest one handed out.
        frequentUserTableDao=GlobalContext.getInstance().getDaoSession().getFrequentUserTableDao();
        return frequentUserTableDao;
    }

    @Override
    protected FrequentUserTable transferType(FrequentUser t) {
        FrequentUserTable frequentUserTable = new FrequentUserTable();
        // Null ids are stored as "0": an id of 42 becomes "42", and a null id becomes "0".
        frequentUserTable.setId(String.valueOf(t.getId()!=null?t.getId():0l));
        frequentUserTable.setUnionId(String.valueOf(t.getUnionId()!=null?t.getUnionId():0l));
        frequentUserTable.setImId(t.getImId()!=null?t.getImId():"");
        frequentUserTable.setTag(t.getTag());
        return frequentUserTable;
    }

    /**
     * 添加用户或者更新用户聊天标签(标签=0为0次，表示呢从来没有跟当前用户聊过天)
     * @param unionId
     */
    public void addOrUpdate(Long unionId,String imId){
        // An existing pair has its TAG raised by one (a stored "3" becomes "4"). A new pair is
        // inserted with TAG "0". A null imId is treated as "", as in transferType.
        imId = imId != null ? imId : "";
        // Both columns are matched through bound arguments; the union id is turned into text with
        // String.valueOf first.
        Cursor cursor = frequentUserTableDao.getDatabase().query(frequentUserTableDao.getTablename(), null, "UNION_ID=? AND IM_ID=?", new String[] { String.valueOf(unionId),imId}, null, null, null);
        ContentValues cv=new ContentValues();
        if (cursor != null && cursor.getCount()>0) {
            String tag="";
            // If several rows match, the tag from the last row read wins, and the update below
            // sets every matching row to it. TAG must hold integer text, or Integer.valueOf
            // throws.
            while (cursor.moveToNext()) {
                tag=String.valueOf(Integer.valueOf(cursor.getString(cursor.getColumnIndex("TAG")))+1);
            }
            String[] args = { String.valueOf(unionId),imId};
            cv.put("UNION_ID", unionId);
            cv.put("IM_ID", imId);
            cv.put("TAG", tag);
            frequentUserTableDao.getDatabase().update(frequentUserTableDao.getTablename(), cv, "UNION_ID=? AND IM_ID=?", args);
        }else{
            cv.put("UNION_ID", unionId);
            cv.put("IM_ID", imId);
            cv.put("TAG", "0");
            frequentUserTableDao.getDatabase().insert(frequentUserTableDao.getTablename(),"UNION_ID", cv);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    public Map<String,String> getList(){
        String sql="select * from "+frequentUserTableDao.getTablename()+" order by TAG DESC ";
        Cursor c = frequentUserTableDao.getDatabase().rawQuery(sql, null);
        Map<String, String> map = new Hashtable<String, String>();
        // A union id seen on several rows keeps the IM id of the last row read, which is its
        // lowest TAG under the descending order. The Hashtable keeps no order, and it throws on a
        // null key or value.
        while (c.moveToNext()) {
            int colid = c.getColumnIndex("UNION_ID");
            int colilImId = c.getColumnIndex("IM_ID");
            map.put(c.getString(colid), c.getString(colilImId));
        }
        if (c != null) {
            c.close();
        }
        return map;
    }
}
