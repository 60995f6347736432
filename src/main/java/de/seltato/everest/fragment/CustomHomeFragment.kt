/*
 * Shows a home page of teaser sets, with a horizontal station picker above it except on "special"
 * pages, and reloads that page when a station is picked or the list is pulled to refresh.
 * loadHomePage shows the loader and fetches a Page on a computation thread. onPageLoaded then runs
 * on the main thread: it reports the page and subscribes to its teaser sets, and each non-empty
 * set is added to both teaserSets and the cover-flow adapter. The first set, or the stream's
 * completion, fades the loader out and the list in. On save, teaserSets goes to
 * SavedStateController, and onViewCreated copies it back, so a recreated view is refilled without
 * a new request.
 */
package de.seltato.everest.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evernote.android.state.State
import de.seltato.everest.R
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.adapter.PremiumCoverFlowGroupAdapter
import de.seltato.everest.adapter.StationAdapter
import de.seltato.everest.animation.MaterialInterpolator
import de.seltato.everest.controller.DeepLinkController
import de.seltato.everest.controller.SavedStateController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PremiumApiClient
import de.seltato.everest.extension.showError
import de.seltato.everest.interfaces.PremiumOnItemClickListener
import de.seltato.everest.model_premium.Page
import de.seltato.everest.model_premium.Reporting
import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.model_premium.TeaserSet
import de.seltato.everest.shared.model.Station
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.view.CustomRecyclerView
import de.seltato.everest.view.loader.LoaderImageView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions
import timber.log.Timber

class CustomHomeFragment : BaseFragment() {

    /**
     * Becomes true once the list's fade-in for the current load has started; resetLoadingState
     * clears it, so each load animates the list at most once.
     */
    private var contentAnimated: Boolean = false
    /**
     * True from resetLoadingState until animateContentIn starts fading the loader out;
     * onViewCreated reads it to decide whether a fresh view keeps its loader visible.
     */
    private var loaderShowing: Boolean = false
    /**
     * Limits page reporting to at most once between onStop calls; onStop clears it so the next
     * onStart reports again.
     */
    private var reportingSent: Boolean = false

    /**
     * These fields are saved with the instance state; when a saved state exists, onCreate skips
     * the arguments and the load, so they keep their earlier values.
     */
    @State var reporting: Reporting? = null
    @State var selectedStation: String = ""
    @State var headline: String = ""
    @State var url: String = ""
    @State var type: String = ""
    @State var title: String = ""

    /**
     * Holds the same sets that were handed to coverFlowAdapter, in arrival order; every reload
     * clears both together so they stay in step.
     */
    val teaserSets:ArrayList<TeaserSet> =  ArrayList()
    var stationAdapter: StationAdapter? = null
        private set
    private var coverFlowAdapter: PremiumCoverFlowGroupAdapter? = null

    /**
     * Holds the teaser-set stream started in onPageLoaded; it starts already unsubscribed, so an
     * onStop before any page arrives does not mark a load as interrupted.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()
    // A load that onStop cut off is started again, from the page last asked for, in onStart.
    private var loadInterrupted = false
    /**
     * The url last passed to loadHomePage, even an empty one, so onStart resumes the station
     * actually shown rather than the one from the arguments.
     */
    private var loadingUrl = ""

    private val listenerLoader = LoaderListener()
    private val listenerRecyclerView = RecyclerListener()

