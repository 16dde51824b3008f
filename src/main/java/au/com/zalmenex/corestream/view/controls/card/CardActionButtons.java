/*
 * A horizontal row of action buttons for one card: calendar, latest, profile, save and
 * remove/restore. setup inflates the layout, reads whether the calendar button shows, and wires
 * each button's click to its handler. setCard then stores the card and its profile and sets the
 * save colour and the delete icon and label from the card's saved and archived flags. The handlers
 * read the stored card or profile, so a click before setCard takes the null branch, which records
 * Crashlytics custom keys instead of acting.
 */
package au.com.zalmenex.corestream.view.controls.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.ControlCardActionButtonsBinding;
import au.com.zalmenex.corestream.utilities.utils.ExternalIntentUtil;
import au.com.zalmenex.corestream.view.utils.Alert;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public class CardActionButtons extends LinearLayout {

    /**
     * Set only by setCard and null until then, which the click handlers check for.
     */
    CardEntity m_card;
    Profile m_profile;
    Context m_context;

    private ControlCardActionButtonsBinding binding;



    public CardActionButtons(Context context) {
        super(context);
        setup(context, null);
    }

    public CardActionButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public CardActionButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout itself.
        binding = ControlCardActionButtonsBinding.inflate(LayoutInflater.from(context), this, true);
        m_context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardActionButtons);
        // Index 0 of the CardActionButtons styleable controls the calendar button; when it is
        // absent it stays GONE and takes no space.
        boolean showCalendar = a.getBoolean(0, false);
        a.recycle();

        this.setOrientation(LinearLayout.HORIZONTAL);

        binding.controlCardActionButtonsCalendar.setVisibility(showCalendar ? View.VISIBLE : View.GONE);

        addViewListeners();
    }

    /**
     * Expects a non-null card with a non-null profile.
     */
    public void setCard(CardEntity card) {

        m_card = card;
        m_profile = card.getProfile();

        binding.controlCardActionButtonsProfile.setText(m_profile.name_short);
        binding.controlCardActionButtonsProfile.setIcon(m_profile.icon);


        // Saved cards get the cs_saved colour and others the default action colour;
        // onClickButtonSave repeats this rule after toggling.
        binding.controlCardActionButtonsSave.setColor(m_card.is_saved ? R.color.cs_saved : R.color.cs_action_button);
        // An archived card shows the restore icon and label, a live one the remove icon and label,
        // matching what the delete handler's toggle will do.
        binding.controlCardActionButtonsDelete.setImageResource(m_card.is_archived ? R.drawable.icon_restore_card : R.drawable.icon_delete_card);
        binding.controlCardActionButtonsDelete.setText(m_card.is_archived ? R.string.button_restore : R.string.button_remove);
    }

    private void addViewListeners() {
        binding.controlCardActionButtonsCalendar.setOnClickListener(v -> onClickButtonCalendar());
        binding.controlCardActionButtonsLatest.setOnClickListener(v -> onClickButtonLatest());
        binding.controlCardActionButtonsProfile.setOnClickListener(v -> onClickButtonProfile());
        binding.controlCardActionButtonsSave.setOnClickListener(v -> onClickButtonSave());
        binding.controlCardActionButtonsDelete.setOnClickListener(v -> onClickButtonDelete());
    }

    public void onClickButtonCalendar() {

        // Without a card, only a message key is set; the method and class keys below are recorded
        // in both cases, so a later crash report carries the last click.
        if (m_card != null) ExternalIntentUtil.addToCalendar(m_card);
        else FirebaseCrashlytics.getInstance().setCustomKey("message", "card null");

        FirebaseCrashlytics.getInstance().setCustomKey("method", "calendar_clicked");
        FirebaseCrashlytics.getInstance().setCustomKey("class", getClass().toString());
    }

    public void onClickButtonLatest() {

        // Needs no card or profile, so there is no null check.
        HomeActivity.showLatest();

    }

    public void onClickButtonProfile() {
        if (m_profile != null) HomeActivity.showProfile(m_profile);
        else FirebaseCrashlytics.getInstance().setCustomKey("message", "profile null");

        FirebaseCrashlytics.getInstance().setCustomKey("method", "profile_clicked");
        FirebaseCrashlytics.getInstance().setCustomKey("class", getClass().toString());
    }

    public void onClickButtonSave() {
        if (m_card != null) {
            // The toggle runs only when showAlertIfNotLoggedIn returns true; otherwise nothing
            // changes.
            if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
                m_card.toggleSaved();
                // Recolours from the card's flag after the toggle, so the button follows the
                // card's state rather than a local copy.
                binding.controlCardActionButtonsSave.setColor(m_card.is_saved ? R.color.cs_saved : R.color.cs_action_button);
            }
        }
        else {
            FirebaseCrashlytics.getInstance().setCustomKey("message", "card null");
            FirebaseCrashlytics.getInstance().setCustomKey("method", "save_clicked");
            FirebaseCrashlytics.getInstance().setCustomKey("class", getClass().toString());
        }
    }

    public void onClickButtonDelete() {
        if (m_card != null) {
            if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
                m_card.toggleArchived();
                // After archiving or restoring, the current activity is closed; requireNonNull
                // throws if App reports no current activity.
                Objects.requireNonNull(App.getCurrentActivity()).finish();
            }
        }
        else {
            FirebaseCrashlytics.getInstance().setCustomKey("message", "card null");
            FirebaseCrashlytics.getInstance().setCustomKey("method", "delete_clicked");
            FirebaseCrashlytics.getInstance().setCustomKey("class", getClass().toString());
        }
    }

}
