/*
 * greenDAO mapping between ErrorTable entities and the ERROR_TABLE SQLite table, which has two
 * nullable TEXT columns, ID and JSONDATA. The key type is Void and the key methods return null, so
 * the DAO works without an entity key. Rows are written by binding the two columns in order and
 * read back by column offset from a cursor.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.ErrorTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ERROR_TABLE.
 */
public class ErrorTableDao extends AbstractDao<ErrorTable, Void> {

    public static final String TABLENAME = "ERROR_TABLE";

    /**
     * Properties of entity ErrorTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property index matches the column order and the offsets read in readEntity. The
         * false flag marks that ID is not treated as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Jsondata = new Property(1, String.class, "jsondata", false, "JSONDATA");
    }


    public ErrorTableDao(DaoConfig config) {
        super(config);
    }
    
    public ErrorTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: createTable(db, true) runs CREATE TABLE IF NOT EXISTS "ERROR_TABLE" ("ID"
        // TEXT,"JSONDATA" TEXT);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"JSONDATA\" TEXT);"); // 1: jsondata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ErrorTable entity) {
        // The statement is reused across rows. Clearing first means a null field leaves its slot
        // unbound, so it is written as NULL rather than the previous row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(2, jsondata);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ErrorTable readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity starts: offset+0 is id and offset+1 is
        // jsondata. A NULL column becomes a null field.
        ErrorTable entity = new ErrorTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // jsondata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ErrorTable entity, int offset) {
        // Fills an existing entity in place from the same two columns, with NULL columns becoming
        // null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJsondata(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ErrorTable entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ErrorTable entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
