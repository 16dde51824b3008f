/*
 * Lists the languages bundled in a JSON asset and lets the user pick one as the translation
 * language or turn translation off. onCreate inflates the binding, styles the toggle button from
 * TranslationManager's state, builds the adapter, wires the button and then sets the content view.
 * Picking a row or pressing the button updates TranslationManager, restyles the button and calls
 * notifyDataSetChanged, so every row rebinds and redraws its highlight from Language.isCurrent.
 */
package au.com.zalmenex.corestream.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.ActivityTranslationSelectionBinding;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.data.Language;
import au.com.zalmenex.corestream.utilities.helpers.FileUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class TranslationSelectionActivity extends BaseNavigationActivity {
    private ActivityTranslationSelectionBinding binding;

    Activity m_activity;
    LanguageRecyclerAdapter m_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTranslationSelectionBinding.inflate(getLayoutInflater());

        // Must be set before setRecyclerAdapter, because the adapter's constructor builds its
        // LayoutInflater from this field.
        m_activity = this;

        setLanguageButton();
        setRecyclerAdapter();
        addViewListeners();

        // Runs last, so the view tree is already configured when it is attached.
        super.setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_translation_selection;
    }

    /**
     * The button follows TranslationManager.isTranslationEnabled: when enabled it is blue with
     * white text, and when disabled it is light grey with black text.
     */
    void setLanguageButton() {
        if (TranslationManager.isTranslationEnabled()) {
            binding.activityTranslationSelectionDisableButton.setText(getString(R.string.vc_translationSelect_toggleButton_enabled));
            binding.activityTranslationSelectionDisableButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cs_white));
            binding.activityTranslationSelectionDisableButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.cs_blue));
        } else {
            binding.activityTranslationSelectionDisableButton.setText(getString(R.string.vc_translationSelect_toggleButton_disabled));
            binding.activityTranslationSelectionDisableButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cs_black));
            binding.activityTranslationSelectionDisableButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.cs_gray_light));
        }

        setTranslationBar();
    }

    void setRecyclerAdapter() {
        m_adapter = new LanguageRecyclerAdapter();
        binding.activityTranslationSelectionRecycleview.setAdapter(m_adapter);
    }

    /**
     * The button is restyled after the choice is stored, so its label and colours show whatever
     * enabled state TranslationManager now reports.
     */
    void setCurrentLanguage(Language language) {
        TranslationManager.setCurrentLanguage(language);
        setLanguageButton();
    }

    private void addViewListeners() {
        binding.activityTranslationSelectionDisableButton.setOnClickListener(v -> onClickButtonDisable());
    }

    /**
     * Rebinding every row after translation is turned off lets each row recompute isCurrent, so
     * the row that was highlighted can go back to white.
     */
    void onClickButtonDisable() {
        TranslationManager.disabledTranslation();
        setLanguageButton();

        m_adapter.notifyDataSetChanged();
    }

    /**
     * One row per Language: grey when it is the current language, white otherwise. The click
     * listener is set once, but it reads m_language only at click time, so a recycled holder acts
     * on the language it was last bound to.
     */
    public class LanguageCell extends RecyclerView.ViewHolder {
        TextView m_label;
        Language m_language;

        LanguageCell(View v) {
            super(v);
            this.m_label = v.findViewById(R.id.cell_translation_option_label);
            v.setOnClickListener(v1 -> cell_clicked());
        }

        public void setLanguage(Language language) {
            this.m_language = language;
            m_label.setText(language.name);

            if (language.isCurrent()) {
                this.itemView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.cs_grey_140));
            } else {
                this.itemView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.cs_white));
            }
        }

        void cell_clicked(){
            setCurrentLanguage(m_language);

            // The tapped row is highlighted at once. The full rebind that follows resets the
            // previously current row to white.
            this.itemView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.cs_grey_140));

            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * The language array is loaded once, in the constructor, and never reloaded. Row positions
     * index straight into it, and the item count is its length.
     */
    public class LanguageRecyclerAdapter extends RecyclerView.Adapter<LanguageCell> {
        LayoutInflater m_inflater = null;
        Language[] m_languages;

        LanguageRecyclerAdapter() {
            m_inflater = LayoutInflater.from(m_activity);

            m_languages = getLanguages();
        }

        @NonNull
        @Override
        public LanguageCell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = m_inflater.inflate(R.layout.cell_translation_option, parent, false);
            return new LanguageCell(v);
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageCell holder, int position) {
            Language language = m_languages[position];
            holder.setLanguage(language);
        }

        @Override
        public int getItemCount() {
            return m_languages.length;
        }
    }

    /**
     * Reads the asset as text and parses it with Gson into TranslationJson. The JSON must have the
     * shape {"data":{"languages":[...]}}, and the inner array is returned as it is.
     */
    Language[] getLanguages() {
        String json = FileUtils.loadJsonFromAsset("json/google-translate-en.json");
        Gson gson = new GsonBuilder().create();
        TranslationJson object = gson.fromJson(json, TranslationJson.class);
        return object.data.languages;
    }

    /**
     * Mirrors the asset's JSON nesting so that Gson can map the fields by name.
     */
    public static class TranslationJson {
        public Data data;

        public static class Data {
            public Language[] languages;
        }
    }
}
