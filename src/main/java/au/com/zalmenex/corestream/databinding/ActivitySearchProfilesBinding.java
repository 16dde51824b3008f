/*
 * Wraps the profile search layout in one object: a RelativeLayout root that holds a text field, a
 * hint, a result list, empty-state views and two progress bars. Both inflate overloads create the
 * tree and pass its root to bind, which can also take a root inflated elsewhere. bind looks up
 * eleven children in field order and throws on the first one not found. The
 * mainContainerContentOuter field refers to the root itself, so the binding holds that one view in
 * two fields.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivitySearchProfilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentSearchEmptyText;

  @NonNull
  public final TextView contentSearchEmptyTitle;

  @NonNull
  public final RelativeLayout loadingOverlay;

  @NonNull
  public final ProgressBar loadingOverlayProgress;

  @NonNull
  public final LinearLayout mainContainerContent;

  @NonNull
  public final RelativeLayout mainContainerContentOuter;

  @NonNull
  public final ImageView profileSearchBg;

  @NonNull
  public final LinearLayout profileSearchEmpty;

  @NonNull
  public final TextView profileSearchHintTextview;

  @NonNull
  public final ListView profileSearchList;

  @NonNull
  public final EditText profileSearchTextview;

  @NonNull
  public final ProgressBar resultsLoadingProgress;

  /**
   * The constructor is private, so instances come only from bind, after every child was found; it
   * stores the references and does no checks.
   */
  private ActivitySearchProfilesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentSearchEmptyText, @NonNull TextView contentSearchEmptyTitle,
      @NonNull RelativeLayout loadingOverlay, @NonNull ProgressBar loadingOverlayProgress,
      @NonNull LinearLayout mainContainerContent,
      @NonNull RelativeLayout mainContainerContentOuter, @NonNull ImageView profileSearchBg,
      @NonNull LinearLayout profileSearchEmpty, @NonNull TextView profileSearchHintTextview,
      @NonNull ListView profileSearchList, @NonNull EditText profileSearchTextview,
      @NonNull ProgressBar resultsLoadingProgress) {
    this.rootView = rootView;
    this.contentSearchEmptyText = contentSearchEmptyText;
    this.contentSearchEmptyTitle = contentSearchEmptyTitle;
    this.loadingOverlay = loadingOverlay;
    this.loadingOverlayProgress = loadingOverlayProgress;
    this.mainContainerContent = mainContainerContent;
    this.mainContainerContentOuter = mainContainerContentOuter;
    this.profileSearchBg = profileSearchBg;
    this.profileSearchEmpty = profileSearchEmpty;
    this.profileSearchHintTextview = profileSearchHintTextview;
    this.profileSearchList = profileSearchList;
    this.profileSearchTextview = profileSearchTextview;
    this.resultsLoadingProgress = resultsLoadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root, which bind casts to RelativeLayout; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProfilesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, so the break leaves id at the first view not found. For
    // example, if only the hint text view is absent, the eight checks before it pass, the list,
    // text field and results progress are never searched, and the message names
    // profile_search_hint_textview.
    missingId: {
      id = R.id.content_search_empty_text;
      TextView contentSearchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (contentSearchEmptyText == null) {
        break missingId;
      }

      id = R.id.content_search_empty_title;
      TextView contentSearchEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSearchEmptyTitle == null) {
        break missingId;
      }

      // The loading overlay and the progress bar inside it are checked separately, so each must
      // carry its own id in the layout.
      id = R.id.loading_overlay;
      RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loading_overlay_progress;
      ProgressBar loadingOverlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlayProgress == null) {
        break missingId;
      }

      id = R.id.main_container_content;
      LinearLayout mainContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerContent == null) {
        break missingId;
      }

      // Not searched, since this id is on the root view and findChildViewById looks only below the
      // root. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainContainerContentOuter = (RelativeLayout) rootView;

      id = R.id.profile_search_bg;
      ImageView profileSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (profileSearchBg == null) {
        break missingId;
      }

      id = R.id.profile_search_empty;
      LinearLayout profileSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileSearchEmpty == null) {
        break missingId;
      }

      id = R.id.profile_search_hint_textview;
      TextView profileSearchHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileSearchHintTextview == null) {
        break missingId;
      }

      id = R.id.profile_search_list;
      ListView profileSearchList = ViewBindings.findChildViewById(rootView, id);
      if (profileSearchList == null) {
        break missingId;
      }

      id = R.id.profile_search_textview;
      EditText profileSearchTextview = ViewBindings.findChildViewById(rootView, id);
      if (profileSearchTextview == null) {
        break missingId;
      }

      id = R.id.results_loading_progress;
      ProgressBar resultsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultsLoadingProgress == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainContainerContentOuter, so both
      // fields refer to the same view.
      return new ActivitySearchProfilesBinding((RelativeLayout) rootView, contentSearchEmptyText,
          contentSearchEmptyTitle, loadingOverlay, loadingOverlayProgress, mainContainerContent,
          mainContainerContentOuter, profileSearchBg, profileSearchEmpty, profileSearchHintTextview,
          profileSearchList, profileSearchTextview, resultsLoadingProgress);
    }
    // getResourceName turns the stored numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
