/*
 * Column descriptors for the SearchHistory table (id, text, searchTime) used by
 * SearchHistory_Adapter, plus a name-to-descriptor lookup that PROPERTY_CONVERTER reuses.
 */
package com.zallato.shop.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class SearchHistory_Table {
  public static final LongProperty id = new LongProperty(SearchHistory.class, "id");

  public static final Property<String> text = new Property<String>(SearchHistory.class, "text");

  public static final LongProperty searchTime = new LongProperty(SearchHistory.class, "searchTime");

  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, in the order id, text, searchTime. This matches the column
    // order of the adapter's compiled insert query.
    return new IProperty[]{id,text,searchTime};
  }

  public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return SearchHistory_Table.getProperty(propertyName);
    }
  };

  public static BaseProperty getProperty(String fieldName) {
    // Names are backtick-quoted when needed before matching, so text and `text` resolve alike; any
    // other name throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(fieldName)) {
      case ("`id`"): {
        return id;
      }
      case ("`text`"): {
        return text;
      }
      case ("`searchTime`"): {
        return searchTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
