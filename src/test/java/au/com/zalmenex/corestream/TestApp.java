package au.com.zalmenex.corestream;

import android.content.pm.ProviderInfo;

import com.squareup.picasso.PicassoProvider;

/**
 * Robolectric runs this in place of App (its Test* naming rule). It does the host's part that a
 * phone does from the manifest and Robolectric does not: creating the library's content provider.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // Attached before super.onCreate, so the provider exists before anything in App's start-up
        // can use Picasso.
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".com.squareup.picasso";
        new PicassoProvider().attachInfo(this, info);
        super.onCreate();
    }
}