    /**
     * Given to StationAdapter; the listener built in setupStationRecyclerView either opens live TV
     * or reloads this page for the tapped station.
     */
    interface OnItemClickListener {
        fun onItemClick(station: Station)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation are the arguments read, with station "rtl" as the default. The
        // load starts before any view exists, so the view lookups in resetLoadingState do nothing
        // here; only loaderShowing and loadingUrl change.
        if (savedInstanceState == null) {
            selectedStation = arguments?.getString("extra_station") ?: "rtl"
            headline = arguments?.getString("extra_headline") ?: ""
            url = arguments?.getString("extra_url") ?: ""
            type = arguments?.getString("extra_type") ?: ""
            loadHomePage(url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(de.seltato.tvnow.R.layout.fragment_station, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup methods read type and selectedStation, so they must run after onCreate has
        // set or restored them.
        setupActionBar(view.findViewById(R.id.stationToolbar), headline, true)
        setupStationRecyclerView()
        setupTeaserRecyclerView()

        // After recreation the sets come from SavedStateController instead of the network, and no
        // load is running, so the loader is hidden at once rather than faded.
        if (savedInstanceState != null) {
            val clonedTeaserSets = SavedStateController.getInstance().secondarySets
            clonedTeaserSets?.let { teaserSets.addAll(it) }

            redisplayTeaserSets()
            coverFlowAdapter?.restoreRecyclerViewStates(savedInstanceState)

            view.findViewById<View>(R.id.stationLoaderBackground)?.visibility = View.GONE
        } else if (!loaderShowing) {
            view.findViewById<View>(R.id.stationLoaderBackground)?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // For "special" pages the toolbar shows the page title stored by onPageLoaded instead of
        // the headline argument.
        if (type == "special") {
            if (title.isNotEmpty()) {
                setActionBarTitle(title)
            }
        }
        sendReporting()
        if (loadInterrupted) {
            loadInterrupted = false
            // Both lists are emptied before the reload, so sets that arrived before the cut-off
            // are not shown twice.
            teaserSets.clear()
            coverFlowAdapter?.clearTeaserSets()
            loadHomePage(loadingUrl)
        }
    }

    override fun onStop() {
        super.onStop()
        // A teaser-set stream still running at stop is recorded as interrupted before it is
        // cancelled.
        loadInterrupted = !subscription.isUnsubscribed
        subscription.unsubscribe()
        reportingSent = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The adapter's scroll states go into the Bundle, while the sets themselves are handed to
        // the SavedStateController singleton and read back in onViewCreated.
        coverFlowAdapter?.saveRecyclerViewStates(outState)
        SavedStateController.getInstance().secondarySets = teaserSets
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*
     *
     * Private methods
     *
     */
    private fun setupStationRecyclerView() {
        // Special pages get no station picker: the list is hidden and no StationAdapter is
        // created.
        if (type == "special") {
            requireView().findViewById<RecyclerView>(R.id.stationSelectionRecyclerView)?.visibility = View.GONE
            return
        }

        if (view?.findViewById<RecyclerView>(R.id.stationSelectionRecyclerView)?.layoutManager == null) {
            view?.findViewById<RecyclerView>(R.id.stationSelectionRecyclerView)?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }

        val stations = AppSession.getNonEmptyStations()

        // The adapter is created once per fragment; when the view is rebuilt, the same adapter and
        // its selection are attached to the new RecyclerView.
        if (stationAdapter == null) {
            stationAdapter = StationAdapter()
            stationAdapter!!.setSelectedStation(selectedStation)
            if (!stations.isEmpty()) {
                stationAdapter!!.setStations(stations)
            }
            stationAdapter!!.setItemClickListener(object : OnItemClickListener {
                override fun onItemClick(station: Station) {
                    // "toggoplus" leaves this page: its id is stored as the selected live TV
                    // station and MainActivity shows live TV. Any other station reloads this
                    // fragment.
                    if (station.stationId == "toggoplus") {
                        PrefsHelper.saveString("prefs_deeplink_live_tv_station_selected", station.stationId)

                        (activity as MainActivity).showLiveTvSection()
                    } else {
                        updateActionBarTitle(station.title)

                        // The old teasers' timers and child adapters are stopped first. Then the
                        // selection and reporting comment change, both lists are cleared, and the
                        // new station url loads, so old and new teasers never mix.
                        coverFlowAdapter?.unsubscribeTeaserTimers()
                        coverFlowAdapter?.resetAdapters()

                        selectedStation = station.stationId
                        ReportingUtils.reportStationPage(station, false)
                        coverFlowAdapter?.setReportingComment(ReportingUtils.buildHomePath(selectedStation))

                        teaserSets.clear()
                        coverFlowAdapter?.clearTeaserSets()

                        stationAdapter?.setSelectedStation(station.stationId)
                        loadHomePage(station.url)
                    }
                }
            })
        }

        view?.findViewById<RecyclerView>(R.id.stationSelectionRecyclerView)?.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.stationSelectionRecyclerView)?.adapter = stationAdapter

        //Scroll selected Station to perfect Position
        val selObjIndex = stations.indexOf(stations.find { station -> station.stationId == selectedStation })
        val calcCols = if (TeaserDimensionController.tablet) 4 else 2

        try {
            // The one-second delay lets the list lay out first. The view is looked up again when
            // the post runs, so a view destroyed by then makes the scroll a no-op. The try only
            // covers creating and posting, not the delayed block.
            Handler().postDelayed({
                view?.findViewById<RecyclerView>(R.id.stationSelectionRecyclerView)?.smoothScrollToPosition(selObjIndex + calcCols)
            }, 1000)
        } catch (e: Exception) {
            Timber.d("setupStationSelectionRecyclerView: $e")
        }
    }

    private fun setupTeaserRecyclerView() {
        if (activity == null) {
            return
        }

        var params: ViewGroup.LayoutParams?

        val loaderLeadImageView = view?.findViewById<LoaderImageView>(R.id.loaderLeadImageView)
        if (loaderLeadImageView != null) {
            // The loader's lead image takes the lead teaser set's height, so the placeholder
            // matches the content that replaces it.
            params = loaderLeadImageView.layoutParams
            if (params != null) {
                params.height = TeaserDimensionController.teaserSet.leadTeaserSetHeight
            }
        }

        // Created once per fragment; teaser taps go to onTeaserClicked.
        if (coverFlowAdapter == null) {
            coverFlowAdapter = PremiumCoverFlowGroupAdapter(activity!!)
            coverFlowAdapter!!.setTeaserClickListener(object : PremiumOnItemClickListener {
                override fun onPremiumItemClick(teaser: Teaser) {
                    onTeaserClicked(teaser)
                }
            })
        }

        // Refresh tears down the current teasers the same way a station switch does, then reloads
        // from url, the page given in the arguments.
        view?.findViewById<SwipeRefreshLayout>(R.id.stationSwipeRefreshLayout)?.setOnRefreshListener {
            Timber.d("onRefresh: ")
            coverFlowAdapter?.unsubscribeTeaserTimers()
            coverFlowAdapter?.resetAdapters()
            teaserSets.clear()
            coverFlowAdapter?.clearTeaserSets()
            loadHomePage(url)
        }

        // A layout manager is set only when missing, so one already on the view is kept.
        if (view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)?.layoutManager == null) {
            view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)?.layoutManager = LinearLayoutManager(activity)
        }
        view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)?.setHasFixedSize(true)
        view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)?.adapter = coverFlowAdapter
    }

