/*
 * Gives typed access to the date, image, subtitle and title views of the cell_chat layout, which
 * has a LinearLayout root. The inflate overloads inflate the layout and hand its root to bind.
 * bind looks up each of the four IDs in turn and throws naming the first one it cannot find, so
 * every instance has all four fields set.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class CellChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellChatDate;

  @NonNull
  public final ImageView cellChatImage;

  @NonNull
  public final TextView cellChatSubtitle;

  @NonNull
  public final TextView cellChatTitle;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private CellChatBinding(@NonNull LinearLayout rootView, @NonNull TextView cellChatDate,
      @NonNull ImageView cellChatImage, @NonNull TextView cellChatSubtitle,
      @NonNull TextView cellChatTitle) {
    this.rootView = rootView;
    this.cellChatDate = cellChatDate;
    this.cellChatImage = cellChatImage;
    this.cellChatSubtitle = cellChatSubtitle;
    this.cellChatTitle = cellChatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so that inflate returns the layout's own root for bind. Attaching
   * is done by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CellChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from date through image and subtitle to title, and the first missing ID ends the
   * search. For example, with only the title missing, the first three checks pass and the
   * exception names cell_chat_title.
   */
  @NonNull
  public static CellChatBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below names whichever one is missing.
    int id;
    missingId: {
      id = R.id.cell_chat_date;
      TextView cellChatDate = ViewBindings.findChildViewById(rootView, id);
      if (cellChatDate == null) {
        break missingId;
      }

      id = R.id.cell_chat_image;
      ImageView cellChatImage = ViewBindings.findChildViewById(rootView, id);
      if (cellChatImage == null) {
        break missingId;
      }

      id = R.id.cell_chat_subtitle;
      TextView cellChatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cellChatSubtitle == null) {
        break missingId;
      }

      id = R.id.cell_chat_title;
      TextView cellChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellChatTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws a ClassCastException for
      // any other root type.
      return new CellChatBinding((LinearLayout) rootView, cellChatDate, cellChatImage,
          cellChatSubtitle, cellChatTitle);
    }
    // getResourceName turns the failed ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
