/*
 * greenDAO entry point for the local SQLite schema. It creates or drops the tables of thirteen
 * DAOs and registers the same DAO classes so their configs go into daoConfigMap. It then hands out
 * DaoSession objects built from that map. OpenHelper creates every table when the database is new.
 * DevOpenHelper handles any version change by dropping and recreating all tables, which loses
 * stored rows. The DAO lists in createAllTables, dropAllTables and the constructor must match,
 * because DaoSession looks up each DAO's config in the map.
 */
package com.tellatec.xntalk.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database at its
     * next open. With DevOpenHelper that wipes every table.
     */
    public static final int SCHEMA_VERSION = 5;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, each CREATE gets IF NOT EXISTS, so the call is harmless on a
        // database that already has some tables. onCreate passes false because the database is
        // new.
        UnionTableDao.createTable(db, ifNotExists);
        TenantTableDao.createTable(db, ifNotExists);
        ErrorTableDao.createTable(db, ifNotExists);
        OrganizationTableDao.createTable(db, ifNotExists);
        PositionTableDao.createTable(db, ifNotExists);
        UserTableDao.createTable(db, ifNotExists);
        EmployeeTableDao.createTable(db, ifNotExists);
        JobTableDao.createTable(db, ifNotExists);
        EmployeeProfileTableDao.createTable(db, ifNotExists);
        FollowTableDao.createTable(db, ifNotExists);
        FrequentUserTableDao.createTable(db, ifNotExists);
        ColorTableDao.createTable(db, ifNotExists);
        NimAttachMessageTableDao.createTable(db, ifNotExists);


    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // onUpgrade passes true, so a table that is absent does not stop the rest from being
        // dropped.
        UnionTableDao.dropTable(db, ifExists);
        TenantTableDao.dropTable(db, ifExists);
        ErrorTableDao.dropTable(db, ifExists);
        OrganizationTableDao.dropTable(db,ifExists);
        PositionTableDao.dropTable(db,ifExists);
        UserTableDao.dropTable(db,ifExists);
        EmployeeTableDao.dropTable(db,ifExists);
        JobTableDao.dropTable(db,ifExists);
        EmployeeProfileTableDao.dropTable(db,ifExists);
        FollowTableDao.dropTable(db, ifExists);
        FrequentUserTableDao.dropTable(db, ifExists);
        ColorTableDao.dropTable(db, ifExists);
        NimAttachMessageTableDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing SCHEMA_VERSION lets SQLiteOpenHelper compare it with the version stored in
            // the file and pick onCreate or onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Example: a file stored at version 4 opens with oldVersion 4 and newVersion 5. All
            // thirteen tables are dropped, then onCreate recreates them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UnionTableDao.class);
        registerDaoClass(TenantTableDao.class);
        registerDaoClass(ErrorTableDao.class);
        registerDaoClass(OrganizationTableDao.class);
        registerDaoClass(PositionTableDao.class);
        registerDaoClass(UserTableDao.class);
        registerDaoClass(EmployeeTableDao.class);
        registerDaoClass(JobTableDao.class);
        registerDaoClass(EmployeeProfileTableDao.class);
        registerDaoClass(FollowTableDao.class);
        registerDaoClass(FrequentUserTableDao.class);
        registerDaoClass(ColorTableDao.class);
        registerDaoClass(NimAttachMessageTableDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Sessions from this method get the Session identity scope, which caches loaded entities
        // by key within that session. newSession(type) lets the caller choose another scope type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
