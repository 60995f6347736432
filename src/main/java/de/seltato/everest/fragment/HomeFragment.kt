/*
 * Shows the home page as a scrolling list of teaser sets. loadHomePage fetches a Page over RxJava,
 * loadTeaserSets streams that page's sets, and addTeaserSet keeps each usable set both in
 * teaserSets and in the adapter. A loader view covers the list until the first set arrives;
 * showContent then fades the loader out and slides the list in, and loaderPending and
 * recyclerAnimated keep each animation to one run per load. The single subscription field holds
 * whichever request is running, so onPause can cancel it and onResume can restart it. After
 * recreation the sets come back from SavedStateController instead of the network.
 */
package de.seltato.everest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.seltato.everest.EverestApp
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.adapter.PremiumCoverFlowGroupAdapter
import de.seltato.everest.animation.MaterialInterpolator
import de.seltato.everest.controller.DeepLinkController
import de.seltato.everest.controller.SavedStateController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.controller.UserDataController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PremiumApiClient
import de.seltato.everest.domain.PushManager
import de.seltato.everest.extension.showError
import de.seltato.everest.interfaces.PremiumOnItemClickListener
import de.seltato.everest.model_premium.Page
import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.model_premium.TeaserSet
import de.seltato.everest.push.PushRegistrationIntentService
import de.seltato.everest.shared.model.Station
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.PlayServicesUtils
import de.seltato.everest.util.PremiumReportingUtils
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.isSectionVisible
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions
import timber.log.Timber

/**
 * onReselected is called by MainActivity as the delegate, and also from onStart when the
 * activity's homeTabVisited flag is set.
 */
