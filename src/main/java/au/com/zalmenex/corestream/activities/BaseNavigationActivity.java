package au.com.zalmenex.corestream.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.databinding.ActivityBaseNavigationBinding;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.utilities.managers.OnboardingManager;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.ToolbarUtil;

import com.google.android.material.navigation.NavigationView;

/*
    This BaseNavigationActivity contains all of the left hand navigation menu.
    The app shows multiple activities, only one can be shown at once.
    Some activities inherit from this one, and depending on which activity you want to show, the menu will load that activities content in the
    center, while revealing the navigation menu from the left.
    The content view of a subclass is added into the contentFrame of the navigation bar layout.
    There is an abstract getLayoutResourceId() that activities must overide.
 */
public abstract class BaseNavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    private ActivityBaseNavigationBinding binding;

    private ActionBarDrawerToggle drawerToggle;

    /**
     * 1 after a fresh create, 2 after a restore. onStart turns 1 into 2, so every later onStart
     * (returning to this screen) closes the drawer and plays the reverse slide.
     */
    private int onStartCount = 0;

    protected abstract int getLayoutResourceId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindView must run first, since every later step reads binding. The root is then set
        // through super.setContentView, because this class's own override only adds into
        // contentFrame.
        bindView();
        addViewListeners();
        setupNavigation();

        //set activity content view
        super.setContentView(binding.getRoot());

        //animates the center activity into view
        onStartCount = 1;
        if (savedInstanceState == null) {
            // Only a fresh create slides in from the right; a restored instance counts as already
            // started.
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else {
            onStartCount = 2;
        }
    }

    public CoordinatorLayout getRootLayout() {
        return binding.navBar.getRoot();
    }

    //inflate the view binding
    private void bindView() {
        binding = ActivityBaseNavigationBinding.inflate(getLayoutInflater());
    }

    private void addViewListeners() {
        binding.navView.setNavigationItemSelectedListener(this);

        //listens for clicks to the header view layout and presents the login/account activity
        binding.navView.getHeaderView(0).setOnClickListener((item) -> showAccountScreen());

        binding.navBar.showMessagesButton.setOnClickListener((item) -> onClickShowMessagesButton());
        binding.navFooterLayout.setOnClickListener((item) -> onClickVersionText());
        binding.navBar.translationBar.setOnClickListener((item) -> onClickTranslationBar());
    }

    //setup activity
    private void setupNavigation() {
        setupNavigationToolbar();
        setupNavigationLeftMenu();
        setTranslationBar();
    }

    private void setupNavigationToolbar(){
        //replace default action bar with custom toolbar
        setSupportActionBar(binding.navBar.toolbar);

        //center the toolbar title
        ToolbarUtil.centerToolbarTitle(binding.navBar.toolbar);
    }

    private void setupNavigationLeftMenu() {
        //creates the navigation menu button drawer
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.navBar.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // A transparent scrim leaves the content undimmed while the drawer is open.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerToggle.syncState();

        //sets up the footer under the navigation left menu
        binding.navFooterSubtitle.setText(getString(com.corestream.assets.R.string.footer_subtitle_format, "2.2.7 Build 3151"));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        //close the drawer if this activity has been started before
        if (onStartCount > 1) {
            // Closes without animation, so a returning screen shows with the drawer shut while the
            // left-to-right slide plays.
            binding.drawerLayout.closeDrawer(GravityCompat.START, false);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        } else if (onStartCount == 1) {
            onStartCount++;
        }

        OnboardingManager.showHintsIfRequired(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //set highlight to selection
        if( this instanceof HomeActivity)
        {
            // These are menu positions, not ids, so they must follow the menu order (Favourites is
            // 3, Settings 6). Classes not listed, such as HelpActivity, leave the checked item
            // unchanged.
            setNavItem(0);
        }
        else if( this instanceof SearchActivity)
        {
            setNavItem(1);
        }
        else if( this instanceof CalendarActivity)
        {
            setNavItem(2);
        }
        else if( this instanceof SettingsActivity)
        {
            setNavItem(6);
        }
        else if( this instanceof FavouritesActivity)
        {
            setNavItem(3);
        }
        else if( this instanceof ChatsActivity)
        {
            setNavItem(5);
        }
        else if( this instanceof AccountActivity)
        {
            setNavItem(4);
        }
    }

    void setNavItem(int index) {
        // getItem throws if index is past the end of the menu.
        binding.navView.getMenu().getItem(index).setChecked(true);
    }

    /**
     * Subclass content is stacked into contentFrame, so a second call adds another view rather
     * than replacing. Only this View overload is redirected.
     */
    @Override
    public void setContentView(View view){
        //instead of setting the activity view, we add it to the frame layout
        binding.navBar.contentFrame.addView(view);
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu)
    {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer is closed first. Non-root screens go back normally. Root
        // screens other than Home jump to Home, and on Home back does nothing.
        if (isDrawerOpen()) {
            closeDrawer();
        } else if (!isRootActivity(this.getClass())) {
            super.onBackPressed();
        } else {
            if (this.getClass() != HomeActivity.class) {
                show (HomeActivity.class);//end this activity and start home activity
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // The checked item is the current screen, so picking it again only closes the drawer and
        // leaves the selection as it is.
        if (menuItem.isChecked()) {
            closeDrawer();
            return false;
        }

        int id = menuItem.getItemId();

        //show the activity for the selected menu item
        if (id == R.id.menu_button_home) {
            show(HomeActivity.class);

        } else if (id == R.id.menu_button_search) {
            show(SearchActivity.class);

        } else if (id == R.id.menu_button_calendar) {
            show(CalendarActivity.class);

        } else if (id == R.id.menu_button_saved) {
            show(FavouritesActivity.class);

        } else if (id == R.id.menu_button_settings) {
            show(SettingsActivity.class);

        } else if (id == R.id.menu_button_help) {
            show(HelpActivity.class);

        } else if (id == R.id.menu_button_messages) {
            showChats();

        } else if( id == R.id.menu_button_account) {
            showAccountScreen();

        }

        return true;
    }

    public void show(Class<?> new_class) {
        // Root destinations replace the whole task. Others, such as LoginActivity or
        // MessagesActivity, stack on top of the current screen.
        Intent intent =  new Intent(this.getApplicationContext(), new_class);
        startActivity(intent);

        if (isRootActivity(new_class)) {
            // Runs after startActivity so the new screen is already launched when this one and
            // everything below it finish.
            finishAffinity();
        }
    }

    void showChats(){
        closeDrawer();

        // Chats open only when this call returns true; otherwise the drawer is just closed.
        if ( Alert.showAlertIfNotLoggedIn(R.string.alert_login_viewMessages_text) ) {
            show(ChatsActivity.class);
        }
    }

    public void showAccountScreen() {
        Class<?> new_class;
        // AccountActivity is a root and clears the task, but LoginActivity is pushed over the
        // current screen.
        if (UserAccount.hasCurrentAccount()) {
            new_class = AccountActivity.class;
        } else {
            new_class = LoginActivity.class;
        }

        show(new_class);
    }

    public void hideChatIcon() {
        binding.navBar.chatIconContainer.setVisibility(View.INVISIBLE);
    }

    public void removeToolbar() {
        binding.navBar.toolbar.setVisibility(View.GONE);
    }

    public void toggleToolbar() {
        // drawerToggle is created in onCreate, so this must be called after it.
        drawerToggle.setDrawerIndicatorEnabled(false);
        binding.navBar.toolbar.setTitleMarginStart((int) getResources().getDimension(R.dimen.size_64));
        binding.navBar.toolbar.setTitleMarginEnd(0);
    }

    public boolean isDrawerOpen() {
        return binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Screens listed here clear the task when shown, and back on any of them returns to Home.
     */
    boolean isRootActivity(Class<?> new_class) {
        return (new_class == HomeActivity.class
                || new_class == SearchActivity.class
                || new_class == CalendarActivity.class
                || new_class == SettingsActivity.class
                || new_class == FavouritesActivity.class
                || new_class == ChatsActivity.class
                || new_class == HelpActivity.class
                || new_class == AccountActivity.class);
    }

    public void onClickShowMessagesButton() {
        // Skipped on chats or messages screens so another chats screen isn't stacked on top.
        if (!(this instanceof ChatsActivity)
                && !(this instanceof MessagesActivity)) {
            showChats();
        }
    }

    public void onClickVersionText() {
        HelpActivity.showAbout();
    }


    public void onClickTranslationBar() {
        Alert.showDisableTranslationAlert(() -> {
            TranslationManager.disabledTranslation();
            setTranslationBar();
            // Recreating the screen with its own intent renders it again with translation off.
            finish();//restart this activity
            startActivity(getIntent());
        });
    }

    public void setTranslationBar() {
        //display translation icon at bottom of nav view
        binding.navBar.translationBar.setText( getString(R.string.translating_format, TranslationManager.currentLanguage().name) );
        // The text is set even when hidden, so it is ready when translation is turned on.
        binding.navBar.translationBar.setVisibility(!TranslationManager.isTranslationEnabled() ? View.GONE : View.VISIBLE);
    }

}
