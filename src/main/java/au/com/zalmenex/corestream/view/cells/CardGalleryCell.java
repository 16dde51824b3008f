/*
 * Binds a gallery card to a swipeable layout with a title, a relative time, a stack of up to three
 * thumbnails and an overflow count. setData stores the card and fills the views. The listeners,
 * wired once in the constructor, use that stored card for the archive, save and open actions, and
 * archive and save first pass a login check.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.CardGalleryImage;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardGalleryBinding;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CardGalleryCell extends CellViewHolder
{

    CardEntity m_card;
    private final CellCardGalleryBinding binding;

    public CardGalleryCell(CellCardGalleryBinding i_binding) {
        super(i_binding.getRoot(), false);
        this.binding = i_binding;
        enableSwipe();
        addViewListeners();
    }

    @Override
    public void setData(Object i_data, CellActionListener i_cellActionListener) {
        super.setData(i_data, i_cellActionListener);
        m_card = (CardEntity)i_data;

        // The title is set directly from m_card.title, not through cardText labels as in the other
        // cells, and this cell shows no summary.
        binding.cellHomeGalleryTitle.setText(m_card.title);
        binding.cellHomeGalleryDate.setText(m_card.timeAgo());

        // image gallery stack
        List<CardGalleryImage> galleryImages = m_card.getGalleryImages();
        // The count badge shows only when there are four or more images, and it reads the size
        // minus three, so six images show "3+". With fewer than four images the badge is hidden.
        binding.cellHomeGalleryCount.setVisibility(galleryImages.size() < 4 ? View.GONE : View.VISIBLE);
        binding.cellHomeGalleryCount.setText((galleryImages.size() - 3) + "+");

        if (galleryImages.size() > 0) {
            // Each slot index is clamped to the last image. Two images fill the slots with images
            // 0, 1, 1, and a single image appears in all three slots. With an empty list nothing
            // is loaded.
            int max_index = galleryImages.size() - 1;
            // The large first slot is decoded at 320x180 and the two smaller slots at 160x90. All
            // three are 16:9 and cropped to fill the view.
            Picasso.get().load(galleryImages.get(Math.min(0, max_index)).src).resize(320, 180).centerCrop().into(binding.cellHomeGalleryImage0);
            Picasso.get().load(galleryImages.get(Math.min(1, max_index)).src).resize(160, 90).centerCrop().into(binding.cellHomeGalleryImage1);
            Picasso.get().load(galleryImages.get(Math.min(2, max_index)).src).resize(160, 90).centerCrop().into(binding.cellHomeGalleryImage2);
        }

        App.context().getResources();
        ProfileIconCache.loadIcon(m_card, binding.cellHomeGalleryProfileIcon);
        // The save button colour follows is_saved, matching the recolouring that onClickSave does
        // after a toggle.
        binding.cardGalleryRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
    }

    private void addViewListeners()
    {
        binding.cardGalleryRevealLayer.buttonArchive.setOnClickListener(view -> onClickDelete());
        binding.cardGalleryRevealLayer.buttonSave.setOnClickListener(view -> onClickSave());
        this.getSwipeTopLayout().setOnClickListener(view -> onClickSwipeTopLayer());
    }

    void onClickDelete()
    {
        // Archive runs only when the login check returns true. The card is flagged before the
        // listener receives the adapter position.
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
            m_card.setAsArchived(true);
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    void onClickSave()
    {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
            m_card.toggleSaved();
            binding.cardGalleryRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout()
    {
        return binding.cardGallerySwipeLayout;
    }

    @Override
    public View getSwipeTopLayout() {
        return binding.cardGalleryTopLayer;
    }

    void onClickSwipeTopLayer()
    {
        // Does nothing when setData has not supplied a listener.
        if (cellActionListener != null)
            cellActionListener.cell_clicked(getAdapterPosition());
    }

    @Override
    public String getSwipeID()
    {
        // The ID combines the class name and the card id, for example "CardGalleryCell:7", and it
        // needs setData to have run first.
        return getClass().getSimpleName() + ":" + m_card.id_card;
    }
}
