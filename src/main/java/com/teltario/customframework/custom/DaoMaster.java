package com.teltario.customframework.custom;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.teltario.customframework.custom.dao.FeedAdDao;

/**
 * Registers both DAOs against schema version 2 and creates sessions over them.
 */
public class DaoMaster extends org.a.a.b_2 {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.a.a.a.a_2 db, boolean ifNotExists) {
        ActionDataDao.createTable(db, ifNotExists);
        FeedAdDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.a.a.a.a_2 db, boolean ifExists) {
        ActionDataDao.dropTable(db, ifExists);
        FeedAdDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.a.a.a.b_2 {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing SCHEMA_VERSION lets the helper call the upgrade path when a stored database
            // has a lower version.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(org.a.a.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only on first creation, so plain CREATE TABLE is used without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void a(org.a.a.a.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The upgrade drops both tables before recreating them, so all stored action data and
            // feed ads are lost.
            dropAllTables(db, true);
            a(db);
        }
    }

    public static final int SCHEMA_VERSION = 2;

    public DaoMaster(SQLiteDatabase db) {
        this(new org.a.a.a.d(db));
    }

    public DaoMaster(org.a.a.a.a_2 db) {
        super(db, SCHEMA_VERSION);
        // Every DAO registered here must also be read in DaoSession, which looks up each config by
        // class.
        a(ActionDataDao.class);
        a(FeedAdDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(a, org.a.a.b.d.Session, c);
    }
    
}
