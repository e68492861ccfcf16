/*
 * greenDAO data-access object that maps FeedAd to the FEED_AD table, keyed by the package id
 * string rather than a row id. It carries the table DDL and the two-way mapping between an entity
 * and a statement or cursor row. The column order, from PACKAGE_ID at 0 to IS_NEW at 8, must match
 * in Properties, createTable, both bindValues methods and both readEntity methods, since each
 * addresses columns by position. Booleans are stored as integers 0 or 1.
 */
package com.teltario.customframework.custom.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.customframework.custom.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FEED_AD".
 */
public class FeedAdDao extends AbstractDao<FeedAd, String> {

    public static final String TABLENAME = "FEED_AD";

    /**
     * Properties of entity FeedAd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor column index that readEntity reads, and each bind index
         * is one higher.
         */
        public final static Property packageIdProp = new Property(0, String.class, "packageId", true, "PACKAGE_ID");
        public final static Property appIdProp = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property urgentProp = new Property(2, boolean.class, "urgent", false, "URGENT");
        public final static Property downLoadLinkProp = new Property(3, String.class, "downLoadLink", false, "DOWN_LOAD_LINK");
        public final static Property imageUrlProp = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property priorityProp = new Property(5, int.class, "priority", false, "PRIORITY");
        public final static Property deleteProp = new Property(6, boolean.class, "delete", false, "DELETE");
        public final static Property categoryProp = new Property(7, String.class, "category", false, "CATEGORY");
        public final static Property isNewProp = new Property(8, boolean.class, "isNew", false, "IS_NEW");
    }


    /**
     * Receives the config and session from its creator; SqliteFeedAdStore reaches the instance
     * through DaoSession.getFeedAdDao.
     */
    public FeedAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix guards both the table and the index, so a call with
        // ifNotExists true on an existing schema succeeds instead of failing on either statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_AD\" (" +
                "\"PACKAGE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: packageId
                "\"APP_ID\" TEXT NOT NULL ," + // 1: appId
                "\"URGENT\" INTEGER NOT NULL ," + // 2: urgent
                "\"DOWN_LOAD_LINK\" TEXT," + // 3: downLoadLink
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"PRIORITY\" INTEGER NOT NULL ," + // 5: priority
                "\"DELETE\" INTEGER NOT NULL ," + // 6: delete
                "\"CATEGORY\" TEXT," + // 7: category
                "\"IS_NEW\" INTEGER NOT NULL );"); // 8: isNew
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FEED_AD_PACKAGE_ID ON \"FEED_AD\"" +
                " (\"PACKAGE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_AD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, FeedAd entity) {
        // Clearing is needed because null columns are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value there; after clearing, an
        // unbound parameter is NULL.
        statement.clearBindings();
 
        String packageId = entity.getPackageId();
        if (packageId != null) {
            // A null key is left unbound, which sends NULL to a NOT NULL primary key column.
            statement.bindString(1, packageId);
        }
        // appId has no null check, matching its NOT NULL column, and a null appId makes bindString
        // throw.
        statement.bindString(2, entity.getAppId());
        // Booleans are bound as 1 or 0; for example, urgent true binds 1L at index 3.
        statement.bindLong(3, entity.getUrgent() ? 1L: 0L);
 
        String downLoadLink = entity.getDownLoadLink();
        if (downLoadLink != null) {
            statement.bindString(4, downLoadLink);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            statement.bindString(5, imageUrl);
        }
        statement.bindLong(6, entity.getPriority());
        statement.bindLong(7, entity.getDelete() ? 1L: 0L);
 
        String category = entity.getCategory();
        if (category != null) {
            statement.bindString(8, category);
        }
        statement.bindLong(9, entity.getIsNew() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedAd entity) {
        stmt.clearBindings();
 
        String packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindString(1, packageId);
        }
        stmt.bindString(2, entity.getAppId());
        stmt.bindLong(3, entity.getUrgent() ? 1L: 0L);
 
        String downLoadLink = entity.getDownLoadLink();
        if (downLoadLink != null) {
            stmt.bindString(4, downLoadLink);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
        stmt.bindLong(6, entity.getPriority());
        stmt.bindLong(7, entity.getDelete() ? 1L: 0L);
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(8, category);
        }
        stmt.bindLong(9, entity.getIsNew() ? 1L: 0L);
    }

    // Reads the primary key (package id) of the row at the given offset.
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    // Reads a whole FeedAd from the row at the given offset.
    @Override
    public FeedAd readEntity(Cursor cursor, int offset) {
        // offset is the first FeedAd column in the cursor, so column i is at offset + i. Booleans
        // come back through getShort, where any nonzero value, such as 1, gives true.
        FeedAd entity = new FeedAd(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // packageId
            cursor.getString(offset + 1), // appId
            cursor.getShort(offset + 2) != 0, // urgent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downLoadLink
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.getInt(offset + 5), // priority
            cursor.getShort(offset + 6) != 0, // delete
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category
            cursor.getShort(offset + 8) != 0 // isNew
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FeedAd entity, int offset) {
        // Overwrites an existing entity in place, using the same column positions as the
        // constructor-based readEntity.
        entity.setPackageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.getString(offset + 1));
        entity.setUrgent(cursor.getShort(offset + 2) != 0);
        entity.setDownLoadLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPriority(cursor.getInt(offset + 5));
        entity.setDelete(cursor.getShort(offset + 6) != 0);
        entity.setCategory(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsNew(cursor.getShort(offset + 8) != 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FeedAd entity, long rowId) {
        // The key is the package id itself, so the SQLite rowid from an insert is not used as the
        // key.
        return entity.getPackageId();
    }

    @Override
    public String getKey(FeedAd entity) {
        // Returns null for a null entity, whereas hasKey below has no such check and expects a
        // non-null entity.
        return entity != null ? entity.getPackageId() : null;
    }

    @Override
    public boolean hasKey(FeedAd entity) {
        return entity.getPackageId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
