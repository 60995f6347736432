/*
 * Shows the broadcasts of a chosen past day as a sectioned grid, filtered by a chosen station,
 * with a rail of 24 hour labels that jumps to the matching time-of-day section. The selected day
 * position and station title live in PrefsHelper: spinner events save them and trigger a reload,
 * and loadMissed reads them to request that day from NetworkServiceClient. onSuccess stores the
 * response in movies, and updateViews derives filteredList, the hour rail and up to five sections
 * from it, so adapter positions, sectionIndices and section indexes all refer to the same filtered
 * list. A request cut off by onStop is marked with reloadPending and started again in onStart.
 * Clicks map the grid position back to filteredList, report the teaser and start playback.
 */
package de.seltato.everest.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import de.seltato.everest.EverestApp
import de.seltato.everest.R
import de.seltato.everest.adapter.MissedAdapter
import de.seltato.everest.adapter.SectionGridAdapter
import de.seltato.everest.controller.StationButtonBuilder
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.MissedMoviesResponse
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.pojo.ReportingData
import de.seltato.everest.model.pojo.ResumeOptions
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.shared.utils.StationUtils
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ColorUtil
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.video.VideoController
import de.seltato.everest.view.CustomRecyclerView
import de.seltato.everest.view.LoadingProgressView
import de.seltato.everest.view.dialog.SpinnerDialogLayout
import de.seltato.everest.view.mosaic.GridInsetDecoration
import de.seltato.utils.RTLiLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription
import rx.subscriptions.Subscriptions

import timber.log.Timber

/**
 * Acts as its own item click listener: MissedAdapter reports sectionedAdapter positions here, and
 * those positions count the section headers.
 */
class MissedFragment : BaseFragment(), OnItemClickWithPositionListener {

    companion object {
        /**
         * JvmField exposes TAG as a plain static field, so Java code reads it without a getter.
         */
        @JvmField
        val TAG: String = MissedFragment::class.java.simpleName

        /**
         * Set to a short marker after a click, a load result and each view update. It lives in the
         * companion object, so one value is shared by every instance and outlives any single
         * fragment.
         */
        private var lastAction: String? = null
    }

    /**
     * The view is looked up on each access, so this must not be touched before onCreateView has
     * returned a view.
     */
    private val loadingBar: LoadingProgressView
        get() = requireView().findViewById<LoadingProgressView>(R.id.missedLoadingBar)!!

    /**
     * Created on first use with this fragment as its click listener and kept for the fragment's
     * whole life, so each grid that setupGrid builds wraps this same instance.
     */
    private val missedAdapter: MissedAdapter by lazy {
        MissedAdapter(this)
    }

    /**
     * Spinner positions from the station dialog index this list directly. setupSpinners gives this
     * same list to the station spinner, so positions and titles line up.
     */
    private var allStations = StationButtonBuilder.getStationNames()

    /**
     * Wraps missedAdapter and adds section headers to it, so its positions are larger than the
     * list positions by the number of headers before them. setupGrid builds it for each view, as
     * it sets its header spans on that view's layout manager.
     */
    private lateinit var sectionedAdapter: SectionGridAdapter

    /**
     * Day labels fetched once, when the fragment is created. The saved position into them is also
     * the number of days back that loadMissed passes to getCalendarDaysAgo.
     */
    private val dates = EverestDataHelper.getRecentDayLabels()

    /**
     * Every movie of the last successful response, before station filtering. filterByStation may
     * return this same instance when all stations are selected.
     */
    private var movies = ArrayList<Movie>()
    /**
     * The movies the grid shows. missedAdapter holds this list, so a position from
     * sectionedAdapter.getWrappedPosition indexes it directly.
     */
    private var filteredList = ArrayList<Movie>()

    /**
     * Starts as an empty subscription, so onStop and loadMissed can check and cancel it before any
     * request exists.
     */
    private var subscription: Subscription = Subscriptions.empty()