class HomeFragment : BaseFragment(), MainActivity.OnReselectedDelegate {
    /**
     * Created once in setupViews and kept across view recreation, because it is a fragment field;
     * onDestroyView only detaches it from the RecyclerView.
     */
    var adapter: PremiumCoverFlowGroupAdapter? = null
    /**
     * The first station in the app config, or null when that list is empty; in that case the
     * station page report in onReselected is skipped and buildHomePath receives null.
     */
    private var station: Station? = null
    /**
     * A single instance is built in onViewCreated so that the remove calls in onStart and onStop
     * match the listener that was added.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The wrapper's visibility from the previous layout pass; it starts as VISIBLE so that the
     * first pass which finds the section GONE already counts as a hide.
     */
    private var lastVisibility = View.VISIBLE
    /**
     * True once the list fade-in has started for the current load; showLoader clears it again.
     */
    private var recyclerAnimated = false
    /**
     * True from showLoader until showContent starts the loader fade-out; onViewCreated and the
     * completion action of loadTeaserSets both read it.
     */
    private var loaderPending = false
    /**
     * Set in onPause when a request was still running at that moment, so that onResume knows to
     * start the load again.
     */
    private var loadInterrupted = false
    /**
     * Sets the loader to GONE whether its fade finishes or is cancelled, so the fully transparent
     * loader drops out of layout either way.
     */
    private val loaderAnimatorListener: ViewPropertyAnimatorListener = object : ViewPropertyAnimatorListener {
        override fun onAnimationStart(v: View) {}
        override fun onAnimationEnd(v: View) {
            v.visibility = View.GONE
        }

        override fun onAnimationCancel(v: View) {
            v.visibility = View.GONE
        }
    }
    /**
     * The list was set GONE by showLoader, so it is made VISIBLE only when its own fade-in
     * animation starts.
     */
    private val recyclerAnimatorListener: ViewPropertyAnimatorListener = object : ViewPropertyAnimatorListener {
        override fun onAnimationEnd(v: View) {}
        override fun onAnimationStart(v: View) {
            v.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(v: View) {}
    }
    /**
     * Starts out already unsubscribed, so isUnsubscribed is true before any load and onPause then
     * records no interruption.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()
    /**
     * Mirrors, in the same order, the sets added to the adapter; it is stored in
     * SavedStateController in onSaveInstanceState.
     */
    val teaserSets = ArrayList<TeaserSet>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = AppSession.getAppConfig()
        val stations = config.listStations
        if (!stations.isEmpty()) {
            station = stations[0]
        }
        // The flag is cleared here so that handleRefresh in onStart does not start a second load
        // on top of the one started below.
        AppSession.limitAdTracking = false
        // With saved state the sets are restored in onViewCreated, so no request is made.
        if (savedInstanceState == null) {
            loadHomePage()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = homeToolbar
        val label = getString(R.string.navigation_home)
        setupActionBar(toolbar, label, false)
        setupViews()
        // Per-row scroll states come from the bundle and the sets themselves from
        // SavedStateController. When nothing was saved, the flag is set so that handleRefresh in
        // onStart loads the page.
        if (savedInstanceState != null) {
            // Restore the saved teaser sets.
            val sets = SavedStateController.getInstance().primarySets
            if (sets != null) {
                teaserSets.addAll(sets)
            }
            if (teaserSets.isNotEmpty()) {
                restoreAdapterItems()
                adapter?.restoreRecyclerViewStates(savedInstanceState)
            } else {
                // Remove all possible teaser sets.
                teaserSets.clear()

                // Retry to fetch content on start.
                AppSession.limitAdTracking = true
            }
            homeLoaderBackground?.visibility = View.GONE
        } else if (!loaderPending) {
            homeLoaderBackground?.visibility = View.GONE
        }
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every layout pass but acts only on a VISIBLE to GONE change. For example,
            // VISIBLE then GONE dispatches reporting and resets adapters, while GONE then GONE
            // does nothing. A missing wrapper counts as VISIBLE.
            override fun onGlobalLayout() {
                val homeLayout = activity?.findViewById<FrameLayout?>(R.id.sectionHomeWrapper)
                val currentVisibility = homeLayout?.visibility ?: View.VISIBLE
                if (lastVisibility == View.VISIBLE && currentVisibility == View.GONE) {

                    // Dispatch reporting when home is gone.
                    PremiumReportingUtils.dispatch()

                    // The home section got hidden, so its inner adapters get reset.
                    adapter?.resetAdapters()
                }
                lastVisibility = currentVisibility
            }
        }
        activity?.run {
            val homeLayout = findViewById<FrameLayout?>(R.id.sectionHomeWrapper)
            // Added here once, and re-added in onStart after a remove, so it is registered once
            // while the fragment is started.
            homeLayout?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onStart() {
        super.onStart()
        // A pending homeTabVisited flag is cleared before onReselected runs, so it is handled only
        // once.
        if (activity is MainActivity) {
            if ((activity as MainActivity).homeTabVisited) {
                (activity as MainActivity).homeTabVisited = false
                onReselected()
            }
        }
        // Restarts auto scrolling that onReselected or the adapter may have stopped.
        adapter?.setAutoScrollStopped(false)
        activity?.run {
            val homeLayout = findViewById<FrameLayout?>(R.id.sectionHomeWrapper)
            // Removing first avoids a second registration, because onViewCreated already added the
            // same listener before the first onStart.
            homeLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            homeLayout?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
        checkPushRegistration()
        // Runs any reload requested through AppSession.limitAdTracking, for example after a
        // restore that found no saved sets.
        handleRefresh()
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Row scroll states fit in the bundle, while the teaser sets are handed to
        // SavedStateController, which the restore path in onViewCreated reads.
        adapter?.saveRecyclerViewStates(outState)
        SavedStateController.getInstance().primarySets = teaserSets
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: ")
        // This must be read before unsubscribe, which makes isUnsubscribed true. For example, a
        // page request still in flight gives loadInterrupted = true.
        loadInterrupted = !subscription.isUnsubscribed
        subscription.unsubscribe()
        // Reporting and the adapter reset happen only while the home section is the visible one.
        if (isSectionVisible()) {

            // Dispatching reporting when paused.
            PremiumReportingUtils.dispatch()

            // Reset the inner adapters.
            adapter?.resetAdapters()
        }
    }

    override fun onResume() {
        super.onResume()
        // Partially loaded sets are discarded and the page is loaded again from scratch, so no set
        // is added twice.
        if (loadInterrupted && subscription.isUnsubscribed) {
            loadInterrupted = false
            teaserSets.clear()
            adapter?.clearTeaserSets()
            loadHomePage()
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop: ")

        // Remove a possible layout listener.
        activity?.run {
            val homeLayout = findViewById<FrameLayout?>(R.id.sectionHomeWrapper)
            // This pairs with the listener added in onStart.
            homeLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }

        // Unregister home fragment from event bus
        EventBus.getDefault().unregister(this)
        adapter?.unsubscribeTeaserTimers()
    }

    override fun onReselected() {
        // Does nothing unless the home section is currently shown.
        if (isSectionVisible()) {
            Timber.d("onReselected: ")
            adapter?.setAutoScrollStopped(false)

            // Report the station page if nothing is on the back stack.
            val activity = activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                // The station page is reported only at the root of the back stack, that is, with
                // zero entries.
                if (fm != null && fm.backStackEntryCount == 0) {
                    station?.run {
                        ReportingUtils.reportStationPage(this, false)
                    }
                }
            }
            // The toolbar is reset with an empty title, unlike the navigation_home label used in
            // onViewCreated.
            setupActionBar(homeToolbar, "", false)
            // Picks up any pending reload or favorites change when the tab is selected again.
            handleRefresh()
        }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.MainActivityDeleteSavedInstanceStates) {
        adapter?.clearRecyclerViewStates()
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionStartedEvent) {
        val comment = ReportingUtils.buildHomePath(station?.reporting)
        ReportingUtils.reportChromecastEvent(comment, "on")
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionEndedEvent) {
        val comment = ReportingUtils.buildHomePath(station?.reporting)
        ReportingUtils.reportChromecastEvent(comment, "off")
    }

    private fun checkPushRegistration() {
        // Push registration is considered only when AppSession reports no user token.
        val registered = AppSession.hasUserToken()
        if (!registered) {
            registerForPush()
        }
    }

    fun handleRefresh() {
        // The flag works as a one-shot reload request: it is cleared before the load, so repeated
        // calls reload only once.
        if (AppSession.limitAdTracking) {
            AppSession.limitAdTracking = false

            // Start loading standard content.
            Timber.d("handleForceRefresh: Refresh content!")
            teaserSets.clear()
            adapter?.clearTeaserSets()
            loadHomePage()
        }
        if (UserDataController.favoritesChanged) {
            UserDataController.favoritesChanged = false
            // A change to the favorites refreshes only the first adapter row.
            val position = 0
            adapter?.notifyItemChanged(position)
        }
    }

    private fun setupViews() {
        if (activity == null) return
        val backgroundView = loaderLeadImageView
        // The loader's lead image gets the same height as a lead teaser, so the loader matches the
        // first row of the list.
        backgroundView?.run {
            layoutParams?.run {
                height = TeaserDimensionController.leadTeaser.height
            }
        }
        // The adapter survives view recreation, so the click listener and reporting comment are
        // set up only once.
        if (adapter == null) {
            adapter = PremiumCoverFlowGroupAdapter(activity!!)
            adapter?.setReportingComment(ReportingUtils.buildHomePath(station?.reporting))
            adapter?.setTeaserClickListener(object : PremiumOnItemClickListener {
                override fun onPremiumItemClick(teaser: Teaser) {
                    openTeaser(teaser)
                }
            })
        }
        homeSwipeRefreshLayout?.run {
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                // Order matters here: the loader is shown and the timers and inner adapters are
                // stopped before the cache and the sets are cleared, and only then does a new load
                // start.
                override fun onRefresh() {
                    Timber.d("onRefresh: ")

                    // Show the loader while refreshing.
                    showLoader()

                    // Unsubscribe single teaser timers.
                    adapter?.unsubscribeTeaserTimers()

                    // Reset all inner adapters of the current
                    // home page adapter.
                    adapter?.resetAdapters()

                    // Clear the network cache.
                    NetworkServiceClient.clearCache()

                    // Delete all already loaded items.
                    teaserSets.clear()
                    adapter?.clearTeaserSets()
                    val recognised = AppSession.hasUserToken()
                    // With a user token, the user content is loaded first and the page is
                    // requested from its onComplete callback; without a token, the page is loaded
                    // directly.
                    if (recognised) {

                        // Load the user data first, then the page.
                        registerUserCallback()
                    } else if (!recognised) {
                        loadHomePage()
                    }
                }
            })
        }
        if (homeRecyclerView?.layoutManager == null) {
            homeRecyclerView?.layoutManager = LinearLayoutManager(activity)
        }
        // The adapter is attached again on every view creation, because onDestroyView detached it
        // from the old view.
        homeRecyclerView?.setHasFixedSize(true)
        homeRecyclerView?.setAdapter(adapter)
    }

    private fun loadHomePage() {
        // The request runs on the computation scheduler and its result comes back on the main
        // thread. The page goes to loadTeaserSets and a failure goes to showError.
        showLoader()
        subscription = PremiumApiClient.getMoshiService().loadPage("page/nowtv/home-v1")
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Page> { page -> loadTeaserSets(page) }, Action1<Throwable> { throwable -> showError(throwable) })
    }

