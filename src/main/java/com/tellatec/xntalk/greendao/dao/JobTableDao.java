/*
 * Stores JobTable objects as rows of the three-column JOB_TABLE, with every column TEXT, through
 * greenDAO's AbstractDao. Writes pass through bindValues, which copies id, tenantId and jsondata
 * into a prepared statement. Reads pass through readEntity, which rebuilds an entity from
 * consecutive cursor columns. createTable's column order, the Properties ordinals, the bind
 * indexes and the cursor offsets must stay aligned. With no key column, readKey, getKey and
 * updateKeyAfterInsert return null.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.JobTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table JOB_TABLE.
 */
public class JobTableDao extends AbstractDao<JobTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "JOB_TABLE";

    /**
     * Properties of entity JobTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property TenantId = new Property(1, String.class, "tenantId", false, "TENANT_ID");
        /**
         * Jsondata has ordinal 2, so it is read from cursor column offset + 2 and bound at
         * statement index 3.
         */
        public final static Property Jsondata = new Property(2, String.class, "jsondata", false, "JSONDATA");
    }


    /**
     * Session-less constructor; the two-argument form also passes a DaoSession to the base class.
     */
    public JobTableDao(DaoConfig config) {
        super(config);
    }
    
    public JobTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Holds either "IF NOT EXISTS " with its trailing space or an empty string, so both
        // branches produce a well-formed CREATE TABLE statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TENANT_ID\" TEXT," + // 1: tenantId
                "\"JSONDATA\" TEXT);"); // 2: jsondata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true lets the call succeed even when JOB_TABLE is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, JobTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Because clearBindings ran first, a null field stays NULL instead of keeping the value
        // bound for an earlier entity.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(2, tenantId);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(3, jsondata);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the cursor is not touched.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public JobTable readEntity(Cursor cursor, int offset) {
        // With offset 0, id, tenantId and jsondata come from columns 0, 1 and 2.
        JobTable entity = new JobTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tenantId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // jsondata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JobTable entity, int offset) {
        // Applies the same mapping to an existing object; a NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsondata(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(JobTable entity, long rowId) {
        // The insert's row id is ignored, since JobTable has no key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(JobTable entity) {
        // Always null; nothing identifies a JobTable row.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true so the base class treats JobTable entities as updatable.
        return true;
    }
    
}
