/*
 * Shows one of three card lists (saved, archived or viewed history) as a single section, and swaps
 * in a one-row message cell when the chosen list is empty. Each show method calls update, which
 * closes open swipes, keeps the empty-state message ID, builds the section data and refreshes the
 * base adapter. A null m_cardList marks the message state, so removal and selection do nothing
 * there. A list that is non-null but emptied is turned into the message on the next
 * getLayoutListData call.
 */
package au.com.zalmenex.corestream.view.adapters;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.FavouritesActivity;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.utilities.containers.LayoutListData;

import java.util.ArrayList;
import java.util.List;

public class FavouritesRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Every cell gets the same span of 2, whichever list is showing.
     */
    @Override public int getCellSpan(int section, int itemRow) {
        return 2;
    }

    LayoutListData m_listData;

    FavouritesActivity m_activity;

    public FavouritesRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, true);
        m_activity = (FavouritesActivity)recyclerView.getContext();
        update(R.layout.cell_card_saved, CardEntity.savedCards(), R.string.dataSource_favourites_empty_label);
    }

    @Override public LayoutListData[] getLayoutListData() {
        // Non-null but empty happens after removeItem takes out the last card, so the message cell
        // replaces the empty section here.
        if (m_cardList != null && m_cardList.size() < 1) {
            setNoContentList(m_noContentMessageID);
        }
        return new LayoutListData[] {m_listData};
    }

    @Override public boolean removeItem(int section, int itemRow) {
        if (m_cardList == null) return false;
        // itemRow indexes m_cardList directly, since this adapter has only one section.
        m_cardList.remove(itemRow);
        return true;
    }

    @Override public void itemSelected(int section, int itemRow) {
        if (m_cardList == null) return;
        m_cardList.get(itemRow).show();
    }

    @Override public void refresh() {
        super.refresh();
    }

    public void showSaved() {
        update(R.layout.cell_card_saved, CardEntity.savedCards(), R.string.dataSource_favourites_empty_label);
    }

    public void showArchived() {
        update(R.layout.cell_card_archived, CardEntity.archivedCards(), R.string.dataSource_archived_empty_label);
    }

    public void showHistory() {
        update(R.layout.cell_card_history, CardEntity.viewedHistoryCards(), R.string.dataSource_history_empty_label);
    }

    List<CardEntity> m_cardList;
    int m_noContentMessageID;

    /**
     * cardList must be non-null. An empty list does not replace m_cardList and switches to the
     * message cell instead. The message ID is kept so that getLayoutListData can rebuild the
     * message later.
     */
    void update(int cellLayout, List<CardEntity> cardList, int noContentMessage) {
        closeAllSwipe();
        m_noContentMessageID = noContentMessage;
        if (cardList.size() > 0) {
            m_cardList = cardList;
            m_listData = new LayoutListData(cellLayout, m_cardList);
        } else {
            setNoContentList(m_noContentMessageID);
        }
        refresh();
    }

    void setNoContentList(int message) {
        // Nulled so that removeItem and itemSelected ignore the message row.
        m_cardList = null;
        List<Object> message_data = new ArrayList<>();
        message_data.add(App.context().getString(message));
        m_listData = new LayoutListData(R.layout.cell_no_content, message_data);
    }
}
