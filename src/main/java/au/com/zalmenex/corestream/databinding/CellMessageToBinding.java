/*
 * Gives typed access to the body and name text views of the cell_message_to layout, which has a
 * RelativeLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up the body and then the name, and throws naming the first ID that is missing. It uses the
 * same two IDs as the cell_message_from binding, so both layouts must declare them.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class CellMessageToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through cell_message_body, the same ID the cell_message_from binding uses. Which layout
   * is bound depends only on which inflate or bind call the caller makes.
   */
  @NonNull
  public final TextView cellMessageBody;

  @NonNull
  public final TextView cellMessageName;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private CellMessageToBinding(@NonNull RelativeLayout rootView, @NonNull TextView cellMessageBody,
      @NonNull TextView cellMessageName) {
    this.rootView = rootView;
    this.cellMessageBody = cellMessageBody;
    this.cellMessageName = cellMessageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns this layout's root for bind. addView then
   * attaches it, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CellMessageToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_message_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageToBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below names whichever one is missing.
    int id;
    // The body is checked before the name. With only the name missing, the first check passes and
    // the exception names cell_message_name.
    missingId: {
      id = R.id.cell_message_body;
      TextView cellMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageBody == null) {
        break missingId;
      }

      id = R.id.cell_message_name;
      TextView cellMessageName = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws a ClassCastException otherwise.
      return new CellMessageToBinding((RelativeLayout) rootView, cellMessageBody, cellMessageName);
    }
    // Reached only through a break, with id still set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
