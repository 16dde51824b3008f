/*
 * Builds the home screen as four sections in order: the profile's home tiles, its categories, a
 * show-categories button row and one empty padding cell. Sections are told apart by their layout
 * IDs, which removeItem, itemSelected and getCellSpan compare against. refresh reloads tiles and
 * categories from the profile before the base refresh, and the list fields are shared state
 * rebuilt by populateCellList and setCategoryList. Archived categories are filtered out unless
 * they are sticky or the hidden flag is on, and tapping the button row flips that flag and
 * rebuilds the lists.
 */
package au.com.zalmenex.corestream.view.adapters;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.models.HomeCardTile;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.utilities.containers.LayoutListData;
import au.com.zalmenex.corestream.view.cells.CellViewHolder;
import au.com.zalmenex.corestream.view.fragments.home.HomeCategoryFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeRecyclerAdapter extends BaseRecyclerAdapter {

    @Override public void onBindViewHolder(CellViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override public LayoutListData[] getLayoutListData() {

        // The lists are built here only when no refresh has run yet.
        if (m_categoryList == null) {
            populateCellList();
        }

        // A new LayoutListData is made on each call, wrapping the current lists in the fixed
        // section order.
        LayoutListData tileListData = new LayoutListData(R.layout.cell_home_tile, m_tileList);
        LayoutListData categoryListData = new LayoutListData(R.layout.cell_category, m_categoryList);
        LayoutListData showMoreListData = new LayoutListData(R.layout.cell_show_categories, m_showCategoriesButtonList);
        LayoutListData emptyCellListData = new LayoutListData(R.layout.cell_empty, m_bottomPaddingList);
        return new LayoutListData[] { tileListData, categoryListData, showMoreListData, emptyCellListData };
    }

    @Override public int getCellSpan(int section, int itemRow) {
        if (section == R.layout.cell_home_tile) {
            // Tile spans come from each tile's width value, while every other section spans 2.
            return decimalToSpan(m_tileList.get(itemRow).width);
        }
        return 2;
    }

    @Override public boolean removeItem(int section, int itemRow) {
        if (section == R.layout.cell_home_tile) {
            m_tileList.remove(itemRow);
            return true;
        } else if (section == R.layout.cell_category) {
            return removeCategoryAtIndex(itemRow);
        }
        return false;
    }

    @Override public void itemSelected(int section, int itemRow) {
        if (section == R.layout.cell_home_tile && m_tileList.get(itemRow).getCard() != null) {
            // The tile's card is looked up again by profile ID and card ID, and that entity is the
            // one shown.
            CardEntity tileEntity = CardEntity.get(m_profile.id_app_profile, m_tileList.get(itemRow).getCard().id_card);
            tileEntity.show();
        } else if (section == R.layout.cell_category) {
            showCategoryFragment(m_categoryList.get(itemRow));
        } else if (section == R.layout.cell_show_categories) {
            toggleHiddenCategories();
        }
    }

    @Override public void refresh() {
        populateCellList();
        super.refresh();
    }

    Profile m_profile;
    List<HomeCardTile> m_tileList;
    List<CategoryEntity> m_categoryList;
    List<Integer> m_showCategoriesButtonList;
    /**
     * Holds the single empty string added in the constructor, which gives one padding cell at the
     * end.
     */
    List<String> m_bottomPaddingList = new ArrayList<>();

    boolean m_showHiddenCategories = false;

    HomeActivity m_activity;

    public HomeRecyclerAdapter(RecyclerView recyclerView, Profile profile) {
        super(recyclerView, true);
        m_activity = (HomeActivity)recyclerView.getContext(); // Activity context auto-converted as the recyclerview.context
        m_profile = profile;
        m_bottomPaddingList.add("");
    }

    void populateCellList() {
        // An ID below 1 reloads the profile by its UID, so tiles and categories come from the
        // stored record.
        if (m_profile != null && m_profile.id_app_profile < 1) {
            m_profile = Profile.getProfileByUid(m_profile.profile_uid);
        }
        // With no profile, tiles are empty and setCategoryList leaves categories and the button
        // empty too.
        m_tileList = m_profile == null ? new ArrayList<>() : m_profile.getOrderedHomeTiles();
        setCategoryList();
    }

    boolean removeCategoryAtIndex(int itemRow) {
        // Removal is refused while hidden categories are shown.
        if (m_showHiddenCategories) return false;
        m_categoryList.remove(itemRow);
        // An empty button list becomes [1], so the button row appears once a category has been
        // removed.
        if (m_showCategoriesButtonList.size() <= 0) {
            m_showCategoriesButtonList = Collections.singletonList(1);
        }
        return true;
    }

    void toggleHiddenCategories() {
        closeAllSwipe();
        m_showHiddenCategories = !m_showHiddenCategories;
        setCategoryList();
        refresh();
    }

    void setCategoryList() {
        m_categoryList = new ArrayList<>();
        m_showCategoriesButtonList = new ArrayList<>();
        if (m_profile == null) return;
        List<CategoryEntity> newCategoryList = m_profile.getCategoryHierarchy();
        for (CategoryEntity category : newCategoryList) {
            // A sticky category stays visible even when archived.
            if (!category.isArchived() || m_showHiddenCategories || category.sticky) {
                m_categoryList.add(category);
            }
        }
        // Example: five categories, two archived and not sticky. With the flag off, three are
        // kept, showShowCatButton is true and the list is [1]. With the flag on, all five are
        // kept, so it is false and the list is [0]. With none archived and the flag off, the list
        // is empty.
        boolean showShowCatButton = m_categoryList.size() < newCategoryList.size();
        // If no show categories button and not showing categories then set to empty list
        m_showCategoriesButtonList = showShowCatButton || m_showHiddenCategories ? Collections.singletonList(showShowCatButton ? 1 : 0) : new ArrayList<>();
    }

    void showCategoryFragment(CategoryEntity category) {
        HomeCategoryFragment fragment = HomeCategoryFragment.newFragment(category);
        m_activity.showFragment(fragment);
    }

}
