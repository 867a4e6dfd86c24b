/*
 * Maps FollowTable objects (id, unionId, followUnionId, jsondata) to and from the FOLLOW_TABLE
 * SQLite table through greenDAO's AbstractDao. The static methods create and drop the table.
 * bindValues fills statement parameters 1 to 4, and both readEntity forms read cursor columns
 * offset to offset+3. Properties, the DDL, bindValues and readEntity must keep one shared column
 * order. With no primary key, the key methods return null.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.FollowTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FOLLOW_TABLE.
 */
public class FollowTableDao extends AbstractDao<FollowTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "FOLLOW_TABLE";

    /**
     * Properties of entity FollowTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are the 0-based column index, type, field name, primary-key flag (false here)
         * and SQL column name. The index must match the CREATE TABLE position.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property UnionId = new Property(1, String.class, "unionId", false, "UNION_ID");
        public final static Property FollowUnionId = new Property(2, String.class, "followUnionId", false, "FOLLOW_UNION_ID");
        public final static Property Jsondata = new Property(3, String.class, "jsondata", false, "JSONDATA");
    }


    public FollowTableDao(DaoConfig config) {
        super(config);
    }
    
    public FollowTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // True gives CREATE TABLE IF NOT EXISTS "FOLLOW_TABLE", which is a no-op if the table
        // exists. False makes execSQL fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"UNION_ID\" TEXT," + // 1: unionId
                "\"FOLLOW_UNION_ID\" TEXT," + // 2: followUnionId
                "\"JSONDATA\" TEXT);"); // 3: jsondata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FollowTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Positions are 1-based, one more than the Property index: followUnionId (index 2) binds
        // at 3 and jsondata (index 3) at 4. The clearBindings call above ensures a reused
        // statement does not keep an earlier entity's value where this one is null.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(2, unionId);
        }
 
        String followUnionId = entity.getFollowUnionId();
        if (followUnionId != null) {
            stmt.bindString(3, followUnionId);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(4, jsondata);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FollowTable readEntity(Cursor cursor, int offset) {
        // Columns are taken from offset onward. With offset 2, id is column 2 and jsondata is
        // column 5. isNull maps SQL NULL to Java null.
        FollowTable entity = new FollowTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // followUnionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // jsondata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FollowTable entity, int offset) {
        // Refreshes an existing object in place, in the same column order, replacing all four
        // fields even with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUnionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFollowUnionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJsondata(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(FollowTable entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FollowTable entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, matching the in-place readEntity above, which writes every field through
        // its setter.
        return true;
    }
    
}
