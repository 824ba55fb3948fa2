/*
 * Maps User objects to and from the SQLite `User` table for DBFlow. Fields go out either as named
 * ContentValues or as positional parameters of a prepared insert, and come back from a Cursor by
 * column name. A Select on the uid key answers whether a row already exists. The column order in
 * the insert and create SQL, the parameter offsets in bindToInsertStatement and
 * User_Table.getAllColumnProperties all list the same fourteen columns in the same order, so a
 * change to one must be copied to the others. String fields may be stored as SQL NULL. The boolean
 * currLoginUser is stored as the integer 1 or 0.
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

public final class User_Adapter extends ModelAdapter<User> {


    public User_Adapter(DatabaseHolder

                                databaseHolder) {

    }




    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final String getTableName() {
        // Backtick quoting gives `User`, the same quoted form used in the SQL strings below.
        return (("`" + "User") + "`");
    }


    @Override
    public final IProperty[] getAllColumnProperties() {
        // Delegates to User_Table so there is a single list of column properties, in insert-column
        // order.
        return User_Table.getAllColumnProperties();
    }





    /**
     * Null strings become explicit SQL NULL entries rather than absent keys, so an update also
     * clears the stored value. Primitive int fields are always written, with 0 for an unset field,
     * and the boolean is stored as 1 or 0.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, User model) {
        if (model.uid != null) {
            values.put(User_Table.uid.getCursorKey(),
                    model.uid);
        } else {
            values.putNull(User_Table.uid.getCursorKey());
        }
        if (model.address != null) {
            values.put(User_Table.address.getCursorKey(),
                    model.address);
        } else {
            values.putNull(User_Table.address.getCursorKey());
        }
        if (model.img_name != null) {
            values.put(User_Table.img_name.getCursorKey(),
                    model.img_name);
        } else {
            values.putNull(User_Table.img_name.getCursorKey());
        }
        values.put(User_Table.twoOrder.getCursorKey(),
                model.twoOrder);
        values.put(User_Table.mcount.getCursorKey(),
                model.mcount);
        values.put(User_Table.thrOrder.getCursorKey(),
                model.thrOrder);
        values.put(User_Table.twoPoints.getCursorKey(),
                model.twoPoints);
        values.put(User_Table.fcount.getCursorKey(),
                model.fcount);
        values.put(User_Table.onePoints.getCursorKey(),
                model.onePoints);
        values.put(User_Table.fourOrder.getCursorKey(),
                model.fourOrder);
        if (model.username != null) {
            values.put(User_Table.username.getCursorKey(),
                    model.username);
        } else {
            values.putNull(User_Table.username.getCursorKey());
        }
        values.put(User_Table.bcount.getCursorKey(),
                model.bcount);
        values.put(User_Table.oneOrder.getCursorKey(),
                model.oneOrder);
        values.put(User_Table.currLoginUser.getCursorKey(),
                model.currLoginUser ? 1 : 0);
    }



    /**
     * Updates write the same fourteen values as inserts, including the uid key.
     */
    @Override
    public final void bindToContentValues(ContentValues values, User model) {
        bindToInsertValues(values, model);
    }

    /**
     * Parameter positions run from start+1 to start+14, matching the column list of
     * getInsertStatementQuery. For example, with start 0 uid binds at 1 and currLoginUser at 14.
     * Moving a line here without changing the query would put values into the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
        if (model.uid != null) {
            statement.bindString(start +
                    1, model.uid);
        } else {
            statement.bindNull(start +
                    1);
        }
        if (model.address != null) {
            statement.bindString(start +
                    2, model.address);
        } else {
            statement.bindNull(start +
                    2);
        }
        if (model.img_name != null) {
            statement.bindString(start +
                    3, model.img_name);
        } else {
            statement.bindNull(start +
                    3);
        }
        statement.bindLong(start +
                4, model.twoOrder);
        statement.bindLong(start +
                5, model.mcount);
        statement.bindLong(start +
                6, model.thrOrder);
        statement.bindLong(start +
                7, model.twoPoints);
        statement.bindLong(start +
                8, model.fcount);
        statement.bindLong(start +
                9, model.onePoints);
        statement.bindLong(start +
                10, model.fourOrder);
        if (model.username != null) {
            statement.bindString(start +
                    11, model.username);
        } else {
            statement.bindNull(start +
                    11);
        }
        statement.bindLong(start +
                12, model.bcount);
        statement.bindLong(start +
                13, model.oneOrder);
        statement.bindLong(start +
                14, model.currLoginUser ? 1 : 0);
    }

    /**
     * An offset of 0 suits a statement whose only parameters are these fourteen.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, User model) {
        bindToInsertStatement(statement, model
                , 0);
    }





    @Override
    public final String getInsertStatementQuery() {
        // There are fourteen placeholders, one per column, in the order bindToInsertStatement
        // fills them.
        return "INSERT INTO `User`(`uid`,`address`,`img_name`,`twoOrder`,`mcount`,`thrOrder`,`twoPoints`,`fcount`,`onePoints`,`fourOrder`,`username`,`bcount`,`oneOrder`,`currLoginUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same text as getInsertStatementQuery, so compiled and plain inserts bind identically.
        return "INSERT INTO `User`(`uid`,`address`,`img_name`,`twoOrder`,`mcount`,`thrOrder`,`twoPoints`,`fcount`,`onePoints`,`fourOrder`,`username`,`bcount`,`oneOrder`,`currLoginUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // uid is the primary key. IF NOT EXISTS lets this run on every open without error, but it
        // does not add or change columns on a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `User`(`uid` TEXT,`address` TEXT,`img_name` TEXT,`twoOrder` INTEGER,`mcount` INTEGER,`thrOrder` INTEGER,`twoPoints` INTEGER,`fcount` INTEGER,`onePoints` INTEGER,`fourOrder` INTEGER,`username` TEXT,`bcount` INTEGER,`oneOrder` INTEGER,`currLoginUser` INTEGER, PRIMARY KEY(`uid`));";
    }

    /**
     * Each field is looked up by name. If a column is absent (index -1) or holds NULL, the field
     * is reset to null, 0 or false instead of keeping its old value, so a reused model is fully
     * overwritten.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, User model) {
        int index_uid = cursor.getColumnIndex("uid");
        if (index_uid != -1 && !cursor.isNull(index_uid)) {
            model.uid = cursor.getString(index_uid);
        } else {
            model.uid = null;
        }
        int index_address = cursor.getColumnIndex("address");
        if (index_address != -1 && !cursor.isNull(index_address)) {
            model.address = cursor.getString(index_address);
        } else {
            model.address = null;
        }
        int index_img_name = cursor.getColumnIndex("img_name");
        if (index_img_name != -1 && !cursor.isNull(index_img_name)) {
            model.img_name = cursor.getString(index_img_name);
        } else {
            model.img_name = null;
        }
        int index_twoOrder = cursor.getColumnIndex("twoOrder");
        if (index_twoOrder != -1 && !cursor.isNull(index_twoOrder)) {
            model.twoOrder = cursor.getInt(index_twoOrder);
        } else {
            model.twoOrder = 0;
        }
        int index_mcount = cursor.getColumnIndex("mcount");
        if (index_mcount != -1 && !cursor.isNull(index_mcount)) {
            model.mcount = cursor.getInt(index_mcount);
        } else {
            model.mcount = 0;
        }
        int index_thrOrder = cursor.getColumnIndex("thrOrder");
        if (index_thrOrder != -1 && !cursor.isNull(index_thrOrder)) {
            model.thrOrder = cursor.getInt(index_thrOrder);
        } else {
            model.thrOrder = 0;
        }
        int index_twoPoints = cursor.getColumnIndex("twoPoints");
        if (index_twoPoints != -1 && !cursor.isNull(index_twoPoints)) {
            model.twoPoints = cursor.getInt(index_twoPoints);
        } else {
            model.twoPoints = 0;
        }
        int index_fcount = cursor.getColumnIndex("fcount");
        if (index_fcount != -1 && !cursor.isNull(index_fcount)) {
            model.fcount = cursor.getInt(index_fcount);
        } else {
            model.fcount = 0;
        }
        int index_onePoints = cursor.getColumnIndex("onePoints");
        if (index_onePoints != -1 && !cursor.isNull(index_onePoints)) {
            model.onePoints = cursor.getInt(index_onePoints);
        } else {
            model.onePoints = 0;
        }
        int index_fourOrder = cursor.getColumnIndex("fourOrder");
        if (index_fourOrder != -1 && !cursor.isNull(index_fourOrder)) {
            model.fourOrder = cursor.getInt(index_fourOrder);
        } else {
            model.fourOrder = 0;
        }
        int index_username = cursor.getColumnIndex("username");
        if (index_username != -1 && !cursor.isNull(index_username)) {
            model.username = cursor.getString(index_username);
        } else {
            model.username = null;
        }
        int index_bcount = cursor.getColumnIndex("bcount");
        if (index_bcount != -1 && !cursor.isNull(index_bcount)) {
            model.bcount = cursor.getInt(index_bcount);
        } else {
            model.bcount = 0;
        }
        int index_oneOrder = cursor.getColumnIndex("oneOrder");
        if (index_oneOrder != -1 && !cursor.isNull(index_oneOrder)) {
            model.oneOrder = cursor.getInt(index_oneOrder);
        } else {
            model.oneOrder = 0;
        }
        int index_currLoginUser = cursor.getColumnIndex("currLoginUser");
        if (index_currLoginUser != -1 && !cursor.isNull(index_currLoginUser)) {
            // Only a stored 1 reads as true; any other integer, such as 2, reads as false.
            model.currLoginUser = cursor.getInt(index_currLoginUser) == 1;
        } else {
            model.currLoginUser = false;
        }
    }

    @Override
    public final boolean exists(User model) {
        // Counts rows whose uid equals the model's uid and returns true for any count above zero.
        return new Select(Method.count()).from(User.class).where(getPrimaryConditionClause(model)).count() > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(User model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The key condition uses uid alone, matching the PRIMARY KEY in getCreationQuery.
        clause.and(User_Table.uid.eq(model.uid));
        return clause;
    }

    @Override
    public final User newInstance() {
        return new User();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Unknown column names make User_Table.getProperty throw IllegalArgumentException.
        return User_Table.getProperty(name);
    }

}
