/*
 * Declares the DBFlow database and its schema version 2, along with two migrations that both
 * target version 2. Migration2 adds an INTEGER date_sync column to the Card table. Migration2Data
 * sets should_ignore_dates to true on every Profile row that already exists. Priorities 1 and 2
 * order the two migrations relative to each other within the same version.
 */
package au.com.zalmenex.corestream.data.core;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.Profile_Table;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@Database(name = CoreStreamDatabase.NAME, version = CoreStreamDatabase.VERSION)
public class CoreStreamDatabase {
    public static final String NAME = "CoreStreamDatabase2";

    public static final int VERSION = 2;

    @Migration(version = 2, database = CoreStreamDatabase.class, priority = 1)
    public static class Migration2 extends AlterTableMigration<Card> {

        public Migration2(Class<Card> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // AlterTableMigration collects the column here and runs the ALTER TABLE in its own
            // migrate step.
            addColumn(SQLiteType.INTEGER, "date_sync");
        }
    }

    @Migration(version = 2, database = CoreStreamDatabase.class, priority = 2)
    public static class Migration2Data extends BaseMigration {
        @Override
        public void migrate(@NonNull DatabaseWrapper database) {
            // The update has no WHERE clause, so every existing Profile row gets the flag,
            // whatever its dates are.
            database.execSQL(SQLite.update(Profile.class)
                    .set(Profile_Table.should_ignore_dates.eq(true))
                    .getQuery());
        }
    }
}
