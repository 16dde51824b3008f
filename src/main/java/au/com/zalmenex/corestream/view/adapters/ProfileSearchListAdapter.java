/*
 * Adapts profile search results to a list view, marking each result with a tick if a stored
 * profile has the same UID and with a plus otherwise. It keeps its own result list, which
 * updateItems replaces and which getCount and getView read, instead of using the ArrayAdapter's
 * backing list. Stored profiles are read once in the constructor, so a profile stored later is not
 * ticked until a new adapter is made.
 */
package au.com.zalmenex.corestream.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileSearchListAdapter extends ArrayAdapter<ProfileSearchItem> {

    private Context m_context;
    private List<ProfileSearchItem> m_profileItemList;

    List<Profile> m_existingProfiles;

    public ProfileSearchListAdapter(Context context) {
        // The base list stays empty, because getCount and getView use m_profileItemList.
        super(context, R.layout.listitem_profile_search, new ArrayList<>());
        m_context = context;
        m_profileItemList = new ArrayList<>();
        m_existingProfiles = Profile.allProfiles();
    }

    public void updateItems(ProfileSearchItem[] list) {
        // An empty array becomes a new ArrayList. A non-empty one is wrapped by Arrays.asList, so
        // the stored list then has a fixed size.
        updateItems(list.length > 0 ? Arrays.asList(list) : new ArrayList<>());
    }

    public void updateItems(List<ProfileSearchItem> list) {
        m_profileItemList = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the adapter's own list, since the base list is never filled.
     */
    @Override public void clear() {
        updateItems(new ArrayList<>());
    }

    public ProfileSearchItem getProfileItemAtIndex(int indx) {
        // Returns null for an index past the end; a negative index throws.
        return indx < m_profileItemList.size() ? m_profileItemList.get(indx) : null;
    }

    @Override public int getCount() {
        return m_profileItemList.size();
    }

    @Override public View getView(int position, View cellView, ViewGroup parent) {

        if (cellView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cellView = inflater.inflate(R.layout.listitem_profile_search, null);
        }

        // Corners follow the row's place: a single row is rounded all round, the first on top, the
        // last on the bottom, and middle rows are plain white. Every branch sets a background, so
        // a reused view never keeps an old one.
        if (m_profileItemList.size()==1) {
            cellView.setBackgroundResource(R.drawable.white_radius_all);
        }
        else if (position == 0) {
            cellView.setBackgroundResource(R.drawable.white_radius_top);
        }
        else if (position == m_profileItemList.size()-1) {
            cellView.setBackgroundResource(R.drawable.white_radius_bottom);
        }
        else
        {
            cellView.setBackgroundColor(Color.WHITE);
        }

        ProfileSearchItem listItem = m_profileItemList.get(position);

        // String.format with %s turns a null location into the text "null".
        String locationItem = String.format("%s", listItem.location);

        ((TextView)cellView.findViewById(R.id.client_name)).setText(listItem.name);
        ((TextView)cellView.findViewById(R.id.client_subtitle)).setText(locationItem);

        boolean profileRelationshipExists = false;
        // Matches on profile_uid alone.
        for (Profile profile : m_existingProfiles) {
            if (listItem.profile_uid.equals(profile.profile_uid)) {
                profileRelationshipExists = true;
            }
        }

        if (profileRelationshipExists) {
            ((ImageView)cellView.findViewById(R.id.client_icon)).setImageResource(R.drawable.tick_h);
        } else {
            ((ImageView)cellView.findViewById(R.id.client_icon)).setImageResource(R.drawable.plus);
        }

        return cellView;
    }
}
