/*
 * Holds the three column descriptors of the SearchShopHistory table and the lookup from column
 * name to descriptor, which both SearchShopHistory_Adapter and PROPERTY_CONVERTER call.
 */
package com.zallato.shop.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class SearchShopHistory_Table {
  /**
   * id and searchTime are LongProperty, matching the INTEGER columns and the long model fields the
   * adapter binds.
   */
  public static final LongProperty id = new LongProperty(SearchShopHistory.class, "id");

  public static final Property<String> text = new Property<String>(SearchShopHistory.class, "text");

  public static final LongProperty searchTime = new LongProperty(SearchShopHistory.class, "searchTime");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,text,searchTime};
  }

  public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return SearchShopHistory_Table.getProperty(propertyName);
    }
  };

  public static BaseProperty getProperty(String fieldName) {
    // The name is quoted with backticks if needed and then compared exactly. So `searchTime` and
    // searchTime match, but searchtime throws IllegalArgumentException.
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
