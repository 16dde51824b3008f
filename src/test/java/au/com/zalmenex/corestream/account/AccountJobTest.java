/*
 * Drives the account screen end to end against the BackendServer. Each test logs in through
 * LoginJobTest's steps and opens the screen from the drawer. The tests then edit the name and log
 * out, show a stored phone number, and confirm a new email with the code the server delivered.
 * JobSteps waits for replies and follows started activities.
 */
package au.com.zalmenex.corestream.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static au.com.zalmenex.corestream.login.LoginJobTest.click;
import static au.com.zalmenex.corestream.login.LoginJobTest.clickAlertButton;
import static au.com.zalmenex.corestream.login.LoginJobTest.type;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.AccountActivity;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.login.LoginJobTest;
import au.com.zalmenex.corestream.settings.JobSteps;
import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    // Logged in with a new email, then the drawer's account entry
    static Activity openAccount(String email) throws Exception {
        Activity start = LoginJobTest.start();
        LoginJobTest.logInWithEmail(LoginJobTest.openLogin(start), email);
        // The account screen is reached through the drawer of the start activity.
        Activity account = JobSteps.menu(start, R.id.menu_button_account);
        assertTrue(account instanceof AccountActivity);
        return account;
    }

    static String email() {
        // The nano-time makes every address new, so each test logs in as a fresh account that has
        // no name yet.
        return "account" + System.nanoTime() + "@example.com";
    }

    @Test
    public void changesNameThenLogsOutAndTheAccountEntryOpensLogin() throws Exception {
        Activity account = openAccount(email());
        type(account, R.id.activity_account_name_input_first, "Jo");
        type(account, R.id.activity_account_name_input_last, "Rivers");
        click(account, R.id.activity_account_name_save);
        JobSteps.waitForNetwork();
        assertEquals("Rivers", UserAccount.currentAccount().name_last);
        // showAccount ran on success, so the save button is back in place of its progress bar.
        assertEquals(View.VISIBLE, account.findViewById(R.id.activity_account_name_save).getVisibility()); // to save again

        click(account, R.id.activity_account_logout);
        // Presses the alert's positive button, which runs the logout.
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(UserAccount.hasCurrentAccount());
        Activity home = JobSteps.follow(account);
        assertTrue(home instanceof HomeActivity);
        // With no account, the same drawer entry opens LoginActivity instead.
        assertTrue(JobSteps.menu(home, R.id.menu_button_account) instanceof LoginActivity);
    }

    // The number stored by a phone login shows with its own country, so saving it again sends it unchanged
    @Test
    public void showsTheStoredPhoneWithItsCountry() throws Exception {
        Activity start = LoginJobTest.start();
        LoginJobTest.logInWithPhone(LoginJobTest.openLogin(start), "0411 222 333", "+61411222333");
        CountryCodePicker picker = JobSteps.menu(start, R.id.menu_button_account).findViewById(R.id.fragment_account_country_picker);
        assertEquals("AU", picker.getSelectedCountryNameCode());
        assertEquals("+61411222333", picker.getFullNumberWithPlus());
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        Activity account = openAccount(email());
        type(account, R.id.activity_account_name_input_first, "");
        type(account, R.id.activity_account_name_input_last, "Rivers");
        click(account, R.id.activity_account_name_save);
        // The toast appears at once, before any network wait.
        assertEquals(account.getString(R.string.alert_nameEntryError_text), ShadowToast.getTextOfLatestToast());
        JobSteps.waitForNetwork();
        // Still null after the wait: the new account never got a last name, so no request was
        // sent.
        assertNull(UserAccount.currentAccount().name_last);
    }

    @Test
    public void changesEmailWithTheCodeSentToIt() throws Exception {
        Activity account = openAccount(email());
        String newEmail = email();
        type(account, R.id.activity_account_email_input, newEmail);
        click(account, R.id.activity_account_email_save);
        JobSteps.waitForNetwork();
        // Until the code is entered, the new address is only pending.
        assertEquals(newEmail, UserAccount.currentAccount().email_pending);

        // Asks the server for the code it delivered to that address.
        String code = BackendServer.startForTests().deliveredCode("email", newEmail);
        // The latest dialog is the code alert that loginDetailsObserver opened after the update
        // succeeded.
        AlertDialog codeAlert = (AlertDialog) ShadowDialog.getLatestDialog();
        int[] inputs = {R.id.control_code_input_0, R.id.control_code_input_1, R.id.control_code_input_2, R.id.control_code_input_3, R.id.control_code_input_4};
        // One character goes into each of the five boxes. No button is pressed, so filling the
        // boxes is what sends the code.
        for (int i = 0; i < inputs.length; i++) ((TextView) codeAlert.findViewById(inputs[i])).setText(code.substring(i, i + 1));
        JobSteps.waitForNetwork();
        assertEquals(newEmail, UserAccount.currentAccount().email);
        assertFalse(UserAccount.currentAccount().hasPendingEmail());
        // The redrawn screen shows the new address.
        assertTrue(JobSteps.screenText(account).contains(newEmail));
    }
}
