/*
 * Registers with the holder every table adapter and the two query-model adapters of the app's
 * database, followed by its version-2 migrations. It also reports the database's class, name and
 * version from CoreStreamDatabase. The holder constructs it after putting its type converters in
 * place, so the adapters built with the holder can read them.
 */
package au.com.zalmenex.corestream.data.core;

import au.com.zalmenex.corestream.data.models.*;
import au.com.zalmenex.corestream.data.views.CardEntity_QueryTable;
import au.com.zalmenex.corestream.data.views.CategoryEntity_QueryTable;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

// What DBFlow's processor generates for @Database CoreStreamDatabase: its table and query-model adapters and its migrations
public final class CoreStreamDatabase_Database extends DatabaseDefinition {

    public CoreStreamDatabase_Database(DatabaseHolder holder) {
        // Each call links the model class to this database in the holder and keeps the adapter in
        // this definition.
        addAdapter(new ArchivedCard_Table(this), holder);
        addAdapter(new CardCategory_Table(this), holder);
        addAdapter(new CardCategoryLink_Table(this), holder);
        addAdapter(new CardData_Table(this), holder);
        addAdapter(new CardEvent_Table(holder, this), holder);
        addAdapter(new CardFile_Table(this), holder);
        addAdapter(new CardGallery_Table(this), holder);
        addAdapter(new CardGalleryImage_Table(this), holder);
        addAdapter(new CardPhone_Table(this), holder);
        addAdapter(new CardUrl_Table(this), holder);
        addAdapter(new CardVideo_Table(this), holder);
        addAdapter(new Card_Table(holder, this), holder);
        addAdapter(new Category_Table(holder, this), holder);
        addAdapter(new Chat_Table(holder, this), holder);
        addAdapter(new DataTranslation_Table(holder, this), holder);
        addAdapter(new DataTranslationPart_Table(this), holder);
        addAdapter(new HomeCardTile_Table(holder, this), holder);
        addAdapter(new HtmlTemplate_Table(holder, this), holder);
        addAdapter(new Message_Table(holder, this), holder);
        addAdapter(new Profile_Table(holder, this), holder);
        addAdapter(new ReceivedNotification_Table(this), holder);
        addAdapter(new SavedCard_Table(this), holder);
        addAdapter(new UserAccount_Table(this), holder);
        // The query models register the same way, after the tables.
        addAdapter(new CardEntity_QueryTable(holder, this), holder);
        addAdapter(new CategoryEntity_QueryTable(holder, this), holder);

        // @Migration(version = 2): by priority
        addMigration(2, new CoreStreamDatabase.Migration2(Card.class));
        // Both migrations are registered under version 2, so both apply when a database older than
        // version 2 is upgraded.
        addMigration(2, new CoreStreamDatabase.Migration2Data());
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return CoreStreamDatabase.class;
    }

    @Override
    public String getDatabaseName() {
        return CoreStreamDatabase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        // This is compared with the version stored on the device when the database opens, to
        // decide whether migrations run.
        return CoreStreamDatabase.VERSION;
    }
}