    /**
     * Section types (0 to 4) that have at least one movie in filteredList, in ascending order,
     * rebuilt by fillHourLabels. buildSections adds sections only for such types and in the same
     * order, so entry i is the type of grid section i. For example, [1, 3, 4] means grid section 1
     * holds type 3.
     */
    private var sectionIndices: MutableList<Int> = ArrayList()

    /**
     * Set when onStop cancels an unfinished request or when forceReload runs; cleared as soon as
     * loadMissed starts a request.
     */
    private var reloadPending = false

    /**
     * Inflates without attaching, because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(de.seltato.tvnow.R.layout.fragment_program_missed, container, false)

    }

    /**
     * Order matters here. setupGrid must create sectionedAdapter before any response can reach
     * updateViews, and restoreSpinnerSelection comes after setupSpinners so the saved choices
     * replace the default titles set there. loadMissed(true) leaves reloadPending false, so the
     * onStart that follows does not load a second time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<View>(R.id.missedToolbar)!!
        val title = getString(de.seltato.tvnow.R.string.navigation_broadcasts_missed)
        setupActionBar(toolbar, title, true)

        setupSpinners()
        setupGrid()

        loadMissed(true)

        restoreSpinnerSelection()
    }

    /**
     * Missing prefs fall back to all stations and day position 0, the same defaults that
     * filterByStation and loadMissed use.
     */
    private fun restoreSpinnerSelection() {
        val title = PrefsHelper.getStringOrDefault("prefs_spinner_missed_station_selected", "ALLE SENDER")


        val stationSpinner: SpinnerDialogLayout? = requireView().findViewById(R.id.missedSpinnerStation)
        stationSpinner?.setSelectedItemTitle(title)

        val position = PrefsHelper.getInt("prefs_spinner_missed_dates_selected", 0)


        val dateSpinner: SpinnerDialogLayout? = requireView().findViewById(R.id.missedSpinnerDate)

        if (dateSpinner != null) {
            val dateTitle = EverestDataHelper.getDayLabel(position)

            val dateSpinner: SpinnerDialogLayout? = requireView().findViewById(R.id.missedSpinnerDate)
            dateSpinner?.setSelectedItemTitle(dateTitle)
        }
    }

    /**
     * Spinner events are received only while the fragment is started. The isRegistered check
     * avoids a second registration, which EventBus rejects with an exception.
     */
    override fun onStart() {
        super.onStart()

        ReportingUtils.reportMissedBroadcastPage()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Loads only when reloadPending is set, that is, when onStop cut off a request. Otherwise
        // the list already shown is kept.
        loadMissed(false)
    }

