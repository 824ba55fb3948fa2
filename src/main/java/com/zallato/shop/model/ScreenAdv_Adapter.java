/*
 * Maps ScreenAdv objects to and from the ScreenAdv SQLite table for DBFlow. Writes go through
 * either ContentValues or a prepared statement, binding nine columns in one fixed order that must
 * match the INSERT column list; reads go through loadFromCursor, which finds each column by name.
 * Row identity is the uid column alone: the creation query makes it the primary key, and exists
 * and getPrimaryConditionClause both match on it. Field access goes only through ScreenAdv getters
 * and setters, and column keys come from ScreenAdv_Table.
 */
package com.zallato.shop.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/**
 * This is generated code. Please do not modify
 */
public final class ScreenAdv_Adapter extends ModelAdapter<ScreenAdv> {
	/**
	 * Creates an instance of adapter for {@link ScreenAdv}
	 */
	public ScreenAdv_Adapter(DatabaseHolder holder) {
	}

	@Override
	public final Class<ScreenAdv> getModelClass() { 
		return ScreenAdv.class;
	}

	@Override
	public final String getTableName() { 
		// Backticks quote the table name, matching the quoting in the query strings below.
		return "`ScreenAdv`";
	}

	@Override
	public final IProperty[] getAllColumnProperties() { 
		// The column list comes from ScreenAdv_Table, so adding a column means changing that class
		// as well as the binding and query code here.
		return ScreenAdv_Table.getAllColumnProperties();
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, ScreenAdv screenAdv) {
		// A null string is written as an explicit NULL under its key instead of leaving the key
		// out, so all nine columns are always present in the values.
		if (screenAdv.getImg_url() != null) {
			contentValues.put(ScreenAdv_Table.img_url.getCursorKey(), screenAdv.getImg_url());
		} else {
			contentValues.putNull(ScreenAdv_Table.img_url.getCursorKey());
		}

		if (screenAdv.getUid() != null) {
			contentValues.put(ScreenAdv_Table.uid.getCursorKey(), screenAdv.getUid());
		} else {
			contentValues.putNull(ScreenAdv_Table.uid.getCursorKey());
		}

		// Primitive fields have no null case and are written as they are, so an unset value is
		// stored as 0.
		contentValues.put(ScreenAdv_Table.nextShowTimeInMillis.getCursorKey(), screenAdv.getNextShowTimeInMillis());

		contentValues.put(ScreenAdv_Table.id.getCursorKey(), screenAdv.getId());

		if (screenAdv.getTitle() != null) {
			contentValues.put(ScreenAdv_Table.title.getCursorKey(), screenAdv.getTitle());
		} else {
			contentValues.putNull(ScreenAdv_Table.title.getCursorKey());
		}

		contentValues.put(ScreenAdv_Table.popup_frequency.getCursorKey(), screenAdv.getPopup_frequency());

		if (screenAdv.getCreate_time() != null) {
			contentValues.put(ScreenAdv_Table.create_time.getCursorKey(), screenAdv.getCreate_time());
		} else {
			contentValues.putNull(ScreenAdv_Table.create_time.getCursorKey());
		}

		contentValues.put(ScreenAdv_Table.type.getCursorKey(), screenAdv.getType());

		if (screenAdv.getUrl() != null) {
			contentValues.put(ScreenAdv_Table.url.getCursorKey(), screenAdv.getUrl());
		} else {
			contentValues.putNull(ScreenAdv_Table.url.getCursorKey());
		}
	}

	@Override
	public final void bindToContentValues(ContentValues contentValues, ScreenAdv screenAdv) {
		// Update values are identical to insert values, uid included.
		bindToInsertValues(contentValues, screenAdv);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement databaseStatement, ScreenAdv screenAdv, int start) {
		// Statement parameters are 1-based, hence start + 1; with start 0 from bindToStatement,
		// img_url fills ?1 and url fills ?9, matching the column order in getInsertStatementQuery.
		if (screenAdv.getImg_url() != null) {
			databaseStatement.bindString(start + 1, screenAdv.getImg_url());
		} else {
			databaseStatement.bindNull(start + 1);
		}

		if (screenAdv.getUid() != null) {
			databaseStatement.bindString(start + 2, screenAdv.getUid());
		} else {
			databaseStatement.bindNull(start + 2);
		}

		databaseStatement.bindLong(start + 3, screenAdv.getNextShowTimeInMillis());

		// getId is widened from int to long for bindLong, as are popup_frequency and type below.
		databaseStatement.bindLong(start + 4, screenAdv.getId());

		if (screenAdv.getTitle() != null) {
			databaseStatement.bindString(start + 5, screenAdv.getTitle());
		} else {
			databaseStatement.bindNull(start + 5);
		}

		databaseStatement.bindLong(start + 6, screenAdv.getPopup_frequency());

		if (screenAdv.getCreate_time() != null) {
			databaseStatement.bindString(start + 7, screenAdv.getCreate_time());
		} else {
			databaseStatement.bindNull(start + 7);
		}

		databaseStatement.bindLong(start + 8, screenAdv.getType());

		if (screenAdv.getUrl() != null) {
			databaseStatement.bindString(start + 9, screenAdv.getUrl());
		} else {
			databaseStatement.bindNull(start + 9);
		}
	}

