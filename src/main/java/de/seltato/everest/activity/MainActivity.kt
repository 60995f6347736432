/*
 * Hosts five tab sections (home, various, my content, live TV, more) and a search overlay. Each
 * tab has its own NavController inside a wrapper FrameLayout. A tap on the tab bar goes through
 * the listener set in setupTabBar to selectTab, which updates currentNavController, may pop to the
 * tab root, and shows or animates the matching wrapper through showSectionWrapper. Back presses,
 * detail navigation and reselection callbacks then act on whichever controller
 * currentNavController holds, or on the search nav host while searchActive is set. Lifecycle hooks
 * start and stop reporting, attach a cast state listener and route incoming intents to
 * handleDeepLink, guarded by intentHandled and wasRestored. EventBus handlers turn app events into
 * dialogs, toasts and cast screens; navigationViewHandler must be set in onCreate before any of
 * these run.
 */
package de.seltato.everest.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.evernote.android.state.State
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import de.infonline.lib.IOLSession
import de.seltato.everest.EverestApp
import de.seltato.everest.R
import de.seltato.everest.animation.MaterialInterpolator
import de.seltato.everest.controller.AppStartController
import de.seltato.everest.controller.CastController
import de.seltato.everest.controller.DeepLinkController
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PushManager
import de.seltato.everest.extension.isAmazonTvDevice
import de.seltato.everest.extension.showError
import de.seltato.everest.extension.hideKeyboard
import de.seltato.everest.fragment.MoreWebViewFragment
import de.seltato.everest.model.pojo.MoreMenuItem
import de.seltato.everest.model.pojo.ResumeOptions
import de.seltato.everest.receiver.CapabilityRequestReceiver
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.BugsnagHelper
import de.seltato.everest.util.PlayServicesUtils
import de.seltato.everest.util.RatingHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.SystemUiUtils
import de.seltato.everest.video.ConcurrencyValidator
import de.seltato.everest.video.VideoController
import de.seltato.everest.video.VideoSession
import de.seltato.everest.view.dialog.RatingDialog
import de.seltato.reporting.AgofHelper
import de.seltato.reporting.ReportingManager
import de.seltato.tvnow.R as AppR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import java.util.Locale

class MainActivity : AppCompatActivity() {