    private fun registerUserCallback() {
        // Does nothing without a user token, in which case no page load is started from here.
        if (AppSession.hasUserToken()) {
            UserDataController.loadUserContent(object : UserDataController.UserCallBack {
                override fun onComplete() {
                    loadHomePage()
                }
            })
        }
    }

    fun registerForPush() {
        // Push registration is attempted only when EverestApp.isPhone() returns false.
        if (EverestApp.isPhone()) {
            return
        }
        // The stored choice is either enabled, disabled or unset, and each case is handled
        // separately.
        val pushChoice = PrefsHelper.getInt(PushManager.userChoiceKey, PushManager.unsetValue)
        if (pushChoice == PushManager.enabledValue) {
            val registered = PrefsHelper.getBoolean(PushManager.registrationSucceededKey, false)
            if (!registered) {

                // Start push registration.
                PushRegistrationIntentService.startRegistration(activity!!)
                Timber.d("registerForPush: Push selected, but registration not succeeded")
            } else {
                Timber.d("registerForPush: Push selected and registration succeeded")
            }
        } else if (pushChoice == PushManager.disabledValue) {
            Timber.d("registerForPush: Push deselected, therefore do nothing")
        } else {
            Timber.d("registerForPush: Push not selected yet, therefore show dialog")
            // The dialog appears only when the Play Services check passes. Either answer stores a
            // choice, so the dialog is not shown again afterwards.
            if (PlayServicesUtils.checkPlayServices(activity)) {

                // Push settings aren't set yet, therefore show the dialog.
                activity?.showError {
                    setTitle(getString(R.string.push_title))
                    setPositiveText(getString(R.string.yes))
                    setNegativeText(getString(R.string.no))
                    setMessage(getString(R.string.push_message))
                    setPositiveAction {

                        // Start push registration.
                        PushRegistrationIntentService.startRegistration(activity!!)

                        // Store correct user choice.
                        PrefsHelper.saveInt(PushManager.userChoiceKey, PushManager.enabledValue)
                        dismissDialog()
                    }
                    setNegativeAction {
                        // Store correct user choice.
                        PrefsHelper.saveInt(PushManager.userChoiceKey, PushManager.disabledValue)
                        dismissDialog()
                    }
                }
            }
        }
    }

