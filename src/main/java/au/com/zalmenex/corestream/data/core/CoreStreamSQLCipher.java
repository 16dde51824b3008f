/*
 * An open helper for the DBFlow database that returns a fixed string, which SQLCipherOpenHelper
 * uses as the passphrase to encrypt and open the database file.
 */
package au.com.zalmenex.corestream.data.core;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sqlcipher.SQLCipherOpenHelper;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;

public class CoreStreamSQLCipher extends SQLCipherOpenHelper {

    public CoreStreamSQLCipher(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(databaseDefinition, listener);
    }

    @Override
    protected String getCipherSecret() {
        return "CIPHER_SECRET_PLACEHOLDER";
    }
}
