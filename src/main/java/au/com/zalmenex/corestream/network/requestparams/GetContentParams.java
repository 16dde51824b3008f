package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GetContentParams extends UserAgentParams implements INetworkRequestProtocol {
    // One asked profile; echoed back by the server as request_params
    public static class ProfileRequest {
        public String profile_uid;
        public String date_after;
        public String date_before;
        public int id_category;
    }

    public List<ProfileRequest> profiles = new ArrayList<>();

    // Every profile, only what changed since its last update (everything when it has none)
    public static GetContentParams latestContentParams() {
        GetContentParams params = new GetContentParams();
        for (Profile profile : Profile.allProfiles()) {
            params.add(profile.profile_uid, profile.recentUpdateDate(), null, 0);
        }
        return params;
    }

    // The next page of a category: its cards older than the oldest one held
    public static GetContentParams newPreviousCategoryContentParams(Category category) {
        List<Card> cards = category.getCards(true);
        Date oldest = cards.isEmpty() ? null : cards.get(cards.size() - 1).date_updated;
        GetContentParams params = new GetContentParams();
        params.add(category.profile().profile_uid, null, oldest, category.id_category);
        return params;
    }

    void add(String profile_uid, Date after, Date before, int id_category) {
        ProfileRequest request = new ProfileRequest();
        request.profile_uid = profile_uid;
        request.date_after = dateString(after);
        request.date_before = dateString(before);
        request.id_category = id_category;
        profiles.add(request);
    }

    // Same form and zone as the dates the server sends (DataMapper reads them as GMT)
    static String dateString(Date date) {
        if (date == null) { return ""; }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.getContent); }
}
