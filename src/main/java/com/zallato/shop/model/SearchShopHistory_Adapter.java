/*
 * Converts SearchShopHistory objects to rows of the SearchShopHistory table and back, using the
 * descriptors in SearchShopHistory_Table. It supplies the create, insert and compiled-insert SQL.
 * It binds model fields to ContentValues or statement placeholders in the order those strings list
 * their columns, and it fills a model from a Cursor by column name. Because id is an AUTOINCREMENT
 * primary key, the plain insert path omits it and the generated key is written back through
 * updateAutoIncrement.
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

public final class SearchShopHistory_Adapter extends ModelAdapter<SearchShopHistory> {
  public SearchShopHistory_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<SearchShopHistory> getModelClass() {
    return SearchShopHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchShopHistory`";
  }

  @Override
  public final void updateAutoIncrement(SearchShopHistory model, Number id) {
    // Whatever Number type arrives is narrowed with longValue() to fit the long id field.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(SearchShopHistory model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return SearchShopHistory_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchShopHistory model) {
    // Null text is written as an explicit NULL. searchTime is a primitive long and is always
    // present, even when it is 0.
    if (model.text != null) {
      values.put(SearchShopHistory_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(SearchShopHistory_Table.text.getCursorKey());
    }
    values.put(SearchShopHistory_Table.searchTime.getCursorKey(), model.searchTime);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SearchShopHistory model) {
    // Writes id first and then reuses bindToInsertValues, so both methods stay in step when a
    // column is added.
    contentValues.put(SearchShopHistory_Table.id.getCursorKey(), model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchShopHistory model,
      int start) {
    // Placeholders are numbered from start + 1. Start 0 fills ?1 and ?2 of
    // getInsertStatementQuery, while bindToStatement passes 1 to fill ?2 and ?3 after it binds id
    // to ?1.
    if (model.text != null) {
      statement.bindString(start + 1, model.text);
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.searchTime);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchShopHistory model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SearchShopHistory`(`text`,`searchTime`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchShopHistory`(`id`,`text`,`searchTime`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again harmless, and in SQLite AUTOINCREMENT stops ids of
    // deleted rows from being reused.
    return "CREATE TABLE IF NOT EXISTS `SearchShopHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`text` TEXT,`searchTime` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SearchShopHistory model) {
    int indexid = cursor.getColumnIndex("id");
    // A column absent from the cursor (index -1) or holding NULL sets the field to its default, 0
    // or null, so a reused model never keeps stale values.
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
  public final boolean exists(SearchShopHistory model) {
    // An id of 0 or below returns false at once, with no query. A positive id counts the rows
    // matching getPrimaryConditionClause, so a deleted row reports false.
    return model.id > 0
    && new Select(Method.count()).from(SearchShopHistory.class).where(getPrimaryConditionClause(model)).count() > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SearchShopHistory model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(SearchShopHistory_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final SearchShopHistory newInstance() {
    return new SearchShopHistory();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return SearchShopHistory_Table.getProperty(name);
  }
}
