/*
 * Lays out the latest cards in a two-column grid that mixes full-width and half-width cells.
 * populateCellList reads CardEntity.latest and turns it into CardCellInfo entries. Each entry's
 * layout ID serves as both the view type and the cell factory's layout, and its span feeds the
 * grid's SpanSizeLookup. Cells report taps and deletes back through the CellActionListener
 * methods, and swipe layouts are tracked by ID so they can all be closed at once. The list is
 * rebuilt on refresh and whenever the recent-updates manager reports its updates cleared.
 */
package au.com.zalmenex.corestream.view.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardStandardBinding;
import au.com.zalmenex.corestream.utilities.managers.RecentUpdatesManager;
import au.com.zalmenex.corestream.view.cells.CellFactory;
import au.com.zalmenex.corestream.view.cells.CellViewHolder;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

public class LatestRecyclerAdapter extends RecyclerView.Adapter<CellViewHolder> implements CellActionListener {

    /**
     * One grid cell: the layout to inflate, its span of the two columns, the card to bind (null
     * for the trailing blank cell) and a binding class that is set only for standard cards.
     */
    public static class CardCellInfo {
        public int layoutID;
        public int span;
        public CardEntity card;
        public Class<?> bindingClass = null;

        public CardCellInfo(int layoutID, int span, CardEntity card) {
            this.layoutID = layoutID;
            this.span = span;
            this.card = card;
        }
        public CardCellInfo(int layoutID, int span, CardEntity card, Class<?> bindingClass) {
            this.bindingClass = bindingClass;
            this.layoutID = layoutID;
            this.span = span;
            this.card = card;
        }
    }

    /**
     * SPAN_FULL is also the grid's column count, so a full cell fills a row and two half cells
     * share one.
     */
    final static int SPAN_FULL = 2;
    final static int SPAN_HALF = 1;
    /**
     * Used by generateLatestCellLayout: a feature cell needs an index more than 10 past the
     * previous feature, and a new half pair needs one more than 3 past the previous pair's first
     * cell.
     */
    final static int kMinFullCellIndexGap = 10;
    final static int kMinHalfCellIndexGap = 3;

    HomeActivity m_activity;
    RecyclerView m_recyclerView;
    List<CardCellInfo> m_cardCellInfoList;
    CellFactory m_cellFactory;
    /**
     * Null until the first load, which getItemCount triggers.
     */
    List<CardEntity> m_cardList;

    // Swipe system
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Each swipe ID seen while binding, kept without duplicates, so that closeAllSwipe can close
     * every one.
     */
    private final ArrayList<String> viewBinderHelperIDs = new ArrayList<>();

    public LatestRecyclerAdapter(RecyclerView recyclerView) {
        m_recyclerView = recyclerView;
        m_activity = (HomeActivity)recyclerView.getContext();
        m_cellFactory = new CellFactory(m_recyclerView.getContext());
        // For an RecyclerView that uses GridLayoutManager, use the SpanSizeLookup to configure my mixed cell layouts:
        GridLayoutManager manager = new GridLayoutManager(m_recyclerView.getContext(), SPAN_FULL);
        manager.setSpanSizeLookup(gridSpanLookup);
        m_recyclerView.setLayoutManager(manager);
        RecentUpdatesManager.sharedManager.addObserver(recentUpdatesObserver);
        // Only one swipe layout open at a time
        viewBinderHelper.setOpenOnlyOne(true);
    }

