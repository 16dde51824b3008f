/*
 * Request that saves one profile's category settings: the profile uid plus one CategorySettings
 * entry for each category the profile reports as disabled or archived.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;
import au.com.zalmenex.corestream.utilities.containers.CategorySettings;

import java.util.ArrayList;
import java.util.List;

// The profile's hidden or muted categories; any category left out is shown and notifies
public class SaveCategoriesParams extends UserAgentParams implements INetworkRequestProtocol {
    public String profile_uid;
    public List<CategorySettings> categories = new ArrayList<>();

    public SaveCategoriesParams(Profile profile) {
        profile_uid = profile.profile_uid;
        // When the profile has no such categories the list goes out empty, which marks every
        // category as shown and notifying.
        for (Category category : profile.disabledOrArchivedCategories()) {
            categories.add(new CategorySettings(category));
        }
    }

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.saveCategories); }
}