    /**
     * Used for the incoming wrapper in showSectionWrapper; it leaves the view VISIBLE whether the
     * fade-in ends or is cancelled.
     */
    private val newListener = object : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) {

        }

        override fun onAnimationEnd(view: View) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(view: View) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Used for the outgoing wrapper; ending or cancelling the fade-out sets it GONE so it drops
     * out of layout.
     */
    private val oldListener = object : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) {

        }

        override fun onAnimationEnd(view: View) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(view: View) {
            view.visibility = View.GONE
        }
    }

    //region ==================== Variables ====================

    var wrapperVisible = false
    /**
     * True while the search frame is shown. Back handling, openDetail and openSecondDetail then
     * route to searchNavHostFragment instead of the tab controller. The tab listener and
     * handleSearchBackPressed clear it.
     */
    var searchActive = false

    /**
     * Prefix for the action bar text built in the AppBarAdditionalTitleEvent handler.
     */
    private var actionBarTitle = ""
    /**
     * Written and read as "CurrentTabBarId" by the state saver. showSectionWrapper compares
     * against it, so selectTab assigns it only after showSectionWrapper has run.
     */
    @State
    var currentTabBarId = 0
    /**
     * Set by a result with request code 111; the next onStart then skips creating a new
     * AppStartController once and clears the flag.
     */
    private var returningFromActivity = false
    /**
     * True from onSaveInstanceState until the next onResume.
     */
    private var stateSaved = false
    private var castContext: CastContext? = null
    private var castStateListener: CastStateListener? = null
    private var appStartController: AppStartController? = null
    /**
     * Set by onNewIntent and onActivityResult and cleared in onStop. While it is set, every
     * handleDeepLink call returns at once.
     */
    private var intentHandled = false
    @State
    var isBackButton = false

    /**
     * True when onCreate got saved state. It makes setupTabBar reselect currentTabBarId and makes
     * handleDeepLink skip; onStop resets it so the next start handles links again.
     */
    private var wasRestored = false

    // NavigationViewHandler
    private lateinit var navigationViewHandler: NavigationView

    /**
     * Id of the wrapper last faded in by showSectionWrapper. The next tab change fades that view
     * out. It is null before the first animated switch, so nothing fades out then.
     */
    @State
    var oldWrapperId: Int? = null

    private var currentNavController: NavController? = null
    private var searchNavHostFragment: NavHostFragment? = null
    /**
     * Set just before code calls selectItem itself, so the tab listener skips tab-bar reporting;
     * the listener clears it again at its end.
     */
    private var programmaticTabSwitch = false
    // Set while the tab bar is told of the selection it is dispatching (the bar calls its listener again).
    private var selectingTab = false

    // Tab visit flags
    var homeTabVisited = false
    var variousTabVisited = false
    var myContentTabVisited = false
    var liveTvTabVisited = false
    var moreTabVisited = false

    /**
     * Set when showSectionWrapper starts an animated switch.
     */
    var wrapperAnimating = false
    @State
    var xOffset = 0f

    //endregion

    //region =================== Lazy Initialization ===================
    private val navMyContentController: NavController by lazy { findNavController(AppR.id.navMyContentFragment) }
    /**
     * Each lazy controller is looked up by its NavHostFragment container id on first access, so no
     * tab controller may be touched before setContentView in onCreate.
     */
    private val navLiveTvController: NavController by lazy { findNavController(AppR.id.navLiveTvFragment) }
    private val navHomeController: NavController by lazy { findNavController(AppR.id.navHomeFragment) }
    private val navMoreController: NavController by lazy { findNavController(AppR.id.navMoreFragment) }
    private val navVariousController: NavController by lazy { findNavController(AppR.id.navVariousFragment) }
    /**
     * Shared slide animations for forward navigation and pops, used by every detail, section and
     * search navigation below.
     */
    private val navOptions: NavOptions = NavOptions.Builder()
            .setEnterAnim(AppR.anim.slide_in_right)
            .setExitAnim(AppR.anim.slide_out_left)
            .setPopEnterAnim(AppR.anim.slide_in_left)
            .setPopExitAnim(AppR.anim.slide_out_right).build()
    //endregion

    //region ==================== Activity Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EverestApp.isLint()) {
            BugsnagHelper.setContextName(javaClass.simpleName)
        }
        BugsnagHelper.beforeNotify()
        SystemUiUtils.setupSystemUi(baseContext)
        // Registration is paired with unregister in onDestroy; the @Subscribe handlers below only
        // receive events in between.
        EventBus.getDefault().register(this)
        TeaserDimensionController.layoutAll()
        lockPortraitOrientation()
        // The layout must exist before setupTabBar and the lazy NavControllers look up views and
        // containers.
        setContentView(AppR.layout.activity_main)
        // Must be set before setupTabBar, which reads it to pick the starting tab.
        wasRestored = savedInstanceState != null
        setupTabBar()

        // DebugLoggingView Button
        val debugLoggingClose = findViewById<Button>(R.id.debugPerformanceClose)
        debugLoggingClose?.setOnClickListener {
            val debugScrollView = findViewById<ScrollView>(R.id.debugLoggingMain)
            debugScrollView!!.visibility = View.GONE
        }
        // Both the CPU check and the rating dialog return early on phones.
        checkCpuCompatibility()
        showRatingDialog()
    }

    override fun onStart() {
        super.onStart()

        // The reporting session starts only when the "privacy_analyse_optout" preference is false;
        // onStop stops it unconditionally.
        if (!PrefsHelper.getBoolean("privacy_analyse_optout", false)) {
            ReportingManager.startSession(this, "aadtvnow")
        }

        // After a return from the request-111 activity, the existing AppStartController is kept
        // instead of loading a new one.
        if (returningFromActivity) {
            returningFromActivity = false
        } else {
            appStartController = AppStartController(this).load(false)
        }
        // The pending cast teaser is only checked when Play services are available, because the
        // cast framework depends on them.
        if (PlayServicesUtils.checkPlayServices(this)) {
            resumePendingCastTeaser()
        }

        if (isAmazonTvDevice()) {
            CapabilityRequestReceiver.sendCapabilityRequest(this)
        }

        // Called on every start; the flags checked at the top of handleDeepLink and the clearing
        // of the intent's action keep an intent from being processed twice.
        handleDeepLink(intent)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent:")
        if (intent != null) {
            Timber.d("onNewIntent checkDeepLinking action: " + intent.action + " uri: " + intent.data)
            handleDeepLink(intent)
            intentHandled = true
        }
    }

    /**
     * Marks the intent as handled, so handleDeepLink does nothing until onStop clears the flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode")
        intentHandled = true

        when {
            requestCode == 111 -> {
                returningFromActivity = true
            }
            // Request 1010 with RESULT_OK replays VideoSession.currentVideo from position 0 with
            // video-start reporting. Request 1020 restarts the live stream for
            // VideoSession.nowNext, passing an empty station string when it has none. Either case
            // does nothing when the session value is null.
            requestCode == 1010 && resultCode == Activity.RESULT_OK -> {
                val video = VideoSession.currentVideo
                if (video != null) {
                    val data = ReportingUtils.buildVideoReportingData(video)
                    data.isReportVideoStart = true
                    val options = ResumeOptions(true, true)
                    VideoController.playVideo(this, video, data, 0, options, false)
                }
            }
            requestCode == 1020 && resultCode == Activity.RESULT_OK -> {
                val nowNext = VideoSession.nowNext
                if (nowNext != null) {
                    val data = ReportingUtils.buildLiveReportingData(nowNext.station ?: "")
                    VideoController.playLiveStream(this, nowNext, data, true, false)
                }
            }
            // Results for 333 and 444 arrive at the activity, so they are passed on to the
            // MoreWebViewFragment found by its tag, if it is attached.
            requestCode == 333 -> {
                val fragment = supportFragmentManager.findFragmentByTag(MoreWebViewFragment.tag)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
            requestCode == 444 -> {
                val fragment = supportFragmentManager.findFragmentByTag(MoreWebViewFragment.tag)
                    fragment?.onActivityResult(requestCode, resultCode, data)
                }
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop:")
        // Resetting both flags lets the next onStart process a new deep link.
        intentHandled = false
        wasRestored = false
        ReportingManager.stopSession()
        appStartController?.cleanUp()

        // Session flags are only touched on a real stop, not on a rotation or other configuration
        // change.
        if (isChangingConfigurations) {
            Timber.d("onStop: isChangingConfigurations = true")
        } else {
            Timber.d("onStop: isChangingConfigurations = false")
            // A real stop consumes configReady if it is set. Only when it is already false does
            // the stop force limitAdTracking on.
            if (AppSession.configReady) {
                AppSession.configReady = false
            } else {
                AppSession.limitAdTracking = true
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy:")
        // IOLSession events are sent unless the user opted out. Any exception is logged, not
        // rethrown, so unregister and the cleanup below still run.
        try {
            if (!AgofHelper.isOptedOut(this)) {
                IOLSession.sendLoggedEvents()
            }
        } catch (e: Exception) {
            Timber.e("onDestroy: $e")
        }
        EventBus.getDefault().unregister(this)

        // Cleanup runs only when the activity is finishing for good: stop the concurrency
        // validator, clear stale cache and post an event telling listeners to drop saved instance
        // states.
        if (isChangingConfigurations) {
            Timber.d("onDestroy: isChangingConfigurations = true")
        } else {
            Timber.d("onDestroy: isChangingConfigurations = false")
            ConcurrencyValidator.getOrCreate().stop()
            NetworkServiceClient.clearStaleCache()
            EventBus.getDefault().post(AppEvents().MainActivityDeleteSavedInstanceStates())
        }
        super.onDestroy()
    }

    /**
     * super is never called, so the system's default finish happens only through the finish() in
     * handleTabBarBackPressed.
     */
    override fun onBackPressed() {
        handleTabBarBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        stateSaved = true
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The advertising id is fetched again on every resume.
        AppSession.fetchAdvertisingId(this)
        stateSaved = false
        if (PlayServicesUtils.checkPlayServices(this)) {
            // setupCast builds a fresh listener each time, and onPause removes that same instance,
            // so adds and removes stay paired across resumes.
            setupCast()
            castStateListener?.let { castContext?.addCastStateListener(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed before the configuration check, so it is detached on every
        // pause.
        castStateListener?.let { castContext?.removeCastStateListener(it) }
        if (isChangingConfigurations) {
            Timber.d("onPause: isChangingConfigurations = true")
        } else {
            Timber.d("onPause: isChangingConfigurations = false")
            // Re-login is stopped only on a real pause, not during a configuration change.
            NetworkServiceClient.stopReLogin()
        }
    }

    //endregion

    //region =================== EventBus ===================

    @Subscribe
    fun onEventMainThread(event: AppEvents.AppBarAdditionalTitleEvent) {
        // For example, a title of "Live" and an event title of "2" give "Live (2)".
        val suffix = event.title
        val actionBarTextView = findViewById<TextView>(R.id.actionBarTextView)
        actionBarTextView!!.text = "$actionBarTitle ($suffix)"
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.LogoutEvent) {
        // Session, concurrency check and movie statistics are cleared before the dialog appears.
        // OK returns to the home tab with ad tracking limited; the negative button opens login.
        NetworkServiceClient.logout()
        ConcurrencyValidator.getOrCreate().stop()
        MovieStatisticsController.clear()

        showError {
            setTitle(getString(AppR.string.more_logout))
            setPositiveText(getString(AppR.string.ok))
            setNegativeText(getString(AppR.string.login_title))
            setMessage(ErrorBuilder.lookupLocalizedMessage("mobile.user.logout"))
            setPositiveAction {
                AppSession.limitAdTracking = true
                navigationViewHandler.selectItem(R.id.navigation_home)
                dismissDialog()
            }
            setNegativeAction {
                LoginActivity.start(this@MainActivity)
                dismissDialog()
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastMetaDataUpdatedEvent) {
        Timber.d("onEventMainThread: CastMetaDataUpdatedEvent")
        updateSubtitleVisibility()
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionEndedEvent) {
        // Only CastStatusCodes.NETWORK_ERROR shows a toast; any other error code ends the session
        // silently.
        when (event.error) {
            CastStatusCodes.NETWORK_ERROR -> {
                val text = getString(AppR.string.error_cc_network)
                val toast = Toast.makeText(this@MainActivity, text, Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastConcurrentEvent) {
        // Shows a fixed code of 402 with the max-concurrent-streams message key.
        showError {
            setCode(402)
            setMessageKey("player.max-concurrent-streams")
            setPositiveAction {
                dismissDialog()
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.ErrorEvent) {
        // Code and message key are taken from the event as they are.
        showError {
            setCode(event.code)
            setMessageKey(event.message)
            setPositiveAction {
                dismissDialog()
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.StartVodCastEvent) {
        // The current video is passed as a Parcelable, and it may be null. The local player is
        // then told to stop, since playback moves to the cast device.
        val startCastVodIntent = Intent(this, CastControllerActivity::class.java)
        startCastVodIntent.putExtra("extra_cast_is_vod", true)
        startCastVodIntent.putExtra("extra_cast_vod_header_data", VideoSession.currentVideo as Parcelable?)
        startActivity(startCastVodIntent)
        EventBus.getDefault().post(AppEvents().StopPlayerEvent())
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.StartLiveCastEvent) {
        val nowNext = VideoSession.nowNext
        val startCastLiveIntent = Intent(this, CastControllerActivity::class.java)
        startCastLiveIntent.putExtra("extra_cast_is_live", true)
        // Start and end dates are added only together, so CastControllerActivity gets both or
        // neither.
        if (nowNext?.broadcastStartDate != null && nowNext.endDate != null) {
            startCastLiveIntent.putExtra("extra_cast_live_start_date", nowNext.broadcastStartDate)
            startCastLiveIntent.putExtra("extra_cast_live_end_date", nowNext.endDate)
        }
        startActivity(startCastLiveIntent)
        EventBus.getDefault().post(AppEvents().StopPlayerEvent())
    }

//endregion

    //region ==================== Helper functions ====================

    /** Handles deep links, universal links and push messages. */
    fun handleDeepLink(intent: Intent) {
        // Returns at once for an intent already handled by onNewIntent or onActivityResult, and
        // for an activity recreated from saved state.
        if (intentHandled || wasRestored) {
            return
        }

        val action = intent.action
        val data = intent.data

        Timber.d("checkDeepLinking action: $action uri: $data")
        // Clearing action and data means the same intent, seen again by a later onStart, stops at
        // the ACTION_VIEW check and is not processed twice.
        intent.action = ""
        intent.data = null

        // Campaign parameters are reported for any URI with a query, even when the action is not
        // ACTION_VIEW.
        if (data?.query != null) {
            ReportingUtils.handleCampaignUri(data)
        }

        if (action != Intent.ACTION_VIEW) {
            return
        }

        // Push intents are acknowledged by message id before the URI is inspected.
        if (intent.getBooleanExtra("extra_push", false)) {
            val messageId = intent.getStringExtra("extra_push_message_id")
            PushManager.acknowledgePush(messageId)
        }

        // Null URIs and any URI whose string contains "aadtvnow" stop here, after the push
        // acknowledgement.
        if (data == null || data.toString().contains("aadtvnow")) {
            return
        }

        val pathSegments = data.pathSegments
        val authority = data.authority
        // A website authority stores the whole URI. Otherwise the path is split into segments. One
        // segment stores it as the first value. Three segments store the first and third: a path
        // /a/b/c stores "a" and "c". Two, four or more segments store no segment values.
        if (authority != null && DeepLinkController.isWebsiteAuthority(authority)) {
            PrefsHelper.saveString("deeplink_universal_path", data.toString())
        } else if (pathSegments.isNotEmpty()) {
            if (pathSegments.size == 1) {
                PrefsHelper.saveString("deeplink_first_value", pathSegments[0])
            } else if (pathSegments.size == 3) {
                PrefsHelper.saveString("deeplink_first_value", pathSegments[0])
                PrefsHelper.saveString("deeplink_second_value", pathSegments[2])
            }
        }
        // The authority is stored in every case, and DeepLinkController.handleDeepLink runs only
        // after all preference writes.
        PrefsHelper.saveString("deeplink_authority", data.authority)
        DeepLinkController.handleDeepLink(this)
        Timber.d("checkDeepLinking: authority: " + data.authority + " | pathSegments: " + data.pathSegments)
    }



    /**
     * Phones and lint builds keep the default orientation. Other devices are locked to portrait
     * only when EverestApp.isPortraitOnly() is true.
     */
    private fun lockPortraitOrientation() {
        if (EverestApp.isPhone()) {
            return
        }
        if (EverestApp.isLint()) {
            return
        }
        if (EverestApp.isPortraitOnly()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * In search it defers to handleSearchBackPressed. Otherwise it navigates up once and refreshes
     * the visit flags, without the tab-root and finish handling of a back press.
     */
    fun navigateBack() {
        if (searchActive) {
            handleSearchBackPressed()
        } else {
            currentNavController?.navigateUp()
            updateTabVisitedFlags()
        }
    }

    /**
     * The section wrappers are set INVISIBLE rather than GONE, so they keep their layout space
     * under the search overlay.
     */
    fun openSearch() {
        // Hide all sections
        findViewById<FrameLayout>(R.id.sectionHomeWrapper)?.visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.sectionVariousWrapper)?.visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.sectionMyContentWrapper)?.visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.sectionLiveTvWrapper)?.visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.sectionMoreWrapper)?.visibility = View.INVISIBLE
        enterSearchMode() // Activate search mode
    }

    private fun enterSearchMode() {
        searchActive = true
        showSearchFragment()
    }

    /**
     * A new NavHostFragment replaces any previous one each call, so search always starts at the
     * graph's start destination. The frame starts 70 px up and transparent, then slides and fades
     * into place over 400 ms.
     */
    private fun showSearchFragment() {
        searchNavHostFragment = NavHostFragment.create(AppR.navigation.nav_graph_section_search)
        searchNavHostFragment?.let {
            supportFragmentManager.beginTransaction()
                    .replace(AppR.id.sectionSearchFrameLayout, it)
                    .setPrimaryNavigationFragment(it)
                    .commit()

            findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)?.alpha = 0.0f
            findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)?.translationY = -70f
            findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)?.visibility = View.VISIBLE

            val searchFrameLayout = findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)
            if (searchFrameLayout != null)
                ViewCompat.animate(searchFrameLayout)
                        .setDuration(400L)
                        .setInterpolator(MaterialInterpolator())
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .start()
        }
    }

    //endregion

    //region ==================== Tabbar ====================

    private fun setupTabBar() {
        // Hide search frame layout
        findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)?.visibility = View.GONE

        // Setup TabBar NavigationView
        navigationViewHandler = NavigationViewHandler(this)
        // Each tab-bar selection runs through here. It hides search, switches section and
        // controller, reports user taps and notifies the reselected fragment. On phones it also
        // pushes the selection back to the bar, with selectingTab stopping the recursion.
        navigationViewHandler.setOnItemSelectedListener { menuItem ->
            findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)?.visibility = View.GONE
            searchActive = false

            // switchFragment is true here, so tapping the current tab pops it to its root.
            selectTab(menuItem.itemId, true)
            if (!programmaticTabSwitch) {
                Timber.d("setupTabBarMenu: " + menuItem.itemId)
                ReportingUtils.reportTabBarNavigation(menuItem.itemId)
            }
            // Called on every selection, not only repeats; handleTabReselected only reaches
            // fragments that implement OnReselectedDelegate.
            handleTabReselected(menuItem.itemId)

            if (EverestApp.isPhone() && !selectingTab) {
                selectingTab = true
                navigationViewHandler.selectItem(menuItem.itemId)
                selectingTab = false
            }
            programmaticTabSwitch = false
            // Returning true accepts the selection.
            true
        }

        // On phones the search host is created up front and then hidden, so searchNavHostFragment
        // is non-null before the first search.
        if (EverestApp.isPhone()) {
            showSearchFragment()
            findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)?.visibility = View.GONE
        }

        // On a fresh start currentTabBarId is still 0, so selecting home takes the animated branch
        // of showSectionWrapper: nothing fades out and home fades in after a 200 ms delay. On a
        // restore the ids already match, so the saved tab's wrapper is shown at once.
        if (wasRestored) {
            selectTab(currentTabBarId, false)
        } else {
            selectTab(R.id.navigation_home, false)
        }
    }

    /**
     * On phones the search item opens the overlay instead of a tab. In each tab branch,
     * currentNavController is set before navigateIfDestinationDiffers uses it, and currentTabBarId
     * is updated only after showSectionWrapper has compared against the old value. Unknown ids
     * change nothing.
     */
    fun selectTab(itemId: Int, switchFragment: Boolean) {
        if (EverestApp.isPhone() && itemId == R.id.navigation_search) {
            openSearch()
            return
        }
        when (itemId) {
            R.id.navigation_various -> {
                currentNavController = navVariousController
                if (switchFragment) {
                    navigateIfDestinationDiffers(R.id.variousFragment, R.id.navigation_various, "VariousFragment")
                }
                showSectionWrapper(R.id.navigation_various, findViewById(R.id.sectionVariousWrapper))
                currentTabBarId = R.id.navigation_various
                variousTabVisited = true
            }
            R.id.navigation_home -> {
                currentNavController = navHomeController
                if (switchFragment) {
                    navigateIfDestinationDiffers(R.id.homeFragment, R.id.navigation_home, "HomeFragment")
                }
                showSectionWrapper(R.id.navigation_home, findViewById(R.id.sectionHomeWrapper))
                currentTabBarId = R.id.navigation_home
                homeTabVisited = true
            }
            R.id.navigation_mycontent -> {
                currentNavController = navMyContentController
                if (switchFragment) {
                    navigateIfDestinationDiffers(R.id.myContentFragment, R.id.navigation_mycontent, "MyContentFragment")
                }
                showSectionWrapper(R.id.navigation_mycontent, findViewById(R.id.sectionMyContentWrapper))
                currentTabBarId = R.id.navigation_mycontent
                myContentTabVisited = true
            }
            R.id.navigation_livetv -> {
                currentNavController = navLiveTvController
                if (switchFragment) {
                    navigateIfDestinationDiffers(R.id.liveTVFragment, R.id.navigation_livetv, "LiveTVFragment")
                }
                showSectionWrapper(R.id.navigation_livetv, findViewById(R.id.sectionLiveTvWrapper))
                currentTabBarId = R.id.navigation_livetv
                liveTvTabVisited = true
            }
            R.id.navigation_more -> {
                currentNavController = navMoreController
                if (switchFragment) {
                    navigateIfDestinationDiffers(R.id.moreFragment, R.id.navigation_more, "MoreFragment")
                }
                showSectionWrapper(R.id.navigation_more, findViewById(R.id.sectionMoreWrapper))
                currentTabBarId = R.id.navigation_more
                moreTabVisited = true
            }
        }
    }

    /**
     * When itemId already equals currentTabBarId, only the given wrapper is made visible and the
     * others GONE, with no animation. On a tab change the previous wrapper slides 70 px down and
     * fades out over 400 ms, while the new one starts 70 px down at zero alpha and slides up after
     * a 200 ms delay.
     */
    fun showSectionWrapper(itemId: Int, layout: FrameLayout?) {
        if (currentTabBarId == itemId) {
            wrapperVisible = true

            val homeWrapper = findViewById<FrameLayout>(R.id.sectionHomeWrapper)
            val variousWrapper = findViewById<FrameLayout>(R.id.sectionVariousWrapper)
            val myContentWrapper = findViewById<FrameLayout>(R.id.sectionMyContentWrapper)
            val liveTvWrapper = findViewById<FrameLayout>(R.id.sectionLiveTvWrapper)
            val moreWrapper = findViewById<FrameLayout>(R.id.sectionMoreWrapper)

            when (layout) {
                homeWrapper -> {
                    homeWrapper?.visibility = View.VISIBLE
                    variousWrapper?.visibility = View.GONE
                    myContentWrapper?.visibility = View.GONE
                    liveTvWrapper?.visibility = View.GONE
                    moreWrapper?.visibility = View.GONE
                }
                variousWrapper -> {
                    homeWrapper?.visibility = View.GONE
                    variousWrapper?.visibility = View.VISIBLE
                    myContentWrapper?.visibility = View.GONE
                    liveTvWrapper?.visibility = View.GONE
                    moreWrapper?.visibility = View.GONE
                }
                myContentWrapper -> {
                    homeWrapper?.visibility = View.GONE
                    variousWrapper?.visibility = View.GONE
                    myContentWrapper?.visibility = View.VISIBLE
                    liveTvWrapper?.visibility = View.GONE
                    moreWrapper?.visibility = View.GONE
                }
                liveTvWrapper -> {
                    homeWrapper?.visibility = View.GONE
                    variousWrapper?.visibility = View.GONE
                    myContentWrapper?.visibility = View.GONE
                    liveTvWrapper?.visibility = View.VISIBLE
                    moreWrapper?.visibility = View.GONE
                }
                moreWrapper -> {
                    homeWrapper?.visibility = View.GONE
                    variousWrapper?.visibility = View.GONE
                    myContentWrapper?.visibility = View.GONE
                    liveTvWrapper?.visibility = View.GONE
                    moreWrapper?.visibility = View.VISIBLE
                }
            }
        } else {
            wrapperAnimating = true

            oldWrapperId?.let {
                ViewCompat.animate(findViewById<FrameLayout>(it) as View)
                        .setDuration(400L)
                        .setInterpolator(MaterialInterpolator())
                        .translationY(70f)
                        .alpha(0.0f)
                        .setStartDelay(0L)
                        .setListener(oldListener)
                        .start()
            }
            // Recorded so the next tab change knows which wrapper to fade out.
            oldWrapperId = layout?.id

            if (layout != null) {
                layout.translationY = 70f
                layout.alpha = 0.0f
                layout.visibility = View.VISIBLE

                ViewCompat.animate(layout)
                        .setDuration(400L)
                        .setInterpolator(MaterialInterpolator())
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .setStartDelay(200L)
                        .setListener(newListener)
                        .start()
            }
        }
    }

    /**
     * Pops to the tab's root only when the user taps the tab already shown. For example, tapping
     * Home while Home shows a detail pops back to homeFragment. Switching from Live TV to Home
     * leaves Home's stack as it was, because currentTabBarId still names Live TV.
     */
    private fun navigateIfDestinationDiffers(itemId: Int, tabId: Int, label: String) {
        if (currentTabBarId == tabId && currentNavController?.currentDestination?.label != label) {
            currentNavController?.popBackStack(itemId, false)
        }
    }

    /**
     * Search takes priority. On Home, a failed navigateUp means the root is showing, so the
     * activity finishes. At the root of any other tab, back switches to Home instead of leaving.
     * Deeper destinations navigate up one step.
     */
    private fun handleTabBarBackPressed() {
        Timber.d("handleTabBarBackPressed: ${currentNavController?.currentDestination?.label}")

        if (searchActive) {
            handleSearchBackPressed()
        } else {
            if (currentNavController == navHomeController) {
                if (currentNavController?.navigateUp() == true) {
                    updateTabVisitedFlags()
                } else {
                    finish()
                }
            } else if (currentNavController?.currentDestination?.label == "VariousFragment" ||
                    currentNavController?.currentDestination?.label == "MyContentFragment" ||
                    currentNavController?.currentDestination?.label == "LiveTVFragment" ||
                    currentNavController?.currentDestination?.label == "MoreFragment") {
                programmaticTabSwitch = true
                navigationViewHandler.selectItem(R.id.navigation_home)
            } else {
                currentNavController?.navigateUp()
                updateTabVisitedFlags()
            }
        }
    }

    /**
     * Sets the visited flag for the tab whose root label is now showing; any other label leaves
     * the flags alone.
     */
    private fun updateTabVisitedFlags() {
        val label = currentNavController?.currentDestination?.label
        when {
            label == "HomeFragment" -> homeTabVisited = true
            label == "VariousFragment" -> variousTabVisited = true
            label == "MyContentFragment" -> myContentTabVisited = true
            label == "LiveTVFragment" -> liveTvTabVisited = true
            label == "MoreFragment" -> moreTabVisited = true
        }
    }

    /**
     * At the search root this hides the overlay, restores the current tab's wrapper and hides the
     * keyboard. On phones every call then asks the tab bar to select Home, whichever search
     * destination is showing. On other devices it pops one search entry.
     */
    fun handleSearchBackPressed() {
        if (searchActive) {
            searchNavHostFragment?.let {
                val navController = NavHostFragment.findNavController(it)
                if (navController.currentDestination?.label == "SearchFragment") {
                    findViewById<FrameLayout>(R.id.sectionSearchFrameLayout)?.visibility = View.GONE
                    searchActive = false
                    selectTab(currentTabBarId, false)
                    try {
                        currentFocus?.let { it.hideKeyboard() }
                    } catch (e: Exception) {
                        Timber.e("handleSearchBackPressed: e")
                    }
                }
                if (EverestApp.isPhone()) {
                    programmaticTabSwitch = true
                    navigationViewHandler.selectItem(R.id.navigation_home)
                } else {
                    navController.popBackStack()
                }
            }
        }
    }

    /**
     * Only the controller is switched to Home; the visible wrapper and the tab bar selection are
     * left unchanged.
     */
    fun navigateToHomeDetail(bundle: Bundle) {
        currentNavController = navHomeController
        currentNavController?.navigate(R.id.detailFragmentHome, bundle, navOptions)
    }

    fun navigateToHomeStation(bundle: Bundle) {
        currentNavController = navHomeController
        currentNavController?.navigate(R.id.homeStationFragment, bundle, navOptions)
    }

    /**
     * While searching, the search graph's detail is used. Otherwise Home, Various and My Content
     * each map to their own detail destination. With Live TV or More current, nothing is
     * navigated.
     */
    fun openDetail(bundle: Bundle) {
        if (searchActive) {
            searchNavHostFragment?.let {
                val navController = NavHostFragment.findNavController(it)
                navController.navigate(R.id.detailFragmentSearch, bundle, navOptions)
            }
            return  // Return after handling the [if] block
        }

        // When search is not active, handle different tab cases based on the current Fragment
        var destinationId = R.id.detailFragmentHome

        when (currentNavController) {
            navVariousController -> destinationId = R.id.detailFragmentVarious
            navMyContentController -> destinationId = R.id.detailFragmentMyContent
        }

        // Navigate based on the determined `destinationId`
        if (currentNavController == navHomeController || currentNavController == navVariousController || currentNavController == navMyContentController) {
            currentNavController?.navigate(destinationId, bundle, navOptions)
        }
    }

    /**
     * Same routing as openDetail, but to the second-level detail destinations.
     */
    fun openSecondDetail(bundle: Bundle) {
        if (searchActive) {
            searchNavHostFragment?.let {
                val navController = NavHostFragment.findNavController(it)
                navController.navigate(R.id.detailFragmentSearch, bundle, navOptions)
            }
            return  // Like in the `openDetail` function, return after handling the [if] block
        }

        // When search is not active, handle different tab cases based on the current Fragment
        var destinationId = R.id.detailSecondFragmentHome

        when (currentNavController) {
            navVariousController -> destinationId = R.id.detailSecondFragmentVarious
            navMyContentController -> destinationId = R.id.detailSecondFragmentMyContent
        }

        // Navigate based on the determined `destinationId`
        if (currentNavController == navHomeController || currentNavController == navVariousController || currentNavController == navMyContentController) {
            currentNavController?.navigate(destinationId, bundle, navOptions)
        }
    }


    /**
     * Wrappers are switched directly, without animation. Navigation happens only when Various is
     * the current controller, so with switchFragment false from another tab the wrapper shows but
     * nothing is navigated.
     */
    fun showVariousSection(itemId: Int, switchFragment: Boolean) {
        findViewById<FrameLayout>(R.id.sectionHomeWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionVariousWrapper)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.sectionMyContentWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionLiveTvWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionMoreWrapper)?.visibility = View.GONE
        if (switchFragment) {
            navigationViewHandler.selectItem(R.id.navigation_various)
            currentNavController = navVariousController
        }
        if (currentNavController == navVariousController) {
            currentNavController?.navigate(itemId, Bundle(), navOptions)
        }
    }

    /**
     * Shows the section and selects its tab without navigating.
     */
    fun showMyContentSection() {
        findViewById<FrameLayout>(R.id.sectionHomeWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionVariousWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionMyContentWrapper)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.sectionLiveTvWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionMoreWrapper)?.visibility = View.GONE
        navigationViewHandler.selectItem(R.id.navigation_mycontent)
        currentNavController = navMyContentController
    }

    fun showLiveTvSection() {
        findViewById<FrameLayout>(R.id.sectionHomeWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionVariousWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionMyContentWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionLiveTvWrapper)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.sectionMoreWrapper)?.visibility = View.GONE
        navigationViewHandler.selectItem(R.id.navigation_livetv)
        currentNavController = navLiveTvController
    }

    /**
     * Unlike showVariousSection, it always switches to the More controller and navigates, even
     * when switchFragment is false.
     */
    fun showMoreSection(itemId: Int, switchFragment: Boolean) {
        findViewById<FrameLayout>(R.id.sectionHomeWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionVariousWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionMyContentWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionLiveTvWrapper)?.visibility = View.GONE
        findViewById<FrameLayout>(R.id.sectionMoreWrapper)?.visibility = View.VISIBLE
        if (switchFragment) {
            navigationViewHandler.selectItem(R.id.navigation_more)
        }
        currentNavController = navMoreController
        currentNavController?.navigate(itemId, Bundle(), navOptions)
    }

    /**
     * The menu item reaches MoreWebViewFragment as a Parcelable under its extraKey.
     */
    fun openMoreWebView(item: MoreMenuItem, switchFragment: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable(MoreWebViewFragment.extraKey, item)
        if (switchFragment) {
            navigationViewHandler.selectItem(R.id.navigation_more)
        }
        currentNavController = navMoreController
        currentNavController?.navigate(R.id.moreWebViewFragment, bundle, navOptions)
    }

    /**
     * Does nothing until the search host exists; on phones it is created in setupTabBar.
     */
    fun navigateInSearch(itemId: Int, bundle: Bundle) {
        searchNavHostFragment?.let {
            val navController = NavHostFragment.findNavController(it)
            navController.navigate(itemId, bundle, navOptions)
            navController.currentBackStackEntry
        }
    }

    /**
     * Implemented by tab fragments that react when their tab is selected again;
     * handleTabReselected calls it.
     */
    interface OnReselectedDelegate {
        fun onReselected()
    }

    /**
     * Tab bar abstraction, implemented by NavigationViewHandler, which the activity uses for
     * selection, listener wiring and cast button state.
     */
    interface NavigationView {
        fun setupCastButton()

        fun selectItem(itemId: Int)

        fun setOnItemSelectedListener(listener: (MenuItem) -> Boolean)

        fun setCastState(state: Int)
    }

    /**
     * Each branch finds the tab's NavHostFragment, walks its child fragments newest first and
     * calls onReselected on those whose simple class name equals the current destination label.
     * Nav graph labels must therefore match the fragment class names for a callback to fire.
     */
    fun handleTabReselected(itemId: Int) {
        when (itemId) {
            R.id.navigation_livetv -> {
                val label = navLiveTvController.currentDestination?.label
                supportFragmentManager.findFragmentById(R.id.navLiveTvFragment)?.let { navHost ->
                    navHost.childFragmentManager?.let { fragmentManager ->
                        fragmentManager.fragments.reversed()?.forEach { fragment ->
                            if (fragment.javaClass.simpleName == label && fragment is OnReselectedDelegate) {
                                (fragment as OnReselectedDelegate).onReselected()
                            }
                        }
                    }
                }
            }
            R.id.navigation_mycontent -> {
                val label = navMyContentController.currentDestination?.label
                supportFragmentManager.findFragmentById(R.id.navMyContentFragment)?.let { navHost ->
                    navHost.childFragmentManager?.let { fragmentManager ->
                        fragmentManager.fragments.reversed()?.forEach { fragment ->
                            if (fragment.javaClass.simpleName == label && fragment is OnReselectedDelegate) {
                                (fragment as OnReselectedDelegate).onReselected()
                            }
                        }
                    }
                }
            }
            R.id.navigation_various -> {
                val label = navVariousController.currentDestination?.label
                supportFragmentManager.findFragmentById(R.id.navVariousFragment)?.let { navHost ->
                    navHost.childFragmentManager?.let { fragmentManager ->
                        fragmentManager.fragments.reversed()?.forEach { fragment ->
                            if (fragment.javaClass.simpleName == label && fragment is OnReselectedDelegate) {
                                (fragment as OnReselectedDelegate).onReselected()
                            }
                        }
                    }
                }
            }
            R.id.navigation_more -> {
                val label = navMoreController.currentDestination?.label
                supportFragmentManager.findFragmentById(R.id.navMoreFragment)?.let { navHost ->
                    navHost.childFragmentManager?.let { fragmentManager ->
                        fragmentManager.fragments.reversed()?.forEach { fragment ->
                            if (fragment.javaClass.simpleName == label && fragment is OnReselectedDelegate) {
                                (fragment as OnReselectedDelegate).onReselected()
                            }
                        }
                    }
                }
            }
            R.id.navigation_home -> {
                val label = navHomeController.currentDestination?.label
                supportFragmentManager.findFragmentById(R.id.navHomeFragment)?.let { navHost ->
                    navHost.childFragmentManager?.let { fragmentManager ->
                        fragmentManager.fragments.reversed()?.forEach { fragment ->
                            if (fragment.javaClass.simpleName == label && fragment is OnReselectedDelegate) {
                                (fragment as OnReselectedDelegate).onReselected()
                            }
                        }
                    }
                }
            }
        }
    }
    //endregion

    //region ==================== Cast Handling ====================

    private fun setupCast() {
        // Lint builds skip cast setup entirely.
        if (EverestApp.isLint()) {
            return
        }
        navigationViewHandler.setupCastButton()
        castStateListener = CastStateListener { newState -> updateCastState(newState) }
        // getSharedInstance can throw a RuntimeException. That failure is reported, and
        // castContext keeps its previous value (null on first use), so later listener calls become
        // no-ops.
        try {
            castContext = CastContext.getSharedInstance(this)
            // With no context yet, the tab bar is told NO_DEVICES_AVAILABLE.
            updateCastState(castContext?.getCastState() ?: CastState.NO_DEVICES_AVAILABLE)
        } catch (e: RuntimeException) {
            BugsnagHelper.notifyInfoCast("CastController", e.localizedMessage)
        }
        updateSubtitleVisibility()
    }

    private fun updateCastState(state: Int) {
        navigationViewHandler.setCastState(state)
    }

    /**
     * Live cast streams hide the subtitle view and buffered streams show it; any other stream type
     * leaves it as it is.
     */
    fun updateSubtitleVisibility() {
        val subtitleView = findViewById<View>(R.id.subtitle_view)
        if (subtitleView != null) {
            when (CastController.getStreamType()) {
                MediaInfo.STREAM_TYPE_LIVE -> subtitleView.visibility = View.GONE
                MediaInfo.STREAM_TYPE_BUFFERED -> subtitleView.visibility = View.VISIBLE
            }
        }
    }

    private fun resumePendingCastTeaser() {
        if (EverestApp.isLint()) {
            return
        }

        // The teaser is cleared before navigating, so it is consumed once and a later onStart does
        // not reopen it.
        val formatTeaser = CastController.getTeaser()
        if (formatTeaser != null) {
            CastController.setTeaser(null)

            val bundle = Bundle()
            bundle.putString("extra_format_id", formatTeaser.getFormatId())
            bundle.putString("extra_teaser_type", "format")
            navigateToHomeDetail(bundle)
        }
    }

    //endregion

    private fun checkCpuCompatibility() {
        // Runs only on non-phone devices that have not suppressed the dialog. The first ABI
        // containing "x86", in any case, shows the dialog and returns, so several matching ABIs
        // still give one dialog.
        if (EverestApp.isPhone()) {
            return
        }

        val hideDialog = PrefsHelper.getBoolean("hide_incompatible_dialog", false)
        if (hideDialog) {
            return
        }

        Build.SUPPORTED_ABIS?.forEach {
            Timber.d("checkCPU: $it")
            if (it.lowercase(Locale.getDefault()).contains("x86")) {
                showIncompatibleDialog()
                return
            }
        }
    }

    /**
     * The negative button stores "hide_incompatible_dialog", so checkCpuCompatibility returns
     * early from then on.
     */
    fun showIncompatibleDialog() {
        showError {
            setTitle("Achtung")
            setPositiveText(getString(AppR.string.ok))
            setNegativeText("Nicht mehr anzeigen")
            setMessage(ErrorBuilder.lookupLocalizedMessage("mobile.android.videoplayer.incompatible"))
            setPositiveAction {
                dismissDialog()
            }
            setNegativeAction {
                PrefsHelper.saveBoolean("hide_incompatible_dialog", true)
                dismissDialog()
            }
        }
    }

    /**
     * Non-phone devices only; RatingHelper.shouldShowRating decides, and the dialog is added
     * without a tag.
     */
    private fun showRatingDialog() {
        if (EverestApp.isPhone()) {
            return
        }

        if (RatingHelper.shouldShowRating) {
            RatingDialog().show(supportFragmentManager, null)
        }
    }

}
