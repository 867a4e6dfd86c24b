/*
 * Maps EmployeeProfileTable objects to and from the EMPLOYEE_PROFILE_TABLE SQLite table through
 * greenDAO's AbstractDao. The static methods create and drop the table. bindValues writes id,
 * positionId, tenantId, userId and jsondata into parameters 1 to 5. The two readEntity methods
 * read the same fields back from cursor columns offset to offset+4, either into a new object or
 * into an existing one. The column order is shared by Properties, the DDL, bindValues and
 * readEntity, and must change in all of them together. Having no key, the key methods all return
 * null.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.EmployeeProfileTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table EMPLOYEE_PROFILE_TABLE.
 */
public class EmployeeProfileTableDao extends AbstractDao<EmployeeProfileTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "EMPLOYEE_PROFILE_TABLE";

    /**
     * Properties of entity EmployeeProfileTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column index and the last is the SQL column name.
         * false marks the property as not a primary key. The indexes follow the CREATE TABLE order
         * below.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property PositionId = new Property(1, String.class, "positionId", false, "POSITION_ID");
        public final static Property TenantId = new Property(2, String.class, "tenantId", false, "TENANT_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property Jsondata = new Property(4, String.class, "jsondata", false, "JSONDATA");
    }


    public EmployeeProfileTableDao(DaoConfig config) {
        super(config);
    }
    
    public EmployeeProfileTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS
        // "EMPLOYEE_PROFILE_TABLE" and is a no-op on an existing table. With false, execSQL fails
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"EMPLOYEE_PROFILE_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"POSITION_ID\" TEXT," + // 1: positionId
                "\"TENANT_ID\" TEXT," + // 2: tenantId
                "\"USER_ID\" TEXT," + // 3: userId
                "\"JSONDATA\" TEXT);"); // 4: jsondata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // False omits IF EXISTS, so dropping a missing table makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMPLOYEE_PROFILE_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmployeeProfileTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Binding positions are the Property index plus one: tenantId (index 2) binds at 3 and
        // jsondata (index 4) binds at 5. The clearBindings call above is needed when a statement
        // is reused. Without it, a null positionId would keep the previous entity's value instead
        // of becoming NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(2, positionId);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(3, tenantId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(5, jsondata);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EmployeeProfileTable readEntity(Cursor cursor, int offset) {
        // Every column is read relative to offset. At offset 0, id is column 0 and jsondata is
        // column 4; at offset 5, they are columns 5 and 9. isNull keeps SQL NULL as Java null.
        EmployeeProfileTable entity = new EmployeeProfileTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // positionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tenantId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // jsondata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmployeeProfileTable entity, int offset) {
        // Overwrites every field of the given object in the constructor's column order, setting
        // fields to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPositionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJsondata(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(EmployeeProfileTable entity, long rowId) {
        // The row id from the insert is ignored because the entity has no field for it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EmployeeProfileTable entity) {
        // Null is returned for every entity, so rows of this table cannot be told apart by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
