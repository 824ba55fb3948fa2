/*
 * Holds one typed column property for each User column, used to build queries and to map column
 * names back to properties. getAllColumnProperties returns them in the same order as the adapter's
 * insert columns. getProperty quotes a name with backticks before matching it, so the plain and
 * quoted spellings both resolve. Any name that matches no column throws instead of returning null.
 */
package com.zallato.shop.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class User_Table {


    public static final Property<String> uid = new Property<String>(User.class, "uid");

    public static final Property<String> address = new Property<String>(User.class, "address");

    public static final Property<String> img_name = new Property<String>(User.class, "img_name");

    public static final IntProperty twoOrder = new IntProperty(User.class, "twoOrder");

    public static final IntProperty mcount = new IntProperty(User.class, "mcount");

    public static final IntProperty thrOrder = new IntProperty(User.class, "thrOrder");

    public static final IntProperty twoPoints = new IntProperty(User.class, "twoPoints");

    public static final IntProperty fcount = new IntProperty(User.class, "fcount");

    public static final IntProperty onePoints = new IntProperty(User.class, "onePoints");

    public static final IntProperty fourOrder = new IntProperty(User.class, "fourOrder");

    public static final Property<String> username = new Property<String>(User.class, "username");

    public static final IntProperty bcount = new IntProperty(User.class, "bcount");

    public static final IntProperty oneOrder = new IntProperty(User.class, "oneOrder");

    /**
     * Declared as a Boolean property, while the adapter stores the value as an INTEGER 1 or 0.
     */
    public static final Property<Boolean> currLoginUser = new Property<Boolean>(User.class, "currLoginUser");

    /**
     * Lets a content provider turn a column name from a request into its property. It shares
     * getProperty's matching and its exception on unknown names.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return User_Table.getProperty(name);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        // A new array is built on each call, so a caller may reorder or change it without
        // affecting other callers.
        return new IProperty[]{uid,address,img_name,twoOrder,mcount,thrOrder,twoPoints,fcount,onePoints,fourOrder,username,bcount,oneOrder,currLoginUser};
    }

    public static BaseProperty getProperty(String columnName) {
        // For example, "uid" becomes "`uid`" and so matches the first case below. An already
        // quoted name is left as it is.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`uid`":
                return uid;
            case "`address`":
                return address;
            case "`img_name`":
                return img_name;
            case "`twoOrder`":
                return twoOrder;
            case "`mcount`":
                return mcount;
            case "`thrOrder`":
                return thrOrder;
            case "`twoPoints`":
                return twoPoints;
            case "`fcount`":
                return fcount;
            case "`onePoints`":
                return onePoints;
            case "`fourOrder`":
                return fourOrder;
            case "`username`":
                return username;
            case "`bcount`":
                return bcount;
            case "`oneOrder`":
                return oneOrder;
            case "`currLoginUser`":
                return currLoginUser;
            default:
                // Unmatched names fail at once rather than yielding a null property that would
                // fail later inside query building.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