    fun openTeaser(teaser: Teaser) {
        // Routes by teaser type: static teasers go to the deep link handler, live TV and station
        // teasers go to MainActivity sections, and every other type opens a detail screen.
        when (teaser.type) {
            "static" -> {

                // Save the deep link path.
                PrefsHelper.saveString("deeplink_universal_path", teaser.url)

                // Explicitly set the authority of the deep link.
                PrefsHelper.saveString("deeplink_authority", "www.videoportal.example")

                // Start opening the deep link.
                DeepLinkController.handleDeepLink(activity as MainActivity)
            }
            "livetv" -> {

                // Save the selected station ID.
                PrefsHelper.saveString("prefs_deeplink_live_tv_station_selected", teaser.stationId)

                // Show the live tv section.
                (activity as? MainActivity)?.showLiveTvSection()
            }
            "station" ->
                if (teaser.stationId == "toggoplus") {
                    // This station is opened in the live tv section.
                    PrefsHelper.saveString("prefs_deeplink_live_tv_station_selected", teaser.stationId)
                    (activity as? MainActivity)?.showLiveTvSection()
                } else {
                    // Forward the station extras to the main activity.
                    val extras = Bundle()
                    extras.putString("extra_station", teaser.stationId)
                    extras.putString("extra_headline", teaser.headline)
                    extras.putString("extra_url", teaser.url)
                    extras.putString("extra_type", teaser.type)

                    // Open the station via the extras above.
                    (activity as? MainActivity)?.navigateToHomeStation(extras)
                }
            else -> {
                val extras = Bundle()
                extras.putString("extra_tab", "home")
                extras.putString("extra_teaser_type", teaser.type)
                extras.putString("extra_format_id", teaser.formatId)
                // Only episode, lastseen, film and show teasers get an id extra; other types carry
                // just the tab, type and format id.
                when (teaser.type) {
                    "episode" -> extras.putString("extra_episdoe_id", teaser.id)
                    "lastseen" -> extras.putString("extra_episdoe_id", teaser.id)
                    "film" -> extras.putString("extra_episdoe_id", teaser.id)
                    "show" -> extras.putString("extra_episdoe_id", teaser.id)
                }
                (activity as? MainActivity)?.openDetail(extras)
            }
        }
    }

