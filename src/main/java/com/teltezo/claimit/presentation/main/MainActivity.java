/*
 * Runs the main screen: a ViewFlipper whose children (dashboard, pending tasks, profile, signed
 * document, settings) are switched in response to drawer picks, options-menu taps and notification
 * intents. User actions go to the injected MainContract.Presenter. The presenter calls back into
 * the View methods here to flip the child, set the toolbar title and highlight the drawer item.
 * prevSelectedItem remembers the last screen item, so the drawer highlight can be restored after
 * chat or video activities are launched on top. The options menu is kept once created, so the
 * presenter can later toggle the help and refresh items.
 */
package com.teltezo.claimit.presentation.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityMainBinding;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.dashboard.DashboardView;
import com.teltezo.claimit.presentation.drawer.DrawerView;
import com.teltezo.claimit.presentation.help.HelpBottomSheetDialog;
import com.teltezo.claimit.presentation.profile.ProfileFragment;
import com.teltezo.claimit.presentation.tasks.TasksView;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerActivity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class MainActivity extends BaseActivity implements MainContract.View,
        DashboardView.DashboardViewListener, DrawerView.DrawerViewItemSelectedListener,
        TasksView.TaskViewListener {

    /**
     * Filled by injectView through MainModule. It is used from onCreate onward, so injection has
     * to happen before then.
     */
    @Inject
    MainContract.Presenter presenter;

    private ActivityMainBinding binding;
    /**
     * DASHBOARD through SIGNED_ECRF are child positions in binding.viewFlipper and must match the
     * child order in the layout; settings uses position 4 directly. LOGOUT is compared with
     * DrawerItem.getId().
     */
    private static final int DASHBOARD = 0;
    private static final int PENDING_TASKS = 1;
    private static final int PROFILE = 2;
    private static final int SIGNED_ECRF = 3;
    private static final int LOGOUT = 8;
    private static final int SETTINGS = 7;
    /**
     * Localized drawer name of the last item that switched the flipper. Chat and video items never
     * change it, so the drawer can go back to this highlight after those activities start.
     */
    private String prevSelectedItem;
    /**
     * Set by the presenter. navigateToChatActivity reads it by position (0 IT help, 1 study team,
     * 2 any other chat), so it needs at least three entries in that order.
     */
    private List<HelpDeskModel> helpDeskItems;
    /**
     * Null until onCreateOptionsMenu runs; showRetryView and hideRetryView skip the menu while it
     * is null.
     */
    private Menu menu;

    @Override
    protected void injectView() {
        // Extends the app component with a MainModule for this activity. That supplies a
        // MainPresenterImpl wrapping this activity and a MainInteractor.
        App.getAppComponent().plus(new MainModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Drawer names are compared in localized form throughout, so the start value goes through
        // the same Utils.getStringKeyValue lookup as the drawer items.
        prevSelectedItem = getResourceValue(R.string.drawer_dashboard);
        binding.dashboardView.setListener(this);
        binding.myTasksView.setListener(this);
        binding.singedDocView.setOriginalContext(originalContext);
        setSupportActionBar(binding.toolbar.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Ties the toolbar's drawer icon to the drawer layout; syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        binding.settingsView.setupFragmentManager(getSupportFragmentManager());
        // Called after the child views have their listeners, so callbacks triggered by the
        // presenter can reach them.
        presenter.onCreate();
        // Only on a fresh start: after recreation, such as a rotation, the launching intent was
        // already handled, and handling it again would reopen the chat.
        if (savedInstanceState == null) {
            checkNotification(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkNotification(intent);
    }

    /**
     * A "bundle" extra carries a HelpDeskModel and opens a chat with it; otherwise any "type"
     * extra opens the signed-document screen. If both are present, "bundle" wins.
     */
    private void checkNotification(Intent intent) {
        if (intent.hasExtra("bundle")) {
            Intent chatIntent = new Intent(MainActivity.this, ChatActivity.class);
            chatIntent.putExtra("bundle", (HelpDeskModel) intent.getParcelableExtra("bundle"));
            startActivity(chatIntent);
        } else if (intent.hasExtra("type")) {
            navigateToSignedDocument();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a task screen: the timeline drops the tasks finished there.
        if (binding.viewFlipper.getDisplayedChild() == DASHBOARD)
            binding.dashboardView.updateList();
    }

    @Override
    public void showDashboard() {
        binding.drawerView.selectItem(getResourceValue(R.string.drawer_dashboard));
        binding.viewFlipper.setDisplayedChild(DASHBOARD);
    }

    @Override
    public void navigateToLoginScreen() {
        // Restarts the package's launch activity in a new task and clears this task, so Back
        // cannot return here; this activity then finishes.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showProfile() {
        // The drawer name and the toolbar title use the same localized profile string.
        binding.drawerView.selectItem(Utils.getStringKeyValue(MainActivity.this, getString(R.string.drawer_profile)));
        binding.viewFlipper.setDisplayedChild(PROFILE);
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(MainActivity.this, getString(R.string.drawer_profile)));
        // Replaces whatever fragment is in the profile container each time, so repeated visits
        // never stack fragments.
        showProfileFragment();
    }

    @Override
    public void navigateToChatActivity(String selectedItemName) {
        Intent intent = new Intent(MainActivity.this, ChatActivity.class);
        // Picks the help desk entry by drawer name: IT help gives index 0, study team gives 1, and
        // anything else (external staff) gives 2. For example, tapping the study-team item sends
        // helpDeskItems.get(1) to the chat.
        if (selectedItemName.equals(Utils.getStringKeyValue(this, getString(R.string.drawer_it_help))))
            intent.putExtra("bundle", helpDeskItems.get(0));
        else if (selectedItemName.equals(Utils.getStringKeyValue(this, getString(R.string.drawer_study_team))))
            intent.putExtra("bundle", helpDeskItems.get(1));
        else
            intent.putExtra("bundle", helpDeskItems.get(2));
        startActivity(intent);
        // The chat is a separate activity, not a flipper child, so the drawer highlight goes back
        // to the screen still shown underneath.
        binding.drawerView.selectItem(prevSelectedItem);
    }

    @Override
    public void showPendingTasks() {
        binding.drawerView.selectItem(Utils.getStringKeyValue(MainActivity.this, getString(R.string.drawer_pending_tasks)));
        binding.viewFlipper.setDisplayedChild(PENDING_TASKS);
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(MainActivity.this, getString(R.string.pending_tasks)));
    }

    @Override
    public void showSettings() {
        binding.drawerView.selectItem(Utils.getStringKeyValue(MainActivity.this, getString(R.string.drawer_settings)));
        // 4 is the settings child's position in the flipper.
        binding.viewFlipper.setDisplayedChild(4);
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(MainActivity.this, getString(R.string.settings)));
    }

    @Override
    public void showSignedDocScreen() {
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(MainActivity.this, getString(R.string.signed_ecrf)));
        binding.drawerView.selectItem(Utils.getStringKeyValue(MainActivity.this, getString(R.string.drawer_eic_document)));
        binding.viewFlipper.setDisplayedChild(SIGNED_ECRF);
        // This screen records prevSelectedItem here rather than in onItemSelected, so the
        // notification path, which bypasses the drawer, updates it too.
        prevSelectedItem = getResourceValue(R.string.drawer_eic_document);
    }

    @Override
    public void navigateToVideoPlayerActivity() {
        startActivity(new Intent(this, VideoPlayerActivity.class));
        // As with chat, the video plays in another activity, so the previous screen's drawer
        // highlight is restored.
        binding.drawerView.selectItem(prevSelectedItem);
    }

    @Override
    public void showConnectionError() {
        showError(Utils.getStringKeyValue(getApplicationContext(), getString(R.string.connection_alert)));
    }

    @Override
    public void showHelpMenu(boolean isHelpAvailable) {
        menu.findItem(R.id.action_help).setVisible(isHelpAvailable);
    }

    @Override
    public void setHelpDeskItems(List<HelpDeskModel> helpDeskItems) {
        this.helpDeskItems = helpDeskItems;
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(findViewById(android.R.id.content), error, -1).show();
    }

    private void showProfileFragment() {
        // The class name is used as the fragment tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.profileView, new ProfileFragment(), ProfileFragment.class.getCanonicalName()).commit();
    }

    @Override
    public void setLocale(Token token) {
    }

    @Override
    public void setTitleDate(String title) {
        // Expects text of the form "<prefix> - <key>": the part after the separator is looked up
        // as a localization key and upper-cased. For example, "Mon - today" becomes "Mon - " plus
        // the upper-cased lookup of "today". Text with no " - " makes data[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] data = title.split(" - ");
        binding.toolbar.toolbar.setTitle(data[0] + " - " + (Utils.getStringKeyValue(MainActivity.this, data[1]).toUpperCase()));
    }

    @Override
    public void setDrawer(String email, String name) {
        // Registers this activity for drawer selections.
        binding.drawerView.setListener(this);
    }

    @Override
    public void dateChanged(LocalDate localDate) {
        // Passes the dashboard's new date to the presenter along with the localized default title.
        presenter.dateTitleReceived(localDate, Utils.getStringKeyValue(MainActivity.this, getString(R.string.default_title)));
    }

    @Override
    public void navigateToSignedDocument() {
        // Notification and drawer both go through the same presenter call for the signed-document
        // screen.
        presenter.onSignedeCRFClick();
    }

    @Override
    public void showRetryView() {
        if (menu != null) {
            menu.findItem(R.id.action_refresh).setVisible(true);
        }
    }

    @Override
    public void hideRetryView() {
        if (menu != null) {
            menu.findItem(R.id.action_refresh).setVisible(false);
        }
    }

    @Override
    public void refreshDrawer() {
        binding.drawerView.updateDrawer();
        // updateDrawer rebuilds the items, so the highlight is applied again afterwards.
        binding.drawerView.selectItem(prevSelectedItem);
    }

    @Override
    public void onItemSelected(DrawerItem drawerItem, boolean fromDrawerView, boolean setOnly) {
        // The drawer closes before any action, including the ones that launch other activities.
        binding.drawerLayout.closeDrawers();
        // Logout is matched by id. Every other item is matched by its localized name, so those
        // names must come from the same Utils.getStringKeyValue lookup the drawer uses. Only the
        // screen-switching branches store prevSelectedItem; chat and video branches leave it alone
        // so the highlight can return. An unmatched name does nothing.
        if (drawerItem.getId() == LOGOUT)
            presenter.onLogoutClick();
        else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_dashboard)))) {
            presenter.onDashboardClick();
            prevSelectedItem = drawerItem.getName();
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_pending_tasks)))) {
            presenter.onPendingTasksClick();
            prevSelectedItem = drawerItem.getName();
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_profile)))) {
            presenter.onProfileClick();
            prevSelectedItem = drawerItem.getName();
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_eic_document)))) {
            presenter.onSignedeCRFClick();
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_settings)))) {
            presenter.onSettingClick();
            prevSelectedItem = drawerItem.getName();
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_study_team)))) {
            presenter.onChatWithStudyClick(drawerItem.getName());
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_it_help)))) {
            presenter.onChatWithITDeskClick(drawerItem.getName());
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_external_staff)))) {
            presenter.onChatWithExternalStaff(drawerItem.getName());
        } else if (drawerItem.getName().equals(Utils.getStringKeyValue(this, getString(R.string.drawer_training_video)))) {
            presenter.onTrainingVideosClick();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        // Progress is hidden whatever the outcome, and a toast shows the error only on failure.
        // EventBus delivers this on the main thread, so it can touch views directly.
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before presenter.initMenu, so showHelpMenu called from the presenter can find the
        // help item.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.help_menu, menu);
        menu.findItem(R.id.action_help).setTitle(Utils.getStringKeyValue(this, getString(R.string.help)));
        menu.findItem(R.id.action_refresh).setTitle(Utils.getStringKeyValue(this, getString(R.string.refresh)));
        presenter.initMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_help:
                HelpBottomSheetDialog dialog = new HelpBottomSheetDialog();
                dialog.setHelpDeskItems(filterHelpItemForHelpMenu(helpDeskItems));
                dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
                break;
            case R.id.action_refresh:
                // When the dashboard is not visible, refresh first returns to it through the
                // presenter; when it is, the dashboard syncs itself. isShown is false if the view
                // or any ancestor is hidden, so other flipper children lead to the presenter path.
                if (!binding.dashboardView.isShown()) {
                    presenter.onDashboardClick();
                } else
                    binding.dashboardView.onSync();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private List<HelpDeskModel> filterHelpItemForHelpMenu(List<HelpDeskModel> helpDeskItems) {
        // Keeps only entries not flagged to be hidden in the help menu; fromIterable emits
        // synchronously, so blockingGet returns at once. For example, [IT help (shown), study team
        // (hidden)] gives [IT help].
        return Observable.fromIterable(helpDeskItems)
                .filter(helpDeskModel -> !helpDeskModel.isHideInHelpMenu())
                .toList().blockingGet();
    }

    private String getResourceValue(int resId) {
        // Reads the resource string, then passes it through the localization lookup used for every
        // drawer name.
        return Utils.getStringKeyValue(this, this.getResources().getString(resId));
    }
}
