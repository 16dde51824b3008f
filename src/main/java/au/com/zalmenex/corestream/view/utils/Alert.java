/*
 * Builds the app's toasts and alert dialogs, each attached to the activity returned by
 * App.getCurrentActivity(). Most dialog methods share one pattern: a bold centered title view from
 * getTitle, a message, and buttons whose handlers cancel the dialog and then invoke an optional
 * callback. They then call show() and afterwards centerElements, which sizes the buttons evenly
 * and centers them. A callback is only invoked when it is non-null; the nested interfaces are the
 * callback types these methods take.
 */
package au.com.zalmenex.corestream.view.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.view.controls.textview.AuthCodeInput;

public class Alert {
  
    public interface OkCallBack{
        void ok_pressed();
    }

    public interface VerifySelectCallBack{
        void action_pressed(boolean isResend);
    }

    public interface AuthCodeCallBack{
        void code_submitted(String code);
    }

    /**
     * Shorthand for a title with no format argument, which takes the plain-text branch.
     */
    static TextView getTitle(int titleResourceID) {
        return getTitle(titleResourceID, null);
    }

    /**
     * Builds a standalone bold, centered title view. With a non-null format the resource is read
     * as a format string, so for translating_format the current language name is inserted into it.
     */
    static TextView getTitle(int titleResourceID, String format) {
        Resources res = App.getCurrentActivity().getResources();
        int sizePadding = res.getDimensionPixelSize(R.dimen.size_8);
        TextView textView = new TextView(App.getCurrentActivity());
        if (format == null) {
          textView.setText(titleResourceID);
        }
        else {
            textView.setText(res.getString(titleResourceID, format));
        }
        // Top padding is doubled: if size_8 resolved to 16 px, the padding would be 16 left, 32
        // top, 16 right and 16 bottom.
        textView.setPadding(sizePadding, sizePadding*2, sizePadding, sizePadding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.text_18));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextColor(res.getColor(R.color.cs_black));
        return textView;
    }

    /**
     * Must run after show(), since the message and button views are looked up on the shown dialog.
     * The negative button must exist; the positive one is optional.
     */
    static void centerElements(AlertDialog alert) {
        TextView mMessageView = alert.findViewById(android.R.id.message);
        mMessageView.setGravity(Gravity.CENTER);
    
        Button pbutton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        // One params object with weight 0.5 is given to both buttons, so two buttons split the row
        // equally.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nbutton.getLayoutParams();
        layoutParams.weight = (float) 0.5;
        if (pbutton != null) { //One button
            pbutton.setLayoutParams(layoutParams);
        }
        nbutton.setLayoutParams(layoutParams);
        LinearLayout parent = (LinearLayout) nbutton.getParent();
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        // Child 1 of the button bar is treated as the spacer; hiding it lets the centered gravity
        // bring the buttons together.
        View spacer = parent.getChildAt(1);
        spacer.setVisibility(View.GONE);
    }

    /**
     * Long toasts on the current activity, from a string resource or from a literal string.
     */
    public static void showToast(@StringRes int stringResource) {
        Toast.makeText(App.getCurrentActivity(), stringResource, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String str) {
        Toast.makeText(App.getCurrentActivity(), str, Toast.LENGTH_LONG).show();
    }

    // Common Alerts
    public static void showLogOutAlert(final OkCallBack okAction) {
        // Confirms logout; okAction runs only after the dialog has been cancelled through the OK
        // button.
        AlertDialog.Builder builder = new AlertDialog.Builder(App.getCurrentActivity());
        builder.setCustomTitle(getTitle(R.string.alert_logout_title))
                .setMessage(R.string.alert_logout_text)
                .setCancelable(false)
                .setNegativeButton(R.string.alert_logout_cancelButton, (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.alert_logout_okButton, (dialog, id) -> {
            dialog.cancel();
            if (okAction != null) {
              okAction.ok_pressed();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        centerElements(alert);
    }

    public static void showDisableTranslationAlert(final OkCallBack okAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(App.getCurrentActivity());
        builder.setCustomTitle(getTitle(R.string.translating_format, TranslationManager.currentLanguage().name))
                .setMessage(R.string.alert_translation_text)
                .setCancelable(false)
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.button_ok, (dialog, id) -> {
                  dialog.cancel();
                  if (okAction != null) {
                    okAction.ok_pressed();
                  }
                });

        AlertDialog alert = builder.create();
        alert.show();
        centerElements(alert);
    }

    /**
     * The title depends on isForEmail and the message has identifier inserted into it. The
     * negative button reports isResend true and the positive one reports false. Always returns
     * false.
     */
    public static boolean showVerifySelectionAlert(final boolean isForEmail, final String identifier, final VerifySelectCallBack callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(App.getCurrentActivity());

        @StringRes int titleRes = R.string.alert_verify_phone_title;
        if (isForEmail) {
          titleRes = R.string.alert_verify_email_title;
        }

        builder.setCustomTitle(getTitle(titleRes))
                .setMessage(String.format(App.context().getString(R.string.alert_verify_phone_message_format), identifier))
                .setCancelable(false)
                .setNegativeButton(R.string.button_resend_code, (dialog, id) -> {
                    dialog.cancel();
                    if(callback != null)
                      callback.action_pressed(true);
                })
                .setPositiveButton(R.string.button_enter_code, (dialog, id) -> {
                    dialog.cancel();
                    if(callback != null)
                      callback.action_pressed(false);
                });

        AlertDialog alert = builder.create();
        // Lets a tap outside the dialog close it without calling the callback.
        alert.setCanceledOnTouchOutside(true);
        alert.show();
        centerElements(alert);
        return false;
    }
    /**
     * Shows an AuthCodeInput inside the dialog; apart from Cancel, the dialog closes only when the
     * input reports a code.
     */
    public static void showCodeAlert(@StringRes int titleResourceID, final AuthCodeCallBack callback) {
        // view with layout params
        AuthCodeInput container = new AuthCodeInput(App.getCurrentActivity());
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(App.getCurrentActivity());
        builder.setCustomTitle(getTitle(titleResourceID))
                .setMessage(R.string.sb_loginCode_title)
                .setView(container)
                .setCancelable(false)
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
        centerElements(alert);

        // The listener is attached after show(); when the input reports a code, the dialog is
        // cancelled first and the code is then passed to the callback.
        container.setListener(code -> {
            alert.cancel();
            if (callback != null) {
              callback.code_submitted(code);
            }
        });
    }

    /**
     * Acts as a guard: returns true at once when a current account exists, otherwise shows a login
     * prompt and returns false. The Log in button opens LoginActivity.
     */
    public static boolean showAlertIfNotLoggedIn(@StringRes @NonNull int messageRes) {
        if (UserAccount.hasCurrentAccount()) { return true; }

        AlertDialog.Builder builder = new AlertDialog.Builder(App.getCurrentActivity());
        builder.setCustomTitle(getTitle(R.string.alert_login_required_title))
                .setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(R.string.button_log_in, ((dialogInterface, i) -> LoginActivity.show()))
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
        centerElements(alert);
        return false;
    }

    /**
     * A plain dialog with no custom title or centering; OK calls okCallBack if one is given, and
     * Cancel only cancels the dialog.
     */
    public static void showAlert(@StringRes @NonNull int messageRes, OkCallBack okCallBack) {
        Activity context = App.getCurrentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(R.string.button_ok, (dialog, id) -> {
                    if (okCallBack != null) {
                        okCallBack.ok_pressed();
                    }
                })
                .setNegativeButton(R.string.button_cancel, (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A single-button dialog; the OK label sits on the negative button, whose handler just
     * cancels.
     */
    public static void showOkAlert(@StringRes @NonNull int messageRes) {
        Activity context = App.getCurrentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageRes)
                .setCancelable(false)
                .setNegativeButton(R.string.button_ok, (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }
}
