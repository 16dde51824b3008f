/*
 * Routes app launch: with no saved profile it opens profile search, otherwise home, as the only
 * activity of a fresh task.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Profile;

public class StartUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Go directly to either profile search or home activity as a fresh task.
        setContentView(R.layout.activity_recovery);


        Intent intent;
        if (Profile.allProfiles().size() < 1) {
            intent = new Intent(this, ProfileSearchActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
         }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The launcher category makes ProfileSearchActivity.exit open home after a profile is
        // picked instead of finishing.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(intent);

    }

}
