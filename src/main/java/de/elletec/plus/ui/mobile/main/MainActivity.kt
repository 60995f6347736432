/*
 * Hosts the app's navigation graph, toolbar, bottom navigation, mini audio player and a Compose
 * overlay that shows error dialogs. onCreate wires everything in a fixed order: it inflates the
 * binding and sets up the action bar and navController before any observer starts, because the
 * destination listener and the flow collectors all read those views. MainViewModel and
 * MiniAudioPlayerViewModel expose flows collected through observeWithActivity, and each emission
 * becomes a NavigationTarget for navigationHandler, a snackbar, a menu refresh, or a composable
 * drawn into cvErrorDialog. Deeplinks come from the launching intent or from onNewIntent. Each one
 * is mapped, checked against the graph and resolved through the view model, and then cleared from
 * the intent so it is handled once. The toolbar avatar item is cached in menuItem and redrawn from
 * profileMenuIconState whenever the menu is rebuilt.
 */
package de.elletec.plus.ui.mobile.main

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.common.collect.Sets
import dagger.hilt.android.AndroidEntryPoint
import de.cyletra.player.ui.PlayerFragment
import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.entities.offlinevideos.VideoDownloadErrorEvent
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.app.update.entities.AppUpdateState
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriMappingUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.cast.SetupCastMenuButtonUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterWarning
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.extensions.applyAllInsetMargins
import de.elletec.plus.ui.common.extensions.enableEdgeToEdge
import de.elletec.plus.ui.common.extensions.resolveThemeColor
import de.elletec.plus.ui.common.extensions.resources
import de.elletec.plus.ui.common.general.InitializeDependenciesInterface
import de.elletec.plus.ui.common.general.observeWithActivity
import de.elletec.plus.ui.common.model.ActionBarColorConfig
import de.elletec.plus.ui.common.observeNavigationChannel
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.common.utils.isDeeplinkActivity
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.compose.dialog.InvalidGrantErrorDialog
import de.elletec.plus.ui.mobile.common.compose.dialog.LoginErrorDialog
import de.elletec.plus.ui.mobile.common.databinding.ActionLayoutNotificationBinding
import de.elletec.plus.ui.mobile.common.extensions.updateActionBarColor
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.DeeplinkNavigationHelper
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.login.LoginLoadingDialogFragment
import de.elletec.plus.ui.mobile.main.appupdate.AppUpdateHandler
import de.elletec.plus.ui.mobile.main.databinding.ActivityMainBinding
import de.elletec.plus.ui.mobile.main.databinding.ViewNoInternetTopBannerBinding
import de.elletec.plus.ui.mobile.main.errorhandling.MainInfoMessages
import de.elletec.plus.ui.mobile.main.errorhandling.MiniPlayerErrorHandlerFragment
import de.elletec.plus.ui.mobile.main.model.ProfileMenuIconState
import de.elletec.plus.ui.mobile.main.navigation.NavigationObserverForArtistSelectionOnboarding
import de.elletec.plus.ui.mobile.main.navigation.ResultLauncherActivity
import de.elletec.plus.ui.mobile.main.navigation.bottomNavigationViewItemIds
import de.elletec.plus.ui.mobile.main.navigation.setupWithNavigation
import de.elletec.plus.ui.mobile.main.viewmodels.MainViewModel
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.bindToViewModel
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Main entry point for the application.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ResultLauncherActivity {

    /**
     * Receives every NavigationTarget this activity emits, including mini player clicks, forced
     * logout, update dialogs, primers and the start page after a web view result.
     */
    @Inject
    lateinit var navigationHandler: NavigationHandler

    @Inject
    lateinit var bottomNavigationUtils: BottomNavigationUtils

    @Inject
    lateinit var logger: Logger

    /**
     * Attached in onCreate with a callback that shows the generic error snackbar when the update
     * result reports failure.
     */
    @Inject
    lateinit var appUpdateHandler: AppUpdateHandler

    /**
     * This injected instance is added in bindMiniPlayer as a fragment with no container, tagged
     * with its class's simple name.
     */
    @Inject
    lateinit var miniPlayerErrorHandlerFragment: MiniPlayerErrorHandlerFragment

    @Inject
    lateinit var castMenuButtonUseCase: SetupCastMenuButtonUseCase

    /**
     * Told about every back or up action before the navigation itself happens, in both
     * onBackPressed and onSupportNavigateUp.
     */
    @Inject
    lateinit var navigationObserver: NavigationObserverForArtistSelectionOnboarding

    @Inject
    lateinit var deeplinkNavigationHelper: DeeplinkNavigationHelper

    @Inject
    lateinit var environment: Environment

    /**
     * Rewrites an incoming deeplink URI before it is checked against the navigation graph in
     * handleIntentDeeplink.
     */
    @Inject
    lateinit var deeplinkUriMappingUseCase: DeeplinkUriMappingUseCase

    /**
     * Assigned right after super.onCreate and the dependency initialisation, and before any setup
     * call. Every later method reads views through it, so none of them may run before inflation.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Set in setupNavigation from the NavHostFragment. isStartDestination, the menu setup and
     * deeplink handling all dereference it, so setupNavigation must run before any of them.
     */
    private lateinit var navController: NavController

    /**
     * The avatar item, which stays null until onCreateOptionsMenu runs. All updates use safe
     * calls, so state changes that arrive earlier are simply re-applied when the menu is created.
     */
    private var menuItem: MenuItem? = null

    /**
     * Registered in registerWebViewResultLauncher during onCreate. The Activity Result API
     * requires registration before the activity reaches STARTED, so this cannot move to a later
     * callback.
     */
    private lateinit var _resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Activity-scoped, so fragments that request the same view model from the activity share this
     * instance and its expanded state.
     */
    private val miniAudioPlayerViewModel by viewModels<MiniAudioPlayerViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()

    // The permission result is not evaluated
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
    }

    /**
     * Fulfils ResultLauncherActivity for callers that start the web view for a result. Calling it
     * before setupNavigation has run throws, because the lateinit is still unset.
     */
    override fun getResultLauncher(): ActivityResultLauncher<Intent> {
        return _resultLauncher
    }

    /**
     * The order below matters: the binding, then the toolbar, then navigation, and only then the
     * flow observers and deeplink handling, which depend on all of these.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as InitializeDependenciesInterface).initialize(this, false)
        enableEdgeToEdge(true)

        // Inflated before setContentView so the same binding instance backs every view lookup in
        // this class.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Applies window insets to the root view
        binding.root.applyAllInsetMargins()

        // Set before any dialog content is composed, so the overlay's composition follows the view
        // tree lifecycle from its first use.
        setupComposeViewStrategy()

        // Must come before setupActionBar and setupActionBarWithNavController, which both work
        // through supportActionBar.
        setSupportActionBar(binding.toolbar)

        // A failed update result only shows a snackbar. Success needs no UI here.
        appUpdateHandler.attachToActivity(this) { updateHandledResult ->
            if (updateHandledResult.failed) {
                binding.root.showSnackbarResource(R.string.general_error_message)
            }
        }

        // Phones are locked to portrait, while tablets keep whatever orientation the manifest or
        // system allows.
        if (!DeviceUtils.isTabletDevice(this)) {
            // disable screen orientation on device if size is not tablet like
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // setupNavigation also registers the web view result launcher, which keeps that
        // registration inside onCreate.
        setupNavigation()
        setupActionBar()
        bindMiniPlayer()
        setupNoInternetBanner()
        // Collectors start only after navController, the menu-independent views and the mini
        // player exist, because their handlers touch all of them.
        observeAllFlows()
        mainViewModel.fetchVersionCheckData()

        // Handle deeplinks if any
        if (isDeeplinkActivity()) {
            // On a fresh start, the link is only handled when isDeeplinkActivity() returns true.
            // onNewIntent handles links without this check.
            handleIntentDeeplink()
        }

        // The view model is added as a lifecycle observer here and removed in onDestroy, so it
        // receives this activity's lifecycle events in between.
        mainViewModel.keepFreshVodCategoriesAndRails()
        mainViewModel.refreshPreference()
        lifecycle.addObserver(mainViewModel)
    }

    /**
     * Falls back to the default up behaviour only when the controller has nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        navigationObserver.onNavigateBack()
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Three outcomes: collapse an expanded player, leave the app by moving the task to the
     * background, or let the dispatcher handle ordinary back navigation.
     */
    override fun onBackPressed() {
        // The player is found by the tag "PlayerFragment". It only counts when the instance really
        // is a PlayerFragment and the mini player view model reports it expanded.
        val playerFragment = supportFragmentManager.findFragmentByTag("PlayerFragment")
        if (playerFragment is PlayerFragment && miniAudioPlayerViewModel.isExpanded.value) {
            miniAudioPlayerViewModel.onCollapse()
            // Allowing state loss avoids an IllegalStateException when back is pressed after the
            // activity state has already been saved.
            supportFragmentManager.beginTransaction().remove(playerFragment).commitAllowingStateLoss()
            return
        }

        navigationObserver.onNavigateBack()

        // If back navigation leads to a app exit, we need to
        // handle this before the action is triggered
        if (isStartDestination) {
            // Push to background instead of destroying the activity
            moveTaskToBack(false)
        } else {
            // Reached only away from the start graph, so the navigation back stack pops normally.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with addObserver in onCreate, so the view model stops observing this activity's
        // lifecycle once it is destroyed.
        lifecycle.removeObserver(mainViewModel)
    }

    /**
     * Checks, whether the current destination is part of the
     * navGraph on which the start screen is implemented.
     */
    private val isStartDestination: Boolean
        get() {
            // A null current destination yields false, so back then goes through the dispatcher
            // instead of sending the task to the background.
            val currentDestination = navController.currentDestination
            // True only when the start destination of the root graph is a nested graph and the
            // current screen lives directly inside it. For example, if that start graph's id is 7
            // and the current destination's parent id is 7, back moves the task to the background.
            return currentDestination?.parent?.id == navController.graph.startDestinationId
        }

    /**
     * This runs again after each invalidateOptionsMenu from the profile icon observer, so the icon
     * and visibility are rebuilt from current state every time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // Cached for updateToolbarForDestination and updateProfileMenuIcon, which run outside this
        // callback.
        menuItem = menu.findItem(R.id.menuItemUserAvatar)

        val mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item)
        // Forced visible here; the cast button setup below then attaches its behaviour to the same
        // item id.
        mediaRouteMenuItem.isVisible = true

        // Update the toolbar state to match momentarily
        navController.currentDestination?.let { destination ->
            updateToolbarForDestination(destination.id)
        }
        // Reads the current profileMenuIconState value synchronously, so the freshly inflated item
        // shows the latest avatar immediately.
        updateProfileMenuIcon()

        // Cast setup runs in a coroutine tied to the activity lifecycle, so the menu returns at
        // once and the button is configured when the suspend call completes.
        lifecycleScope.launch {
            castMenuButtonUseCase.setupCastButton(menu, R.id.media_route_menu_item)
        }

        return true
    }

    /**
     * setIntent makes handleIntentDeeplink read the new link through intent. Without it, the stale
     * launch intent would be processed again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        handleIntentDeeplink()
    }

    /**
     * Handles a click on a menu item.
     *
     * @param item Menu item that has been clicked.
     *
     * @return True, if the clicked menu item has been handled at this level.
     *         Otherwise, false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the avatar item is handled here. The home/up button and everything else go to the
        // superclass.
        return if (item.itemId == R.id.menuItemUserAvatar) {
            updateMiniPlayerToggle()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from other apps, not only on the first start.
        mainViewModel.refreshInvalidContentCheck()
    }

    private fun setupActionBar() {
        // Show the logo without title and subtitle.
        supportActionBar?.run {
            setLogo(R.drawable.img_rtl_plus_header_logo)
            title = ""
            subtitle = ""
        }

        // The long-press shortcut to the debug screen is never registered in other builds.
        if (environment.isDebugBuild) {
            // The long-press shortcut is only attached when the build is a debug build.
            binding.toolbar.setOnLongClickListener {
                navController.navigate(NavMainGraphDirections.actionToDebugFragment())
                true
            }
        }
    }

    /**
     * Updates the appearance of the main toolbar based on the destination.
     *
     * @param destinationId The ID of the navigation destination.
     */
    private fun updateToolbarForDestination(destinationId: Int) {
        // Determine if the current destination is a top-level destination
        val isTopLevelDestination = destinationId in TOP_LEVEL_DESTINATIONS

        // Check if the current destination requires a search function
        val isSearchDestination = destinationId in searchDestinations

        // Determine the inset to adjust the content padding of the toolbar based on the current destination
        val insetId = when {
            // The top-level check wins, so an id listed both as top-level and as search gets the
            // logo inset.
            isTopLevelDestination -> R.dimen.toolbar_inset_start_with_logo
            isSearchDestination -> R.dimen.toolbar_inset_start_with_search
            else -> R.dimen.toolbar_inset_start_default
        }
        // Only the start inset varies. The end inset is always 0.
        binding.toolbar.setContentInsetsAbsolute(resources.getDimensionPixelSize(insetId), 0)

        // The logo and the title swap: top-level screens show the logo, all others show the title.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayUseLogoEnabled(isTopLevelDestination)
            actionBar.setDisplayShowTitleEnabled(!isTopLevelDestination)
        }

        // The avatar item is both hidden and disabled outside profileMenuItemDestinations, so it
        // cannot be triggered while invisible.
        val shouldDisplayNotificationIcon = destinationId in profileMenuItemDestinations

        // Null before the menu exists. onCreateOptionsMenu calls this method again, so the state
        // is applied once the item appears.
        menuItem?.let {
            it.isVisible = shouldDisplayNotificationIcon
            it.isEnabled = shouldDisplayNotificationIcon
        }
    }

    private fun setupNavigation() {
        /**
         * Sets up the Android Jetpack Navigation Component for navigation within the app.
         */
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast fails with a ClassCastException unless the layout's nav_host_fragment is a
        // NavHostFragment.
        navController = navHostFragment.navController

        // Add a OnDestinationChangedListener to the navController instance (onto which the graph is set),
        // so that we can adapt the UI based on the current destination
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // Skip updating the UI for dialog destinations
            if (destination is DialogFragmentNavigator.Destination) {
                // Dialog destinations sit over the previous screen, so its toolbar colour, divider
                // and bottom bar stay as they were.
                return@addOnDestinationChangedListener
            }

            // Re-apply toolbar appearance when the destination changes (e.g. search screen is active)
            val actionBarColorConfig = when (destination.id) {
                // Both search screens use the Search colour. Every other destination resets to
                // Default.
                R.id.searchFragment, R.id.selectArtistSearchFragment -> ActionBarColorConfig.Search

                else -> ActionBarColorConfig.Default
            }

            applyActionBarColor(actionBarColorConfig)
            updateToolbarForDestination(destination.id)

            // Visibility is recomputed on every non-dialog destination change, so each screen sets
            // its own divider and bottom bar state.
            binding.divider.visibility = if (destination.id in destinationsWithoutDivider) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.bottomNav.visibility = if (destination.id !in destinationsWithoutBottomNavigation) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // True for destinations that are neither special screens nor top-level destinations
            val isNestedDestination = destination.id != R.id.selectProfileFragment &&
                destination.id != R.id.selectArtistFragment &&
                destination.id != R.id.selectArtistOnboardingFragment &&
                destination.id != R.id.magazineFullscreenImageFragment &&
                destination.id !in Sets.union(bottomNavigationViewItemIds, appBarConfigDestinations)

            // Posted so it runs after the listener that setupActionBarWithNavController registers
            // later. That listener also sets the up indicator, and the post lets this decision
            // win. For example, selectProfileFragment gets false here and shows no up arrow, even
            // though it is not a top-level destination.
            binding.root.post {
                updateActionBarForDestination(isNestedDestination)
            }
        }

        // The bottom bar gets navigateToBackStackEntry so it can ask whether a destination is
        // already on the back stack.
        binding.bottomNav.setupWithNavigation(
            navController,
            bottomNavigationUtils,
            ::navigateToBackStackEntry
        )

        // Link the bottomNavigationViewItemIds and the general appBarConfigDestinations directly to the AppBarConfiguration.
        val topLevelDestinations = bottomNavigationViewItemIds + appBarConfigDestinations
        // Destinations in this set show no up arrow from the navigation UI helpers. The post above
        // then applies this activity's own up-arrow decision for each destination.
        val appBarConfiguration = AppBarConfiguration(topLevelDestinations)

        setupActionBarWithNavController(navController, appBarConfiguration)

        // Kept inside setupNavigation, so it runs during onCreate as the Activity Result API
        // requires.
        registerWebViewResultLauncher()
    }

    private fun registerWebViewResultLauncher() {
        _resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK with the boolean extra set to true goes to the start page. Missing
            // data makes the comparison null == true, which is false.
            if (it.resultCode == RESULT_OK &&
                it.data?.getBooleanExtra("web_view_result_should_navigate_to_start", false) == true) {
                navigationHandler.onNavigate(NavigationTarget.Mobile.StartPage)
            }
        }
    }

    /**
     * Shows the up arrow for nested destinations and hides it for top-level and special screens.
     */
    private fun updateActionBarForDestination(isNestedDestination: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(isNestedDestination)
    }

    /**
     * Manages the setup of the mini player, including embedding an error handling fragment.
     */
    private fun bindMiniPlayer() {
        // Binds to the activity lifecycle, routes the three mini player actions to navigation
        // targets, and then adds the headless error handler fragment with a regular commit.
        binding.viewMiniAudioPlayer.bindToViewModel(
            this.lifecycle,
            miniAudioPlayerViewModel,
            onMiniAudioPlayerClick = { navigationHandler.onNavigate(NavigationTarget.Mobile.AudioPlayer) },
            onSleepTimerClicked = { navigationHandler.onNavigate(NavigationTarget.Mobile.SleepTimer) },
            onPlaybackSpeedClicked = { navigationHandler.onNavigate(NavigationTarget.Mobile.PlaybackSpeed) }
        )

        // The error handler fragment is added without a container view.
        supportFragmentManager.beginTransaction().add(
            miniPlayerErrorHandlerFragment,
            miniPlayerErrorHandlerFragment::class.java.kotlin.simpleName
        ).commit()
    }

    /**
     * The banner views are part of the activity layout, so binding against the root finds them
     * without a separate inflate.
     */
    private fun setupNoInternetBanner() {
        val noInternetBanner = ViewNoInternetTopBannerBinding.bind(binding.root)
        noInternetBanner.goToDownloadsButton.setOnClickListener {
            // Switches tabs by setting the selected item, which lets the bottom navigation
            // listener perform the actual navigation to the favourites graph.
            binding.bottomNav.selectedItemId = R.id.navFavoritesGraph
        }
    }

    /**
     * With this strategy, the overlay composition outlives view detachment and is disposed when
     * the view tree's lifecycle is destroyed.
     */
    private fun setupComposeViewStrategy() {
        binding.cvErrorDialog.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * All collectors are started once from onCreate. Their order does not matter because each one
     * reacts only to its own flow.
     */
    private fun observeAllFlows() {
        // Navigation events from the view model go straight through navigationHandler.
        observeNavigationChannel(this, mainViewModel.protoNavigation, navigationHandler)

        observeForceLogoutAndYouthProtectionPinSet()
        observeOnLimitReachedEvent()
        observeDownloadCompletedStateUpdates()
        observeIsConnectedToNetwork()
        observeIsConnectionToNetworkRestored()
        observeIsLoginPending()
        observeLoginHandlerStateResult()
        observeProfileMenuIconState()
        observeAppUpdateState()
        observeQualifiesForPushPrimer()
        observeIsOfflineBannerGoToDownloadedButtonVisible()
        observeIsFeedTabEnabled()
        observeAuthState()
        observeInfoMessages()
        observeTokenRefreshErrors()
        observeUnconsumedDownloadErrorEvents()
    }

    /**
     * A true value means a youth protection PIN was set, which shows the auto-logout dialog.
     * Otherwise the user is sent to the start page.
     */
    private fun observeForceLogoutAndYouthProtectionPinSet() = observeWithActivity(mainViewModel.forceLogoutWithYouthProtectionPinSet) { youthProtectionPinSet ->
        navigationHandler.onNavigate(
            if (youthProtectionPinSet) {
                NavigationTarget.Mobile.AutoLogoutYouthProtectionDialog
            } else {
                NavigationTarget.Mobile.StartPage
            }
        )
    }

    /**
     * The banner state is only re-evaluated when connectivity emits. A later move onto or off
     * selectArtistFragment does not change it by itself.
     */
    private fun observeIsConnectedToNetwork() = observeWithActivity(mainViewModel.isConnectedToNetwork) { isConnected ->
        // The banner is not shown on the artist selection screen
        val shouldBeVisible = !isConnected &&
            navController.currentDestination?.id != R.id.selectArtistFragment
        binding.clNetworkDisconnected.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE

        if (isConnected) {
            // Every connected emission is reported. The restored snackbar below appears only when
            // isConnectionRestored emits.
            mainViewModel.setConnectionRestored()
        }
    }

    private fun observeIsConnectionToNetworkRestored() = observeWithActivity(mainViewModel.isConnectionRestored) {
        RtlSnackbar.makeWithAction(binding.navHostFragment, R.string.network_connection_restored_message).show()
    }

    /**
     * A null menu item is skipped, so a missing feed tab is not an error.
     */
    private fun observeIsFeedTabEnabled() = observeWithActivity(mainViewModel.isFeedTabEnabled) { isFeedTabActive ->
        findFeedMenuItem()?.isVisible = isFeedTabActive
    }

    /**
     * The tag lookup prevents a second dialog. A pending login that arrives while the activity is
     * below RESUMED shows nothing until the flow emits again.
     */
    private fun observeIsLoginPending() = observeWithActivity(mainViewModel.isLoginPending) { isLoginPending ->
        val tag = LoginLoadingDialogFragment::class.java.simpleName
        val loginLoadingDialogFragment =
            supportFragmentManager.findFragmentByTag(tag) as LoginLoadingDialogFragment?
        val shouldShow = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        if (isLoginPending && shouldShow && loginLoadingDialogFragment == null) {
            LoginLoadingDialogFragment().show(supportFragmentManager, tag)
        } else if (!isLoginPending && loginLoadingDialogFragment != null) {
            loginLoadingDialogFragment.dismiss()
        }
    }

    /**
     * The banner is rebound on each emission, because the binding is not kept in a field.
     */
    private fun observeIsOfflineBannerGoToDownloadedButtonVisible() = observeWithActivity(mainViewModel.isOfflineBannerGoToDownloadsButtonVisible) { isVisible ->
        val noInternetBannerBinding = ViewNoInternetTopBannerBinding.bind(binding.root)
        noInternetBannerBinding.goToDownloadsButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Every state is logged, but only the two listed states navigate. All others are ignored.
     */
    private fun observeAppUpdateState() = observeWithActivity(mainViewModel.appUpdateState) { updateState ->
        logger.log(message = "current appUpdateState is $updateState")
        when (updateState) {
            AppUpdateState.RequiredMobileUpdateAvailable -> navigationHandler.onNavigate(NavigationTarget.Mobile.ForceUpdateDialog)
            AppUpdateState.MigrateToMPA -> navigationHandler.onNavigate(NavigationTarget.Mobile.MigrateToMpaDialog)
            else -> {}
        }
    }

    /**
     * Every emission of the auth state, whatever its value, triggers the cleanup of downloaded
     * podcast episodes.
     */
    private fun observeAuthState() = observeWithActivity(mainViewModel.authStateFlow) {
        mainViewModel.cleanupDownloadedPodcastEpisodesUseCase.cleanupDownloadedEpisodes()
    }

    private fun observeLoginHandlerStateResult() = observeWithActivity(mainViewModel.loginHandlerStateResult) { errorCode ->
        showLoginErrorDialog(errorCode)
    }

    /**
     * A non-null code replaces the overlay content with the login error dialog. Null hides the
     * overlay.
     */
    private fun showLoginErrorDialog(errorCode: ErrorCode?) {
        errorCode?.let {
            showDialog {
                LoginErrorDialog(
                    errorCode = errorCode,
                    onConfirmation = {
                        dismissComposeDialog()
                        mainViewModel.trackContactSupportLink()
                    },
                    onDismissRequest = {
                        dismissComposeDialog()
                        mainViewModel.trackErrorDialogClose()
                    }
                )
            }
        } ?: run {
            dismissComposeDialog()
        }
    }

    /**
     * Invalidating the menu makes onCreateOptionsMenu run again, which redraws the avatar from the
     * new state.
     */
    private fun observeProfileMenuIconState() = observeWithActivity(mainViewModel.profileMenuIconState) {
        invalidateOptionsMenu()
    }

    /**
     * Only CoreError.Auth.InvalidGrant shows a dialog. Every other token refresh error is ignored
     * here.
     */
    private fun observeTokenRefreshErrors() =
        observeWithActivity(mainViewModel.tokenRefreshErrorFlow) { error ->
            when (error) {
                is CoreError.Auth.InvalidGrant -> {
                    showInvalidGrantErrorDialog()
                }

                else -> {
                    // no-op
                }
            }
        }

    private fun observeQualifiesForPushPrimer() =
        observeWithActivity(mainViewModel.qualifiesForPushPrimer) { qualifiesForPrimer ->
            if (qualifiesForPrimer) {
                showPushNotificationPrimer()
            }
        }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older devices
     * never see the primer.
     */
    private fun showPushNotificationPrimer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasNotificationPermission() && shouldShowNotificationPrimer()) {
                val params = UpsellPopupParams(
                    headlineResId = R.string.braze_push_primer_headline,
                    copytextResId = R.string.braze_push_primer_text,
                    footnoteResId = null,
                    closeButtonResId = R.string.braze_push_primer_primary_button_text,
                    imageResId = R.drawable.img_upsell_popup_illustration,
                )

                // The system permission request starts only when the upsell dialog is closed with
                // its close action.
                navigationHandler.onNavigate(
                    NavigationTarget.Mobile.UpsellDialog(
                        upsellParams = params,
                        onDismissedWithCloseAction = { requestNotificationPermission() }
                    )
                )
            }
        }
    }

    private fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun hasNotificationPermission(): Boolean {
        // Checks the grant through the package manager for this app's package name.
        return (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission(Manifest.permission.POST_NOTIFICATIONS, application.packageName))
    }

    private fun shouldShowNotificationPrimer(): Boolean {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after the user chose not to be asked again. The primer is shown only when the permission
        // is denied and no rationale is due.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Confirming reports true. Dismissing reports false and also records that the dialog for other
     * accounts was shown.
     */
    private fun showInvalidGrantErrorDialog() {
        showDialog {
            InvalidGrantErrorDialog(
                onConfirmation = {
                    dismissComposeDialog()
                    mainViewModel.onInvalidGrantDialogResult(true)
                },
                onDismissRequest = {
                    dismissComposeDialog()
                    mainViewModel.onInvalidGrantDialogResult(false)
                    mainViewModel.onInvalidGrantForOtherAccountsDialogShown()
                }
            )
        }
    }

    /**
     * Both deeplink messages use the same 6000 ms snackbar over the nav host.
     */
    private fun observeInfoMessages() = observeWithActivity(mainViewModel.infoMessages) { errorCode ->
        when (errorCode) {
            MainInfoMessages.DEEPLINK_ERROR_NOT_LOGGED_IN -> RtlSnackbar.makeWithDuration(binding.navHostFragment, R.string.deeplink_error_not_logged_in, durationMs = 6000).show()
            MainInfoMessages.DEEPLINK_ERROR_INCORRECT_LINK -> RtlSnackbar.makeWithDuration(binding.navHostFragment, R.string.deeplink_error_incorrect_link, durationMs = 6000).show()
        }
    }

    private fun observeOnLimitReachedEvent() = observeWithActivity(miniAudioPlayerViewModel.getPlayerLimitationFlow()) {
        showPlayerLimitReached(it)
    }

    /**
     * Only the concurrent stream limit has a dialog, built from three string resources.
     */
    private fun showPlayerLimitReached(playerLimitation: PlayerLimitation) {
        when (playerLimitation) {
            is PlayerLimitation.ConcurrentStreamLimitReached -> {
                navigationHandler.onNavigate(
                    NavigationTarget.Mobile.TextDialog(
                        titleId = R.string.player_limit_reached_title,
                        messageId = R.string.player_limit_reached_message,
                        buttonLabelId = R.string.player_limit_reached_close
                    )
                )
            }
        }
    }

    private fun observeUnconsumedDownloadErrorEvents() = observeWithActivity(mainViewModel.unconsumedDownloadErrorEvents) { videoDownloadErrorEvents ->
        showDownloadErrorOnAppearance(videoDownloadErrorEvents)
    }

    private fun observeDownloadCompletedStateUpdates() = observeWithActivity(mainViewModel.downloadCompletedUpdatedEvent) {
        binding.root.showSnackbarResource(R.string.download_completed)
    }

    /**
     * Only the first event is shown, but the whole list is consumed. For example, with three
     * queued errors the snackbar shows the first error's text and all three are marked consumed.
     */
    private fun showDownloadErrorOnAppearance(unconsumedEvents: List<VideoDownloadErrorEvent>) {
        if (unconsumedEvents.isEmpty()) return

        val unconsumedEvent = unconsumedEvents.first()

        // PrepareFailed, PrepareFailedForVideo and Undefined all map to the timeout message.
        val errorMessageId = when (unconsumedEvent.videoDownloadState) {
            is VideoDownloadState.Error.InsufficientSpace -> R.string.watch_download_error_storage_full

            is VideoDownloadState.Error.LicenseFetchFailed -> R.string.watch_download_error_license

            is VideoDownloadState.Error.PrepareFailed -> R.string.watch_download_error_timeout
            is VideoDownloadState.Error.PrepareFailedForVideo -> R.string.watch_download_error_timeout
            is VideoDownloadState.Error.Undefined -> R.string.watch_download_error_timeout
        }

        // The snackbar's action calls onDownloadErrorActionClicked on the view model.
        RtlSnackbar.makeWithAction(
            binding.navHostFragment,
            errorMessageId,
            R.string.watch_download_error_action,
            mainViewModel::onDownloadErrorActionClicked
        ).show()

        // Mark all events as consumed even if the user takes no action.
        mainViewModel.consumeDownloadErrorEvents(unconsumedEvents)
    }

    private fun findFeedMenuItem(): MenuItem? {
        return binding.bottomNav.menu.findItem(R.id.navForYouFeedGraph)
    }

    private fun applyActionBarColor(colorConfig: ActionBarColorConfig) {
        // Resolve the color from the theme attribute of the configuration
        val colorId = when (colorConfig) {
            // Theme attributes are resolved against the current theme, so the toolbar colour
            // follows light and dark themes.
            ActionBarColorConfig.Default -> R.attr.backgroundColor
            ActionBarColorConfig.Search -> R.attr.colorBackgroundVariant
        }

        // The icon colour flag is always true, whichever background colour is chosen.
        this.updateActionBarColor(
            colorId = resolveThemeColor(colorId),
            isToolbarIconLightTheme = true
        )
    }

    /**
     * Returns whether the destination is already on the back stack, without navigating.
     * getBackStackEntry throws IllegalArgumentException when it is absent, which maps to false and
     * a log line.
     */
    private fun navigateToBackStackEntry(@IdRes destinationId: Int): Boolean {
        return try {
            navController.getBackStackEntry(destinationId)
            true
        } catch (e: IllegalArgumentException) {
            logger.log(message = "No BackStackEntry available for $destinationId")
            false
        }
    }

    private fun handleIntentDeeplink() {
        // Does nothing for an intent without data, which also covers a link that was already
        // cleared below.
        intent.data?.let { uri ->
            val mappedUri = deeplinkUriMappingUseCase.mapUri(uri)

            // Links that the graph cannot match only notify the view model, which reports them
            // through infoMessages.
            if (!navController.graph.hasDeepLink(mappedUri)) {
                mainViewModel.onUnsupportedDeeplink()
            } else {
                val isLoggedIn = mainViewModel.isUserLoggedIn()
                // The universal-link flag comes from an intent extra and defaults to false when it
                // is absent.
                val isUniversalLink = intent.getBooleanExtra("EXTRA_IS_UNIVERSAL_LINK", false)

                navigateToDeeplink(
                    uri = mappedUri,
                    isUniversalLink = isUniversalLink,
                    isLoggedIn = isLoggedIn
                )
            }
            // Cleared whether or not the link matched, so a later onNewIntent or recreation does
            // not process the same URI again.
            intent.data = null
        }
    }

    private fun navigateToDeeplink(uri: Uri, isUniversalLink: Boolean, isLoggedIn: Boolean) {
        // Resolution suspends, so it runs in the lifecycle scope and takes only the first
        // emission. A null result ends the coroutine without navigating.
        lifecycleScope.launch {
            val isContentDeeplink = deeplinkNavigationHelper.isSupportedDeeplink(uri)

            val finalUri = mainViewModel.resolveDeeplink(
                url = uri.toString(),
                isContentDeeplink = isContentDeeplink,
                isUniversalLink = isUniversalLink
            ).first() ?: return@launch

            // Content links for a logged-in user are not navigated here. A non-content link that
            // is not universal, for a logged-in user, navigates directly. Universal links, or any
            // link while logged out, go through the bottom-navigation branch.
            if (!isContentDeeplink || !isLoggedIn) {
                if (!isUniversalLink && isLoggedIn) {
                    // Navigate to native content where deeplink url was successfully resolved
                    navigateToUriFor(finalUri)
                } else {
                    // Select the proper bottom nav item so would user know what kind of destination he went to
                    mainViewModel.getBottomNavItemIdForUrl(uri.toString())?.let {
                        // Selecting the tab first puts the user in the matching section before the
                        // single-top navigation. Without a matching tab, a plain navigate is used.
                        binding.bottomNav.selectedItemId = it
                        navigateToUriFor(finalUri)
                    } ?: navController.navigate(finalUri)
                }
            }
        }
    }

    private fun navigateToUriFor(uri: Uri) {
        // launchSingleTop keeps a second copy of the same destination from being pushed when it is
        // already on top.
        navController.navigate(uri, navOptions { launchSingleTop = true })
    }

    private fun showRequestCounterWarning(warning: RequestCounterWarning) {
        RtlSnackbar.makeWithMessage(
            binding.root,
            getString(
                R.string.request_counter_warning,
                warning.count,
                warning.name,
                warning.intervalInSeconds
            )
        ).show()
    }

    private fun updateMiniPlayerToggle() {
        // Any breakpoint above XS counts as a large screen and uses the separate view model
        // callback.
        if (DesignTokenBreakpoint.resolveCurrent(this) > DesignTokenBreakpoint.XS) {
            mainViewModel.onProfileMenuClickedOnLargeScreen()
        } else {
            mainViewModel.onProfileMenuClicked()
        }
    }

    private fun updateProfileMenuIcon() {
        // Reads the state's current value rather than collecting it, so this must run from
        // onCreateOptionsMenu to stay in sync.
        when (val state = mainViewModel.profileMenuIconState.value) {
            is ProfileMenuIconState.LoggedIn -> {
                // Set the user's profile image as the icon
                menuItem?.setIcon(ProfileImage.getDrawable(context = this, profileImageId = state.profileImage))

                // If there are unread messages, set the notification action view
                if (state.unreadContentCardMessages > 0) {
                    // A positive unread count, for example 3, replaces the plain icon with the
                    // custom action view showing "3".
                    showNotificationActionView(state)
                } else {
                    // Clearing the action view brings back the plain icon that was set just above.
                    menuItem?.actionView = null
                }
            }

            is ProfileMenuIconState.NotLoggedIn -> {
                // Set a generic account icon when not logged in
                menuItem?.icon = ContextCompat.getDrawable(this, R.drawable.ic_not_logged_in_user)
            }
        }
    }

    /**
     * A custom action view receives its own clicks instead of passing them through
     * onOptionsItemSelected, so the listener below calls the same toggle.
     */
    private fun showNotificationActionView(state: ProfileMenuIconState.LoggedIn) {
        menuItem?.let { menuItem ->
            menuItem.setActionView(R.layout.action_layout_notification)

            menuItem.actionView?.let { actionView ->
                val binding = ActionLayoutNotificationBinding.bind(actionView)

                // Set OnClickListener for the action view
                binding.root.setOnClickListener {
                    updateMiniPlayerToggle()
                }

                // Update the profile image and unread message count in the action view
                binding.ivProfileImage.setImageResource(
                    ProfileImage.getDrawableResId(
                        profileImageId = state.profileImage
                    )
                )
                // The unread count is shown exactly as its integer string.
                binding.tvUnreadContentCardMessages.text =
                    state.unreadContentCardMessages.toString()
            }
        }
    }

    /**
     * The overlay holds one dialog at a time. Each call replaces whatever content was composed
     * before.
     */
    private fun showDialog(dialogContent: @Composable () -> Unit) {
        binding.cvErrorDialog.visibility = View.VISIBLE
        binding.cvErrorDialog.setContent {
            dialogContent()
        }
    }

    /**
     * Hiding the view and setting empty content removes the dialog from the composition, not just
     * from view.
     */
    private fun dismissComposeDialog() {
        binding.cvErrorDialog.visibility = View.GONE
        binding.cvErrorDialog.setContent {
            // do nothing
        }
    }
}
