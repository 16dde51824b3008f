/*
 * Maps the UserAccount model to the SQLite table `UserAccount` through DBFlow's ModelAdapter.
 * Static Property objects name each column for building queries. The bind methods copy model
 * fields into insert, update and delete statements, and loadFromCursor copies a row back into a
 * model. ALL_COLUMN_PROPERTIES, the CREATE, INSERT and UPDATE strings and every bind and load
 * method use the same eighteen columns in the same order, so adding or renaming a column means
 * changing all of them together. Rows are keyed only by id_account, and the update, delete, exists
 * and primary-clause paths all match on it.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The static Property fields are shared by every instance, so a condition such as id_account.eq(5)
 * can be built without an adapter, as getPrimaryConditionClause does.
 */
public final class UserAccount_Table extends ModelAdapter<UserAccount> {// Columns:
    /**
     * Integer primary-key column; it is bound with bindLong and read with getIntOrDefault, so a
     * NULL or missing value loads as 0.
     */
    public static final Property<Integer> id_account = new Property<>(UserAccount.class, "id_account");

    public static final Property<String> address_1 = new Property<>(UserAccount.class, "address_1");

    public static final Property<String> address_2 = new Property<>(UserAccount.class, "address_2");

    public static final Property<String> address_3 = new Property<>(UserAccount.class, "address_3");

    public static final Property<String> address_city = new Property<>(UserAccount.class, "address_city");

    public static final Property<String> address_country = new Property<>(UserAccount.class, "address_country");

    public static final Property<String> address_postcode = new Property<>(UserAccount.class, "address_postcode");

    public static final Property<String> address_state = new Property<>(UserAccount.class, "address_state");

    public static final Property<String> email = new Property<>(UserAccount.class, "email");

    public static final Property<String> email_pending = new Property<>(UserAccount.class, "email_pending");

    public static final Property<String> login_key = new Property<>(UserAccount.class, "login_key");

    public static final Property<String> name_first = new Property<>(UserAccount.class, "name_first");

    public static final Property<String> name_last = new Property<>(UserAccount.class, "name_last");

    public static final Property<String> phone = new Property<>(UserAccount.class, "phone");

    public static final Property<String> phone_pending = new Property<>(UserAccount.class, "phone_pending");

    public static final Property<String> profile_image = new Property<>(UserAccount.class, "profile_image");

    /**
     * Both Boolean columns are stored as INTEGER 1 or 0, converted that way by every bind method
     * below.
     */
    public static final Property<Boolean> finger_login_verified = new Property<>(UserAccount.class, "finger_login_verified");

    public static final Property<Boolean> is_logged_in = new Property<>(UserAccount.class, "is_logged_in");

