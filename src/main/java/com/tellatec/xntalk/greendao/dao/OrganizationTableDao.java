/*
 * Reads and writes OrganizationTable objects against the five-column ORGANIZATION_TABLE, with all
 * columns TEXT, via greenDAO's AbstractDao. createTable and dropTable issue the schema SQL.
 * bindValues fills a prepared statement from the entity's getters, and readEntity either
 * constructs an entity or refills one from a cursor row. The column order id, parentId, ownerId,
 * tenantId, jsondata appears in the CREATE TABLE text, the Property ordinals, the bind indexes and
 * the cursor offsets, so a reordering must touch every one. Key handling is stubbed to null
 * because the table has no key column.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.OrganizationTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ORGANIZATION_TABLE.
 */
public class OrganizationTableDao extends AbstractDao<OrganizationTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "ORGANIZATION_TABLE";

    /**
     * Properties of entity OrganizationTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        /**
         * OwnerId has ordinal 2, so it maps to cursor column offset + 2 and statement index 3.
         */
        public final static Property OwnerId = new Property(2, String.class, "ownerId", false, "OWNER_ID");
        public final static Property TenantId = new Property(3, String.class, "tenantId", false, "TENANT_ID");
        public final static Property Jsondata = new Property(4, String.class, "jsondata", false, "JSONDATA");
    }


    /**
     * Creates the DAO without a session; the overload below also passes a DaoSession to the base
     * class.
     */
    public OrganizationTableDao(DaoConfig config) {
        super(config);
    }
    
    public OrganizationTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "ORGANIZATION_TABLE" (... and leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"OWNER_ID\" TEXT," + // 2: ownerId
                "\"TENANT_ID\" TEXT," + // 3: tenantId
                "\"JSONDATA\" TEXT);"); // 4: jsondata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrganizationTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Statement indexes run 1 to 5, one above each Property ordinal. Fields that are null are
        // skipped, and the earlier clearBindings keeps them NULL rather than holding a previous
        // row's value.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(3, ownerId);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(4, tenantId);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(5, jsondata);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key, so no column is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OrganizationTable readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward; for a row where the entity columns begin at offset
        // 3, tenantId comes from column 6. NULL columns become null fields.
        OrganizationTable entity = new OrganizationTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ownerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tenantId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // jsondata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrganizationTable entity, int offset) {
        // Same column order as the constructor above, written into an existing object; every field
        // is replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwnerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJsondata(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(OrganizationTable entity, long rowId) {
        // The row id SQLite assigns is discarded, since no field holds a key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OrganizationTable entity) {
        // Returns null for every entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True marks OrganizationTable entities as updatable for the base class.
        return true;
    }
    
}