	@Override
	public final void bindToStatement(DatabaseStatement databaseStatement, ScreenAdv screenAdv) {
		// Passes start 0, so parameters run from ?1 to ?9.
		bindToInsertStatement(databaseStatement, screenAdv, 0);
	}

	@Override
	public final String getInsertStatementQuery() { 
		// Nine columns and nine placeholders; reordering either side without the binding code puts
		// values in the wrong columns.
		return "INSERT INTO `ScreenAdv`(`img_url`,`uid`,`nextShowTimeInMillis`,`id`,`title`,`popup_frequency`,`create_time`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCompiledStatementQuery() { 
		return "INSERT INTO `ScreenAdv`(`img_url`,`uid`,`nextShowTimeInMillis`,`id`,`title`,`popup_frequency`,`create_time`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() { 
		// IF NOT EXISTS leaves an existing table untouched, so a changed column set here does not
		// alter a table already created on the device.
		return "CREATE TABLE IF NOT EXISTS `ScreenAdv`(`img_url` TEXT,`uid` TEXT,`nextShowTimeInMillis` INTEGER,`id` INTEGER,`title` TEXT,`popup_frequency` INTEGER,`create_time` TEXT,`type` INTEGER,`url` TEXT, PRIMARY KEY(`uid`));";
	}

	@Override
	public final void loadFromCursor(Cursor cursor, ScreenAdv screenAdv) {
		// Each column is looked up by name; a missing column gives -1 and, like a NULL value,
		// resets the field to null or 0. For example, a cursor holding only uid and title leaves
		// img_url null and nextShowTimeInMillis 0.
		int index_img_url = cursor.getColumnIndex("img_url");
		if (index_img_url != -1 && !cursor.isNull(index_img_url)) {
			screenAdv.setImg_url(cursor.getString(index_img_url));
		} else {
			screenAdv.setImg_url(null);
		}

		int index_uid = cursor.getColumnIndex("uid");
		if (index_uid != -1 && !cursor.isNull(index_uid)) {
			screenAdv.setUid(cursor.getString(index_uid));
		} else {
			screenAdv.setUid(null);
		}

		int index_nextShowTimeInMillis = cursor.getColumnIndex("nextShowTimeInMillis");
		if (index_nextShowTimeInMillis != -1 && !cursor.isNull(index_nextShowTimeInMillis)) {
			screenAdv.setNextShowTimeInMillis(cursor.getLong(index_nextShowTimeInMillis));
		} else {
			screenAdv.setNextShowTimeInMillis(0);
		}

		int index_id = cursor.getColumnIndex("id");
		if (index_id != -1 && !cursor.isNull(index_id)) {
			screenAdv.setId(cursor.getInt(index_id));
		} else {
			screenAdv.setId(0);
		}

		int index_title = cursor.getColumnIndex("title");
		if (index_title != -1 && !cursor.isNull(index_title)) {
			screenAdv.setTitle(cursor.getString(index_title));
		} else {
			screenAdv.setTitle(null);
		}

		int index_popup_frequency = cursor.getColumnIndex("popup_frequency");
		if (index_popup_frequency != -1 && !cursor.isNull(index_popup_frequency)) {
			screenAdv.setPopup_frequency(cursor.getInt(index_popup_frequency));
		} else {
			screenAdv.setPopup_frequency(0);
		}

		int index_create_time = cursor.getColumnIndex("create_time");
		if (index_create_time != -1 && !cursor.isNull(index_create_time)) {
			screenAdv.setCreate_time(cursor.getString(index_create_time));
		} else {
			screenAdv.setCreate_time(null);
		}

		int index_type = cursor.getColumnIndex("type");
		if (index_type != -1 && !cursor.isNull(index_type)) {
			screenAdv.setType(cursor.getInt(index_type));
		} else {
			screenAdv.setType(0);
		}

		int index_url = cursor.getColumnIndex("url");
		if (index_url != -1 && !cursor.isNull(index_url)) {
			screenAdv.setUrl(cursor.getString(index_url));
		} else {
			screenAdv.setUrl(null);
		}
	}

	@Override
	public final boolean exists(ScreenAdv screenAdv) {
		// Runs a COUNT query with the uid condition; any count of one or more means the row
		// exists.
		return new Select(Method.count()).from(ScreenAdv.class).where(getPrimaryConditionClause(screenAdv)).count() > 0;
	}

	@Override
	public final ConditionGroup getPrimaryConditionClause(ScreenAdv screenAdv) {
		// Only uid forms the key, so two objects with the same uid address the same row whatever
		// their other fields hold.
		ConditionGroup clause = ConditionGroup.clause();
		clause.and(ScreenAdv_Table.uid.eq(screenAdv.getUid()));
		return clause;
	}

	@Override
	public final ScreenAdv newInstance() { 
		// Fields start at their defaults until set.
		return new ScreenAdv();
	}

	@Override
	public final BaseProperty getProperty(String property) { 
		return ScreenAdv_Table.getProperty(property);
	}
}
