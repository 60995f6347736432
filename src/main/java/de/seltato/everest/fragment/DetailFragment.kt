/*
 * Shows the detail page of one format. It loads the page for formatId, applies its style and then
 * handles each teaser set as it arrives. Each set is sent by its moduleLayout to the header, the
 * episode row with its dot indicator, the recommendation list, the description and cast block, or
 * the season or year/month navigation. The current* fields are shared state across these steps:
 * they pick what the header shows, what the play buttons play and which filters the next episode
 * request uses. Each new request replaces loadSubscription, which onPause cancels. The teaser set
 * lists are kept in SavedStateController under tab and the scroll states in the bundle, so a
 * recreated view is rebuilt without reloading. EventBus is registered from onStart to onStop to
 * keep the favorite label and cast text up to date.
 */
package de.seltato.everest.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evernote.android.state.State

import de.seltato.everest.EverestApp
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.adapter.DetailAdapter
import de.seltato.everest.adapter.PremiumCoverFlowGroupAdapter
import de.seltato.everest.animation.MaterialInterpolator
import de.seltato.everest.controller.CastController
import de.seltato.everest.controller.DeepLinkController
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.controller.SavedStateController
import de.seltato.everest.controller.UserDataController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PremiumApiClient
import de.seltato.everest.extension.setFormatMetaLogo
import de.seltato.everest.extension.setImage
import de.seltato.everest.extension.setImageWithPlaceholder
import de.seltato.everest.extension.showError
import de.seltato.everest.interfaces.OnDetailItemClickListener
import de.seltato.everest.interfaces.PremiumOnItemClickListener
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.pojo.ResumeOptions
import de.seltato.everest.model_premium.Cast
import de.seltato.everest.model_premium.Description
import de.seltato.everest.model_premium.Month
import de.seltato.everest.model_premium.Navigation
import de.seltato.everest.model_premium.NavigationAnnual
import de.seltato.everest.model_premium.NavigationSeason
import de.seltato.everest.model_premium.Page
import de.seltato.everest.model_premium.Style
import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.model_premium.TeaserSet
import de.seltato.everest.model_premium.Video
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ColorUtil
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.video.VideoController
import de.seltato.everest.view.CircleProgressView
import de.seltato.everest.view.LoadingProgressView
import de.seltato.everest.view.teaserset.DetailGridSpacingItemDecoration
import de.seltato.everest.view.teaserset.PagingRecyclerView
import de.seltato.tvnow.R

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.dip
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

import timber.log.Timber