    /**
     * Order matters: it matches the INSERT and UPDATE column lists and the 1-based bind indices,
     * so id_account is position 1 and is_logged_in is position 18.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id_account, address_1, address_2, address_3, address_city, address_country, address_postcode, address_state, email, email_pending, login_key, name_first, name_last, phone, phone_pending, profile_image, finger_login_verified, is_logged_in};

    public UserAccount_Table(DatabaseDefinition databaseDefinition) {
        // Passes the owning database definition up to ModelAdapter.
        super(databaseDefinition);
    }


    @Override

    public final Class<UserAccount> getModelClass() {
        return UserAccount.class;
    }

    @Override

    public final UserAccount newInstance() {
        return new UserAccount();
    }

    @Override

    public final String getTableName() {
        // Backticks let the name go straight into SQL even if it clashes with a keyword.
        return "`UserAccount`";
    }

    @Override

    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks unless the name already has them, so both email and `email`
        // reach the same case. Any other name, including a column of another table, falls to the
        // default and throws IllegalArgumentException.
        String formatedName = QueryBuilder.quoteIfNeeded(name);
        switch (formatedName) {
            case "`id_account`": {
                return id_account;
            }
            case "`address_1`": {
                return address_1;
            }
            case "`address_2`": {
                return address_2;
            }
            case "`address_3`": {
                return address_3;
            }
            case "`address_city`": {
                return address_city;
            }
            case "`address_country`": {
                return address_country;
            }
            case "`address_postcode`": {
                return address_postcode;
            }
            case "`address_state`": {
                return address_state;
            }
            case "`email`": {
                return email;
            }
            case "`email_pending`": {
                return email_pending;
            }
            case "`login_key`": {
                return login_key;
            }
            case "`name_first`": {
                return name_first;
            }
            case "`name_last`": {
                return name_last;
            }
            case "`phone`": {
                return phone;
            }
            case "`phone_pending`": {
                return phone_pending;
            }
            case "`profile_image`": {
                return profile_image;
            }
            case "`finger_login_verified`": {
                return finger_login_verified;
            }
            case "`is_logged_in`": {
                return is_logged_in;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override

    public final IProperty[] getAllColumnProperties() {
        // Returns the same static array on every call, in the column order noted at
        // ALL_COLUMN_PROPERTIES.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override

    public final void bindToInsertValues(ContentValues values, UserAccount model) {
        // Keys carry backticks to match the quoted names in getCreationQuery; a null String field
        // is put as a null value.
        values.put("`id_account`", model.id_account);
        values.put("`address_1`", model.address_1);
        values.put("`address_2`", model.address_2);
        values.put("`address_3`", model.address_3);
        values.put("`address_city`", model.address_city);
        values.put("`address_country`", model.address_country);
        values.put("`address_postcode`", model.address_postcode);
        values.put("`address_state`", model.address_state);
        values.put("`email`", model.email);
        values.put("`email_pending`", model.email_pending);
        values.put("`login_key`", model.login_key);
        values.put("`name_first`", model.name_first);
        values.put("`name_last`", model.name_last);
        values.put("`phone`", model.phone);
        values.put("`phone_pending`", model.phone_pending);
        values.put("`profile_image`", model.profile_image);
        // Booleans become 1 or 0 to fit the INTEGER column type.
        values.put("`finger_login_verified`", model.finger_login_verified ? 1 : 0);
        values.put("`is_logged_in`", model.is_logged_in ? 1 : 0);
    }

    @Override

    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, UserAccount model, int start) {
        // start shifts every index so these eighteen values can follow other bound arguments: with
        // start 0, address_city goes to 5; with start 2 it goes to 7. bindStringOrNull binds NULL
        // for a null field.
        sqLiteStatement.bindLong(1 + start, model.id_account);
        sqLiteStatement.bindStringOrNull(2 + start, model.address_1);
        sqLiteStatement.bindStringOrNull(3 + start, model.address_2);
        sqLiteStatement.bindStringOrNull(4 + start, model.address_3);
        sqLiteStatement.bindStringOrNull(5 + start, model.address_city);
        sqLiteStatement.bindStringOrNull(6 + start, model.address_country);
        sqLiteStatement.bindStringOrNull(7 + start, model.address_postcode);
        sqLiteStatement.bindStringOrNull(8 + start, model.address_state);
        sqLiteStatement.bindStringOrNull(9 + start, model.email);
        sqLiteStatement.bindStringOrNull(10 + start, model.email_pending);
        sqLiteStatement.bindStringOrNull(11 + start, model.login_key);
        sqLiteStatement.bindStringOrNull(12 + start, model.name_first);
        sqLiteStatement.bindStringOrNull(13 + start, model.name_last);
        sqLiteStatement.bindStringOrNull(14 + start, model.phone);
        sqLiteStatement.bindStringOrNull(15 + start, model.phone_pending);
        sqLiteStatement.bindStringOrNull(16 + start, model.profile_image);
        sqLiteStatement.bindLong(17 + start, model.finger_login_verified ? 1 : 0);
        sqLiteStatement.bindLong(18 + start, model.is_logged_in ? 1 : 0);
    }

    @Override

    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, UserAccount model) {
        // Indices 1 to 18 fill the SET list of getUpdateStatementQuery, in the same order as the
        // insert binder.
        sqLiteStatement.bindLong(1, model.id_account);
        sqLiteStatement.bindStringOrNull(2, model.address_1);
        sqLiteStatement.bindStringOrNull(3, model.address_2);
        sqLiteStatement.bindStringOrNull(4, model.address_3);
        sqLiteStatement.bindStringOrNull(5, model.address_city);
        sqLiteStatement.bindStringOrNull(6, model.address_country);
        sqLiteStatement.bindStringOrNull(7, model.address_postcode);
        sqLiteStatement.bindStringOrNull(8, model.address_state);
        sqLiteStatement.bindStringOrNull(9, model.email);
        sqLiteStatement.bindStringOrNull(10, model.email_pending);
        sqLiteStatement.bindStringOrNull(11, model.login_key);
        sqLiteStatement.bindStringOrNull(12, model.name_first);
        sqLiteStatement.bindStringOrNull(13, model.name_last);
        sqLiteStatement.bindStringOrNull(14, model.phone);
        sqLiteStatement.bindStringOrNull(15, model.phone_pending);
        sqLiteStatement.bindStringOrNull(16, model.profile_image);
        sqLiteStatement.bindLong(17, model.finger_login_verified ? 1 : 0);
        sqLiteStatement.bindLong(18, model.is_logged_in ? 1 : 0);
        // Index 19 is the WHERE placeholder and takes the same id_account, so the update targets
        // the model's current key and writes that key back unchanged.
        sqLiteStatement.bindLong(19, model.id_account);
    }

    @Override

    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, UserAccount model) {
        // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
        sqLiteStatement.bindLong(1, model.id_account);
    }

    @Override

    public final void loadFromCursor(FlowCursor cursor, UserAccount model) {
        // Columns are looked up by name, so cursor column order does not matter; a missing or NULL
        // column gives 0 for the id and null for each String.
        model.id_account = cursor.getIntOrDefault("id_account");
        model.address_1 = cursor.getStringOrDefault("address_1");
        model.address_2 = cursor.getStringOrDefault("address_2");
        model.address_3 = cursor.getStringOrDefault("address_3");
        model.address_city = cursor.getStringOrDefault("address_city");
        model.address_country = cursor.getStringOrDefault("address_country");
        model.address_postcode = cursor.getStringOrDefault("address_postcode");
        model.address_state = cursor.getStringOrDefault("address_state");
        model.email = cursor.getStringOrDefault("email");
        model.email_pending = cursor.getStringOrDefault("email_pending");
        model.login_key = cursor.getStringOrDefault("login_key");
        model.name_first = cursor.getStringOrDefault("name_first");
        model.name_last = cursor.getStringOrDefault("name_last");
        model.phone = cursor.getStringOrDefault("phone");
        model.phone_pending = cursor.getStringOrDefault("phone_pending");
        model.profile_image = cursor.getStringOrDefault("profile_image");
        // Booleans are read by hand: if the column is absent from the cursor (index -1) or NULL,
        // the field is set to false, so no earlier value survives a partial projection.
        int index_finger_login_verified = cursor.getColumnIndex("finger_login_verified");
        if (index_finger_login_verified != -1 && !cursor.isNull(index_finger_login_verified)) {
            model.finger_login_verified = cursor.getBoolean(index_finger_login_verified);
        } else {
            model.finger_login_verified = false;
        }        int index_is_logged_in = cursor.getColumnIndex("is_logged_in");
        if (index_is_logged_in != -1 && !cursor.isNull(index_is_logged_in)) {
            model.is_logged_in = cursor.getBoolean(index_is_logged_in);
        } else {
            model.is_logged_in = false;
        }
    }

    @Override

    public final boolean exists(UserAccount model, DatabaseWrapper wrapper) {
        // Runs a SELECT COUNT restricted by the primary-key clause; hasData reports whether a
        // matching row was counted, using the given wrapper.
        return SQLite.selectCountOf()
                .from(UserAccount.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override

    public final OperatorGroup getPrimaryConditionClause(UserAccount model) {
        // Builds a single id_account equality; for a model with id_account 7 this matches
        // `id_account`=7, the same row the update and delete strings target.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id_account.eq(model.id_account));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run without error on a database that already has the table;
        // PRIMARY KEY makes id_account unique, so a plain insert of an existing id fails.
        return "CREATE TABLE IF NOT EXISTS `UserAccount`(`id_account` INTEGER, `address_1` TEXT, `address_2` TEXT, `address_3` TEXT, `address_city` TEXT, `address_country` TEXT, `address_postcode` TEXT, `address_state` TEXT, `email` TEXT, `email_pending` TEXT, `login_key` TEXT, `name_first` TEXT, `name_last` TEXT, `phone` TEXT, `phone_pending` TEXT, `profile_image` TEXT, `finger_login_verified` INTEGER, `is_logged_in` INTEGER, PRIMARY KEY(`id_account`))";
    }


    @Override

    public final String getCompiledStatementQuery() {
        // Eighteen placeholders in ALL_COLUMN_PROPERTIES order; with start 0,
        // bindToInsertStatement fills placeholder n with column n.
        return "INSERT INTO `UserAccount`(`id_account`,`address_1`,`address_2`,`address_3`,`address_city`,`address_country`,`address_postcode`,`address_state`,`email`,`email_pending`,`login_key`,`name_first`,`name_last`,`phone`,`phone_pending`,`profile_image`,`finger_login_verified`,`is_logged_in`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override

    public final String getUpdateStatementQuery() {
        // Every column, the key included, is rewritten; the trailing WHERE placeholder is the
        // nineteenth bind in bindToUpdateStatement.
        return "UPDATE `UserAccount` SET `id_account`=?,`address_1`=?,`address_2`=?,`address_3`=?,`address_city`=?,`address_country`=?,`address_postcode`=?,`address_state`=?,`email`=?,`email_pending`=?,`login_key`=?,`name_first`=?,`name_last`=?,`phone`=?,`phone_pending`=?,`profile_image`=?,`finger_login_verified`=?,`is_logged_in`=? WHERE `id_account`=?";
    }

    @Override

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserAccount` WHERE `id_account`=?";
    }
}
