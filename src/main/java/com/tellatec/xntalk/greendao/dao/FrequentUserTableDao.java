/*
 * Maps FrequentUserTable objects to rows of a four-column SQLite table that has no primary key, as
 * a greenDAO AbstractDao subclass. createTable and dropTable manage the schema, bindValues copies
 * an entity's four strings into a prepared statement for writing, and the two readEntity overloads
 * turn cursor rows back into entities. The CREATE TABLE text, the Property ordinals, the bind
 * indexes and the cursor offsets all share one column order, so a new column must go in the same
 * position in all four. No column serves as a key, so every key method returns null.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.FrequentUserTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FREQUENT_USER_TABLE.
 */
public class FrequentUserTableDao extends AbstractDao<FrequentUserTable, Void> {

    /** No primary key, so the key type is Void. */
    public static final String TABLENAME = "FREQUENT_USER_TABLE";

    /**
     * Properties of entity FrequentUserTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, false, marks the column as not the primary key. Ordinal 0 matches
         * cursor offset 0 and statement bind index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property UnionId = new Property(1, String.class, "unionId", false, "UNION_ID");
        public final static Property ImId = new Property(2, String.class, "imId", false, "IM_ID");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
    }


    /**
     * Builds the DAO without a session; the other constructor also hands a DaoSession to the base
     * class.
     */
    public FrequentUserTableDao(DaoConfig config) {
        super(config);
    }
    
    public FrequentUserTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the joined SQL valid: true gives CREATE TABLE IF NOT EXISTS
        // "FREQUENT_USER_TABLE" (, and false gives CREATE TABLE "FREQUENT_USER_TABLE" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no constraints; duplicate ids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"FREQUENT_USER_TABLE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"UNION_ID\" TEXT," + // 1: unionId
                "\"IM_ID\" TEXT," + // 2: imId
                "\"TAG\" TEXT);"); // 3: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQLException if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQUENT_USER_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FrequentUserTable entity) {
        // Null fields are left unbound (NULL).
        stmt.clearBindings();
 
        // Bind indexes are 1-based while ordinals are 0-based, so id goes to index 1 and tag to
        // index 4. A statement keeps its bindings until they are cleared, so clearing first keeps
        // a null tag from inheriting the previous entity's tag.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(2, unionId);
        }
 
        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(3, imId);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column is a key, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FrequentUserTable readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. With offset 0, tag is column 3;
        // with offset 2, tag is column 5. A NULL column yields null rather than a string.
        FrequentUserTable entity = new FrequentUserTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // tag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FrequentUserTable entity, int offset) {
        // Refills an existing entity in the same column order as the constructing overload, and
        // overwrites every field, setting it to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUnionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(FrequentUserTable entity, long rowId) {
        // The SQLite row id from the insert is discarded and the entity is left unchanged, because
        // it has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FrequentUserTable entity) {
        // Returns null because these entities carry no key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // A flag read by the base class; true marks entities of this type as updatable.
        return true;
    }
    
}
