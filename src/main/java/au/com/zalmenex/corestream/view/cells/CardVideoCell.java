/*
 * Binds a card into a swipeable video-style row, following the same bind, save and archive flow as
 * the standard card cell. It differs in four ways: it loads the full image field rather than the
 * low-resolution one, shows a messenger icon when status_messenger is set, shows a viewed marker
 * only for cards not yet viewed, and uses the video reveal layer's buttons. setData must run
 * before the click handlers or getSwipeID, because they read the stored card.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardVideoBinding;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

public class CardVideoCell extends CellViewHolder
{
  CardEntity m_card;
  private final CellCardVideoBinding binding;

  public CardVideoCell(CellCardVideoBinding binding)
  {
    // false leaves the whole row unclickable. Taps are handled only on the swipe top layer, which
    // addViewListeners wires.
    super(binding.getRoot(),false);

    this.binding = binding;

    enableSwipe();
    addViewListeners();
  }

  @Override
  public void setData(Object o, CellActionListener clickListener)
  {
    super.setData(o,clickListener);

    m_card = (CardEntity) o;

    m_card.cardText().setCellLabels( binding.cellHomeStandardTitle, binding.cellHomeStandardSummary );
    binding.cellHomeStandardDate.setText( m_card.timeAgo() );

    // An image string that is null or under two characters long hides the image view. Visibility
    // is set in both branches so a recycled row is reset.
    if (m_card.image != null && m_card.image.length() >= 2)
    {
      binding.cellHomeStandardImage.setVisibility( View.VISIBLE );
      Picasso.get().load(m_card.image)
             .into(binding.cellHomeStandardImage );
    }
    else
      binding.cellHomeStandardImage.setVisibility( View.GONE );

    ProfileIconCache.loadIcon( m_card, binding.cellHomeStandardProfileIcon );

    // Only non-HTML cards get a type icon bitmap.
    if (m_card.card_type.equals("html"))
      binding.cellHomeStandardTypeIcon.setVisibility( View.GONE );
    else
    {
      binding.cellHomeStandardTypeIcon.setVisibility( View.VISIBLE );
      binding.cellHomeStandardTypeIcon.setImageBitmap( CardIconCache.getIconForCard(m_card) );
    }

    // Saved cards colour the save button with cs_saved, and all others with cs_disabled.
    binding.cardVideoRevealLayer.buttonSave.setBackgroundColor( ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled) );

    // This icon is visible only when status_messenger is true.
    binding.cellHomeStandardMessageIcon.setVisibility(m_card.status_messenger ? View.VISIBLE : View.GONE);
    // The condition is inverted: the viewed icon is shown while has_been_viewed is false and is
    // hidden once the card has been viewed.
    binding.cellHomeStandardViewedIcon.setVisibility(m_card.has_been_viewed ? View.GONE : View.VISIBLE);
  }


  private void addViewListeners()
  {
    binding.cardVideoRevealLayer.buttonArchive.setOnClickListener(view -> onClickDelete());
    binding.cardVideoRevealLayer.buttonSave.setOnClickListener(view -> onClickSave());

    getSwipeTopLayout().setOnClickListener( view -> onClickSwipeTopLayer() );
  }

  void onClickDelete()
  {
    // Archiving happens only when the login check returns true. The listener then receives the
    // current adapter position so it can remove the row.
    if (Alert.showAlertIfNotLoggedIn( R.string.alert_login_remove_text ))
    {
      m_card.setAsArchived(true);
      cellActionListener.cell_deleted(getAdapterPosition());
    }
  }

  void onClickSave()
  {
    if (Alert.showAlertIfNotLoggedIn( R.string.alert_login_save_text ))
    {
      m_card.toggleSaved();
      // This recolours from the flag toggleSaved just flipped, so the button changes at once.
      binding.cardVideoRevealLayer.buttonSave.setBackgroundColor( ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled) );
    }
  }

  @Override
  public SwipeRevealLayout getSwipeRevealLayout()
  {
    return binding.cardVideoSwipeLayout;
  }

  @Override
  public View getSwipeTopLayout()
  {
    return binding.cardVideoTopLayer;
  }

  void onClickSwipeTopLayer()
  {
    if (cellActionListener != null)
    {
      cellActionListener.cell_clicked(getAdapterPosition());
    }
  }

  @Override
  public String getSwipeID()
  {
    // For example, id_card 7 yields "CardVideoCell:7".
    return this.getClass().getSimpleName() + ":" + m_card.id_card;
  }
}
