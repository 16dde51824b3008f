/*
 * Handles links opened into the app. On each start it reads the intent's URI and logs it along
 * with its path segments. When the path is exactly login followed by one code segment, it passes
 * the code to AuthenticationCodeActivity and finishes itself. Any other link, or an intent with no
 * data, leaves this activity open.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import au.com.zalmenex.corestream.databinding.ActivityDeepLinksBinding;
import au.com.zalmenex.corestream.utilities.utils.Log;

import java.util.List;

public class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityDeepLinksBinding binding = ActivityDeepLinksBinding.inflate(getLayoutInflater());

        super.setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkForDeepLink();

    }

    void checkForDeepLink() {
        Log.login("check for deep link ");
        Intent intent = getIntent();

        String action = intent.getAction();
        Uri data = intent.getData();

        // Without a URI there is no link to parse.
        if (data == null) {
            return;
        }
        Log.login("deep link " + data.toString() + "|" + data.getPath());

        List<String> path = data.getPathSegments();
        for (int i=0; i < path.size(); i++){
            Log.message("seg : " + path.get(i));
        }
        // a login link: .../login/<code>
        if (path.size() == 2 && path.get(0).equals("login")) {
            AuthenticationCodeActivity.show(this, path.get(1));
            finish();
        }
    }
}
