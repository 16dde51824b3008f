/*
 * Settings screen that lists profiles for deletion and controls translation. The profile list
 * adapter and the translation title and switch are rebuilt on every resume, so changes made in
 * TranslationSelectionActivity show on return. Tapping the title, or turning the switch on, opens
 * the language picker; turning the switch off disables translation at once.
 */
package au.com.zalmenex.corestream.activities;

import android.os.Bundle;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.ActivitySettingsBinding;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.view.adapters.DeleteProfileRecyclerAdapter;

public class SettingsActivity extends BaseNavigationActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        addViewListeners();
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume instead of once in onCreate, so the list shows profiles added or
        // removed while the screen was away.
        setRecyclerViewAdapters();
        setTranslationButton();
    }

    void setRecyclerViewAdapters() {
        DeleteProfileRecyclerAdapter recyclerAdapter = new DeleteProfileRecyclerAdapter(binding.activitySettingsProfilesRecycleview);
        binding.activitySettingsProfilesRecycleview.setAdapter(recyclerAdapter);
    }

    void setTranslationButton() {
        binding.activitySettingsLanguageTitle.setText(String.format(getString(R.string.vc_settings_translationButton_format), TranslationManager.currentLanguage().name));
        binding.activitySettingsLanguageSwitch.setChecked( TranslationManager.isTranslationEnabled());
    }

    private void addViewListeners() {
        binding.activitySettingsLanguageTitle.setOnClickListener((v) -> onClickLanguageTitle());
        binding.activitySettingsLanguageSwitch.setOnClickListener((v) -> onClickLanguageSwitch());
    }

    void onClickLanguageTitle() {
        show(TranslationSelectionActivity.class);
    }

    void onClickLanguageSwitch()
    {
        // isChecked already reflects the tap. After the picker opens, the next resume sets the
        // switch from TranslationManager.isTranslationEnabled.
        if (binding.activitySettingsLanguageSwitch.isChecked()) {
            show(TranslationSelectionActivity.class);
        } else {
            TranslationManager.disabledTranslation();
            setTranslationButton();
            // Turning translation off refreshes this screen's title and switch as well as the
            // translation bar from the base class.
            setTranslationBar();
        }
    }

}
