/*
 * Builds the screen for one category as a single full-width grid list, made of sections in a fixed
 * order: child categories, a show-hidden-categories button, cards, a no-content cell, a load-more
 * button and a bottom padding cell. The sections are rebuilt from the category entity each time
 * the base adapter calls setLists, which happens on attach, after a delete, on refresh and when a
 * content request reports updates. Taps and swipe deletes come back as a layout ID plus an index
 * into the matching section list. Archived categories stay hidden until the show-categories button
 * flips m_showHiddenCategories.
 */
package au.com.zalmenex.corestream.view.adapters;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.mapping.ProfileContentResult;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.network.requests.CategoryContentNetworkRequest;
import au.com.zalmenex.corestream.utilities.containers.LayoutListData;
import au.com.zalmenex.corestream.utilities.containers.ListIndex;
import au.com.zalmenex.corestream.view.fragments.home.HomeCategoryFragment;
import au.com.zalmenex.corestream.view.utils.Alert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryRecyclerAdapter extends BaseRecyclerAdapter
{
    List<CategoryEntity> m_categoryList;
    List<CardEntity> m_cardList;
    /**
     * Each of these lists holds zero or one element, so its size alone decides whether that button
     * row appears.
     */
    List<Integer> m_showCategoriesButtonList, m_loadMoreButtonList;
    /**
     * Only m_bottomPaddingList is initialized here; m_noContentList is rebuilt on every call to
     * getLayoutListData.
     */
    List<String> m_noContentList, m_bottomPaddingList = new ArrayList<>();

    CategoryEntity m_category;
    CategoryContentNetworkRequest m_categoryContentRequest;

    boolean m_showHiddenCategories = false;

    HomeActivity m_activity;

    public CategoryRecyclerAdapter(RecyclerView recyclerView, CategoryEntity rootCategory)
    {
        super(recyclerView, true);

        m_activity = (HomeActivity) recyclerView.getContext();
        m_category = rootCategory;
        // The single empty string gives the cell_empty section one row, which always sits after
        // every other row.
        m_bottomPaddingList.add(""); // 1 item to make the list have data

        setUpRequest();
    }

    @Override
    public LayoutListData[] getLayoutListData()
    {
        LayoutListData[] listData;
        // Sync first so the card and category lists below reflect the entity's latest stored
        // state.
        m_category.sync();
        setCardList();
        setCategoryList();

        m_noContentList = new ArrayList<>(); //set as empty unless we have no content
        // The no-content cell appears only when there are no cards and no categories and nothing
        // more is expected, either because all cards arrived or because the profile already holds
        // all earlier data.
        if(m_cardList.size() + m_categoryList.size() < 1 &&
           (m_category.has_received_all_cards || m_category.profile().has_all_previous_data))
        {
            m_noContentList.add("");
        }

        // Array order sets the on-screen order. For example, 2 categories, no button, 3 cards and
        // a load-more row give positions 0-1 categories, 2-4 cards, 5 load-more and 6 padding.
        listData = new LayoutListData[]{
                new LayoutListData(R.layout.cell_category, m_categoryList),
                new LayoutListData(R.layout.cell_show_categories, m_showCategoriesButtonList),
                new LayoutListData(R.layout.cell_card_standard, m_cardList),
                new LayoutListData(R.layout.cell_no_categories, m_noContentList),
                new LayoutListData(R.layout.cell_loadmore, m_loadMoreButtonList),
                new LayoutListData(R.layout.cell_empty, m_bottomPaddingList)
        };

        return listData;
    }

    @Override
    public boolean removeItem(int viewType, int cellPosition)
    {
        // The view type may be any card variant after the remapping in setLists, but the index
        // always points into m_cardList.
        if(isCellCard(viewType))
        {
            m_cardList.remove(cellPosition);
            return true;
        }

        if(viewType == R.layout.cell_category)
        {
            return removeCategoryAtIndex(cellPosition);
        }


        return false;
    }

    @Override
    public void itemSelected(int viewType, int cellPosition)
    {
        if(viewType == R.layout.cell_category)
        {
            showCategory(cellPosition);
        }
        else if(viewType == R.layout.cell_show_categories)
        {
            toggleHiddenCategories();
        }
        else if(viewType == R.layout.cell_loadmore)
        {
            loadMoreCells();
            return;
        }
        else if(isCellCard(viewType))
        {
            showCard(cellPosition);
        }
    }

    private boolean isCellCard(int id)
    {
        // Layout IDs are matched by their resource entry names, so all four card layouts count as
        // cards.
        return Arrays.asList("cell_card_standard",
                             "cell_card_event",
                             "cell_card_gallery",
                             "cell_card_video").contains(getLayoutName(id));
    }

    private String getLayoutName(int id)
    {
        Resources res = recyclerView.getContext().getResources();
        return res.getResourceEntryName(id);
    }

    @Override
    protected void setLists()
    {
        List<List> lists = new ArrayList<>();
        List<ListIndex> indexList = new ArrayList<>();
        LayoutListData[] listData = getLayoutListData();
        int layoutID, index = 0, totalCount = 0;
        List list;

        for (LayoutListData item : listData)
        {
            layoutID = item.layoutID;
            list = item.list;
            totalCount += list.size();

            lists.add(list);

            // Create an index for each mapping to its corresponding position
            for(int childIndex = 0; childIndex < list.size(); childIndex++)
            {
                // Find the correct layoutID if the item is a card
                int cellLayoutID = layoutID;
                // Cards share one section, but each row gets a view type chosen from card_type;
                // unknown types keep the standard card layout.
                if(layoutID == R.layout.cell_card_standard)
                {
                    CardEntity card = (CardEntity)list.get(childIndex);
                    switch (card.card_type)
                    {
                        case "gallery":
                            cellLayoutID = R.layout.cell_card_gallery;
                            break;

                        case "event":
                            cellLayoutID = R.layout.cell_card_event;
                            break;

                        case "video":
                            // Use video card if has thumbnail
                            if(card.hasThumbnail())
                            {
                                cellLayoutID = R.layout.cell_card_video;
                            }
                            break;
                    }
                }

                // parentListIndex still points at the card section, so binding reads the card from
                // m_cardList whatever layout was chosen.
                indexList.add(new ListIndex(cellLayoutID, index, childIndex));
            }

            index++;
        }

        m_totalCount = totalCount;
        m_lists = lists;
        m_indexList = indexList;
    }

    public void refresh()
    {
        super.refresh();
    }

    void showCard(int position)
    {
        if (m_cardList == null) return;

        m_cardList.get(position).show();
    }

    void showCategory(int position)
    {
        m_activity.showFragment(HomeCategoryFragment.newFragment(m_categoryList.get(position)));
    }

    void loadMoreCells()
    {
        m_categoryContentRequest.fetchPreviousContent(m_category.category());
    }

    boolean removeCategoryAtIndex(int position)
    {
        // A category is removed only while hidden categories are not shown; returning false stops
        // the base adapter from rebuilding and animating the removal.
        if(!m_showHiddenCategories)
        {
            m_categoryList.remove(position);
            return true;
        }

        return false;
    }

    void toggleHiddenCategories()
    {
        // Open swipe rows are closed before the rows shift under them.
        closeAllSwipe();
        m_showHiddenCategories = !m_showHiddenCategories;
        setCategoryList();
        refresh();
    }

    void setCardList()
    {
        m_cardList = m_category.getCardEntities(true);
        // Arrays.asList gives a fixed-size single-element list, which becomes one load-more row
        // whenever the category lacks some cards.
        m_loadMoreButtonList = m_category.hasAllCards() ? new ArrayList<>() :
                Arrays.asList(new Integer[]{1});
    }

    void setCategoryList()
    {
        List<CategoryEntity> rawList = m_category.children;
        m_categoryList = new ArrayList<>();

        for (CategoryEntity item: rawList)
        {
            // Archived categories are skipped unless hidden categories are being shown or the
            // category is sticky.
            if(item.isArchived() && !m_showHiddenCategories && !item.sticky)
            {
                continue;
            }

            m_categoryList.add(item);
        }

        // Example: with 5 children, 2 of them archived and not sticky, and the flag off, 3 are
        // kept and the button list is [1]. With the flag on, all 5 are kept and the list is [0],
        // so the button stays visible to toggle back.
        int showCatButtons = m_categoryList.size() < rawList.size() ? 1 : 0;
        m_showCategoriesButtonList = (showCatButtons == 0 && !m_showHiddenCategories) ? new ArrayList<>() :
                Arrays.asList(new Integer[]{showCatButtons});
    }

    void showCategoryFragment(CategoryEntity category)
    {
        m_activity.showFragment(HomeCategoryFragment.newFragment(category));
    }

    void setUpRequest()
    {
        m_categoryContentRequest = new CategoryContentNetworkRequest();
        m_categoryContentRequest.setObserver(requestObserver);
    }

    CategoryContentNetworkRequest.Observer requestObserver = new CategoryContentNetworkRequest.Observer()
    {
        @Override
        public void request_complete(List<ProfileContentResult> profileContentList)
        {
            // The list is refreshed only when the first result reports at least one update; the
            // category is re-synced and only the card list is rebuilt before refresh.
            if(profileContentList.size() > 0 && profileContentList.get(0).numberOfUpdates > 0)
            {
                m_category.sync();
                setCardList();
                refresh();
            }
        }

        @Override
        public void request_failed()
        {
            Alert.showToast(R.string.alert_requestFailed_title);
        }
    };

    @Override
    public int getCellSpan(int layoutID, int childListIndex) {
        // Each span of 2 fills the whole row of the two-column grid.
        return SPAN_FULL; // all cells span the full width
    }
}