    private fun loadTeaserSets(page: Page) {
        val layout = homeSwipeRefreshLayout
        layout?.run {
            // The pull-to-refresh spinner stops as soon as the page arrives, before its sets are
            // streamed.
            isRefreshing = false
            isEnabled = true
        }
        // This replaces the page subscription, so onPause now cancels the set stream. The
        // completion action shows content only while loaderPending is still true, which means no
        // set was added.
        subscription = NetworkServiceClient.loadTeaserSets(page)
                .subscribe(Action1<TeaserSet> { teaserSet -> addTeaserSet(teaserSet) }, Action1<Throwable> { throwable -> showError(throwable) },
                        Action0 { if (loaderPending) showContent() })
    }

    private fun addTeaserSet(teaserSet: TeaserSet) {
        Timber.d("onNextTeaserSet: id: ${teaserSet.id}")
        // Sets without items, or without a valid item, are skipped. A page where every set is
        // skipped hides the loader when the load completes.
        if (!teaserSet.items.isEmpty() && EverestDataHelper.hasValidItem(teaserSet)) {
            teaserSets.add(teaserSet)
            adapter?.addTeaserSet(teaserSet)
            // Called for every added set, but the two flags in showContent make its animations run
            // only for the first one.
            showContent()
        } else {
            Timber.d("onNextTeaserSet: Empty TeaserSetItem")
        }
    }

    private fun showLoader() {
        // The previous fade left the loader at translationY 70 and alpha 0, so both are reset
        // before it is shown again.
        homeRecyclerView?.visibility = View.GONE
        recyclerAnimated = false
        loaderPending = true
        homeLoaderBackground?.translationY = 0f
        homeLoaderBackground?.alpha = 1f
        homeLoaderBackground?.visibility = View.VISIBLE
    }

    private fun showContent() {
        // The loader fades out and moves down 70 px over 400 ms. The list moves from 70 px to 0
        // and from alpha 0 to 1 over 400 ms, starting 200 ms later (400 / 2).
        if (homeLoaderBackground != null && loaderPending) {
            loaderPending = false
            ViewCompat.animate(homeLoaderBackground!!)
                    .setDuration(400L)
                    .translationY(70f)
                    .setInterpolator(MaterialInterpolator())
                    .alpha(0f)
                    .setListener(loaderAnimatorListener)
                    .start()
        }
        if (homeRecyclerView != null && !recyclerAnimated) {
            recyclerAnimated = true
            homeRecyclerView?.translationY = 70f
            homeRecyclerView?.alpha = 0f
            ViewCompat.animate(homeRecyclerView!!)
                    .setDuration(400L)
                    .translationY(0f)
                    .setInterpolator(MaterialInterpolator())
                    .alpha(1f)
                    .setStartDelay(400L / 2)
                    .setListener(recyclerAnimatorListener)
                    .start()
        }
    }

    private fun showError(e: Throwable) {
        // Hides the loader, stops the refresh spinner and shows a dialog whose only action
        // dismisses it. The fragment must still be attached.
        Timber.d("onError: $e")

        // Check if we still reside in an activity.
        if (activity == null) return
        homeLoaderBackground?.visibility = View.GONE
        val layout = homeSwipeRefreshLayout
        layout?.run {
            isRefreshing = false
            isEnabled = true
        }
        activity?.showError {
            setThrowable(e)
            setPositiveAction {
                dismissDialog()
            }
        }
    }

    private fun restoreAdapterItems() {
        // Re-adds the restored sets in their saved order, without any network request.
        val count = teaserSets.size
        for (i in 0 until count) {
            adapter?.addTeaserSet(teaserSets[i])
        }
    }

    override fun onDestroyView() {
        // Detaching keeps the long-lived adapter from staying attached to a RecyclerView that is
        // being destroyed.
        homeRecyclerView?.adapter = null
        super.onDestroyView()
    }
}
