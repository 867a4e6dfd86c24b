/*
 * Persists NimAttachMessageTable objects in a five-column SQLite table whose columns are all TEXT,
 * including isRead, through greenDAO's AbstractDao. An entity flows out through bindValues into
 * statement indexes 1 to 5, and flows back through readEntity from cursor columns offset to offset
 * + 4, in the order id, tenantId, applicationId, isRead, jsondata. That order is repeated in
 * createTable and in the Properties ordinals, and every copy must change together. No key column
 * exists, so the key methods return null and the insert row id is discarded.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.NimAttachMessageTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table NIM_ATTACH_MESSAGE_TABLE.
 */
public class NimAttachMessageTableDao extends AbstractDao<NimAttachMessageTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "NIM_ATTACH_MESSAGE_TABLE";

    /**
     * Properties of entity NimAttachMessageTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property TenantId = new Property(1, String.class, "tenantId", false, "TENANT_ID");
        public final static Property ApplicationId = new Property(2, String.class, "applicationId", false, "APPLICATION_ID");
        /**
         * IsRead is declared as String, not boolean, so it is stored and read back as text with no
         * conversion here.
         */
        public final static Property IsRead = new Property(3, String.class, "isRead", false, "IS_READ");
        public final static Property Jsondata = new Property(4, String.class, "jsondata", false, "JSONDATA");
    }


    /**
     * Constructor without a session; the other overload also passes a DaoSession to the base
     * class.
     */
    public NimAttachMessageTableDao(DaoConfig config) {
        super(config);
    }
    
    public NimAttachMessageTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Empty when ifNotExists is false, in which case execSQL throws an SQLException if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"NIM_ATTACH_MESSAGE_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TENANT_ID\" TEXT," + // 1: tenantId
                "\"APPLICATION_ID\" TEXT," + // 2: applicationId
                "\"IS_READ\" TEXT," + // 3: isRead
                "\"JSONDATA\" TEXT);"); // 4: jsondata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Builds DROP TABLE IF EXISTS "NIM_ATTACH_MESSAGE_TABLE" when ifExists is true, and DROP
        // TABLE "NIM_ATTACH_MESSAGE_TABLE" otherwise.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NIM_ATTACH_MESSAGE_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NimAttachMessageTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Each field binds only when non-null; after clearBindings the others stay NULL rather
        // than carrying values over from a previous entity.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(2, tenantId);
        }
 
        String applicationId = entity.getApplicationId();
        if (applicationId != null) {
            stmt.bindString(3, applicationId);
        }
 
        // isRead has ordinal 3 but bind index 4, because statement indexes start at 1 and ordinals
        // at 0.
        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(4, isRead);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(5, jsondata);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NimAttachMessageTable readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset; with offset 0, isRead is column 3 and
        // jsondata is column 4. isNull is checked first so a NULL column becomes null instead of
        // whatever getString would return.
        NimAttachMessageTable entity = new NimAttachMessageTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tenantId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // applicationId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isRead
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // jsondata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NimAttachMessageTable entity, int offset) {
        // Overwrites all five fields of an existing entity from the same columns, null included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApplicationId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJsondata(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(NimAttachMessageTable entity, long rowId) {
        // The rowId from the insert has no field to go into, so it is dropped and the entity is
        // unchanged.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NimAttachMessageTable entity) {
        // Null for every entity, as there is no key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells the base class these entities may be updated.
        return true;
    }
    
}
