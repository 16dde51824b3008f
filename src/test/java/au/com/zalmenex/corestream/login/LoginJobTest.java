/*
 * Robolectric tests of the login flow against the stub backend, covering the email, phone, login
 * link and Facebook paths. The public static helpers drive the screen one step at a time, and each
 * step idles the main looper so that work posted by a tap or by typed text runs before the next
 * step. A login asks the server for a code, reads back the code the stub server recorded as
 * delivered to that address or number, and types it one digit per field. The tests then check the
 * current account, its stored row, toasts or the screen that follows. After each test any Facebook
 * access token is cleared.
 */
package au.com.zalmenex.corestream.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.hbb20.CountryCodePicker;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.AuthenticationCodeActivity;
import au.com.zalmenex.corestream.activities.DeepLinkActivity;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.settings.JobSteps;
import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @After
    public void noFacebookToken() {
        // Clears the token set by the Facebook test so that later tests start with no Facebook
        // login.
        AccessToken.setCurrentAccessToken(null);
    }

    // The program's start: profile search while no profile has been added
    public static Activity start() throws Exception {
        BackendServer.startForTests();
        // With no profile added, the screen that startup leads to is profile search, and that
        // screen is returned.
        return JobSteps.follow(Robolectric.buildActivity(StartUpActivity.class).setup().get());
    }

    // The drawer's account entry, past the privacy notice
    public static Activity openLogin(Activity from) throws Exception {
        Activity login = JobSteps.menu(from, R.id.menu_button_account);
        assertTrue(login instanceof LoginActivity);
        // The login choices are reached only after the privacy notice has been agreed to.
        click(login, R.id.fragment_login_privacy_agree_button);
        return login;
    }

    public static void click(Activity activity, int id) {
        // The click is followed by an idle of the main looper, so handlers it posted have run when
        // this returns.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * which is an AlertDialog button constant such as DialogInterface.BUTTON_POSITIVE, and the
     * latest dialog must be an appcompat AlertDialog or the cast fails.
     */
    public static void clickAlertButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void requestCode(Activity login, String email) throws Exception {
        click(login, R.id.fragment_login_selection_button_email);
        type(login, R.id.fragment_login_email_input, email);
        click(login, R.id.fragment_login_email_button_submit);
        // The wait covers the code request the submit starts, after which the code step is
        // showing.
        JobSteps.waitForNetwork();
    }

    // Asks for a code for the email and enters the one the server delivered
    public static void logInWithEmail(Activity login, String email) throws Exception {
        requestCode(login, email);
        // startForTests is called again to get the running server, which reports the code it sent
        // over the email channel to that address.
        enterCode(login, BackendServer.startForTests().deliveredCode("email", email));
    }

    static void enterCode(Activity login, String code) throws Exception {
        int[] inputs = {R.id.fragment_login_code_input_0, R.id.fragment_login_code_input_1, R.id.fragment_login_code_input_2, R.id.fragment_login_code_input_3, R.id.fragment_login_code_input_4};
        // The code needs at least five characters, one per field: "12345" puts "1" in field 0
        // through "5" in field 4.
        for (int i = 0; i < inputs.length; i++) type(login, inputs[i], code.substring(i, i + 1));
        // The wait after the fifth digit covers the verification request that the filled fields
        // lead to.
        JobSteps.waitForNetwork();
    }

    @Test
    public void emailLoginWithDeliveredCodeAsksForNameThenCompletes() throws Exception {
        Activity login = openLogin(start());
        // A nanoTime suffix gives an address the server has not seen, so the login makes a new
        // account that is asked its name.
        String email = "new" + System.nanoTime() + "@example.com";
        logInWithEmail(login, email);
        assertEquals(email, UserAccount.currentAccount().email);
        Set<Integer> looks = new HashSet<>();
        for (int icon : new int[]{R.id.control_step_1_icon, R.id.control_step_2_icon, R.id.control_step_3_icon}) {
            // Each stepper icon's current drawable colour is collected, so with three icons a set
            // of size two means one colour for the current step and a shared one for the rest, for
            // example {A, B, B} becoming {A, B}.
            looks.add(((GradientDrawable) ((ImageView) login.findViewById(icon)).getDrawable().getCurrent()).getColor().getDefaultColor());
        }
        assertEquals(2, looks.size()); // the stepper's current step looks apart from the others

        type(login, R.id.fragment_login_name_input, "Alex");
        type(login, R.id.fragment_login_name_input_last, "Morgan");
        click(login, R.id.fragment_login_name_button_submit);
        JobSteps.waitForNetwork();
        assertTrue(JobSteps.screenText(login).contains("Alex"));
        click(login, R.id.fragment_login_complete_button);
        // Tapping complete finishes the login activity.
        assertTrue(login.isFinishing());
        assertEquals("Morgan", UserAccount.currentAccount().name_last);
        // The name must also be persisted, not only set on the in-memory current account, so the
        // stored UserAccount row is queried.
        assertEquals("Morgan", SQLite.select().from(UserAccount.class).querySingle().name_last);
    }

    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        Activity login = openLogin(start());
        requestCode(login, "sam.taylor@example.com");
        enterCode(login, "11111");
        assertEquals("That code is not correct, please check it and try again", ShadowToast.getTextOfLatestToast());
        assertFalse(UserAccount.hasCurrentAccount());

        // A down and an up event make one press of the delete key, so only the digit in field 4 is
        // cleared.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // one press of the delete key clears one digit
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("", ((TextView) login.findViewById(R.id.fragment_login_code_input_4)).getText().toString());
        assertEquals("1", ((TextView) login.findViewById(R.id.fragment_login_code_input_3)).getText().toString());
    }

    @Test
    public void codeStepOutlivesARecreation() throws Exception {
        start();
        // The login screen is built directly so the test holds its controller; start is still
        // called to run the backend.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.fragment_login_privacy_agree_button);
        requestCode(login.get(), "sam.taylor@example.com");
        login.recreate(); // as after a rotation: the restored code step starts, then the login begins again
        shadowOf(Looper.getMainLooper()).idle();
        // The privacy notice showing again proves that the login restarted after the recreation.
        assertNotNull(login.get().findViewById(R.id.fragment_login_privacy_agree_button));
    }

    @Test
    public void loginLinkOpensTheCodeStepWithItsCodeAndLogsIn() throws Exception {
        String email = "link" + System.nanoTime() + "@example.com";
        requestCode(openLogin(start()), email);
        // The login link carries the code the server delivered for this address.
        Uri link = Uri.parse("corestream://app/login/" + BackendServer.startForTests().deliveredCode("email", email));
        // The deep link activity routes to the code step, which is followed and returned.
        Activity codeStep = JobSteps.follow(Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get());
        assertTrue(codeStep instanceof AuthenticationCodeActivity);
        JobSteps.waitForNetwork();
        assertEquals(email, UserAccount.currentAccount().email);
        assertNotNull(codeStep.findViewById(R.id.fragment_login_name_input)); // the login goes on: the new account is asked its name
    }

    @Test
    public void invalidEmailShowsItsAlert() throws Exception {
        Activity login = openLogin(start());
        // An address with nothing after "@" must be rejected with the invalid email alert as a
        // toast.
        requestCode(login, "sam.taylor@");
        assertEquals(login.getString(R.string.alert_invalid_email_text), ShadowToast.getTextOfLatestToast());
    }

    // Asks for a code for the Australian number and enters the one the server delivered to it
    public static void logInWithPhone(Activity login, String number, String fullNumber) throws Exception {
        click(login, R.id.fragment_login_selection_button_phone);
        ((CountryCodePicker) login.findViewById(R.id.fragment_login_phone_country_picker)).setCountryForNameCode("AU");
        type(login, R.id.fragment_login_phone_input, number);
        click(login, R.id.fragment_login_phone_button_submit);
        JobSteps.waitForNetwork();
        enterCode(login, BackendServer.startForTests().deliveredCode("phone", fullNumber));
    }

    @Test
    public void phoneLoginWithDeliveredCode() throws Exception {
        logInWithPhone(openLogin(start()), "0400 000 009", "+61400000009");
        assertEquals("+61400000009", UserAccount.currentAccount().phone);
    }

    @Test
    public void facebookWithoutAccountEndsInFacebookError() throws Exception {
        Activity login = openLogin(start());
        click(login, R.id.fragment_login_selection_button_facebook);
        // With no Facebook access token, the Facebook choice ends in the failed message toast.
        assertEquals(login.getString(R.string.vc_loginFacebook_message_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookWithTokenLogsInThroughServer() throws Exception {
        // A nanoTime user id keeps each run's Facebook user new, and the token expires a minute
        // after it is made so it is still current during the test.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb" + System.nanoTime(), new Date(System.currentTimeMillis() + 60000)));
        Activity login = openLogin(start());
        click(login, R.id.fragment_login_selection_button_facebook);
        JobSteps.waitForNetwork(); // the manager's verification timer, then the server's answer
        JobSteps.waitForNetwork();
        assertTrue(UserAccount.hasCurrentAccount());
    }
}
