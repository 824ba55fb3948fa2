/*
 * Static column descriptors for the ScreenAdv table, each pairing the model class with one column
 * name so typed query conditions can be built against it. getProperty turns a column name back
 * into its descriptor, and PROPERTY_CONVERTER exposes that same lookup to DBFlow's
 * content-provider support.
 */
package com.zallato.shop.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ScreenAdv_Table {
  public static final Property<String> img_url = new Property<String>(ScreenAdv.class, "img_url");

  public static final Property<String> uid = new Property<String>(ScreenAdv.class, "uid");

  /**
   * A LongProperty, so conditions on this column compare as 64-bit numbers; id, popup_frequency
   * and type use IntProperty, and the other columns are String properties.
   */
  public static final LongProperty nextShowTimeInMillis = new LongProperty(ScreenAdv.class, "nextShowTimeInMillis");

  public static final IntProperty id = new IntProperty(ScreenAdv.class, "id");

  public static final Property<String> title = new Property<String>(ScreenAdv.class, "title");

  public static final IntProperty popup_frequency = new IntProperty(ScreenAdv.class, "popup_frequency");

  public static final Property<String> create_time = new Property<String>(ScreenAdv.class, "create_time");

  public static final IntProperty type = new IntProperty(ScreenAdv.class, "type");

  public static final Property<String> url = new Property<String>(ScreenAdv.class, "url");

  /**
   * Builds a fresh array on every call, listing all nine columns in declaration order.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{img_url,uid,nextShowTimeInMillis,id,title,popup_frequency,create_time,type,url};
  }

  /**
   * Delegates to getProperty, so an unknown name raises the same IllegalArgumentException.
   */
  public final static BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return ScreenAdv_Table.getProperty(propertyName);
    }
  };

  public static BaseProperty getProperty(String fieldName) {
    // quoteIfNeeded wraps a bare name in backticks, so both img_url and `img_url` match the quoted
    // cases below. String switch matching is exact and case-sensitive, so Img_Url falls through to
    // default.
    switch (QueryBuilder.quoteIfNeeded(fieldName)) {
      case ("`img_url`"): {
        return img_url;
      }
      case ("`uid`"): {
        return uid;
      }
      case ("`nextShowTimeInMillis`"): {
        return nextShowTimeInMillis;
      }
      case ("`id`"): {
        return id;
      }
      case ("`title`"): {
        return title;
      }
      case ("`popup_frequency`"): {
        return popup_frequency;
      }
      case ("`create_time`"): {
        return create_time;
      }
      case ("`type`"): {
        return type;
      }
      case ("`url`"): {
        return url;
      }
      // Any name outside the nine columns ends here instead of returning null, so callers never
      // need a null check on the result.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
