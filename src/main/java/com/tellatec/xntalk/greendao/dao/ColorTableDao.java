/*
 * Maps ColorTable objects to and from the COLOR_TABLE SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable run the DDL. bindValues copies the five fields into statement
 * parameters 1 to 5, and both readEntity forms read cursor columns offset to offset+4. Properties,
 * the DDL, bindValues and readEntity share one column order, which must stay aligned whenever a
 * column is added or moved. The table has no key, so every key method returns null.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.ColorTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table COLOR_TABLE.
 */
public class ColorTableDao extends AbstractDao<ColorTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "COLOR_TABLE";

    /**
     * Properties of entity ColorTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the 0-based column index, the Java type, the field name, the
         * primary-key flag and the SQL column name. The index must match the column's position in
         * CREATE TABLE.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UnionId = new Property(2, String.class, "unionId", false, "UNION_ID");
        public final static Property EmployeeId = new Property(3, String.class, "employeeId", false, "EMPLOYEE_ID");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
    }


    public ColorTableDao(DaoConfig config) {
        super(config);
    }
    
    public ColorTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS "COLOR_TABLE" (...), which does nothing when the
        // table already exists. False makes execSQL fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"UNION_ID\" TEXT," + // 2: unionId
                "\"EMPLOYEE_ID\" TEXT," + // 3: employeeId
                "\"COLOR\" TEXT);"); // 4: color
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ColorTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Statement parameters are 1-based while Property indexes are 0-based, so id (index 0)
        // binds at 1 and color (index 4) binds at 5. The clearBindings call above matters when a
        // statement is reused: without it, a null field here would keep the previous entity's
        // value.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(3, unionId);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(4, employeeId);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ColorTable readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward. With offset 3, id comes from column 3 and color
        // from column 7. The isNull checks turn SQL NULL into Java null.
        ColorTable entity = new ColorTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // employeeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // color
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColorTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmployeeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ColorTable entity, long rowId) {
        // The SQLite row id is dropped because no field can hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ColorTable entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
