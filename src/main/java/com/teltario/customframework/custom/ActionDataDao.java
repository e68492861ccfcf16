package com.teltario.customframework.custom;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.a.a.g;

/** 
 * DAO for table "ACTION_DATA".
*/
public class ActionDataDao extends org.a.a.a_2<ActionData, Long> {

    public static final String TABLENAME = "ACTION_DATA";

    /**
     * Properties of entity ActionData.
    */
    public static class Properties {
        /**
         * Column ordinals 0 to 3 match the column order in createTable and the cursor offsets read
         * in readEntity, so adding or reordering a property means changing all three together.
         */
        public final static g id = new g(0, Long.class, "id", true, "_id");
        public final static g actionName = new g(1, String.class, "actionName", false, "ACTION_NAME");
        public final static g isUnlocked = new g(2, boolean.class, "isUnlocked", false, "IS_UNLOCKED");
        public final static g action = new g(3, int.class, "action", false, "ACTION");
    }


    public ActionDataDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table leaves it
        // and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"ACTION_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_NAME\" TEXT," + // 1: actionName
                "\"IS_UNLOCKED\" INTEGER NOT NULL ," + // 2: isUnlocked
                "\"ACTION\" INTEGER NOT NULL );"); // 3: action
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTION_DATA\"";
        db.a(sql);
    }

    // binds the entity's values to a database statement
    @Override
    protected final void a(org.a.a.a.c_2 stmt, ActionData entity) {
        // Bindings are cleared first because the statement is reused; otherwise a null id or
        // actionName would keep the previous entity's value.
        stmt.c();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.a(1, id);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.a(2, actionName);
        }
        // SQLite has no boolean type, so isUnlocked is stored as 1 or 0 to satisfy the NOT NULL
        // column.
        stmt.a(3, entity.getIsUnlocked() ? 1L: 0L);
        stmt.a(4, entity.getAction());
    }

    // binds the entity's values to an SQLite statement
    @Override
    protected final void a(SQLiteStatement stmt, ActionData entity) {
        // This mirrors the binder above for a raw SQLiteStatement, with the same null handling and
        // the same 1/0 boolean encoding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(2, actionName);
        }
        stmt.bindLong(3, entity.getIsUnlocked() ? 1L: 0L);
        stmt.bindLong(4, entity.getAction());
    }

    @Override
    public Long c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public ActionData d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0, so a cursor starting at a joined column must pass
        // that column's index as offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ActionData readEntity(Cursor cursor, int offset) {
        ActionData entity = new ActionData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionName
            cursor.getShort(offset + 2) != 0, // isUnlocked
            cursor.getInt(offset + 3) // action
        );
        return entity;
    }
    
    // stores the generated row id as the entity's key
    @Override
    protected final Long a(ActionData entity, long rowId) {
        // After insert the row id is written back into the entity, so the same object can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override    
    protected final boolean a() {
        return true;
    }
    

}