    private fun loadHomePage(url: String) {
        // The loader is shown and loadingUrl recorded before the empty check, so an empty url
        // leaves the loader up and sends no request.
        resetLoadingState()
        loadingUrl = url

        if (url.isEmpty()) {
            return
        }

        // The request runs on the computation scheduler, and its result and error callbacks run on
        // the main thread, where they may touch views.
        PremiumApiClient.getMoshiService().loadPage(url)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Page> { page -> onPageLoaded(page) }, Action1<Throwable> { throwable -> onError(throwable) })
    }

    private fun resetLoadingState() { //Recycler View
        view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)?.visibility = View.GONE
        contentAnimated = false

        //Loader
        loaderShowing = true
        view?.findViewById<View>(R.id.stationLoaderBackground)?.translationY = 0f
        view?.findViewById<View>(R.id.stationLoaderBackground)?.alpha = 1f
        view?.findViewById<View>(R.id.stationLoaderBackground)?.visibility = View.VISIBLE
    }

    private fun onPageLoaded(page: Page) {
        // The reporting is stored in a saved field, so sendReporting can send it again after a
        // later onStart.
        reporting = page.reporting
        sendReporting()

        if (type == "special") {
            // Stored in the saved title so that onStart can reapply it to the toolbar.
            title = page.title
            setActionBarTitle(page.title)
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.stationSwipeRefreshLayout)?.let {
            it.isRefreshing = false
            it.isEnabled = true
        }

        // The three callbacks handle each set, an error and completion. Completion also calls
        // animateContentIn, so a page whose sets are all empty still removes the loader.
        subscription = NetworkServiceClient.loadCustomTeaserSets(page)
                .subscribe(Action1<TeaserSet> { teaserSet -> onTeaserSetLoaded(teaserSet) }, Action1<Throwable> { throwable -> onError(throwable) },
                        Action0 { animateContentIn() })
    }

    private fun onTeaserSetLoaded(teaserSet: TeaserSet) {
        Timber.d("onNextTeaserSet: id: ${teaserSet.id}")

        // An empty set is added to neither list and does not start the fade-in.
        if (teaserSet.items.isEmpty()) {
            Timber.d("onNextTeaserSet: Empty TeaserSetItem")
            return
        }

        teaserSets.add(teaserSet)
        coverFlowAdapter?.addTeaserSet(teaserSet)

        // Only the first call per load animates anything; the two flags make later calls no-ops.
        animateContentIn()
    }

    private fun animateContentIn() {
        // The loader slides down 70 px and fades out over 400 ms; LoaderListener then sets it
        // GONE.
        if ((view?.findViewById<View>(R.id.stationLoaderBackground) != null) && loaderShowing) {
            loaderShowing = false
            ViewCompat.animate(view?.findViewById<View>(R.id.stationLoaderBackground)!!)
                    .setDuration(400L)
                    .translationY(70f)
                    .setInterpolator(MaterialInterpolator())
                    .alpha(0f)
                    .setListener(listenerLoader)
                    .start()
        }

        // The list starts 70 px low and transparent. It rises after a 200 ms delay (400/2),
        // halfway into the loader's fade, and RecyclerListener makes it visible as it starts,
        // since resetLoadingState left it GONE.
        if ((view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView) != null) && !contentAnimated) {
            contentAnimated = true

            view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)?.translationY = 70f
            view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)?.alpha = 0f
            ViewCompat.animate(view?.findViewById<CustomRecyclerView>(R.id.stationRecyclerView)!!)
                    .setDuration(400L)
                    .translationY(0f)
                    .setInterpolator(MaterialInterpolator())
                    .alpha(1f)
                    .setStartDelay(400L / 2)
                    .setListener(listenerRecyclerView)
                    .start()
        }
    }

    private fun onError(throwable: Throwable) {
        Timber.d("onError: $throwable")
        // Without an activity there is no dialog to show, so nothing further is done.
        if (activity == null) {
            return
        }

        // The loader is hidden at once rather than faded, and the refresh spinner is stopped, so
        // the user can pull to retry.
        val loader = view?.findViewById<View>(R.id.stationLoaderBackground)
        if (loader != null) {
            loader.visibility = View.GONE
        }

        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.stationSwipeRefreshLayout)
        if (refreshLayout != null) {
            refreshLayout.isRefreshing = false
            refreshLayout.isEnabled = true
        }

        activity?.let {
            it.showError {
                setThrowable(throwable)
                setPositiveAction { dismissDialog() }
            }
        }
    }

    /**
     * Used only after restore: it feeds the adapter the saved sets in their original order.
     */
    private fun redisplayTeaserSets() {
        val teaserSetCount = teaserSets.size

        for (i in 0 until teaserSetCount) {
            val teaserSet = teaserSets[i]
            coverFlowAdapter?.addTeaserSet(teaserSet)
        }
    }

    private fun onTeaserClicked(teaser: Teaser) {
        // "static" teasers are routed through DeepLinkController: the teaser url and a fixed
        // authority are stored in prefs before handleDeepLink is called.
        when (teaser.type) {
            "static" -> {
                PrefsHelper.saveString("deeplink_universal_path", teaser.url)
                PrefsHelper.saveString("deeplink_authority", "www.streaming.example")

                DeepLinkController.handleDeepLink(activity as MainActivity)
            }
            else -> {
                // Every other type opens a detail screen on the "home" tab with the teaser type
                // and formatId. An id is added only for film, show and episode teasers.
                val fragmentStartData = Bundle()
                fragmentStartData.putString("extra_tab", "home")

                fragmentStartData.putString("extra_teaser_type", teaser.type)
                fragmentStartData.putString("extra_format_id", teaser.formatId)

                if (teaser.type == "film" || teaser.type == "show" || teaser.type == "episode") {
                    fragmentStartData.putString("extra_episdoe_id", teaser.id)
                }

                (activity as MainActivity).openDetail(fragmentStartData)
            }
        }
    }

    private fun sendReporting() {
        // Sends only when a page's reporting exists and has not been sent since the last onStop.
        // It also sets the adapter's reporting comment from ivwComment, when the adapter exists.
        if (reporting != null && !reportingSent) {
            ReportingUtils.reportReportingPage(reporting!!)
            if (coverFlowAdapter != null) {
                coverFlowAdapter!!.setReportingComment(ReportingUtils.buildPath(reporting?.ivwComment))
            }
            reportingSent = true
        }
    }

    companion object {
        private val logTag = CustomHomeFragment::class.java.simpleName ?: ""
    }
}
