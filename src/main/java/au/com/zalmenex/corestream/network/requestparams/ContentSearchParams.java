/*
 * Search request made of the search text and a profile list.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

import java.util.ArrayList;
import java.util.List;

public class ContentSearchParams extends UserAgentParams implements INetworkRequestProtocol {
    public static class SearchProfile {
        public String profile_uid;
    }

    public String search_text;
    public List<SearchProfile> profiles = new ArrayList<>();

    /**
     * After construction the list holds exactly one entry, taken from the given profile's uid; a
     * null profile fails here.
     */
    public ContentSearchParams(String searchText, Profile profile) {
        search_text = searchText;
        SearchProfile searchProfile = new SearchProfile();
        searchProfile.profile_uid = profile.profile_uid;
        profiles.add(searchProfile);
    }

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.searchContent); }
}