class DetailFragment : BaseFragment() {
    companion object {
        private val className = DetailFragment::class.java.simpleName ?: ""
    }
    private var castController: CastController? = null
    /**
     * Read from the arguments on first creation. It builds both the page and the episode request
     * paths, and it filters the favorite events and selects the format logo.
     */
    @State var formatId: String? = null
    @State var teaserType: String? = null
    /**
     * Key under which SavedStateController stores and returns both teaser set lists; it falls back
     * to "home" when the argument is missing.
     */
    @State var tab: String = ""
    @State var episodeId: String? = null
    /**
     * Year and month filter values for annual navigation; null means not yet chosen, and
     * setupAnnualFilter and updateMonthList then derive them from the video or the navigation
     * data.
     */
    @State var currentYear: String? = null
    @State var currentMonth: String? = null
    /**
     * Season filter for season navigation; null means not yet chosen, and setupSeasonFilter then
     * derives it from the current video or the season list.
     */
    @State var currentSeason: Int? = null
    /**
     * The teaser shown in the header; restoreState redraws the header from it, and the tablet
     * description toggle reads its info text.
     */
    @State var currentTeaser: Teaser? = null
    /**
     * Kept so that every later updateHeader call can show the banner again, not only the one that
     * follows the banner set.
     */
    @State var bannerTeaser: Teaser? = null
    /**
     * The video the play and CTA buttons start; updateCastState compares it with the cast media,
     * and the episode row highlights its id.
     */
    @State var currentVideo: Video? = null
    @State var currentDescription: Description? = null
    @State var currentCast: Cast? = null
    /**
     * Navigation data from the last navigation set; after recreation its navigationType decides
     * whether season or annual filters are rebuilt.
     */
    @State var currentNavigation: Navigation? = null
    /**
     * Starts as a default Style until a page arrives; every tint, background and dot color is read
     * from its *Int properties.
     */
    @State var style: Style = Style()
    /**
     * Index of the highlighted dot; one dot stands for a group of five episodes in the row.
     */
    @State var currentDottedPosition: Int = 0
    /**
     * Expanded state of the tablet description toggle; on other layouts updateCallToAction checks
     * it before writing the short article into the description view.
     */
    private var descriptionExpanded: Boolean = false
    /**
     * Keeps reportVideoOnce to one report per video. It is cleared in onStop and on an episode
     * click, so a later start or a newly selected episode is reported again.
     */
    private var videoReported: Boolean = false
    /**
     * One-shot flag from the arguments: the first episode set to arrive selects its first item and
     * then clears it. It is not saved, so after recreation it is false.
     */
    private var selectFirstOnLoad: Boolean = false
    private var detailAdapter: DetailAdapter? = null
    private var premiumAdapter: PremiumCoverFlowGroupAdapter? = null
    /**
     * Holds at most the last format_episode set, because onNextTeaserSet clears the list before
     * adding; restoreState only uses the first entry.
     */
    private var teaserSetList = ArrayList<TeaserSet>()
    /**
     * Holds at most the last landscape recommendation set, replaced the same way.
     */
    private var recoTeaserSetList = ArrayList<TeaserSet>()
    /**
     * Starts empty so onPause can always call unsubscribe, even before any request was made.
     */
    private var loadSubscription: Subscription = Subscriptions.empty()
    /**
     * Bundle keys for the two layout manager states written in onSaveInstanceState and read in
     * restoreState.
     */
    private val teaserSetStateKey = "teaserSetState"
    private val teaserSetRecoStateKey = "teaserSetRecoState"
    /**
     * The TextView for each current filter selection, internal so the filter click handlers can
     * swap them; the posted scroll uses their x position.
     */
    internal var selectedYearView: TextView? = null
    internal var selectedSeasonView: TextView? = null
    internal var selectedMonthView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        castController = CastController
        if (savedInstanceState == null) {
            formatId = arguments?.getString("extra_format_id")
            episodeId = arguments?.getString("extra_episdoe_id")
            teaserType = arguments?.getString("extra_teaser_type")
            tab = arguments?.getString("extra_tab") ?: "home"
            currentYear = arguments?.getString("extra_navigation_year")
            currentMonth = arguments?.getString("extra_navigation_month")

            // -1 is the default that stands for "no season argument"; tempSeason is null only when
            // there are no arguments at all.
            val tempSeason = arguments?.getInt("extra_navigation_season", -1)
            // With no arguments null is assigned, so nothing changes; with -1 the season stays
            // null; any other value, for example 3, becomes currentSeason.
            if (tempSeason == null || tempSeason != -1) {
                currentSeason = tempSeason
            }

            // Missing arguments or a missing key both give false.
            selectFirstOnLoad = arguments?.getBoolean("extra_navigation_select_first") ?: false

            Timber.d("onCreate: formatId: $formatId | episodeId: $episodeId | teaserType: $teaserType | tab: $tab")
        }
    }

    /**
     * Inflated without attaching; the fragment manager adds the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    /**
     * setupViews must run first, because both restoring and loading fill detailAdapter and
     * premiumAdapter, which it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar(view.findViewById(R.id.detailToolbar), "", true)
        setupViews()
        if (savedInstanceState != null) {
            // The lists come back from SavedStateController under the same tab key and must be
            // filled before restoreState, which reads them.
            SavedStateController.getInstance().getTabSets(tab)?.let { teaserSetList.addAll(it) }
            SavedStateController.getInstance().getTabSetsAlt(tab)?.let { recoTeaserSetList.addAll(it) }
            restoreState(savedInstanceState)
            // Description, cast and style are not fetched again; they are redrawn from the
            // restored fields.
            updateDescriptionAndCast()
            applyStyle()
        } else {
            // A fresh start always fetches the page; the results arrive through handlePage and
            // onNextTeaserSet.
            loadDetailPage()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the layout manager scroll states go into the bundle; the teaser set lists are
        // handed to SavedStateController under tab instead.
        outState.putParcelable(teaserSetStateKey, view?.findViewById<PagingRecyclerView>(R.id.detailRecyclerView)?.layoutManager?.onSaveInstanceState())
        outState.putParcelable(teaserSetRecoStateKey, view?.findViewById<RecyclerView>(R.id.detailRecoRecyclerView)?.layoutManager?.onSaveInstanceState())
        SavedStateController.getInstance().setTabSets(teaserSetList, tab)
        SavedStateController.getInstance().setTabSetsAlt(recoTeaserSetList, tab)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber is registered twice, so the check keeps
        // repeated starts from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Cast state and watch progress may have changed while the fragment was stopped, so both
        // are refreshed on every start.
        refreshCastAndStats()
        reportVideoOnce()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending page or episode load so its callbacks do not reach a paused view;
        // nothing in this class starts it again on resume.
        loadSubscription.unsubscribe()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Cleared so the next onStart reports the current video page again.
        videoReported = false
    }

    /**
     * Keeps the favorite label and icon in step with changes made elsewhere, but only for events
     * about this fragment's formatId.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.AddFavoriteFormatEvent) {
        if (event.formatId == formatId) {
            requireView().findViewById<TextView>(R.id.detailFavoriteTextView)!!.text = "ENTFERNEN"
            requireView().findViewById<ImageView>(R.id.detailFavoriteImageView)!!.setImageResource(R.drawable.ic_merkliste_entfernen)
        }
    }

    /**
     * The counterpart of the add event: it shows the add label and icon again for this format.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.DeleteFavoriteFormatEvent) {
        if (event.formatId == formatId) {
            requireView().findViewById<TextView>(R.id.detailFavoriteTextView)!!.text = "MERKEN"
            requireView().findViewById<ImageView>(R.id.detailFavoriteImageView)!!.setImageResource(R.drawable.ic_merkliste_hinzuf)
        }
    }

    /**
     * The cast text is refreshed only when the closed cast screen reports updated metadata.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.CastControllerActivityOnDestroyEvent) {
        if (event.isMetadataUpdated) {
            updateCastState()
        }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastIdleFinishedEvent) {
        updateCastState()
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionStartedEvent) {
        updateCastState()
    }

    /**
     * When a session is ending, the cast text is refreshed only while a user token exists.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionEndingEvent) {
        if (AppSession.hasUserToken()) {
            updateCastState()
        }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionEndedEvent) {
        updateCastState()
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastConcurrentEvent) {
        updateCastState()
    }

    /**
     * Pushes the page style into the episode adapter and tints the toolbar underline, back arrow,
     * description arrow and CTA button; the CTA text is always black.
     */
    private fun applyStyle() {
        detailAdapter?.style = style
        requireView().findViewById<ImageView>(R.id.actionBarUnderlineImageView)!!.setBackgroundColor(style.tintColorInt)
        requireView().findViewById<ImageView>(R.id.backActionImageView)!!.setColorFilter(style.tintColorInt, PorterDuff.Mode.SRC_IN)
        view?.findViewById<ImageView>(R.id.detailHeaderDescriptionArrowImageView)?.setColorFilter(style.tintColorInt, PorterDuff.Mode.SRC_IN)
        view?.findViewById<AppCompatButton>(R.id.detailCtaButton)?.setBackgroundColor(style.tintColorInt)
        view?.findViewById<AppCompatButton>(R.id.detailCtaButton)?.setTextColor(ColorUtil.getColor(R.color.black))

        // A background image is used when there is one; otherwise the scroll view gets a gradient
        // from the style's two background colors.
        if (style.backgroundImage.isNotEmpty()) {
            view?.findViewById<ImageView>(R.id.detailBackgroundmageView)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.detailBackgroundmageView)?.setImage(style.backgroundImage, 5)
        } else {
            // With BOTTOM_TOP the first color is drawn at the bottom, so backgroundBottomColorInt
            // lies at the bottom edge and backgroundTopColorInt at the top.
            val gd = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(style.backgroundBottomColorInt, style.backgroundTopColorInt))
            gd.shape = GradientDrawable.RECTANGLE
            view?.findViewById<View>(R.id.detailScrollView)?.setBackgroundDrawable(gd)
        }
    }

    /**
     * Called on every start. The cast text is refreshed here only when AppSession.limitAdTracking
     * is true. Progress is refreshed only while MovieStatisticsController.sending is set, and
     * updateProgressFromStatistics clears that flag, so each send is applied once.
     */
    private fun refreshCastAndStats() {
        if (AppSession.limitAdTracking) {
            updateCastState()
        }
        if (MovieStatisticsController.sending) {
            updateProgressFromStatistics()
        }
    }

    private fun setupViews() {
        detailAdapter = DetailAdapter()
        // Picking an episode switches the header to it without a reload, allows a new page report
        // and scrolls the page back to the top. currentVideo is set before updateHeader so the
        // cast check uses the new video.
        detailAdapter?.itemClickListener = (object : OnDetailItemClickListener {
            override fun onDetailItemClick(teaser: Teaser) {
                currentTeaser = teaser
                currentVideo = teaser.video
                updateHeader(teaser, false)
                videoReported = false
                reportVideoOnce()
                animateScrollY(0)
            }
        })

        requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.adapter = detailAdapter
        // Paging, and so the dot callbacks, are switched on only on tablets.
        requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.setIsPaging(EverestApp.isTablet())
        requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.setOnPositionListener(object : PagingRecyclerView.OnPositionListener {
            override fun onNextPosition() {
                // The upper bound is size / 5. With 12 teasers that is 2, so positions 0, 1 and 2
                // match the three dots setupDottedIndicator draws. An adapter without teasers
                // gives 0.
                if (currentDottedPosition >= detailAdapter?.teasers?.size?.div(5) ?: 0) return
                currentDottedPosition += 1
                setupDottedIndicator()
            }

            override fun onPreviousPosition() {
                if (currentDottedPosition <= 0) return
                currentDottedPosition -= 1
                setupDottedIndicator()
            }
        })
        // Sets the cast text once at setup; later changes come from onStart and the cast events.
        updateCastState()
        requireView().findViewById<CircleProgressView>(R.id.detailHeaderPlayButton)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                playVideoFromDetail(currentVideo)
            }
        })
        view?.findViewById<AppCompatButton>(R.id.detailCtaButton)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                playVideoFromDetail(currentVideo)
            }
        })
        // Logged-in users toggle the format in the favorites; without a user token the login
        // screen opens with a fade instead.
        requireView().findViewById<LinearLayout>(R.id.detailAddToFavoritesContainer)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (AppSession.hasUserToken()) {
                    if (currentVideo == null) {
                        Timber.d("setupViews: No valid movie loaded")
                        return
                    }

                    val format = Format()
                    // The favorite is keyed by the video's format, with "0" when the video carries
                    // no formatId.
                    format.id = currentVideo?.formatId ?: "0"
                    format.title = currentVideo?.formatTitle

                    val favoriteTeaser = de.seltato.everest.model.json.Teaser()
                    favoriteTeaser.type = TeaserType.Format
                    favoriteTeaser.format = format

                    // A true result from toggleFavorite shows the add label and icon, a false one
                    // the remove pair; these are the same pairs the favorite events set.
                    if (UserDataController.toggleFavorite(favoriteTeaser)) {
                        requireView().findViewById<TextView>(R.id.detailFavoriteTextView)!!.text = "MERKEN"
                        requireView().findViewById<ImageView>(R.id.detailFavoriteImageView)!!.setImageResource(R.drawable.ic_merkliste_hinzuf)
                    } else {
                        requireView().findViewById<TextView>(R.id.detailFavoriteTextView)!!.text = "ENTFERNEN"
                        requireView().findViewById<ImageView>(R.id.detailFavoriteImageView)!!.setImageResource(R.drawable.ic_merkliste_entfernen)
                    }
                } else {
                    val intent = Intent(activity, LoginActivity::class.java)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
        })

        // Only tablets and the "small_tablet_portrait" screen type get a tap-to-expand
        // description; other layouts show the text without the toggle.
        if (EverestApp.isTablet() || EverestApp.appContext.getString(R.string.screen_type).equals("small_tablet_portrait")) {
            descriptionExpanded = false
            view?.findViewById<RelativeLayout>(R.id.detailHeaderDescriptionContainer)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (descriptionExpanded) {
                        descriptionExpanded = false
                        requireView().findViewById<TextView>(R.id.detailHeaderDescriptionTextView)!!.visibility = View.GONE
                        // Collapsing hides the text and turns the arrow back to 0 degrees over 200
                        // ms.
                        ViewCompat.animate(requireView().findViewById<ImageView>(R.id.detailHeaderDescriptionArrowImageView)!!).setDuration(200).setInterpolator(MaterialInterpolator()).rotation(0f).start()
                    } else {
                        descriptionExpanded = true
                        requireView().findViewById<TextView>(R.id.detailHeaderDescriptionTextView)!!.visibility = View.VISIBLE
                        // The text is set again on every expand, so it follows whichever teaser is
                        // current at that moment.
                        requireView().findViewById<TextView>(R.id.detailHeaderDescriptionTextView)!!.text = currentTeaser?.teaserInfoText
                        ViewCompat.animate(requireView().findViewById<ImageView>(R.id.detailHeaderDescriptionArrowImageView)!!).setDuration(200).setInterpolator(MaterialInterpolator()).rotation(180f).start()
                    }
                }
            })
        } else {
            // On a first start currentTeaser is still null, so the text stays empty until
            // updateCallToAction writes the short article.
            requireView().findViewById<TextView>(R.id.detailHeaderDescriptionTextView)!!.text = currentTeaser?.teaserInfoText
        }

        // The recommendation adapter is created only once and reused when the view is created
        // again; it needs an attached activity.
        if (premiumAdapter == null) {
            premiumAdapter = PremiumCoverFlowGroupAdapter(activity!!).apply {
                enableFullRefresh()
                setTeaserClickListener(object : PremiumOnItemClickListener {
                    override fun onPremiumItemClick(teaser: Teaser) {
                        openTeaser(teaser)
                    }
                })
            }
        }

        // Any layout manager that already exists is kept, and a vertical LinearLayoutManager is
        // set only when none is present.
        if (view?.findViewById<RecyclerView>(R.id.detailRecoRecyclerView)?.layoutManager == null) {
            view?.findViewById<RecyclerView>(R.id.detailRecoRecyclerView)?.layoutManager = LinearLayoutManager(activity)
        }
        view?.findViewById<RecyclerView>(R.id.detailRecoRecyclerView)?.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.detailRecoRecyclerView)?.adapter = premiumAdapter
    }

    /**
     * Rebuilds the episode row layout for a list. It removes the decoration at index 0 first so
     * that repeated calls do not stack spacing. On tablets it uses a horizontal grid with
     * min(size, 5) rows (3 items give 3 rows, 12 give 5) and grid spacing for that count. On other
     * devices it uses a horizontal list with the spacer drawable as divider.
     */
    private fun setupRecyclerLayout(teaserList: List<Teaser>) {
        if (requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.itemDecorationCount > 0) {
            requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.removeItemDecorationAt(0)
        }

        requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.layoutManager = if (EverestApp.isTablet()) {
            val num = if (teaserList.size < 5) teaserList.size else 5
            requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.addItemDecoration(DetailGridSpacingItemDecoration(num))
            GridLayoutManager(activity, num, GridLayoutManager.HORIZONTAL, false)
        } else {
            val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            AppCompatResources.getDrawable(context!!, R.drawable.spacer)?.let { divider.setDrawable(it) }
            view?.findViewById<PagingRecyclerView>(R.id.detailRecyclerView)?.addItemDecoration(divider)
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * A null video does nothing. Otherwise the reporting data is marked as a video start and
     * playback begins from 0 with the given resume options; the activity must be attached.
     */
    private fun playVideoFromDetail (video: Video?) {
        video?.let {
            val reportingData = ReportingUtils.buildVideoReportingData(it)
            reportingData.isReportVideoStart = true
            val resumeOpt = ResumeOptions(true, true)
            VideoController.playVideo(activity!!, it, reportingData, 0, resumeOpt, false)
        }
    }

    /**
     * "static" teasers store their url and an authority in preferences and let DeepLinkController
     * handle them through MainActivity. Every other type opens a second detail page with the
     * teaser type and format id. Both paths cast the activity to MainActivity.
     */
    private fun openTeaser(teaser: Teaser) {
        when (teaser.type) {
            "static" -> {
                PrefsHelper.saveString("deeplink_universal_path", teaser.url)
                PrefsHelper.saveString("deeplink_authority", "www.videoportal.example")
                DeepLinkController.handleDeepLink(activity as MainActivity)
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("extra_teaser_type", teaser.type)
                bundle.putString("extra_format_id", teaser.formatId)
                (activity as MainActivity).openSecondDetail(bundle)
            }
        }
    }

    /**
     * Three cases: when the cast media id equals currentVideo's id, the text names the cast
     * device; when cast is connected to anything else, the text says it is ready to cast;
     * otherwise the text is hidden.
     */
    private fun updateCastState() {
        if (CastController.getCastedMediaId() == currentVideo?.id) {
            view?.findViewById<TextView>(R.id.detailHeaderCastReadyText)?.text = getString(R.string.cc_video_is_casted_to, CastController.getCastDeviceName())
            view?.findViewById<TextView>(R.id.detailHeaderCastReadyText)?.visibility = View.VISIBLE
        } else if (CastController.isCastConnected()) {
            view?.findViewById<TextView>(R.id.detailHeaderCastReadyText)?.text = getString(R.string.cc_ready_to_cast)
            view?.findViewById<TextView>(R.id.detailHeaderCastReadyText)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.detailHeaderCastReadyText)?.visibility = View.GONE
        }
        // The header dim overlay follows only the connection state, not which media is being cast.
        view?.findViewById<View>(R.id.detailHeaderDimView)?.apply {
            visibility = if (CastController.isCastConnected()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs after the lists were refilled from SavedStateController. The header is redrawn with
     * updateNavigation true so the filter rows come back from currentNavigation. Then the scroll
     * states are applied to the row and the list, and the adapters are filled again.
     */
    private fun restoreState(state: Bundle) {
        currentTeaser?.let { updateHeader(it, true) }
        state.getParcelable<Parcelable?>(teaserSetStateKey)?.let { requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.layoutManager?.onRestoreInstanceState(it) }
        state.getParcelable<Parcelable?>(teaserSetRecoStateKey)?.let { requireView().findViewById<RecyclerView>(R.id.detailRecoRecyclerView)!!.layoutManager?.onRestoreInstanceState(it) }

        // Only the first saved episode set is used, and only when it has items; the row highlights
        // the restored video id.
        if (teaserSetList.isNotEmpty()) {
            val teaserSet = teaserSetList[0]
            if (teaserSet.items.isNotEmpty()) {
                setupRecyclerLayout(teaserSet.items)
                detailAdapter?.updateTeasers(teaserSet.items, currentVideo?.id)
            }
        }

        // Turns on full refresh before the saved recommendation sets are added again.
        if (recoTeaserSetList.isNotEmpty()) {
            premiumAdapter?.enableFullRefresh()
            for (teaserSet in recoTeaserSetList) {
                premiumAdapter?.addTeaserSet(teaserSet)
            }
        }
    }

    /**
     * Only the five listed teaser types load anything; a null or any other teaser type leaves the
     * page empty.
     */
    private fun loadDetailPage() {
        teaserType?.let {
            when (teaserType) {
                "format", "show", "film", "episode", "lastseen" -> {
                    val url = "page/format/$formatId"
                    val filters = HashMap<String, String>()
                    // The episode id filter is added only when an id was passed, and only the
                    // non-format types send the filters.
                    episodeId?.let { filters.put("episodeId", it) }

                    if (teaserType == "format") {
                        Timber.d("loadDetailPage: ${url}")
                        // The request runs on the computation scheduler and its result reaches the
                        // main thread; keeping the Subscription lets onPause cancel it.
                        loadSubscription = PremiumApiClient.getMoshiService().loadPage(url).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1 {
                            handlePage(it as Page)
                        }, Action1 { showLoadError(it as Throwable) })
                    } else {
                        Timber.d("loadDetailPage: ${url} | filters: $filters")
                        loadSubscription = PremiumApiClient.getMoshiService().loadPage(url, filters).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1 {
                            handlePage(it as Page)
                        }, Action1 { showLoadError(it as Throwable) })
                    }
                }
                else -> return
            }
        }
    }

    /**
     * Logs the error and hands it to the activity's showError extension, wrapped in a
     * DetailFragmentOnErrorAction.
     */
    private fun showLoadError(e: Throwable) {
        Timber.d("onError: $e")
        activity?.showError(DetailFragmentOnErrorAction(e))
    }

    /**
     * The style is set and applied before any teaser set is handled, so the header, dots and
     * filters built afterwards use the page colors. A page without a style falls back to the
     * default Style.
     */
    private fun handlePage(page: Page) {
        style = page.style ?: Style()
        applyStyle()
        // Each teaser set emitted for the page goes through onNextTeaserSet, and this subscription
        // replaces the page request in loadSubscription.
        loadSubscription = NetworkServiceClient.loadDetailTeaserSets(page).subscribe(Action1 {
            onNextTeaserSet(it as TeaserSet)
        }, Action1 {
            showLoadError(it as Throwable)
        })
    }

    /**
     * Dispatches one teaser set by moduleLayout. Page sets and episode sets both come through
     * here, and any layout not listed is ignored.
     */
    fun onNextTeaserSet(teaserSet: TeaserSet) {
        Timber.d("onNextTeaserSet: moduleUrl: ${teaserSet.moduleUrl} | moduleLayout: ${teaserSet.moduleLayout}")
        when (teaserSet.moduleLayout) {
            "landscape_large", "landscape_small" -> {
                // A recommendation set that is empty or has no valid item is dropped; otherwise it
                // replaces both the saved list and the adapter content.
                if (teaserSet.items.isEmpty() || !EverestDataHelper.hasValidItem(teaserSet)) {
                    Timber.d("onNextTeaserSet: Empty TeaserSetItem")
                    return
                }
                recoTeaserSetList.clear()
                recoTeaserSetList.add(teaserSet)
                premiumAdapter?.clearTeaserSets()
                premiumAdapter?.addTeaserSet(teaserSet)
            }
            "format_highlight", "format_highlight_film" -> {
                // The highlight set picks the header teaser and video. The report is sent before
                // the header is drawn, and only once per video until videoReported is cleared.
                currentTeaser = teaserSet.teaser
                currentVideo = teaserSet.teaser?.video
                reportVideoOnce()
                updateHeader(teaserSet.teaser, false)
            }
            "format_detail" -> {
                // Stores description and cast for later restoring before drawing them.
                currentDescription = teaserSet.description
                currentCast = teaserSet.cast
                updateDescriptionAndCast()
            }
            "banner" -> {
                // The banner is stored even when it has no image, so updateHeader checks its url
                // again later.
                bannerTeaser = teaserSet.teaser
                bannerTeaser?.imageUrl?.let {
                    view?.findViewById<ImageView>(R.id.detailHeaderBannerImageView)?.visibility = View.VISIBLE
                    view?.findViewById<ImageView>(R.id.detailHeaderBannerImageView)?.setImage(it, 4)
                }
            }
            "format_episode" -> {
                // The list is replaced even by an empty set. The row animation reverses the
                // fade-out from loadEpisodeSet, and it runs before the empty check so the row
                // becomes visible again in both cases.
                teaserSetList.clear()
                teaserSetList.add(teaserSet)
                ViewCompat.animate(requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!).setDuration(200).setInterpolator(MaterialInterpolator()).translationY(0f).alpha(1f).start()
                if (teaserSet.items.isEmpty()) {
                    return
                }
                setupRecyclerLayout(teaserSet.items)
                // On the first episode set, when the arguments asked for it, the first episode
                // becomes the header teaser and video.
                if (selectFirstOnLoad) {
                    selectFirstOnLoad = false
                    currentTeaser = teaserSet.items[0]
                    currentVideo = currentTeaser?.video
                    updateHeader(currentTeaser, false)
                }
                // The adapter gets the current video id so that episode is marked in the row.
                detailAdapter?.updateTeasers(teaserSet.items, currentVideo?.id)
                // Position of the episode playing currentVideo, or -1 when the set does not
                // contain it.
                val firstTeaser = teaserSet.items.firstOrNull { it.video?.id == currentVideo?.id }
                val firstPosition = teaserSet.items.indexOf(firstTeaser)
                // Scrolling is skipped entirely while EverestApp.isScrollSuppressed() is true;
                // otherwise a missing episode scrolls to the start.
                if (!EverestApp.isScrollSuppressed()) {
                    if (firstPosition >= 0) {
                        view?.findViewById<PagingRecyclerView>(R.id.detailRecyclerView)?.smoothScrollToPosition(firstPosition)
                    } else {
                        view?.findViewById<PagingRecyclerView>(R.id.detailRecyclerView)?.smoothScrollToPosition(0)
                    }
                }
                // The dot follows the episode position: position 7 gives dot 1 and -1 gives dot 0.
                currentDottedPosition = pageIndexFor(firstPosition)
                setupDottedIndicator()
            }
            "format_season_navigation" -> {
                // The navigation set builds the season row and then requests the episodes for the
                // chosen season; that answer returns here as a format_episode set.
                currentNavigation = teaserSet.navigation
                setupSeasonFilter()
                loadEpisodeSet(true)
            }
            "format_annual_navigation" -> {
                // Same flow with year and month filters instead of a season.
                currentNavigation = teaserSet.navigation
                setupAnnualFilter()
                loadEpisodeSet(false)
            }
        }
    }

    /**
     * Draws one dot per started group of five teasers, as size / 5 plus 1 when a remainder exists.
     * 12 teasers give 2 + 1 = 3 dots, 10 give 2, and a missing adapter gives none. The dot at
     * currentDottedPosition takes the style's progress color and the others are white.
     */
    private fun setupDottedIndicator() {
        view?.findViewById<LinearLayout>(R.id.detailDottedLinearLayout)?.removeAllViews()

        val size = detailAdapter?.teasers?.size
        val maxWithDots = if (size == null) 0 else size / 5 + if (size % 5 == 0) 0 else 1
        for (position in 0 until maxWithDots) {
            val shape = GradientDrawable()
            shape.cornerRadius = 10f
            if (position == currentDottedPosition) shape.setColor(style.teaserModuleProgressFrontColorInt)
            else shape.setColor(Color.parseColor("#ffffff"))
            // Each dot is 7 dp square with 5 dp of margin on each side.
            val params = LinearLayout.LayoutParams(ScreenUtils.dpToPx(7), ScreenUtils.dpToPx(7))
            params.setMargins(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0)
            val dotImage = ImageView(activity)
            dotImage.layoutParams = params
            dotImage.background = shape
            view?.findViewById<LinearLayout>(R.id.detailDottedLinearLayout)?.addView(dotImage)
        }
    }

    /**
     * Internal so the filter click handlers can reload after they change the selection. The row
     * fades out and moves down 50 px while loading, and the format_episode branch of
     * onNextTeaserSet brings it back.
     */
    internal fun loadEpisodeSet(isSeason: Boolean) {
        ViewCompat.animate(requireView().findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!).setDuration(200).setInterpolator(MaterialInterpolator()).translationY(50f).alpha(0f).start()
        val urlSuffix = "module/teaserrow/format/episode/$formatId"
        val queryFilters = HashMap<String, String>()
        // Null filter values are left out, so a missing season, year or month asks for the
        // episodes without that filter.
        if (isSeason) {
            currentSeason?.let { queryFilters.put("season", it.toString()) }
        } else {
            currentYear?.let { queryFilters.put("year", it) }
            currentMonth?.let { queryFilters.put("month", it) }
        }
        // The request replaces loadSubscription, so onPause cancels only the latest request.
        loadSubscription = PremiumApiClient.getMoshiService().loadTeaserSet(urlSuffix, queryFilters).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1 {
            onNextTeaserSet(it as TeaserSet)
        }, Action1 {
            showLoadError(it as Throwable)
        })
    }

    /**
     * Animates the page scroll to scrollDistance over 700 ms; 0 means the top of the page.
     */
    private fun animateScrollY(scrollDistance: Int) {
        val scrollYAnimator = ObjectAnimator.ofInt(view?.findViewById<View>(R.id.detailScrollView), "scrollY", scrollDistance)
        scrollYAnimator.interpolator = MaterialInterpolator()
        scrollYAnimator.duration = 700
        scrollYAnimator.start()
    }

    /**
     * Does nothing when either argument is null. Otherwise, after a 500 ms delay, it moves the row
     * over 1000 ms so that the x given, the left edge of the selected tab, becomes the scroll
     * position.
     */
    internal fun scrollHorizontally(seasonScrollView: HorizontalScrollView?, scrollDistance: Int?) {
        if (scrollDistance == null || seasonScrollView == null) return
        val scrollYAnimator = ObjectAnimator.ofInt(seasonScrollView, "scrollX", scrollDistance)
        scrollYAnimator.interpolator = MaterialInterpolator()
        scrollYAnimator.startDelay = 500
        scrollYAnimator.duration = 1000
        scrollYAnimator.start()
    }

    /**
     * A null teaser is ignored. The toolbar title is the format title, or empty when there is
     * none.
     */
    private fun updateHeader(teaser: Teaser?, updateNavigation: Boolean) {
        if (teaser == null) return

        view?.findViewById<View>(R.id.detailHeaderMetaDataContainer)?.visibility = View.VISIBLE
        val headlineStr = teaser.video?.formatTitle ?: ""
        setActionBarTitle(headlineStr)

        // Shows the stored banner again on every header change whenever it has a non-empty url.
        if (bannerTeaser?.imageUrl != null && bannerTeaser?.imageUrl?.isNotEmpty()!!) {
            view?.findViewById<ImageView>(R.id.detailHeaderBannerImageView)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.detailHeaderBannerImageView)?.setImage(bannerTeaser?.imageUrl, 4)
        }
        view?.findViewById<ImageView>(R.id.detailHeaderImageView)?.setImageWithPlaceholder(teaser.imageUrl, 0)
        updateCallToAction(teaser)
        requireView().findViewById<CircleProgressView>(R.id.detailHeaderPlayButton)!!.visibility = View.VISIBLE
        // The header gradient runs from the style's header color on the left to transparent on the
        // right.
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(style.headerBackgroundColorInt, ColorUtil.getColor(R.color.transparent)))
        gd.shape = GradientDrawable.RECTANGLE
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        view?.findViewById<View>(R.id.detailHeaderGradient)?.setBackgroundDrawable(gd)
        // Only restoreState passes true. Any navigationType other than "season", null included,
        // rebuilds the year and month rows.
        if (updateNavigation) {
            if (currentNavigation?.navigationType == "season") {
                setupSeasonFilter()
            } else {
                setupAnnualFilter()
            }
        }

        // The favorite and cast state come last because both depend on the new teaser and on
        // currentVideo.
        updateFavoriteButton(teaser)
        updateCastState()
    }

    /**
     * Builds a format teaser from the header teaser's formatId and title only to ask
     * UserDataController whether the format is a favorite, and then shows the matching label and
     * icon.
     */
    private fun updateFavoriteButton(teaser: Teaser) {
        requireView().findViewById<LinearLayout>(R.id.detailAddToFavoritesContainer)!!.visibility = View.VISIBLE

        val format = Format()
        format.id = teaser.formatId
        format.title = teaser.video?.formatTitle

        val favoriteTeaser = de.seltato.everest.model.json.Teaser()
        favoriteTeaser.type = TeaserType.Format
        favoriteTeaser.format = format

        if (UserDataController.isFavorite(favoriteTeaser)) {
            requireView().findViewById<TextView>(R.id.detailFavoriteTextView)!!.text = "ENTFERNEN"
            requireView().findViewById<ImageView>(R.id.detailFavoriteImageView)!!.setImageResource(R.drawable.ic_merkliste_entfernen)
        } else {
            requireView().findViewById<TextView>(R.id.detailFavoriteTextView)!!.text = "MERKEN"
            requireView().findViewById<ImageView>(R.id.detailFavoriteImageView)!!.setImageResource(R.drawable.ic_merkliste_hinzuf)
        }
    }

    private fun updateCallToAction(teaser: Teaser) {
        // A null callToActions list or no "start_video" entry leads to the standard episode header
        // in the else branch.
        val cta = teaser.callToActions?.firstOrNull() { it.type == "start_video" }
        if (cta != null) {
            // No Progress, No Description, Subtitle 1 and 2 and are formated accordingly, Header changes, CTA Button is visible
            view?.findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detailHeaderDescriptionContainer)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.detailHeaderDescriptionTextView)?.visibility = View.GONE
            view?.findViewById<AppCompatButton>(R.id.detailCtaButton)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.detailHeaderTitle)?.text = teaser.video?.formatTitle
            // An empty CTA label falls back to the default button text.
            view?.findViewById<AppCompatButton>(R.id.detailCtaButton)?.text = if(cta.label.isEmpty()) getString(R.string.details_cta_button_text) else cta.label

            // Films show the subheadline and the fsk value with the logo hidden; other types show
            // the format logo and the short article instead of the subheadlines.
            if (teaser.type == "film") {
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline1)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline2)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline1)?.text = teaser.subheadline
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline2)?.text = teaser.fsk
                view?.findViewById<ImageView>(R.id.detailHeaderLogoImageView)?.visibility = View.INVISIBLE
            } else {
                view?.findViewById<ImageView>(R.id.detailHeaderLogoImageView)?.setFormatMetaLogo(formatId, 100)
                view?.findViewById<ImageView>(R.id.detailHeaderLogoImageView)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline1)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline2)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.detailPremiumDescription)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.detailPremiumDescription)?.text = teaser.video?.articleShort
            }

            // On phone layouts the metadata block takes the header color and the description text
            // is shown.
            if (!EverestApp.isTablet() && !EverestApp.appContext.getString(R.string.screen_type).equals("small_tablet_portrait")) {
                view?.findViewById<View>(R.id.detailHeaderMetaDataContainer)?.setBackgroundColor(style.headerBackgroundColorInt)
                view?.findViewById<TextView>(R.id.detailHeaderDescriptionTextView)?.visibility = View.VISIBLE
            }
        } else {
            // Without a CTA: no button or premium text, both subheadlines and the description
            // visible, the video title as headline and a progress bar.
            view?.findViewById<TextView>(R.id.detailPremiumDescription)?.visibility = View.GONE
            view?.findViewById<AppCompatButton>(R.id.detailCtaButton)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.detailHeaderSubHeadline1)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.detailHeaderSubHeadline2)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detailHeaderDescriptionContainer)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.detailHeaderDescriptionTextView)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.detailHeaderTitle)?.text = teaser.video?.title
            view?.findViewById<TextView>(R.id.detailHeaderSubHeadline2)?.text = teaser.fsk

            // Films use the teaser subheadline without a logo; other types use the video's
            // highlight subheadline with the format logo.
            if (teaser.type == "film") {
                view?.findViewById<ImageView>(R.id.detailHeaderLogoImageView)?.visibility = View.INVISIBLE
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline1)?.text = teaser.subheadline
            } else {
                view?.findViewById<ImageView>(R.id.detailHeaderLogoImageView)?.setFormatMetaLogo(formatId, 100)
                view?.findViewById<ImageView>(R.id.detailHeaderLogoImageView)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.detailHeaderSubHeadline1)?.text = teaser.video?.subHeadlineHighlight
            }

            // On phone layouts the short article is written only when the description is not
            // expanded, and the metadata block takes the header color.
            if (!EverestApp.isTablet() && !EverestApp.appContext.getString(R.string.screen_type).equals("small_tablet_portrait")) {
                if (!descriptionExpanded) {
                    view?.findViewById<TextView>(R.id.detailHeaderDescriptionTextView)?.text = teaser.video?.articleShort
                }
                view?.findViewById<View>(R.id.detailHeaderMetaDataContainer)?.setBackgroundColor(style.headerBackgroundColorInt)
            }

            // The teaser id is turned into an Int for the statistics lookup. A fraction of 0.425
            // becomes 42 after truncation, and the bar starts at 0 and animates up to it. A
            // failing conversion is only logged, and the progress view is left unchanged.
            try {
                val movieProgress = (MovieStatisticsController.getProgress(teaser.id.toInt()) * 100).toInt()
                view?.findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)?.setProgress(0f)
                view?.findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)?.setProgressBackground(style.teaserModuleProgressFrontColorInt)
                view?.findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)?.setLayoutBackground(style.teaserModuleProgressBackColorInt)
                view?.findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)?.animateWithDelay(movieProgress)
                view?.findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)?.visibility = View.VISIBLE
            } catch (e: Exception) {
                Timber.d("handleHeaderVisibility: $e")
            }
        }
    }

    /**
     * The header description and premium text are hidden here because the separate description and
     * cast block takes over.
     */
    private fun updateDescriptionAndCast() {
        view?.findViewById<RelativeLayout>(R.id.detailHeaderDescriptionContainer)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.detailPremiumDescription)?.visibility = View.GONE

        // A null description hides its title and text; a present one fills them.
        currentDescription?.let {
            view?.findViewById<TextView>(R.id.detailDescriptionTitle)?.text = it.title
            view?.findViewById<TextView>(R.id.detailDescriptionText)?.text = it.longText
        } ?: run {
            view?.findViewById<TextView>(R.id.detailDescriptionTitle)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.detailDescriptionText)?.visibility = View.GONE
        }

        currentCast?.let {
            view?.findViewById<TextView>(R.id.detailCastTitle)?.text = it.title
            view?.findViewById<TextView>(R.id.detailCastText)?.text = it.description
            view?.findViewById<TextView>(R.id.detailCastRowLeftTitle)?.text = it.headerName
            view?.findViewById<TextView>(R.id.detailCastRowRightitle)?.text = it.headerRole

            // Names and roles are joined, each followed by a newline, into two parallel columns,
            // so line n of each column belongs to the same member.
            val sbName = StringBuilder()
            val sbRole = StringBuilder()
            for (member in it.members) {
                sbName.append(member.name).append("\n")
                sbRole.append(member.role).append("\n")
            }
            view?.findViewById<TextView>(R.id.detailCastRowLeftText)?.text = sbName
            view?.findViewById<TextView>(R.id.detailCastRowRightText)?.text = sbRole
        }

        // The whole block is hidden only when there is neither a description nor a cast.
        if (currentDescription == null && currentCast == null) {
            view?.findViewById<View>(R.id.detailDescriptionCastContainer)?.visibility = View.GONE
        } else {
            view?.findViewById<View>(R.id.detailDescriptionCastContainer)?.visibility = View.VISIBLE
        }
    }

    /**
     * The sending flag is cleared before the null check, so a send is used up even when there is
     * no current video. The header bar restarts from 0, and the adapter is told to redraw the row.
     */
    private fun updateProgressFromStatistics() {
        MovieStatisticsController.sending = false
        val videoId = currentVideo?.id ?: return
        val movieProgress = (MovieStatisticsController.getProgress(videoId.toInt()) * 100).toInt()
        requireView().findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)!!.setProgress(0f)
        requireView().findViewById<LoadingProgressView>(R.id.detailHeaderProgressImageView)!!.animateWithDelay(movieProgress)
        detailAdapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds the season tab row from currentNavigation and highlights the current season.
     */
    private fun setupSeasonFilter() {
        requireView().findViewById<HorizontalScrollView>(R.id.detailSeasonScrollview)!!.setBackgroundColor(style.navigationModuleBackgroundColorInt)
        view?.findViewById<HorizontalScrollView>(R.id.detailSeasonScrollview)?.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.detailSeasonLayout)!!.removeAllViews()

        // This is the navigation's own mutable list, so the reorder below also changes
        // currentNavigation; the move happens only while the id-0 entry is first, so [0, 1, 2]
        // becomes [1, 2, 0] once.
        val seasonList: MutableList<NavigationSeason>? = currentNavigation?.seasonItems
        // The entry with id 0 (trailers) is moved to the end of the list
        seasonList?.takeIf { it.isNotEmpty() }?.let {
            if (it.first().id == 0) {
                val trailerSeason = it.first()
                it.removeAt(0)
                it.add(it.size, trailerSeason)
            }
        }

        // Without a chosen season the video's season is used. A null video leaves it null, and a
        // failed conversion falls back to the last list entry's id, or 1 when that id is null or
        // the list is empty.
        if (currentSeason == null) {
            try {
                currentSeason = currentVideo?.season?.toInt()
            } catch (e: Exception) {
                currentSeason = 1 // Default Value
                seasonList?.let { list ->
                    list.lastOrNull()?.let {
                        currentSeason = it.id ?: 1
                    }
                }
            }
        }

        // One tab per season. The id-0 entry gets a fixed label and the others a numbered one, and
        // the tag holds the id for the click handler. The matching tab is tinted and remembered.
        seasonList?.forEach { season ->
            val tv = TextView(context)
            tv.textAppearance = R.style.DetailYearSelection
            tv.setPadding(0, requireActivity().dip(10), requireActivity().dip(20), requireActivity().dip(10))
            if (season.id == 0) tv.text = "TRAILER & MEHR"
            else tv.text = "STAFFEL ${season.id}"
            tv.tag = season.id
            tv.setOnClickListener(DetailFragmentTabSeasonFilterClick(tv, this, seasonList))
            if (currentSeason == season.id) {
                tv.textColor = style.navigationModuleTintColorInt
                selectedSeasonView = tv
            }
            requireView().findViewById<LinearLayout>(R.id.detailSeasonLayout)!!.addView(tv)
        }

        try {
            // Posted so the scroll runs after layout, when the selected tab's x position is known.
            requireView().findViewById<HorizontalScrollView>(R.id.detailSeasonScrollview)!!.post(object : Runnable {
                override fun run() {
                    scrollHorizontally(view?.findViewById<HorizontalScrollView>(R.id.detailSeasonScrollview), selectedSeasonView?.x?.toInt())
                }
            })
        } catch (e: Exception) {
            Timber.d("setupTabSeasonFilter: $e")
        }
    }

    /**
     * Shows and colors the year and month rows, rebuilds the year tabs and then the months for the
     * chosen year.
     */
    private fun setupAnnualFilter() {
        requireView().findViewById<HorizontalScrollView>(R.id.detailYearScrollview)!!.setBackgroundColor(style.navigationModuleBackgroundColorInt)
        requireView().findViewById<HorizontalScrollView>(R.id.detailMonthScrollview)!!.setBackgroundColor(style.navigationModuleBackgroundColorInt)
        requireView().findViewById<HorizontalScrollView>(R.id.detailYearScrollview)!!.visibility = View.VISIBLE
        requireView().findViewById<HorizontalScrollView>(R.id.detailMonthScrollview)!!.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.detailYearLayout)!!.removeAllViews()

        val annualList: List<NavigationAnnual>? = currentNavigation?.annualItems

        // Missing year or month values are derived by EverestDataHelper from the video's broadcast
        // start date and the navigation data.
        if (currentYear == null) {
            currentYear = EverestDataHelper.getYear(currentVideo?.broadcastStartDate, currentNavigation)
        }
        if (currentMonth == null) {
            currentMonth = EverestDataHelper.getMonth(currentVideo?.broadcastStartDate, currentNavigation)
        }

        // One tab per year, with the year as text and tag. The tab for currentYear is tinted and
        // remembered for the scroll.
        annualList?.forEach { annual ->
            val tv = TextView(context)
            tv.textAppearance = R.style.DetailYearSelection
            tv.setPadding(0, requireActivity().dip(10), requireActivity().dip(20), requireActivity().dip(10))
            tv.text = annual.year
            tv.tag = annual.year
            tv.setOnClickListener(DetailFragmentAnnualFilterClick(tv, annual, this, annualList))
            if (currentYear == annual.year) {
                tv.textColor = style.navigationModuleTintColorInt
                selectedYearView = tv
            }
            requireView().findViewById<LinearLayout>(R.id.detailYearLayout)!!.addView(tv)
        }

        try {
            requireView().findViewById<HorizontalScrollView>(R.id.detailYearScrollview)!!.post(object : Runnable {
                override fun run() {
                    scrollHorizontally(view?.findViewById<HorizontalScrollView>(R.id.detailYearScrollview), selectedYearView?.x?.toInt())
                }
            })
        } catch (e: Exception) {
            Timber.d("setupAnnualNavigationFilter: $e")
        }

        // The months always follow the year row, using the year just chosen.
        updateMonthList(annualList, currentYear)
    }

    /**
     * Internal so the year click handler can rebuild the months. A null or empty list returns
     * before the old month tabs are removed. The year compared is the parameter, while the month
     * read and set is the field.
     */
    internal fun updateMonthList(annualItems: List<NavigationAnnual>?, currentYear: String?) {
        if (annualItems.isNullOrEmpty()) return
        requireView().findViewById<LinearLayout>(R.id.detailMonthLayout)!!.removeAllViews()

        var monthList: List<Month>? = null
        // Takes the months of the first entry whose year matches; with no match monthList stays
        // null and no tabs are added.
        for (i in 0 until annualItems.size) {
            if (annualItems[i].year == currentYear) {
                monthList = annualItems[i].months
                break
            }
        }

        if (currentMonth == null) {
            // Without a chosen month, the first month of that year is selected.
            currentMonth = monthList?.first()?.id
        }

        // Month tabs show EverestDataHelper's name for the id and keep the id as tag. The selected
        // one takes style.tintColorInt.
        monthList?.forEach { month ->
            val tv = TextView(context)
            tv.textAppearance = R.style.DetailYearSelection
            tv.setPadding(0, requireActivity().dip(10), requireActivity().dip(20), requireActivity().dip(10))
            tv.text = EverestDataHelper.getMonthName(month.id)
            tv.tag = month.id
            tv.setOnClickListener(DetailFragmentMonthClick(tv, this))
            if (currentMonth == month.id) {
                tv.textColor = style.tintColorInt
                selectedMonthView = tv
            }
            requireView().findViewById<LinearLayout>(R.id.detailMonthLayout)!!.addView(tv)
        }

        try {
            requireView().findViewById<HorizontalScrollView>(R.id.detailMonthScrollview)!!.post(object : Runnable {
                override fun run() {
                    scrollHorizontally(view?.findViewById<HorizontalScrollView>(R.id.detailMonthScrollview), selectedMonthView?.x?.let {
                        it.toInt()
                    })
                }
            })
        } catch (e: Exception) {
            Timber.d("updateMonthList: $e")
        }
    }

    /**
     * Reports the current video page only when there is a video and nothing has been reported
     * since the flag was last cleared.
     */
    private fun reportVideoOnce() {
        val video = currentVideo
        if (video != null && video is Video && !videoReported) {
            ReportingUtils.reportVideoPage(video)
            videoReported = true
        }
    }

    /**
     * Maps an episode position to its group of five: 0–4 and -1 give 0, 7 gives 1, 34 gives 6. Any
     * position of 35 or more also falls back to 0.
     */
    private fun pageIndexFor(itemIndex: Int): Int {
        return when (itemIndex) {
            in 5..9 -> 1
            in 10..14 -> 2
            in 15..19 -> 3
            in 20..24 -> 4
            in 25..29 -> 5
            in 30..34 -> 6
            else -> 0
        }
    }
}
