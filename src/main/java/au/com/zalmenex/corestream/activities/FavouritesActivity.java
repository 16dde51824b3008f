/*
 * Shows saved, archived and history lists in one recycler view, switched by a segment control.
 * Each segment index picks both the title from m_titlesArray and which list the adapter shows.
 * After the first resume, every later resume applies the current segment again, so the list is
 * shown afresh on return.
 */
package au.com.zalmenex.corestream.activities;

import android.os.Bundle;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.ActivityFavouritesBinding;
import au.com.zalmenex.corestream.view.adapters.FavouritesRecyclerAdapter;

public class FavouritesActivity extends BaseNavigationActivity {


    FavouritesRecyclerAdapter m_recyclerAdapter;
    private ActivityFavouritesBinding binding;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_favourites;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFavouritesBinding.inflate(getLayoutInflater());


        binding.activityFavouritesSegmentview.setOnSegmentSelectedListener(this::segmentView_changed);
        setUpRecyclerView();

        setTabTitles();


        super.setContentView(binding.getRoot());
    }

    /**
     * Indexed by segment: 0 favourites, 1 archived, 2 history, matching the switch in
     * segmentView_changed.
     */
    int[] m_titlesArray;




    private void setTabTitles () {
        m_titlesArray = new int[]{R.string.title_favourites, R.string.title_archived, R.string.title_history};
    }

    /**
     * Counts resumes so that the first one, which comes straight after onCreate, can be told apart
     * from later ones.
     */
    int m_resumeCount;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped. From the second resume on, for example on returning from
        // another screen, the selected segment's list is requested again.
        if (m_resumeCount > 0) {
            segmentView_changed(binding.activityFavouritesSegmentview.currentIndex());
        }
        m_resumeCount++;
    }

    void setUpRecyclerView() {
        m_recyclerAdapter = new FavouritesRecyclerAdapter(binding.activityFavouritesRecyclerview);
        binding.activityFavouritesRecyclerview.setAdapter(m_recyclerAdapter);

    }

    void segmentView_changed(int newIndex) {
        // An index outside 0 to 2 fails here, before the switch is reached.
        setTitle(m_titlesArray[newIndex]);

        switch (newIndex) {
            case 0 :
                m_recyclerAdapter.showSaved();
                break;
            case 1 :
                m_recyclerAdapter.showArchived();
                break;
            case 2 :
                m_recyclerAdapter.showHistory();
                break;
        }
    }
}
