/*
 * Binds a category into a swipeable row with a tinted icon and a title. Swiping reveals a
 * hide/restore button and a notifications button. updateArchivedState derives every button colour,
 * label and the cover overlay from the category's sticky, archived and notify flags. setData and
 * both button handlers call it after changing those flags. Both handlers stop early for sticky
 * categories, and after each change they call categorySettingsRequestRequired on the category's
 * profile.
 */
package au.com.zalmenex.corestream.view.cells;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.databinding.CellCategoryBinding;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

public class CategoryCell extends CellViewHolder
{
  CategoryEntity m_category;
  private final CellCategoryBinding binding;

  /**
   * The constructor is package-private, so CellFactory in this package can create the holder.
   * Passing false routes row taps through the top layer only.
   */
  CategoryCell(CellCategoryBinding binding)
  {
    super(binding.getRoot(),false);

    this.binding = binding;

    enableSwipe();
    addViewListeners();
  }

  @Override
  public void setData(Object o, CellActionListener clickListener)
  {
    super.setData(o,clickListener);

    m_category = (CategoryEntity) o;

    m_category.categoryText().setTitle( binding.cellCategoryTitle);

    // An unparsable colour string falls back to a gray tint. Any other exception from this step is
    // swallowed and leaves the filter unchanged.
    try {

      binding.cellCategoryImage.setColorFilter(Color.parseColor(m_category.colour));
    }
    catch( IllegalArgumentException ignored){

      binding.cellCategoryImage.setColorFilter(Color.GRAY);
    }
    catch( Exception ignored){

    }


    // The colour filter stays on the ImageView, so the icon Picasso loads afterwards is drawn with
    // that tint.
    Picasso.get().load(m_category.getIconPng())
           .into( binding.cellCategoryImage );

    updateArchivedState();
  }

  void updateArchivedState()
  {
    // The notifications button is grey when the category is sticky or notifications are off.
    // Otherwise it shows cs_notification_on.
    binding.categoryRevealLayer.buttonNotifications.setBackgroundColor( ContextCompat.getColor(context, (m_category.sticky || !m_category.status_notify) ? R.color.cs_disabled : R.color.cs_notification_on) );

    // Sticky categories always take the else branch, even if marked archived. They therefore never
    // show the cover or the restore button.
    if (m_category.isArchived() && !m_category.sticky)
    {
      binding.cellCategoryCover.setVisibility(View.VISIBLE);
      binding.categoryRevealLayer.buttonHide.setBackgroundColor( ContextCompat.getColor(context, R.color.cs_restore) );
      binding.categoryRevealLayer.buttonHide.setText( R.string.button_restore);
      binding.categoryRevealLayer.buttonHideIcon.setImageBitmap( CardIconCache.getRestoreIcon() );
      // This overrides the colour set at the start of the method, so an archived category always
      // shows notifications as disabled.
      binding.categoryRevealLayer.buttonNotifications.setBackgroundColor( ContextCompat.getColor(context, R.color.cs_disabled) );
    }
    else
    {
      // INVISIBLE hides the cover but keeps its layout space, unlike GONE.
      binding.cellCategoryCover.setVisibility(View.INVISIBLE);
      // Sticky categories get a grey remove button, since delete_pressed refuses them anyway.
      binding.categoryRevealLayer.buttonHide.setBackgroundColor( ContextCompat.getColor(context, m_category.sticky ? R.color.cs_disabled : R.color.cs_delete) );
      binding.categoryRevealLayer.buttonHide.setText( R.string.button_remove);
      binding.categoryRevealLayer.buttonHideIcon.setImageBitmap( CardIconCache.getDeleteIcon() );
    }
  }

  private void addViewListeners()
  {
    binding.categoryRevealLayer.buttonHide.setOnClickListener(view -> delete_pressed() );
    binding.categoryRevealLayer.buttonNotifications.setOnClickListener( view -> notification_pressed() );

    getSwipeTopLayout().setOnClickListener( view -> onClickSwipeTopLayer() );
  }

  void delete_pressed()
  {
    if (Alert.showAlertIfNotLoggedIn( R.string.alert_login_remove_text ))
    {
      if (m_category.sticky)
      {
        Alert.showOkAlert( R.string.alert_stickyCategory_message);
        return;
      }

      // Toggles the archived flag: an archived category is restored, and any other is archived.
      // The views are then refreshed from the new state.
      m_category.setAsArchived(!m_category.isArchived() );
      m_category.profile().categorySettingsRequestRequired();
      updateArchivedState();
    }
  }

  void notification_pressed()
  {
    if (Alert.showAlertIfNotLoggedIn( R.string.alert_login_editNotification_text ))
    {
      if (m_category.sticky)
      {
        Alert.showOkAlert( R.string.alert_stickyCategory_message);
        return;
      }

      // Pressing notifications on an archived category restores it and turns notifications on,
      // rather than toggling. updateArchivedState then redraws the cover and the hide button.
      if (m_category.isArchived())
      {
        m_category.setAsArchived(false);
        m_category.setNotifyEnabled(true);
        updateArchivedState();
      }
      else
        m_category.toggleNotify();

      // Sticky categories returned above, so here the colour depends only on status_notify.
      binding.categoryRevealLayer.buttonNotifications.setBackgroundColor( ContextCompat.getColor(context, m_category.status_notify ? R.color.cs_notification_on : R.color.cs_disabled) );
      m_category.profile().categorySettingsRequestRequired();
    }
  }

  @Override
  public SwipeRevealLayout getSwipeRevealLayout()
  {
    return binding.categorySwipeLayout;
  }


  @Override
  public View getSwipeTopLayout()
  {
    return binding.categoryTopLayer;
  }

  void onClickSwipeTopLayer()
  {
    if (cellActionListener != null)
    {
      // Reports the holder's absolute adapter position, while the card cells use
      // getAdapterPosition.
      cellActionListener.cell_clicked(getAbsoluteAdapterPosition());
    }
  }


  @Override
  public String getSwipeID()
  {
    // For example, id_category 5 gives "CategoryCell:5".
    return this.getClass().getSimpleName() + ":" + m_category.id_category;
  }

}