    GridLayoutManager.SpanSizeLookup gridSpanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override public int getSpanSize(int position) {
            // The position indexes the cell info list directly, so that list must already be
            // built.
            return m_cardCellInfoList.get(position).span;
        }
    };

    void populateCellList() {
        m_cardList = CardEntity.latest();
        m_cardCellInfoList = generateLatestCellLayout(m_cardList);
    }

    public void refresh() {
        populateCellList();
        notifyDataSetChanged();
    }

    @Override public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return m_cellFactory.newCell(parent, viewType);
    }

    @Override public void onBindViewHolder(CellViewHolder holder, int position) {
        CardEntity card = m_cardCellInfoList.get(position).card;
        // The adapter passes itself so the cell can call cell_clicked and cell_deleted.
        holder.setData(m_cardCellInfoList.get(position).card, this);
        setupSwipe(holder);
    }

    @Override public int getItemViewType(int position) {
        return m_cardCellInfoList.get(position).layoutID;
    }

    @Override public int getItemCount() {
        if (m_cardList == null) {
            populateCellList();
        }
        return m_cardCellInfoList.size();
    }

    @Override public void cell_clicked(int position) {
        // Positions past the end are ignored.
        if (m_cardCellInfoList.size() > position) {
            m_cardCellInfoList.get(position).card.show();
        }
    }

    @Override public boolean cell_deleted(int position) {
        if (m_cardCellInfoList.size() > position) {
            // Only the cell info entry goes and m_cardList is untouched, so the next refresh
            // rebuilds from whatever CardEntity.latest returns. The range notification rebinds the
            // cells that moved up one position.
            m_cardCellInfoList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, m_cardCellInfoList.size());
            return true;
        }
        return false;
    }

    private void setupSwipe(CellViewHolder holder) {
        // IDs are recorded even for holders that can't swipe, but only swipeable holders with a
        // layout are bound.
        if (!viewBinderHelperIDs.contains(holder.getSwipeID())) {
            viewBinderHelperIDs.add(holder.getSwipeID());
        }
        if (holder.canSwipe() && holder.getSwipeRevealLayout() != null) {
            viewBinderHelper.bind(holder.getSwipeRevealLayout(), holder.getSwipeID());
        }
    }

    public void closeAllSwipe() {
        for (int i = 0; i < viewBinderHelperIDs.size(); i++) {
            viewBinderHelper.closeLayout(viewBinderHelperIDs.get(i));
        }
    }

    RecentUpdatesManager.Observer recentUpdatesObserver = new RecentUpdatesManager.Observer() {
        // New updates leave the list as it is; only clearing the updates rebuilds it.
        @Override public void onNewUpdate() {
            // don't do anything new
        }
        @Override public void onUpdatesCleared() {
            refresh();
        }
    };

    List<CardCellInfo> generateLatestCellLayout(List<CardEntity> cards) {
        List<CardCellInfo> cellList = new ArrayList<>();
        float lastIndex = (float)(cards.size()-1);
        // Starting both markers at -100 lets the first cards pass both gap tests.
        int lastFullCellIndex = -100;
        int lastHalfCellIndex = -100;
        for (int index=0; index<cards.size(); index++) {
            CardEntity card = cards.get(index);
            // For the last card, nextCard is the card itself, because the float minimum is cast
            // back to an index. An empty list skips the loop and yields only the blank cell.
            CardEntity nextCard = cards.get((int) Math.min(index + 1, lastIndex)); // don't go beyond last array index
            if (card.card_type.equals("gallery")) {
                // Gallery card
                cellList.add(new CardCellInfo(R.layout.cell_card_gallery, SPAN_FULL, card));
            } else if (card.card_type.equals("video") && card.hasThumbnail()) {
                cellList.add(new CardCellInfo(R.layout.cell_card_video, SPAN_FULL, card));
            } else if (index > lastFullCellIndex+kMinFullCellIndexGap && index != lastHalfCellIndex+1 && card.hasThumbnail()) {
                cellList.add(new CardCellInfo(card.card_type.equals("event") ? R.layout.cell_card_feature_event : R.layout.cell_card_feature, SPAN_FULL, card));
                lastFullCellIndex = index;
            } else if (index == lastHalfCellIndex+1) {
                cellList.add(new CardCellInfo(card.card_type.equals("event") ? R.layout.cell_card_square_event : R.layout.cell_card_square, SPAN_HALF, card)); // second half width cell of the pair
            } else if (index > lastHalfCellIndex+kMinHalfCellIndexGap && index < lastIndex && card.hasThumbnail() && nextCard.hasThumbnail() && !nextCard.card_type.equals("gallery") && !nextCard.card_type.equals("video")) {
                cellList.add(new CardCellInfo(card.card_type.equals("event") ? R.layout.cell_card_square_event : R.layout.cell_card_square, SPAN_HALF, card)); // next cell spans half width too
                lastHalfCellIndex = index;
            } else if (card.card_type.equals("event")) {
                cellList.add(new CardCellInfo(R.layout.cell_card_event, SPAN_FULL, card));
            } else {
                cellList.add(new CardCellInfo(R.layout.cell_card_standard, SPAN_FULL, card, CellCardStandardBinding.class));
            }
        }
        // Add blank space cell at the end of the list
        cellList.add(new CardCellInfo(R.layout.cell_empty, SPAN_FULL, null));
        return cellList;
    }
}
