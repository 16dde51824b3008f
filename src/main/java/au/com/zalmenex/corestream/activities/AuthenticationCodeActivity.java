package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import au.com.zalmenex.corestream.network.responseparams.LoginResponse;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

// The login's code step opened from a login link (DeepLinkActivity) with the code it carries, for the email or phone
// the login was started with (UserSettings keeps it); the code fills itself in and the login goes on from there.
public class AuthenticationCodeActivity extends LoginActivity {
    /**
     * Key for the login code extra; show() writes it and onCreate reads it back.
     */
    static final String CODE = "Code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginResponse loginResponse = new LoginResponse();
        loginResponse.code = getIntent().getStringExtra(CODE);
        // Only one pending field is filled, chosen by how the earlier login was made; both take
        // the same stored value. A missing extra leaves the code null.
        if (UserSettings.didPreviouslyLoginWithEmail()) loginResponse.email_pending = UserSettings.getPreviouslyLoginValue();
        else loginResponse.phone_pending = UserSettings.getPreviouslyLoginValue();
        showCodeForm(loginResponse);
    }

    // Nothing is under the code step here: resending the code starts the login again at its selection
    @Override
    public boolean goBack() {
        // An empty back stack means the code form is the first screen here, so back is not
        // handled.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) return false;
        showSelection();
        return true;
    }

    public static void show(Context context, String code) {
        context.startActivity(new Intent(context, AuthenticationCodeActivity.class).putExtra(CODE, code));
    }
}