    override fun onStop() {
        super.onStop()

        // Stops a pending request so onSuccess and onError cannot run after the fragment has
        // stopped. An unfinished request is started again in onStart.
        if (!subscription.isUnsubscribed) reloadPending = true
        subscription.unsubscribe()

        // Paired with the register call in onStart, so no spinner events arrive while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reporting needs both the clicked movie's section and its offset inside that section, and
     * playback needs the Movie itself from filteredList.
     */
    override fun onItemClickWithPosition(adapterPosition: Int) {

        val sectionHeadline = sectionedAdapter.getSectionTitleBefore(adapterPosition)

        // map the adapter position, which counts the section headers, to the position in the movie list
        val listPosition = sectionedAdapter.getWrappedPosition(adapterPosition)

        val index = listPosition

        val movie = filteredList[index]

        val teaser = Teaser()
        teaser.type = TeaserType.Episode
        teaser.movie = movie

        val sectionIndexBefore = sectionedAdapter.getSectionIndexFor(index + 1)
        val startSectionPosition = sectionedAdapter.getSectionOffset(sectionIndexBefore)
        // Example: if getSectionOffset gives 6 and the list position is 8, the movie is reported
        // as position 2 of its block.
        val positionInBlock = listPosition - startSectionPosition


        ReportingUtils.reportTeaserImpression(teaser, positionInBlock, sectionIndexBefore, sectionHeadline)

        Timber.d("listposition: $listPosition | adapterposition: $adapterPosition | blockPosition: $sectionIndexBefore | positioninblock: $positionInBlock")


        val appConfig = AppSession.getAppConfig()
        val listStations = appConfig.listStations
        val station = teaser.movie?.format?.station

        // Looks up the movie's station in the app config's station list; that entry's reporting
        // value feeds the player path below.
        val station1 = StationUtils.findStation(listStations, station)
        val reporting = station1.reporting


        // A null reporting value is passed on as an empty string.
        val comment = ReportingUtils.buildTeaserBoardPlayerPath(teaser, reporting ?: "")
        val agofTag = ReportingUtils.getTeaserAgofTag(teaser, true)

        val reportingData = ReportingData()
        reportingData.comment = comment
        reportingData.agofCode = agofTag
        reportingData.isReportVideoStart = true

        val resumeOptions = ResumeOptions(true, true)

        VideoController.playMovie(requireActivity(), teaser.movie, reportingData, 0, resumeOptions, false)

        lastAction = "onItemClick"
    }

    /**
     * Handles a selection made in either spinner dialog: event.id 1 is the date spinner and 2 the
     * station spinner, and any other id is ignored. Both branches save the choice and reload once
     * the spinner's animation ends.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.SpinnerItemClickedEvent) {
        val position = event.newSelection
        val id = event.id

        when (id) {
            1 -> {
                val title = dates[position]
                var suffix = ""

                // Only the first seven positions have a tracking suffix; any later position is
                // reported with an empty suffix.
                when (position) {
                    0 -> suffix = "heute"
                    1 -> suffix = "gestern"
                    2 -> suffix = "vor_2_tagen"
                    3 -> suffix = "vor_3_tagen"
                    4 -> suffix = "vor_4_tagen"
                    5 -> suffix = "vor_5_tagen"
                    6 -> suffix = "vor_6_tagen"
                }
                ReportingUtils.reportMissedBroadcastAction("datum_auswaehlen", suffix)

                // forceReload is deferred until the spinner animation ends. loadMissed then takes
                // the day from the pref saved below, not from position.
                requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!.setOnAnimationEndListener {
                    forceReload()
                }
                requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!.setSelectedItemTitle(title)

                PrefsHelper.saveInt("prefs_spinner_missed_dates_selected", position)
            }

            2 -> {
                val station = allStations[position]

                // The tracking value is the station key, not the display title.
                ReportingUtils.reportMissedBroadcastEvent("sender_auswaehlen", StationButtonBuilder.toStationKey(station))

                if (requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation) != null) {

                    // A station change also reloads the day. When the response arrives,
                    // filterByStation reads the title saved below.
                    requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)?.setOnAnimationEndListener {
                        forceReload()
                    }
                    requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)?.setSelectedItemTitle(station)

                    PrefsHelper.saveString("prefs_spinner_missed_station_selected", station)
                }

            }
        }
    }

    /**
     * Setting reloadPending makes loadMissed(false) start a new request instead of returning at
     * once.
     */
    private fun forceReload() {
        reloadPending = true

        loadMissed(false)
    }

    /**
     * Rebuilds both hour rails from scratch and refills sectionIndices as a side effect, so
     * scrollToSection works on the new list only after this has run. Hours map to the five section
     * types as 0-5, 6-10, 11-14, 15-19 and 20-23, matching the titles in buildSections. Hours
     * whose type has movies are drawn white; the others are dimmed.
     */
    private fun fillHourLabels(movies: ArrayList<Movie>) {
        requireView().findViewById<LinearLayout>(R.id.missedNumberLinearLayout)!!.removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.missedNumberClickLinearLayout)!!.removeAllViews()
        sectionIndices.clear()

        for (i in 0..23) {
            val margin = ScreenUtils.dpToPx(2)

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0)
            // Weight 1 shares the rail's length equally among the 24 labels.
            layoutParams.weight = 1f
            layoutParams.setMargins(margin, margin, margin, margin)
            layoutParams.gravity = Gravity.CENTER

            val tv = TextView(requireActivity())
            tv.layoutParams = layoutParams
            // The size is in sp: 10 on phones and 12 on other devices.
            if (EverestApp.isPhone()) {
                tv.textSize = 10f
            } else if (!EverestApp.isPhone()) {
                tv.textSize = 12f
            }
            tv.text = i.toString()

            when (i) {
                in 0..5 ->
                    styleHourLabel(movies, tv, 0)
                in 6..10 ->
                    styleHourLabel(movies, tv, 1)
                in 11..14 ->
                    styleHourLabel(movies, tv, 2)
                in 15..19 ->
                    styleHourLabel(movies, tv, 3)
                in 20..23 ->
                    styleHourLabel(movies, tv, 4)
            }

            requireView().findViewById<LinearLayout>(R.id.missedNumberLinearLayout)!!.addView(tv)
        }

