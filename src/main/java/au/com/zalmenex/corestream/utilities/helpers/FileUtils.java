/*
 * Reads an asset file fully into a UTF-8 string, copying 4 KB chunks into memory. Read errors are
 * logged and returned as null.
 */
package au.com.zalmenex.corestream.utilities.helpers;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.utilities.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    // Contents of a file under src/main/assets, or null when it cannot be read
    public static String loadJsonFromAsset(String path) {
        // try-with-resources closes the asset stream on both the normal path and the error path.
        try (InputStream input = App.context().getAssets().open(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 only at end of stream. Shorter reads write just their count of
            // bytes.
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.exception(e);
            return null;
        }
    }
}
