/*
 * Maps UserTable entities to and from the USER_TABLE SQLite table for greenDAO's AbstractDao,
 * which drives each insert, update and query through the overrides below. Writes go through
 * bindValues, which puts each field at statement index ordinal + 1. Reads go through the two
 * readEntity variants, which take each field from cursor column offset + ordinal. The table has no
 * key column, so every key hook returns null. All ten columns are nullable TEXT, and a null field
 * is stored as SQL NULL and read back as null.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.UserTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table USER_TABLE.
 */
public class UserTableDao extends AbstractDao<UserTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "USER_TABLE";

    /**
     * Properties of entity UserTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the property ordinal and must match the column's position in
         * createTable, readEntity and bindValues. For example, Color has ordinal 9, so it is bound
         * at index 10 and read at offset + 9.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property TenantId = new Property(3, String.class, "tenantId", false, "TENANT_ID");
        public final static Property SourceType = new Property(4, String.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property SourceId = new Property(5, String.class, "sourceId", false, "SOURCE_ID");
        public final static Property UnionId = new Property(6, String.class, "unionId", false, "UNION_ID");
        public final static Property IsActive = new Property(7, String.class, "isActive", false, "IS_ACTIVE");
        public final static Property Jsondata = new Property(8, String.class, "jsondata", false, "JSONDATA");
        public final static Property Color = new Property(9, String.class, "color", false, "COLOR");
    }


    /**
     * Builds the DAO from its config alone, without a session.
     */
    public UserTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO is created as part of a DaoSession, which is handed to the base class.
     */
    public UserTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS \"USER_TABLE\"
        // (", so calling it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NICK_NAME\" TEXT," + // 1: nickName
                "\"NAME\" TEXT," + // 2: name
                "\"TENANT_ID\" TEXT," + // 3: tenantId
                "\"SOURCE_TYPE\" TEXT," + // 4: sourceType
                "\"SOURCE_ID\" TEXT," + // 5: sourceId
                "\"UNION_ID\" TEXT," + // 6: unionId
                "\"IS_ACTIVE\" TEXT," + // 7: isActive
                "\"JSONDATA\" TEXT," + // 8: jsondata
                "\"COLOR\" TEXT);"); // 9: color
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "USER_TABLE", which does not fail
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // SQLite bind indexes start at 1, so each field goes to its property ordinal plus one. The
        // clearBindings call above stops a value bound for an earlier entity on the same statement
        // from staying in place when this entity's field is null.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindString(4, tenantId);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(5, sourceType);
        }
 
        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(6, sourceId);
        }
 
        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(7, unionId);
        }
 
        String isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindString(8, isActive);
        }
 
        String jsondata = entity.getJsondata();
        if (jsondata != null) {
            stmt.bindString(9, jsondata);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(10, color);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is never a key to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserTable readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a cursor row. Each column is
        // checked with isNull first, so SQL NULL becomes a Java null rather than whatever
        // getString returns for a null column.
        UserTable entity = new UserTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tenantId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sourceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sourceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unionId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isActive
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jsondata
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // color
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserTable entity, int offset) {
        // Fills an existing entity in place, using the same column order and null handling as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSourceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsActive(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJsondata(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(UserTable entity, long rowId) {
        // The SQLite rowId is ignored and the entity is left unchanged, because the entity has no
        // key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserTable entity) {
        // Entities of this table have no key to report.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells the AbstractDao base class that entities of this DAO may be updated.
        return true;
    }
    
}
