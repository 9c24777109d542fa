/*
 * Maps AlbumHistory objects to rows of one SQLite table for greenDAO. createTable fixes the column
 * order, and Properties gives each column an ordinal. bindValues writes an entity into a reused
 * statement at ordinal plus one, and the readEntity overloads read it back from a cursor at offset
 * plus ordinal. The _id key is nullable: a new entity binds no id, SQLite assigns one, and
 * updateKeyAfterInsert stores it back so later updates and deletes hit that row. Changing a column
 * means changing all of these places in step.
 */
package com.callera.tvthumb.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.callera.tvthumb.bean.AlbumHistory;

import app.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALBUM_HISTORY".
 */
public class AlbumHistoryDao extends AbstractDao<AlbumHistory, Long> {

    public static final String TABLENAME = "ALBUM_HISTORY";

    /**
     * Properties of entity AlbumHistory. The ordinal is the column's position in createTable and
     * its cursor offset in readEntity; the bind index is the ordinal plus one.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Album_id = new Property(1, int.class, "album_id", false, "ALBUM_ID");
        public final static Property AlbumTitle = new Property(2, String.class, "albumTitle", false, "ALBUM_TITLE");
        public final static Property AlbumSubTitle = new Property(3, String.class, "albumSubTitle", false, "ALBUM_SUB_TITLE");
        public final static Property Image_url = new Property(4, String.class, "image_url", false, "IMAGE_URL");
        public final static Property AlbumListJson = new Property(5, String.class, "albumListJson", false, "ALBUM_LIST_JSON");
        public final static Property LastPosition = new Property(6, int.class, "lastPosition", false, "LAST_POSITION");
        public final static Property SeekTo = new Property(7, long.class, "seekTo", false, "SEEK_TO");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
    }

    public AlbumHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. ALBUM_ID is UNIQUE: one row per album. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, creating the table
        // a second time throws an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because ALBUM_ID is UNIQUE, a plain insert for an album already stored fails, while
        // INSERT OR REPLACE deletes the old row and adds a new one with a fresh _id. AUTOINCREMENT
        // keeps the ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ALBUM_ID\" INTEGER NOT NULL UNIQUE ," + // 1: album_id
                "\"ALBUM_TITLE\" TEXT," + // 2: albumTitle
                "\"ALBUM_SUB_TITLE\" TEXT," + // 3: albumSubTitle
                "\"IMAGE_URL\" TEXT," + // 4: image_url
                "\"ALBUM_LIST_JSON\" TEXT," + // 5: albumListJson
                "\"LAST_POSITION\" INTEGER NOT NULL ," + // 6: lastPosition
                "\"SEEK_TO\" INTEGER NOT NULL ," + // 7: seekTo
                "\"TYPE\" INTEGER NOT NULL );"); // 8: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * There are two overloads, one for greenDAO's own statement wrapper and one for a raw Android
     * SQLiteStatement; both must bind the same values at the same indexes.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AlbumHistory entity) {
        // Statements are reused across entities, so clearing first makes every value skipped below
        // NULL instead of a leftover from the previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id stays unbound, that is NULL, so on insert SQLite picks the next AUTOINCREMENT
        // value; a set id ties the statement to that existing row.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive fields are always bound, matching the NOT NULL columns, so an album_id that
        // was never set is written as 0.
        stmt.bindLong(2, entity.getAlbumId());

        String albumTitle = entity.getAlbumTitle();
        if (albumTitle != null) {
            stmt.bindString(3, albumTitle);
        }

        String albumSubTitle = entity.getAlbumSubTitle();
        if (albumSubTitle != null) {
            stmt.bindString(4, albumSubTitle);
        }

        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(5, image_url);
        }

        String albumListJson = entity.getAlbumListJson();
        if (albumListJson != null) {
            stmt.bindString(6, albumListJson);
        }
        stmt.bindLong(7, entity.getLastPosition());
        stmt.bindLong(8, entity.getSeekTo());
        stmt.bindLong(9, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AlbumHistory entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getAlbumId());

        String albumTitle = entity.getAlbumTitle();
        if (albumTitle != null) {
            stmt.bindString(3, albumTitle);
        }

        String albumSubTitle = entity.getAlbumSubTitle();
        if (albumSubTitle != null) {
            stmt.bindString(4, albumSubTitle);
        }

        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(5, image_url);
        }

        String albumListJson = entity.getAlbumListJson();
        if (albumListJson != null) {
            stmt.bindString(6, albumListJson);
        }
        stmt.bindLong(7, entity.getLastPosition());
        stmt.bindLong(8, entity.getSeekTo());
        stmt.bindLong(9, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, hence offset + 0; a NULL column
        // gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AlbumHistory readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, album_id
        // is column 1 and type is column 8; a larger offset shifts each column by the same amount.
        // The isNull check on _id keeps a NULL key from being read as 0.
        AlbumHistory entity = new AlbumHistory(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // album_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // albumTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumSubTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // albumListJson
            cursor.getInt(offset + 6), // lastPosition
            cursor.getLong(offset + 7), // seekTo
            cursor.getInt(offset + 8) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlbumHistory entity, int offset) {
        // Fills an existing object in place instead of creating one, using the same column offsets
        // as the overload above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbumId(cursor.getInt(offset + 1));
        entity.setAlbumTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumSubTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbumListJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastPosition(cursor.getInt(offset + 6));
        entity.setSeekTo(cursor.getLong(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
    }

    @Override
    public final Long updateKeyAfterInsert(AlbumHistory entity, long rowId) {
        // Stores the new row id on the entity, so hasKey turns true and later updates or deletes
        // through this object hit this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlbumHistory entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlbumHistory entity) {
        // A null id means the entity has never been inserted into the table or read from it.
        return entity.get_id() != null;
    }

    /**
     * Returning true allows update calls on stored entities, not only inserts and deletes.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
