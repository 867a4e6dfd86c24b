/*
 * Keeps PositionTable objects in POSITION_TABLE, six TEXT columns with no key, through greenDAO's
 * AbstractDao. Data goes out through bindValues, which binds id, employeeId, jobId,
 * organizationId, tenantId and jsondata at statement indexes 1 to 6. It comes back through the
 * readEntity overloads, which read the same fields from cursor columns offset to offset + 5.
 * createTable lists the columns in that order and the Properties ordinals number them 0 to 5, so
 * all four places must agree. Because no key column exists, readKey, getKey and
 * updateKeyAfterInsert return null.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.PositionTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table POSITION_TABLE.
 */
public class PositionTableDao extends AbstractDao<PositionTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "POSITION_TABLE";

    /**
     * Properties of entity PositionTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, not a primary key, stored in column ID; the other properties follow in the
         * same order as the table's columns.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property EmployeeId = new Property(1, String.class, "employeeId", false, "EMPLOYEE_ID");
        public final static Property JobId = new Property(2, String.class, "jobId", false, "JOB_ID");
        public final static Property OrganizationId = new Property(3, String.class, "organizationId", false, "ORGANIZATION_ID");
        public final static Property TenantId = new Property(4, String.class, "tenantId", false, "TENANT_ID");
        /**
         * Jsondata is the last column: ordinal 5, bind index 6, cursor column offset + 5.
         */
        public final static Property Jsondata = new Property(5, String.class, "jsondata", false, "JSONDATA");
    }


    /**
     * Session-less constructor; the next one also passes a DaoSession to the base class.
     */
    public PositionTableDao(DaoConfig config) {
        super(config);
    }
    
    public PositionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Chooses between "IF NOT EXISTS " and an empty string; the trailing space separates the
        // clause from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"POSITION_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"EMPLOYEE_ID\" TEXT," + // 1: employeeId
                "\"JOB_ID\" TEXT," + // 2: jobId
                "\"ORGANIZATION_ID\" TEXT," + // 3: organizationId
                "\"TENANT_ID\" TEXT," + // 4: tenantId
                "\"JSONDATA\" TEXT);"); // 5: jsondata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true makes the drop succeed even if POSITION_TABLE does not exist; false lets
        // execSQL throw an SQLException in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POSITION_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PositionTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Each getter result is bound only if non-null. Since clearBindings reset the statement, a
        // skipped field is written as NULL, not as the value from the last entity bound to this
        // statement.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(2, employeeId);
        }
 
        String jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindString(3, jobId);
        }
 
        // organizationId has ordinal 3 and therefore bind index 4; indexes are 1-based.
        String organizationId = entity.getOrganizationId();
        if (organizationId != null) {
            stmt.bindString(4, organizationId);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(5, tenantId);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(6, jsondata);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so the cursor is not read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PositionTable readEntity(Cursor cursor, int offset) {
        // Six columns are read starting at offset; with offset 0, employeeId is column 1 and
        // tenantId column 4. A NULL column becomes a null argument.
        PositionTable entity = new PositionTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // employeeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jobId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // organizationId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tenantId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // jsondata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PositionTable entity, int offset) {
        // Refills an existing PositionTable from the same six columns, overwriting each field,
        // with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmployeeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJobId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrganizationId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTenantId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJsondata(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(PositionTable entity, long rowId) {
        // The insert's row id is ignored because the entity has no key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PositionTable entity) {
        // Null for every entity, as nothing identifies a row.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, marking PositionTable entities as updatable for the base class.
        return true;
    }
    
}
