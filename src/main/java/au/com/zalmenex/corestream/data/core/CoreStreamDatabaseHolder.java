package au.com.zalmenex.corestream.data.core;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

// What DBFlow's processor generates as the database holder: the type converters first, as the adapters read them when built, then the database
public final class CoreStreamDatabaseHolder extends DatabaseHolder {

    public CoreStreamDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        typeConverters.put(Boolean.class, new BooleanConverter());
        new CoreStreamDatabase_Database(this);
    }
}
