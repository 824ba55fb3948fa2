/*
 * Maps SearchHistory objects to and from the SearchHistory table. It writes fields into
 * ContentValues or prepared statements, reads them back from a Cursor, and supplies the SQL that
 * creates the table and inserts rows. Column descriptors come from SearchHistory_Table, and id is
 * the auto-increment primary key, so the insert path leaves id out and the generated value is
 * stored back through updateAutoIncrement. Each bind method has to follow the placeholder order of
 * the query string it is used with.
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

public final class SearchHistory_Adapter extends ModelAdapter<SearchHistory> {
  public SearchHistory_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<SearchHistory> getModelClass() {
    return SearchHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchHistory`";
  }

  @Override
  public final void updateAutoIncrement(SearchHistory model, Number id) {
    // Whatever Number type arrives is converted with longValue() to fit the long id field.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(SearchHistory model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return SearchHistory_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchHistory model) {
    // A null text becomes an explicit SQL NULL; searchTime is a primitive and is always written.
    if (model.text != null) {
      values.put(SearchHistory_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(SearchHistory_Table.text.getCursorKey());
    }
    values.put(SearchHistory_Table.searchTime.getCursorKey(), model.searchTime);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SearchHistory model) {
    // Differs from bindToInsertValues only in also writing id, which is put first.
    contentValues.put(SearchHistory_Table.id.getCursorKey(), model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchHistory model,
      int start) {
    // Indexes are offset by start. With start 0, text binds to ?1 and searchTime to ?2 of the
    // insert query; bindToStatement passes 1, which shifts them to ?2 and ?3 behind id.
    if (model.text != null) {
      statement.bindString(start + 1, model.text);
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.searchTime);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchHistory model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SearchHistory`(`text`,`searchTime`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchHistory`(`id`,`text`,`searchTime`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SearchHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`text` TEXT,`searchTime` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SearchHistory model) {
    int indexid = cursor.getColumnIndex("id");
    // Columns are found by name, so the cursor's column order does not matter. A missing column
    // (index -1) or a NULL value resets the field to 0 or null instead of keeping the old value.
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indextext = cursor.getColumnIndex("text");
    if (indextext != -1 && !cursor.isNull(indextext)) {
      model.text = cursor.getString(indextext);
    } else {
      model.text = null;
    }
    int indexsearchTime = cursor.getColumnIndex("searchTime");
    if (indexsearchTime != -1 && !cursor.isNull(indexsearchTime)) {
      model.searchTime = cursor.getLong(indexsearchTime);
    } else {
      model.searchTime = 0;
    }
  }

  @Override
  public final boolean exists(SearchHistory model) {
    // An id of 0 or below short-circuits to false without running a query; loadFromCursor also
    // defaults id to 0. Otherwise it runs a COUNT limited to this id.
    return model.id > 0
    && new Select(Method.count()).from(SearchHistory.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SearchHistory model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(SearchHistory_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final SearchHistory newInstance() {
    return new SearchHistory();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return SearchHistory_Table.getProperty(name);
  }
}
