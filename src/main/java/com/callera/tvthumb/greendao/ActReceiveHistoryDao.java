/*
 * Maps ActReceiveHistory objects to and from the ACT_RECEIVE_HISTORY SQLite table through
 * greenDAO's AbstractDao, with a Long row id as the key. Each column's position is shared by four
 * places that must stay aligned: the Property ordinals, the CREATE TABLE column order, the 1-based
 * statement bind indexes (ordinal + 1) and the cursor offsets used when reading. On insert,
 * greenDAO binds the fields through bindValues and then passes the generated row id to
 * updateKeyAfterInsert. The static createTable must run before any read or write.
 */
package com.callera.tvthumb.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.callera.tvthumb.bean.resp.game.ActReceiveHistory;

import app.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ActReceiveHistoryDao extends AbstractDao<ActReceiveHistory, Long> {

	public static final String TABLENAME = "ACT_RECEIVE_HISTORY";


	/**
	 * Ordinals 0 to 13 give each column's position and are used to build queries, so a new column
	 * needs a matching ordinal, table column, bind index and cursor offset.
	 */
	public static class Properties {
		/**
		 * This is the only primary-key property, and its column is the lower-case "_id".
		 */
		public final static Property _id = new Property(0, Long.class, "_ID", true,  "_id");
		/**
		 * The schema declares CONTENT_ID UNIQUE, so inserting a second row with the same
		 * content_id breaks the constraint.
		 */
		public final static Property contentId = new Property(1, int.class, "content_id", false, "CONTENT_ID");
		public final static Property activityStartTime = new Property(2, long.class, "activity_start_time", false, "ACTIVITY_START_TIME");
		public final static Property activityEndTime = new Property(3, long.class, "activity_end_time", false, "ACTIVITY_END_TIME");
		public final static Property modelId = new Property(4, int.class, "model_id", false, "MODEL_ID");
		public final static Property title = new Property(5, String.class, "title", false, "TITLE");
		public final static Property checkType = new Property(6, int.class, "check_type", false, "CHECK_TYPE");
		public final static Property vipDuration = new Property(7, int.class, "vip_duration", false, "VIP_DURATION");
		public final static Property type = new Property(8, int.class, "type", false, "TYPE");
		public final static Property expire = new Property(9, int.class, "expire", false, "EXPIRE");
		public final static Property checkCycle = new Property(10, int.class, "check_cycle", false, "CHECK_CYCLE");
		public final static Property vipLevel = new Property(11, int.class, "vip_level", false, "VIP_LEVEL");
		public final static Property receiveCount = new Property(12, int.class, "receive_count", false, "RECEIVE_COUNT");
		public final static Property lastReceiveTime = new Property(13, long.class, "last_receive_time", false, "LAST_RECEIVE_TIME");
	};

	public ActReceiveHistoryDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}
	
	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true, calling this on a database that already has the table does
		// nothing instead of failing.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		// TITLE is the only column besides _id that may hold NULL; every other column is NOT NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"ACT_RECEIVE_HISTORY\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"\"CONTENT_ID\" INTEGER NOT NULL UNIQUE ," + // 1: contentId
				"\"ACTIVITY_START_TIME\" INTEGER NOT NULL ," + // 2: activityStartTime
				"\"ACTIVITY_END_TIME\" INTEGER NOT NULL ," + // 3: activityEndTime
				"\"MODEL_ID\" INTEGER NOT NULL ," + // 4: modelId
				"\"TITLE\" TEXT," + // 5: title
				"\"CHECK_TYPE\" INTEGER NOT NULL ," + // 6: checkType
				"\"VIP_DURATION\" INTEGER NOT NULL ," + // 7: vipDuration
				"\"TYPE\" INTEGER NOT NULL ," + // 8: type
				"\"EXPIRE\" INTEGER NOT NULL ," + // 9: expire
				"\"CHECK_CYCLE\" INTEGER NOT NULL ," + // 10: checkCycle
				"\"VIP_LEVEL\" INTEGER NOT NULL ," + // 11: vipLevel
				"\"RECEIVE_COUNT\" INTEGER NOT NULL ," + // 12: receiveCount
				"\"LAST_RECEIVE_TIME\" INTEGER NOT NULL );"); // 13: lastReceiveTime
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false, dropping a missing table makes execSQL fail.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACT_RECEIVE_HISTORY\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	public final void bindValues(DatabaseStatement stmt, ActReceiveHistory entity) {
		// Statements are reused, so old values must be cleared first; otherwise a null id or title
		// here would leave the previous entity's value bound.
		stmt.clearBindings();
 
		// Bind index 1 is column 0. When id is null the parameter stays NULL, so with
		// AUTOINCREMENT SQLite picks the row id (for example 1 in an empty table).
		Long id = entity.get_ID();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		stmt.bindLong(2, entity.getContent_id());
		stmt.bindLong(3, entity.getActivity_start_time());
		stmt.bindLong(4, entity.getActivity_end_time());
		stmt.bindLong(5, entity.getModel_id());
 
		// A null title is left unbound, which stores NULL.
		String title = entity.getTitle();
		if (title != null) {
			stmt.bindString(6, title);
		}
		stmt.bindLong(7, entity.getCheck_type());
		stmt.bindLong(8, entity.getVip_duration());
		stmt.bindLong(9, entity.getType());
		stmt.bindLong(10, entity.getExpire());
		stmt.bindLong(11, entity.getCheck_cycle());
		stmt.bindLong(12, entity.getVip_level());
		stmt.bindLong(13, entity.getReceive_count());
		stmt.bindLong(14, entity.getLast_receive_time());
	}

	/** @inheritdoc */
	@Override
	public final void bindValues(SQLiteStatement stmt, ActReceiveHistory entity) {
		// Same mapping as the DatabaseStatement overload but for a raw SQLiteStatement, so both
		// must change together.
		stmt.clearBindings();
 
		Long id = entity.get_ID();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		stmt.bindLong(2, entity.getContent_id());
		stmt.bindLong(3, entity.getActivity_start_time());
		stmt.bindLong(4, entity.getActivity_end_time());
		stmt.bindLong(5, entity.getModel_id());
 
		String title = entity.getTitle();
		if (title != null) {
			stmt.bindString(6, title);
		}
		stmt.bindLong(7, entity.getCheck_type());
		stmt.bindLong(8, entity.getVip_duration());
		stmt.bindLong(9, entity.getType());
		stmt.bindLong(10, entity.getExpire());
		stmt.bindLong(11, entity.getCheck_cycle());
		stmt.bindLong(12, entity.getVip_level());
		stmt.bindLong(13, entity.getReceive_count());
		stmt.bindLong(14, entity.getLast_receive_time());
	}

	@Override
	public final Long updateKeyAfterInsert(ActReceiveHistory entity, long rowId) {
		// Storing the row id back in the entity makes hasKey true, so later updates and deletes
		// target this row.
		entity.set_ID(rowId);
		return rowId;
	}
	
	/** @inheritdoc */
	@Override
	public Long getKey(ActReceiveHistory entity) {
		// A null entity yields a null key rather than an exception.
		if(entity != null) {
			return entity.get_ID();
		} else {
			return null;
		}
	}


	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// The offset is the cursor column where this entity's columns begin; with offset 0 the id
		// is read from column 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}
	
	/** @inheritdoc */
	@Override
	public ActReceiveHistory readEntity(Cursor cursor, int offset) {
		// Constructor arguments follow column positions 0 to 13. Only id and title are checked for
		// NULL because the schema makes every other column NOT NULL.
		ActReceiveHistory entity = new ActReceiveHistory( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.getInt(offset + 1), // contentId
			cursor.getLong(offset + 2), // activityStartTime
			cursor.getLong(offset + 3), // activityEndTime
			cursor.getInt(offset + 4), // modelId
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
			cursor.getInt(offset + 6), // checkType
			cursor.getInt(offset + 7), // vipDuration
			cursor.getInt(offset + 8), // type
			cursor.getInt(offset + 9), // expire
			cursor.getInt(offset + 10), // checkCycle
			cursor.getInt(offset + 11), // vipLevel
			cursor.getInt(offset + 12), // receiveCount
			cursor.getLong(offset + 13) // lastReceiveTime
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ActReceiveHistory entity, int offset) {
		// Overwrites every field of an existing entity in place, using the same offsets as the
		// constructor-based readEntity.
		entity.set_ID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setContent_id(cursor.getInt(offset + 1));
		entity.setActivity_start_time(cursor.getLong(offset + 2));
		entity.setActivity_end_time(cursor.getLong(offset + 3));
		entity.setModel_id(cursor.getInt(offset + 4));
		entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setCheck_type(cursor.getInt(offset + 6));
		entity.setVip_duration(cursor.getInt(offset + 7));
		entity.setType(cursor.getInt(offset + 8));
		entity.setExpire(cursor.getInt(offset + 9));
		entity.setCheck_cycle(cursor.getInt(offset + 10));
		entity.setVip_level(cursor.getInt(offset + 11));
		entity.setReceive_count(cursor.getInt(offset + 12));
		entity.setLast_receive_time(cursor.getLong(offset + 13));
	}

	@Override
	public boolean hasKey(ActReceiveHistory entity) {
		// A null id means the entity has not been inserted yet or has no key.
		return entity.get_ID() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// Returning true lets greenDAO run updates for this entity type.
		return true;
	}

}