        // The second rail holds 24 empty click targets of fixed 40 dp width, one per hour, each
        // scrolling to its hour's section.
        val clickLayoutWidth = ScreenUtils.dpToPx(40)

        for (i in 0..23) {
            val layoutParams = LinearLayout.LayoutParams(clickLayoutWidth, 0)
            layoutParams.weight = 1f

            val linearLayout = LinearLayout(requireActivity())
            linearLayout.layoutParams = layoutParams

            when (i) {
                in 0..5 ->
                    linearLayout.setOnClickListener { scrollToSection(0) }
                in 6..10 ->
                    linearLayout.setOnClickListener { scrollToSection(1) }
                in 11..14 ->
                    linearLayout.setOnClickListener { scrollToSection(2) }
                in 15..19 ->
                    linearLayout.setOnClickListener { scrollToSection(3) }
                in 20..23 ->
                    linearLayout.setOnClickListener { scrollToSection(4) }
            }

            requireView().findViewById<LinearLayout>(R.id.missedNumberClickLinearLayout)!!.addView(linearLayout)
        }
    }

    /**
     * Hours are visited in ascending order, so types enter sectionIndices in ascending order. The
     * contains check adds a type only once even though it covers several hours; for example, hours
     * 0 to 5 add type 0 a single time.
     */
    private fun styleHourLabel(movies: ArrayList<Movie>, tv: TextView, index: Int) {
        val hasMovieOfSection = hasMovieOfType(movies, index)
        if (hasMovieOfSection) {
            if (index !in sectionIndices) {
                sectionIndices.add(index)
            }
            tv.setTextColor(ColorUtil.getColor(de.seltato.tvnow.R.color.white))
        } else {
            tv.setTextColor(ColorUtil.getColor(de.seltato.tvnow.R.color.trans_white_70))
        }
    }

    /**
     * Converts a section type into the grid's section index and scrolls that section's start to 20
     * px below the top. A type with no movies has no section, so nothing scrolls. The result is
     * always true.
     */
    private fun scrollToSection(sIndex: Int): Boolean {
        ReportingUtils.reportClickTime(sIndex)

        val foundIndex = findSectionIndex(sIndex)

        if (foundIndex > -1) {
            val offset = 20
            val sectionStartPosition = sectionedAdapter.getSectionStartPosition(foundIndex)

            Timber.d("scrollToSection: $sectionStartPosition")

            Timber.d("scrollToSection: true")

            val rv = requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!
            // GridLayoutManager extends LinearLayoutManager, so this cast holds for the manager
            // set in setupGrid.
            val layoutManager = rv.layoutManager as LinearLayoutManager

            layoutManager.scrollToPositionWithOffset(sectionStartPosition, offset)

        } else {
            Timber.d("scrollToSection: false")
        }

        return true
    }

    // position of the given section type among the sections that contain movies
    private fun findSectionIndex(index: Int): Int {
        // Example: with sectionIndices [1, 3, 4], type 3 gives 1 and type 0 gives -1.
        for (i in sectionIndices.indices) {
            if (sectionIndices[i] == index) {
                return i
            }
        }
        return -1
    }

    /**
     * An empty list gives false.
     */
    private fun hasMovieOfType(missedMovies: ArrayList<Movie>, type: Int): Boolean {
        return missedMovies.any { missedMovie ->
            missedMovie.missedType == type
        }
    }

    /**
     * Phones get one column; other devices get four when TeaserDimensionController.tablet is set
     * and two otherwise. sectionedAdapter is created only after the layout manager is assigned to
     * rv, which it receives.
     */
    private fun setupGrid() {
        val columns = when (EverestApp.isPhone()) {
            false -> when (TeaserDimensionController.tablet) {
                true -> 4
                false -> 2
            }
            true -> 1
        }

        val rv = requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!

        // Add spacing between grid cells
        rv.addItemDecoration(GridInsetDecoration(requireActivity()))

        // Add grid layout manager for columns
        rv.layoutManager = GridLayoutManager(requireActivity(), columns)

        // Declares that adapter changes do not change the RecyclerView's own size, so content
        // updates do not relayout the list view itself.
        rv.setHasFixedSize(true)

        // Use adapter
        sectionedAdapter = SectionGridAdapter(context, rv, missedAdapter)
        rv.adapter = sectionedAdapter
    }

    /**
     * Gives both spinners their item lists and default titles. The date spinner is required, while
     * the station spinner is handled with safe calls so its absence is tolerated.
     */
    private fun setupSpinners() {
        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!
                .setSelectedPosition(1)
                .setStoredTitle("Heute")
                .setItems(dates)
                .updateTitle()

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!.setOnClickListener { openDateFilter() }

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)
                ?.setSelectedPosition(2)
                ?.setStoredTitle("ALLE SENDER")
                ?.setItems(allStations)
                ?.updateTitle()

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)?.setOnClickListener { openStationFilter() }
    }

    /**
     * Opens the station dialog anchored below the station button container, showing the station
     * saved in prefs as selected, the same value that filterByStation uses.
     */
    fun openStationFilter() {
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        ReportingUtils.reportMissedBroadcastEvent("aufklappen", "senderfilter")

        // Half the screen width, e.g. 540 for a 1080 px wide screen, passed to show as the list
        // start.
        val listStartY = 0 + screenWidth / 2

        val touchPos = SpinnerDialogLayout.TouchPosition()
        touchPos.topOffset = getSpinnerTouchY()
        touchPos.leftOffset = 0
        touchPos.pivotX = screenWidth

        val title = PrefsHelper.getStringOrDefault("prefs_spinner_missed_station_selected", "ALLE SENDER")

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)?.setSelectedItemTitle(title)

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)?.setTitle(activity?.getString(de.seltato.tvnow.R.string.spinner_station))

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)?.show(fragmentManager, touchPos, listStartY)
    }

    /**
     * Unlike the station dialog, the date dialog uses half the screen width as its left offset. It
     * also resets its items to dates before marking the saved day.
     */
    fun openDateFilter() {
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
        ReportingUtils.reportMissedBroadcastAction("aufklappen", "datumsfilter")

        val listStartY = 0 + screenWidth / 2

        val touchPos = SpinnerDialogLayout.TouchPosition()
        touchPos.topOffset = getSpinnerTouchY()
        touchPos.leftOffset = listStartY
        touchPos.pivotX = screenWidth

        val selectedPos = PrefsHelper.getInt("prefs_spinner_missed_dates_selected", 0)

        val title = EverestDataHelper.getDayLabel(selectedPos)

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!.setItems(dates)

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!.setSelectedItemTitle(title)

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!.setTitle(activity?.getString(de.seltato.tvnow.R.string.spinner_missed_date))

        requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerDate)!!.show(fragmentManager, touchPos, listStartY)
    }

    /**
     * Returns the bottom edge of the station button container in screen coordinates, as filled in
     * by getGlobalVisibleRect. Because position is fixed to BOTTOM, the else branch always applies
     * and subtracts TeaserDimensionController.layoutMargin; for example, bottom 300 and margin 16
     * give 284.
     */
    private fun getSpinnerTouchY(): Int {
        // the status bar position is always treated as bottom here
        val position = RTLiLayout.StatusBarPosition.BOTTOM

        val favoriteDialogActionMenuRect = Rect()

        val menuView = requireView().findViewById<RelativeLayout>(R.id.missedStationButtonContainer)!!

        if (menuView == null) {
            return 0
        }

        var offset = 0

        menuView?.getGlobalVisibleRect(favoriteDialogActionMenuRect)

        return when (position) {
            RTLiLayout.StatusBarPosition.TOP ->
                offset + favoriteDialogActionMenuRect.bottom

            else -> {
                val bottomBarOffset = TeaserDimensionController.layoutMargin
                offset + favoriteDialogActionMenuRect.bottom - bottomBarOffset
            }
        }
    }

    /**
     * Shows the loading state, clears reloadPending and requests the day chosen in the date pref.
     * The previous subscription is cancelled first, so only the newest response reaches onSuccess
     * or onError. Without force and without a pending reload, it does nothing.
     */
    private fun loadMissed(force: Boolean) {
        if (reloadPending || force) {


            // Reset UI
            val missedRecyclerView = requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!
            missedRecyclerView.visibility = View.INVISIBLE
            loadingBar.startLoading()

            val textView = requireView().findViewById<TextView>(R.id.missedTextView)!!
            textView.visibility = View.VISIBLE
            textView.setText(de.seltato.tvnow.R.string.format_no_results_loading_text)

            // Cleared before subscribing, so an onStop during this request sets it again and
            // onStart retries.
            reloadPending = false

            val offset = PrefsHelper.getInt("prefs_spinner_missed_dates_selected", 0)
            val calendar = EverestDataHelper.getCalendarDaysAgo(offset)
            val request = NetworkServiceClient.getProgramMissed(calendar)
            subscription.unsubscribe()
            subscription = request.subscribe(this::onSuccess, this::onError)
        }
    }

    /**
     * Returns early when the fragment has no view, because every later step looks up views through
     * requireView.
     */
    fun onSuccess(response: Any?) {
        if (view?.findViewById<CustomRecyclerView>(R.id.missedRecyclerview) == null) {
            return
        }

        val missedRecyclerView = requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!
        missedRecyclerView.visibility = View.VISIBLE
        loadingBar.completeProgress(5)

        missedRecyclerView.scrollToPosition(0)

        // The response replaces movies as a whole; filtering and sections are rebuilt from it in
        // updateViews.
        movies = (response as MissedMoviesResponse).movies

        if (movies.isNotEmpty()) {
            // updateViews renders once with the current filter. applyDeeplinkStation then renders
            // again through resetList, after storing any deeplinked station as the filter.
            updateViews()
            applyDeeplinkStation()
            lastAction = "onSuccessNotEmpty"
        } else {
            missedRecyclerView.visibility = View.GONE

            val textView = requireView().findViewById<TextView>(R.id.missedTextView)!!
            textView.visibility = View.VISIBLE
            textView.setText(de.seltato.tvnow.R.string.missed_no_results_text)

            lastAction = "onSuccessEmpty"
        }
    }

    /**
     * Order matters: fillHourLabels refills sectionIndices, and buildSections sets the sections
     * from the same filteredList, so grid section i and entry i of sectionIndices describe the
     * same type. When the filter leaves nothing, the grid is hidden and the no-results text shown.
     */
    fun updateViews() {
        filteredList = filterByStation(movies)

        if (filteredList.isNotEmpty()) {

            fillHourLabels(filteredList)
            missedAdapter.setMovies(filteredList)

            val mutableList = buildSections(filteredList)
            sectionedAdapter.setSections(mutableList)

            // Hide empty view
            requireView().findViewById<TextView>(R.id.missedTextView)!!.visibility = View.GONE
        } else {
            // Show empty view
            requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!.visibility = View.GONE
            val textView = requireView().findViewById<TextView>(R.id.missedTextView)!!
            textView.visibility = View.VISIBLE
            textView.setText(de.seltato.tvnow.R.string.missed_no_results_text)
        }

        lastAction = "updateViews"
    }

    /**
     * With the all-stations title, the input list itself is returned, not a copy. Otherwise the
     * movies whose format station equals the key of the chosen title are kept, in their original
     * order.
     */
    private fun filterByStation(movies: ArrayList<Movie>): ArrayList<Movie> {
        val station = PrefsHelper.getStringOrDefault("prefs_spinner_missed_station_selected", "ALLE SENDER")
        var list = movies

        if (station != "ALLE SENDER") {
            val newList = ArrayList<Movie>()

            movies.forEach {
                val movieStation = it.format?.station
                if (movieStation == StationButtonBuilder.toStationKey(station)) {
                    newList.add(it)
                }
            }

            list = newList
        }

        return list
    }

    /**
     * Adds up to five sections in type order 0 to 4. A type with no movies gets no section, so
     * later indexes shift; for example, with no type 0 movies, the morning section becomes index
     * 0.
     */
    private fun buildSections(movies: ArrayList<Movie>): ArrayList<SectionGridAdapter.Section> {
        val sections = arrayListOf<SectionGridAdapter.Section>()

        var title = "Nachts 00:00 - 06:00"
        addSection(sections, movies, 0, title)

        title = "Morgens 06:00 - 11:00"
        addSection(sections, movies, 1, title)

        title = "Mittags 11:00 - 15:00"
        addSection(sections, movies, 2, title)

        title = "Nachmittags 15:00 - 20:00"
        addSection(sections, movies, 3, title)

        title = "Abends 20:00 - 00:00"
        addSection(sections, movies, 4, title)

        return sections
    }

    /**
     * A section records only the list index of the first movie of its type, so headers fall in
     * place only when the list keeps each type's movies together and in type order. If no movie
     * matches, nothing is added.
     */
    private fun addSection(sections: ArrayList<SectionGridAdapter.Section>, movies: List<Movie>, type: Int, sectionTitle: String?) {
        var firstIndex  = 0

        val size = movies.size

        for (index in 0 until size) {
            val movieType = movies[index].missedType

            if (movieType == type) {
                firstIndex = index
                sections.add(SectionGridAdapter.Section(sectionTitle, firstIndex))
                break
            }
        }
    }

    /**
     * Shows the no-results text in place of the grid, the same view as for an empty day.
     */
    private fun onError(error: Throwable) {
        Timber.d(": ")

        requireView().findViewById<TextView>(R.id.missedTextView)!!.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.missedTextView)!!.setText(de.seltato.tvnow.R.string.missed_no_results_text)
        requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!.visibility = View.GONE
    }

    /**
     * Applies a station handed over through a one-time pref: if the app config knows it, its title
     * becomes both the saved station filter and the spinner title. The pref is removed afterwards,
     * so it affects only the first load after it was set. resetList re-renders in either case.
     */
    private fun applyDeeplinkStation() {
        val deeplinkStation = PrefsHelper.getString("prefs_deeplink_missed_station_selected")

        if (deeplinkStation != null && !deeplinkStation.isEmpty()) {
            val appConfig = AppSession.getAppConfig()
            val listStations = appConfig.listStations
            val result = StationButtonBuilder.findStation(listStations, deeplinkStation)

            if (result != null) {

                if (requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation) != null) {
                    requireView().findViewById<SpinnerDialogLayout>(R.id.missedSpinnerStation)?.setSelectedItemTitle(result.title)
                }

                PrefsHelper.saveString("prefs_spinner_missed_station_selected", result.title)
            }
        }

        resetList()

        PrefsHelper.removePref("prefs_deeplink_missed_station_selected")
    }

    /**
     * Shows the grid from the top and re-renders it from movies with the current station filter.
     * updateViews hides the loading text again when movies remain.
     */
    private fun resetList() {
        requireView().findViewById<TextView>(R.id.missedTextView)!!.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.missedTextView)!!.setText(de.seltato.tvnow.R.string.format_no_results_loading_text)
        requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!.visibility = View.VISIBLE
        loadingBar.completeProgress(0)

        requireView().findViewById<CustomRecyclerView>(R.id.missedRecyclerview)!!.scrollToPosition(0)
        updateViews()
    }
}
