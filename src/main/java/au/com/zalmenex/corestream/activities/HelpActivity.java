/*
 * Shows about, feedback and help web pages in one WebView, switched by a segment control. onCreate
 * builds the three URLs from user agent query parameters, with the account also included in the
 * feedback URL. It then opens the page named by the launchType extra, or help when there is none.
 * The static show methods launch the activity from the current activity in a new, cleared task.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.ActivityHelpBinding;
import au.com.zalmenex.corestream.network.requestparams.UserAgentParams;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseNavigationActivity {

    private ActivityHelpBinding binding;

    /**
     * The int values double as indexes into m_urlList and m_titlesArray, so their order must match
     * the add calls and the array in onCreate.
     */
    public static class Params {
        public static String launchType = "launchType";
        public static int about = 0;
        public static int feedback = 1;
        public static int help = 2;
    }

    /**
     * Filled in onCreate in index order: about, feedback, help.
     */
    List<String> m_urlList = new ArrayList<String>();
    int[] m_titlesArray;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHelpBinding.inflate(getLayoutInflater());

        binding.activityHelpSegmentView.setOnSegmentSelectedListener(this::segmentView_changed);

        UserAgentParams params = new UserAgentParams();

        String agentString = params.queryParamsString();
        m_urlList.add("https://app.vendor.example/app/platform/" + agentString);
        m_urlList.add("https://app.vendor.example/app/feedback/" + params.queryParamsStringWithAccount());
        m_urlList.add("https://app.vendor.example/app/help/" + agentString);

        m_titlesArray = new int[]{R.string.title_about, R.string.title_feedback, R.string.title_help};

        // Example: showFeedback puts 1, so the feedback URL loads and segment 1 is selected; with
        // no extras, the help page at index 2 opens.
        int launchType = Params.help;
        Bundle params2 = getIntent().getExtras();
        if(params2 !=null) {
            if (params2.containsKey(Params.launchType)) {
                launchType = params2.getInt(Params.launchType);
            }
        }
        binding.activityHelpWebView.getSettings().setJavaScriptEnabled(true);
        binding.activityHelpWebView.loadUrl(m_urlList.get(launchType));
        binding.activityHelpSegmentView.setSelectedIndex(launchType);

        super.setContentView(binding.getRoot());
    }

    /**
     * Switching segments loads the matching URL and title by the same index used at launch.
     */
    void segmentView_changed(int newIndex) {
        binding.activityHelpWebView.loadUrl(m_urlList.get(newIndex));
        setTitle(m_titlesArray[newIndex]);
    }

    public static void showHelp() {
        showWithType(Params.help);
    }

    public static void showFeedback() {
        showWithType(Params.feedback);
    }

    public static void showAbout() {
        showWithType(Params.about);
    }

    static void showWithType(int newType) {
        Context context = App.getCurrentActivity();
        if (context == null)
            return;
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra(HelpActivity.Params.launchType, newType);
        // CLEAR_TASK works only together with NEW_TASK, and it clears any existing task so this
        // screen starts as its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        context.startActivity(intent);
    }
}
