/*
 * Maps ActionData entities to rows of the ACTION_DATA table for greenDAO. The static methods build
 * or remove the table, bindValues copies an entity's fields into an insert or update statement,
 * and the read methods rebuild entities from a cursor row. Column order must match everywhere: the
 * Properties ordinals, the CREATE statement, the one-based bind indexes and the zero-based cursor
 * offsets. After an insert, updateKeyAfterInsert writes the SQLite row id back into the entity so
 * later updates and deletes can find it by key.
 */
package com.teltario.customframework.custom;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACTION_DATA".
*/
public class ActionDataDao extends AbstractDao<ActionData, Long> {

    public static final String TABLENAME = "ACTION_DATA";

    /**
     * Properties of entity ActionData.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property actionName = new Property(1, String.class, "actionName", false, "ACTION_NAME");
        public final static Property isUnlocked = new Property(2, boolean.class, "isUnlocked", false, "IS_UNLOCKED");
        public final static Property action = new Property(3, int.class, "action", false, "ACTION");
    }


    public ActionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ACTION_DATA"
        // (...), so running it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTION_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_NAME\" TEXT," + // 1: actionName
                "\"IS_UNLOCKED\" INTEGER NOT NULL ," + // 2: isUnlocked
                "\"ACTION\" INTEGER NOT NULL );"); // 3: action
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTION_DATA\"";
        db.execSQL(sql);
    }

    // binds the entity's values to a database statement
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActionData entity) {
        // Bindings must be cleared first because a null id or name skips its bind. Without the
        // reset, a value left from an earlier bind on this statement would be written in its
        // place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, index 1 stays NULL and AUTOINCREMENT assigns the id on insert.
            stmt.bindLong(1, id);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(2, actionName);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0 in a NOT NULL integer
        // column.
        stmt.bindLong(3, entity.getIsUnlocked() ? 1L: 0L);
        stmt.bindLong(4, entity.getAction());
    }

    // binds the entity's values to an SQLite statement
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActionData entity) {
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
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns begin in the cursor, so the same
        // mapping can read columns that start part-way through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActionData readEntity(Cursor cursor, int offset) {
        ActionData entity = new ActionData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionName
            cursor.getShort(offset + 2) != 0, // isUnlocked
            cursor.getInt(offset + 3) // action
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActionData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsUnlocked(cursor.getShort(offset + 2) != 0);
        entity.setAction(cursor.getInt(offset + 3));
    }
    
    // stores the generated row id as the entity's key
    @Override
    protected final Long updateKeyAfterInsert(ActionData entity, long rowId) {
        // rowId is the value SQLite assigned to _id. For example, the first insert into an empty
        // table gives 1, which the entity now carries.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ActionData entity) {
        // Returns null for a null entity instead of throwing, whereas hasKey dereferences its
        // argument.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ActionData entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
