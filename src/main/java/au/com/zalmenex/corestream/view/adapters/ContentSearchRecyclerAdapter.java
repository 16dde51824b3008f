/*
 * Shows search results as one section of saved-card cells, or a single message cell when there is
 * nothing to list. Each public entry point goes through update, which closes open swipes, swaps
 * the section data and refreshes. m_cardList is null while a message cell is shown, which makes
 * taps and deletes do nothing.
 */
package au.com.zalmenex.corestream.view.adapters;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.SearchActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.utilities.containers.LayoutListData;

import java.util.ArrayList;
import java.util.List;

public class ContentSearchRecyclerAdapter extends BaseRecyclerAdapter
{
    List<CardEntity> m_cardList;
    LayoutListData m_listData;
    SearchActivity m_activity;

    public ContentSearchRecyclerAdapter(RecyclerView recyclerView)
    {
        super(recyclerView, true);

        m_activity = (SearchActivity) recyclerView.getContext();
        // Runs update during construction, so the list starts with the search hint message.
        update(R.layout.cell_card_saved, new ArrayList<>(), R.string.search_hint);
    }

    @Override
    public LayoutListData[] getLayoutListData()
    {
        // Covers a card list emptied by swipe deletes: after the last result is removed, the
        // rebuild triggered by the base delete handler swaps in the empty-message cell.
        if(m_cardList != null && m_cardList.size() < 1)
        {
            setNoContentList(App.context().getString(R.string.empty));
        }

        return new LayoutListData[]{m_listData};
    }

    @Override
    public boolean removeItem(int viewType, int cellPosition)
    {
        // A null list means the message cell is showing, so the delete is refused.
        if(m_cardList == null) return false;

        m_cardList.remove(cellPosition);
        return true;
    }

    @Override
    public void itemSelected(int viewType, int cellPosition)
    {
        if(m_cardList == null) return;

        m_cardList.get(cellPosition).show();
    }

    public void refresh()
    {
        super.refresh();
    }

    public void update(List<CardEntity> cardList)
    {
        update(R.layout.cell_card_saved, cardList, R.string.empty);
    }

    public void clear()
    {
        update(R.layout.cell_card_saved, new ArrayList<>(), R.string.empty);
    }

    public void showZeroResults(String profileUid, String needle)
    {
        Profile profile = Profile.getProfileByUid(profileUid);

        // If no profile matches the uid, the current list is left as it is.
        if(profile != null)
        {
            update(R.layout.cell_card_saved, new ArrayList<>(),
                    App.context().getString(R.string.sb_search_no_results_format, profile.name, needle));
        }
    }

    public void showNoProfileSelected()
    {
        update(R.layout.cell_card_saved, new ArrayList<>(), R.string.sb_search_no_profile_selected);
    }

    void update(int viewType, List<CardEntity> cardList, int resID)
    {
        update(viewType, cardList, App.context().getString(resID));
    }

    void update(int viewType, List<CardEntity> cardList, String noItemsString)
    {
        closeAllSwipe();

        // An empty list shows the message text instead; a non-empty list becomes the new card
        // section under the given layout.
        if (cardList.size() > 0)
        {
            m_cardList = cardList;
            m_listData = new LayoutListData(viewType, m_cardList);
        }
        else
        {
            setNoContentList(noItemsString);
        }

        refresh();
    }

    void setNoContentList(String text)
    {
        // Clearing the card list here marks the message state that removeItem and itemSelected
        // check.
        m_cardList = null;
        List<Object> noCardList = new ArrayList<>();
        noCardList.add(text);
        m_listData = new LayoutListData(R.layout.cell_no_content, noCardList);
    }

    @Override
    public int getCellSpan(int layoutID, int childListIndex) {
        return SPAN_FULL; // all cells span the full width
    }
}
