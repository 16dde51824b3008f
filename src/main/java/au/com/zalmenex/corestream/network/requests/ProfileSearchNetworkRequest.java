/*
 * Runs profile searches for typed text, answering repeated strings from an ExpiringCache and
 * otherwise sending a network request through a MappedAsyncNetworkRequest typed to
 * ProfileSearchResult. The text of the request in flight is kept in m_currentSearchString, so the
 * completion callback can store the result under that key. Input of two characters or fewer is
 * ignored and no callback fires.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.ProfileSearchParams;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchResult;
import au.com.zalmenex.corestream.utilities.utils.ExpiringCache;

public class ProfileSearchNetworkRequest {
    /**
     * Multiplied by 1000 in setUp, so the cache receives 60000.
     */
    private static final int MIN_CACHE_TIME = 60;
    private static final int MIN_CHARACTERS_REQUIRED_FOR_SEARCH = 2;

    public interface IObserver {
        void request_succeeded(ProfileSearchItem[] profiles);
        void request_failed(int error);
    }

    private IObserver m_observer;
    private ExpiringCache m_cache;
    /**
     * Written just before each network request and read when it completes, so only the latest
     * search is tracked, in line with the cancelRequestQueue call before each request.
     */
    private String m_currentSearchString;
    private MappedAsyncNetworkRequest<ProfileSearchResult> m_mappedRequest;

    private final MappedAsyncNetworkRequest.Observer<ProfileSearchResult> m_networkRequestObserver = new MappedAsyncNetworkRequest.Observer<ProfileSearchResult>() {
        @Override
        public void request_complete(ProfileSearchResult request_result) {
            // The result is cached before the observer is notified, so a later search for the same
            // string is answered from the cache without a network call.
            m_cache.setObject(m_currentSearchString, request_result.profiles);

            notifySuccess(request_result.profiles);
        }

        @Override
        public void request_failed(int error) {
            notifyFailure(error);
        }
    };

    public ProfileSearchNetworkRequest(IObserver observer) {
        setUp(observer, null);
    }

    private void setUp(IObserver observer, ExpiringCache cache) {
        m_observer = observer;

        m_mappedRequest = new MappedAsyncNetworkRequest(ProfileSearchResult.class);
        m_mappedRequest.setObserver(m_networkRequestObserver);

        m_cache = cache==null ? new ExpiringCache(MIN_CACHE_TIME * 1000) : cache;
    }

    // _________________________________________________ Commands

    public boolean isValidInput(String input) {
        // The test is strictly greater than, so "ab" (length 2) is rejected and "abc" (length 3)
        // is accepted.
        return input.length() > MIN_CHARACTERS_REQUIRED_FOR_SEARCH;
    }

    public void performSearch(String input) {
        searchForString(input);
    }

    // _________________________________________________ Operation

    private void searchForString(String searchString) {
        if (!isValidInput(searchString)) return;

        if (m_cache.hasKey(searchString)) {
            // The cast relies on request_complete storing only ProfileSearchItem arrays under
            // these keys.
            notifySuccess((ProfileSearchItem[])m_cache.getObject(searchString));
        } else {
            makeNetworkRequest(searchString);
        }
    }

    private void makeNetworkRequest(String searchString) {
        m_currentSearchString = searchString;

        ProfileSearchParams params = new ProfileSearchParams();
        params.search_text = m_currentSearchString;

        m_mappedRequest.cancelRequestQueue();
        m_mappedRequest.request(params);
    }

    // _________________________________________________ Callbacks

    private void notifySuccess(ProfileSearchItem[] profiles) {
        if (m_observer != null) m_observer.request_succeeded(profiles);
    }

    private void notifyFailure(int status) {
        if (m_observer != null) m_observer.request_failed(status);
    }

}
