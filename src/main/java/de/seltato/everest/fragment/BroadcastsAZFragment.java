/*
 * Shows the broadcast formats stored in the local database as a sectioned A-to-Z grid, filtered by
 * a station and a genre picked in two spinner dialogs. The chosen titles live in PrefsHelper under
 * "spinner_station_selected" and "spinner_genre_selected", and loadFormats reads them back on
 * every reload, so each selection path saves its title before it asks for a reload. Reloads are
 * gated by reloadPending: event handlers, the deeplink and scrollToTop set it, and the load then
 * runs either at once or when the section callback reports position 0. EventBus events drive
 * spinner selection, database updates, load errors and cast reporting, while the network client's
 * page counters choose between the progress bar and the empty-state texts.
 */
package de.seltato.everest.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import de.seltato.everest.EverestApp;
import de.seltato.everest.R;
import de.seltato.everest.activity.MainActivity;
import de.seltato.everest.adapter.MosaicAZAdapter;
import de.seltato.everest.adapter.SectionGridAdapter;
import de.seltato.everest.controller.StationButtonBuilder;
import de.seltato.everest.controller.TeaserDimensionController;
import de.seltato.everest.db.DbManager;
import de.seltato.everest.db.gen.Format;
import de.seltato.everest.domain.AppSession;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.interfaces.OnAnimationEndListener;
import de.seltato.everest.interfaces.OnItemClickWithPositionListener;
import de.seltato.everest.shared.model.Station;
import de.seltato.everest.shared.utils.PrefsHelper;
import de.seltato.everest.util.ScreenUtils;
import de.seltato.everest.util.AppEvents;
import de.seltato.everest.util.ReportingUtils;
import de.seltato.everest.view.CustomRecyclerView;
import de.seltato.everest.view.LoadingProgressView;
import de.seltato.everest.view.dialog.SpinnerDialogLayout;
import de.seltato.everest.view.mosaic.GridInsetDecoration;
import de.seltato.everest.view.mosaic.RecyclerViewFastScroller;
import de.seltato.utils.RTLiLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the click listener for MosaicAZAdapter and maps grid positions back into the formats
 * list before it opens the detail screen.
 */
public class BroadcastsAZFragment extends BaseFragment implements OnItemClickWithPositionListener {
    public static final String TAG = "BroadcastsAZFragment";

    private Unbinder unbinder;

    /**
     * Value returned by loadingProgressView's startLoading, animateProgress and completeProgress;
     * each later call receives the previous value, and its result replaces it.
     */
    protected int loadingState = 0;

    @BindView(R.id.genreSpinner)
    SpinnerDialogLayout genreSpinner;

    @BindView(R.id.stationSpinner)
    SpinnerDialogLayout stationSpinner;

    @BindView(R.id.azToolbar)
    Toolbar azToolbar;

    @BindView(R.id.azInfoTextView)
    TextView infoTextView;

    @BindView(R.id.fastScroller)
    RecyclerViewFastScroller fastScroller;

    @BindView(R.id.loading_bar)
    LoadingProgressView loadingProgressView;

    @BindView(R.id.loadingTextView)
    TextView loadingTextView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scrollContainer)
    public RelativeLayout scrollContainer;

    @BindView(de.seltato.tvnow.R.id.recyclerView)
    CustomRecyclerView recyclerView;

    private GridLayoutManager layoutManager;
    private SectionGridAdapter sectionAdapter;
    private MosaicAZAdapter mosaicAdapter;

    /**
     * Result of the last database query and may be null; the indices that
     * SectionGridAdapter.getWrappedPosition returns point into this list.
     */
    private List<Format> formats;

    private String selectedStation;
    private ArrayList<String> stationTitles;
    private String selectedGenre;
    private ArrayList<String> genreTitles;

    /**
     * While false, loadFormats(false) does nothing; scrollToTop and the database-added event set
     * it, and every load clears it.
     */
    private boolean reloadPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first station name becomes the default selection, so the list must hold at least one
        // entry or get(0) throws.
        stationTitles = StationButtonBuilder.Companion.getStationNames();
        selectedStation = stationTitles.get(0);
        // Default genre title; it also replaces the stored genre whenever a new station is picked.
        selectedGenre= "Alle Genres";
        genreTitles = DbManager.INSTANCE.getGenres();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView: " + TAG, new Object[0]);
        View rootView = inflater.inflate(de.seltato.tvnow.R.layout.fragment_program_az, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // onStart registers too, and EventBus throws when the same subscriber registers twice,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs before setupRecyclerView so that formats is already filled when the adapters are
        // built; the adapter updates inside loadFormats are skipped here because both adapters are
        // still null.
        loadFormats(true);

        setupSpinners();

        setupRecyclerView();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set toolbar title
        setupActionBar(azToolbar, getString(de.seltato.tvnow.R.string.navigation_broadcasts_az), true);

        // Restore stored station selection
        String stationTitle = PrefsHelper.getStringOrDefault("spinner_station_selected", selectedStation);
        // Without a saved title, the spinner shows the default station chosen in onCreate.
        if (stationSpinner != null) {
            stationSpinner.setSelectedItemTitle(stationTitle);
        }

        // Restore stored genre selection
        String genreTitle = PrefsHelper.getStringOrDefault("spinner_genre_selected", selectedGenre);
        if (genreSpinner != null) {
            genreSpinner.setSelectedItemTitle(genreTitle);
        }

        // Dismiss dialog if activity has been recreated
        if (savedInstanceState != null && genreSpinner != null) {
            genreSpinner.dismiss(getFragmentManager());
        }

        // Runs after the stored selections are restored, so deeplink titles replace them, and its
        // scrollToTop call triggers the reload with the new filters.
        applyDeeplink();
    }

    @Override
    public void onStart() {
        super.onStart();
        // false marks a normal page view; refreshData reports the same page with true after a
        // pull-to-refresh.
        ReportingUtils.reportAtoZPage(false);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, the fragment receives no spinner, database or cast events; onStart
        // registers it again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null, which is why most handlers check their
        // views before use.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick(R.id.stationSpinnerLayout)
    @Optional
    public void onClickSpinnerStationLayout() {
        if (stationSpinner == null) return;

        SpinnerDialogLayout.TouchPosition event = new SpinnerDialogLayout.TouchPosition();
        // Example on a 1080 px wide screen: the station dialog opens at left offset 0, with its
        // pivot at 540 and a width of 540, so it covers the left half.
        int halfWidth = ScreenUtils.getScreenWidth(getContext()) / 2;
        event.topOffset = computeSpinnerY();
        event.leftOffset = 0;
        event.pivotX = halfWidth;

        String stationTitle = PrefsHelper.getStringOrDefault("spinner_station_selected", selectedStation);

        // The station dialog is not shown while the genre list is empty.
        if (this.genreTitles.isEmpty()) return;

        stationSpinner.setSelectedItemTitle(stationTitle);
        stationSpinner.setTitle(getActivity().getString(de.seltato.tvnow.R.string.spinner_station));
        stationSpinner.show(getFragmentManager(), event, halfWidth);
    }

    @OnClick(R.id.genreSpinnerLayout)
    public void onClickSpinnerGenreLayout() {
        // Holds the full screen width; sw below is the half that is used as the dialog width.
        int screenHalf = ScreenUtils.getScreenWidth(getContext());
        ReportingUtils.reportAtoZEvent("aufklappen", "genrefilter");

        int sw = screenHalf / 2;
        SpinnerDialogLayout.TouchPosition event = new SpinnerDialogLayout.TouchPosition();
        event.topOffset = computeSpinnerY();
        // With a 1080 px screen, the genre dialog starts at left offset 540, pivots at 1080 and is
        // 540 wide, so it covers the right half.
        event.leftOffset = sw;
        event.pivotX = screenHalf;

        String genreTitle = PrefsHelper.getStringOrDefault("spinner_genre_selected", selectedGenre);

        String stationTitle = PrefsHelper.getString("spinner_station_selected");
        Station selectedStation = StationButtonBuilder.Companion.findStationByName(stationTitle);
        // The genre list is narrowed to the stored station only when that pref is set and names a
        // known station; otherwise all genres are listed.
        if (PrefsHelper.getString("spinner_station_selected") != null && selectedStation != null) {
            // Create genre list for selected station
            this.genreTitles = DbManager.INSTANCE.getGenresByStation(selectedStation.getStationId());
        } else {
            // Create default genre list
            this.genreTitles = DbManager.INSTANCE.getGenres();
        }
        // The items are replaced before the dialog shows, so the selection index in the later
        // SpinnerItemClickedEvent points into this same genreTitles list.
        genreSpinner.setItems(this.genreTitles);
        genreSpinner.setSelectedItemTitle(genreTitle);
        genreSpinner.setTitle(getActivity().getString(de.seltato.tvnow.R.string.spinner_genre));
        genreSpinner.show(getFragmentManager(), event, sw);
    }

    /**
     * Callback from MosaicAZAdapter on item click.
     * Catches the adapter position via callback.
     * Then retrieves the original list position
     * from the SectionGridAdapter and creates
     * the detail view with selected format metadata.
     * @param position Adapter position.
     */
    @Override
    public void onItemClickWithPosition(int position) {
        // Adapter positions also count section rows, so the section adapter maps them back to an
        // index into formats.
        int listPosition = sectionAdapter.getWrappedPosition(position);
        Timber.d("onItemClick: adapterPosition: " + position + " | listPosition: " + listPosition, new Object[0]);
        // Nothing opens when the current query returned no formats.
        if (formats.isEmpty()) return;
        Format format = formats.get(listPosition);

        if(getActivity() != null) {
            // The detail screen gets the tab "az", the format id as a string and the teaser type
            // "format".
            Bundle params = new Bundle();
            params.putString("extra_tab", "az");
            params.putString("extra_format_id", String.valueOf(format.getFormatId()));
            params.putString("extra_teaser_type", "format");
            ((MainActivity)getActivity()).openDetail(params);
        }
    }

    /*
     ****** EventBus ******
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvents.CastSessionStartedEvent event) {
        // Both cast handlers report the same a_z path and differ only in "on" or "off".
        ReportingUtils.reportChromecastEvent(ReportingUtils.getAppPathPrefix() + "/a_z", "on");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvents.CastSessionEndedEvent event) {
        ReportingUtils.reportChromecastEvent(ReportingUtils.getAppPathPrefix() + "/a_z", "off");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvents.SpinnerItemClickedEvent event) {
        // selection indexes the list shown by the spinner whose id is given; id 1 is handled as
        // the genre spinner and id 2 as the station spinner.
        int selection = event.getNewSelection();
        int spinnerID = event.getId();

        switch(spinnerID) {
            case 1:
                // The title comes from genreTitles, the list that was last given to the genre
                // spinner.
                String genreTitle = genreTitles.get(selection);
                ReportingUtils.reportAtoZEvent("genreauswahl", genreTitle);
                if (genreSpinner == null) break;
                // The reload waits until the dialog's closing animation ends; by then the new
                // title is already saved in prefs, which is where loadFormats reads it.
                genreSpinner.setOnAnimationEndListener(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        scrollToTop();
                    }
                });
                genreSpinner.setSelectedItemTitle(genreTitle);
                PrefsHelper.saveString("spinner_genre_selected", genreTitle);
                break;

            case 2:
                // The index relies on stationTitles being the same list that setupSpinners gave to
                // the station spinner.
                String stationTitle = stationTitles.get(selection);
                if (stationSpinner == null) break;
                stationSpinner.setOnAnimationEndListener(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        scrollToTop();
                    }
                });
                stationSpinner.setSelectedItemTitle(stationTitle);
                PrefsHelper.saveString("spinner_station_selected", stationTitle);
                // A new station starts with all of its genres.
                if (genreSpinner != null) genreSpinner.setSelectedItemTitle(selectedGenre);
                // The default genre is saved as well, so the reload after the animation queries
                // the new station with the default genre rather than the old one.
                PrefsHelper.saveString("spinner_genre_selected", selectedGenre);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvents.DbFormatsAddedEvent event) {

        // The genre list is rebuilt for the stored station, or holds all genres when no stored
        // title matches, and is pushed into the spinner so that the selection indices stay
        // aligned.
        Station storedStation = StationButtonBuilder.Companion.findStationByName(PrefsHelper.getString("spinner_station_selected"));
        genreTitles = storedStation != null
                ? DbManager.INSTANCE.getGenresByStation(storedStation.getStationId())
                : DbManager.INSTANCE.getGenres();
        if (genreSpinner != null) genreSpinner.setItems(genreTitles);
        // Forcing the flag makes the following loadFormats(false) always run.
        reloadPending = true;
        loadFormats(false);
        int loadedPages = NetworkServiceClient.INSTANCE.getLoadedFormatPages();
        Timber.d("onEventMainThread: " + loadedPages, new Object[0]);
        // Example: with 3 format requests and 1 page loaded, the bar animates; once 3 pages are
        // loaded it completes, and pull-to-refresh, which refreshData disabled, is enabled again.
        if (loadedPages < NetworkServiceClient.INSTANCE.getFormatRequestCount()) {
            loadingState = loadingProgressView.animateProgress(NetworkServiceClient.INSTANCE.getFormatRequestCount(), loadingState);

        } else {
            loadingState = loadingProgressView.completeProgress(loadingState);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
            }
        }
        genreSpinner.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvents.DbFormatsErrorEvent event) {
        // A failed load also ends the refresh indicator and re-enables pull-to-refresh, so the
        // user can pull again.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }

        if (event.getThrowable() != null && TextUtils.equals(event.getThrowable().getMessage(), "NO_CONNECTION_ERROR")) {
            getActivity();
        }
    }

    private void scrollToTop() {
        // The flag is set first so that the section callback's loadFormats(false) runs when
        // scrolling reaches position 0.
        reloadPending = true;
        if (recyclerView != null && recyclerView.computeVerticalScrollOffset() > 0) {
            // Far down the list, for example with item 200 first visible, the list jumps to item
            // 10 and smooth-scrolls only the last ten items instead of animating through all of
            // them.
            if (layoutManager.findFirstVisibleItemPosition() > 10) {
                // Jump to position 10
                recyclerView.scrollToPosition(10);
                // Smooth scroll to 0
                recyclerView.smoothScrollToPosition(0);
            } else {
                // Normal smooth scroll to top
                recyclerView.smoothScrollToPosition(0);
            }
        } else {
            // When the list is already at the top, or the view is gone, no scroll will reach the
            // section callback, so the reload runs directly.
            loadFormats(false);
        }
    }

    private void setupSpinners() {
        genreSpinner.setSelectedPosition(1)
                .setStoredTitle(selectedGenre)
                .setItems(genreTitles)
                .updateTitle();

        // Without a station spinner, only the genre filter is set up.
        if (stationSpinner == null) return;

        stationSpinner.setSelectedPosition(2)
                .setStoredTitle(selectedStation)
                .setItems(stationTitles)
                .updateTitle();
    }

    private int computeSpinnerY() {
        // scrollContainer is bound as optional, so without it the dialogs open at y 0.
        if (scrollContainer == null) return 0;

        Rect rt = new Rect();
        // The global visible rect is in screen coordinates, so its bottom is where the dialog's
        // top edge is placed.
        scrollContainer.getGlobalVisibleRect(rt);
        if (RTLiLayout.StatusBarPosition.TOP == RTLiLayout.StatusBarPosition.BOTTOM) {
            return rt.bottom;
        } else {
            // The dialog top is pulled up by one layout margin above the container's bottom edge.
            return rt.bottom - TeaserDimensionController.INSTANCE.getLayoutMargin();
        }
    }

    private void refreshAtPosition(int pos, boolean fromCache) {
        // Only the topmost section position triggers a load; other positions reported while
        // scrolling are ignored.
        if (pos == 0) {
            loadFormats(fromCache);
        }
    }

    /**
     * Load formats from database.
     * Check number of loaded pages and display loading indicator if needed.
     * @param fromCache Load contents even if no reload is pending.
     */
    private void loadFormats(boolean fromCache) {

        // loadFormats(true) always queries; loadFormats(false) returns at once unless a reload is
        // pending.
        boolean reload = fromCache || reloadPending;
        if (!reload) return;

        // The flag is cleared before the query, so any request that sets it later starts a fresh
        // pending reload.
        reloadPending = false;

        String stationTitle = PrefsHelper.getString("spinner_station_selected");
        Station selectedStation = StationButtonBuilder.Companion.findStationByName(stationTitle);
        // With no stored station, or a title that no longer matches, the query gets a null station
        // id.
        String stationId = selectedStation != null ? selectedStation.getStationId() : null;

        String genreTitle = PrefsHelper.getStringOrDefault("spinner_genre_selected", selectedGenre);
        this.formats = DbManager.INSTANCE.listFormatsByStation(stationId, genreTitle);

        if (formats != null && !formats.isEmpty()) {
            // Toggle views
            if (loadingTextView != null) loadingTextView.setVisibility(View.GONE);
            if (fastScroller != null) fastScroller.setVisibility(View.VISIBLE);
            // The spinners show their dropdown icons only once formats exist.
            if (genreSpinner != null) genreSpinner.showDropdownIcon();
            if (stationSpinner != null) stationSpinner.showDropdownIcon();

        } else {

            // For an empty result, the text depends on how many format pages the network client
            // has loaded: 0 pages, or 2 and more, show the no-results text, while exactly 1 shows
            // the loading text and starts the progress bar.
            int loadedPages = NetworkServiceClient.INSTANCE.getLoadedFormatPages();
            if (fastScroller != null) fastScroller.setVisibility(View.GONE);

            if (loadingTextView != null) {
                if (loadedPages == 0) {
                    loadingTextView.setText(de.seltato.tvnow.R.string.format_no_results_text);
                    loadingTextView.setVisibility(View.VISIBLE);

                } else if (loadedPages == 1) {

                    // Database is empty but the app is working on fetching data
                    loadingTextView.setText(de.seltato.tvnow.R.string.format_no_results_loading_text);
                    loadingTextView.setVisibility(View.VISIBLE);
                    loadingState = loadingProgressView.startLoading();

                } else {
                    // Database is empty
                    loadingTextView.setText(de.seltato.tvnow.R.string.format_no_results_text);
                    loadingTextView.setVisibility(View.VISIBLE);
                }
            }
        }

        // The adapters receive the new list even when it is empty or null; a null list yields null
        // sections.
        if (mosaicAdapter != null) mosaicAdapter.setFormats(formats);
        if (sectionAdapter != null) {
            List<SectionGridAdapter.Section> sections = createSections(formats);
            sectionAdapter.setSections(sections);
        }
    }

    private void setupRecyclerView() {
        // Column count: one, or four on tablets and two otherwise
        int rowCount = 1;
        if (!EverestApp.isCompactLayout()) {
            rowCount = TeaserDimensionController.INSTANCE.getTablet() ? 4 : 2;
        }

        // Built from the formats that were loaded in onCreateView, which may be null.
        List<SectionGridAdapter.Section> sections = createSections(formats);

        GridInsetDecoration dividerItemDecoration = new GridInsetDecoration(getActivity());
        layoutManager = new GridLayoutManager(getActivity(), rowCount);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        mosaicAdapter = new MosaicAZAdapter(this);
        mosaicAdapter.setFormats(formats);
        // The section adapter wraps the mosaic adapter, and it is the one handed to the base
        // class, so the grid shows section rows around the format items.
        sectionAdapter = new SectionGridAdapter(getActivity(), recyclerView, mosaicAdapter);
        sectionAdapter.setSections(sections);

        // Initialize fast scroller
        if (fastScroller != null) {
            fastScroller.setRecyclerView(recyclerView);
            fastScroller.inflate2(de.seltato.tvnow.R.layout.recycler_view_fast_scroller__fast_scroller,
                    R.id.fastscroller_bubble,
                    R.id.fastscroller_handle);
        }

        // The pull-to-refresh bar stays disabled after a pull until DbFormatsAddedEvent reports
        // all pages loaded or DbFormatsErrorEvent arrives.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        // Offset the refresh indicator from the top
        swipeRefreshLayout.setProgressViewOffset(false, 0, ScreenUtils.dpToPx(50));

        // onSectionScrolled is the base class callback, and it reaches loadFormats only through
        // refreshAtPosition with position 0.
        super.setupRecyclerView(recyclerView, sectionAdapter, this::onSectionScrolled);
    }

    private void refreshData() {
        Timber.d("onRefresh: ", new Object[0]);
        ReportingUtils.reportAtoZPage(true);
        // Only the network request starts here; the grid is refilled later by the
        // DbFormatsAddedEvent handler.
        NetworkServiceClient.INSTANCE.loadFormats(true);
        // Disabled until one of the database events re-enables it, so no second pull starts while
        // this request is pending.
        swipeRefreshLayout.setEnabled(false);
    }

    private void onSectionScrolled(int pos) {
        refreshAtPosition(pos, false);
    }

    /**
     * Create sections from formats list which is used by SectionGridAdapter.
     * When the first two sections start at the same position,
     * the first one is dropped.
     * @param formatList List of formats.
     * @return List of sections.
     */
    private List<SectionGridAdapter.Section> createSections(List<Format> formatList) {
        // Null input gives null sections, which are passed on to the section adapter as they are.
        if (formatList == null) return null;

        HashMap<String, Integer> sectionMap = new HashMap<>();

        // default
        String letter = "#";
        // "#" always starts at position 0 and holds the titles that do not begin with a letter.
        int index = 0;
        Timber.d("createSectionList: letter: " + letter + " | index: " + index, new Object[0]);
        sectionMap.put(letter, index);

        for (int i = 0; i < formatList.size(); i++) {
            Format format = formatList.get(i);
            if (!TextUtils.isEmpty(format.getTitle())) {
                // Only the first character counts, upper-cased, so "alpha" and "Alpha" share the
                // "A" section.
                letter = format.getTitle().substring(0, 1).toUpperCase();
                // Skip duplicates and non-letters
                if (sectionMap.containsKey(letter) || !letter.matches("[a-zA-Z]*$")) continue;
                Timber.d("createSectionList: letter: " + letter + " | index: " + i, new Object[0]);
                sectionMap.put(letter, i);
            }
        }

        Set<String> set = sectionMap.keySet();
        ArrayList<String> keys = new ArrayList<>(set);
        // Keys sort by character code, so "#" comes before "A" to "Z".
        Collections.sort(keys); // ASC
        String[] titles = new String[keys.size()];
        keys.toArray(titles);

        List<SectionGridAdapter.Section> sections = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            String k = keys.get(i);
            // titles holds the keys in the same sorted order, so titles[i] equals k.
            Integer v = sectionMap.get(titles[i]);
            sections.add(new SectionGridAdapter.Section(k, v));
        }

        // Drop the '#' section if the list starts with a letter
        if (sections.size() > 1 && sections.get(0).sourcePosition == sections.get(1).sourcePosition) {
            sections.remove(0);
        }

        return sections;
    }

    private void applyDeeplink() {
        // Deeplink filters arrive under their own pref keys and are copied into the spinner keys
        // that loadFormats reads.
        String stationTitle = PrefsHelper.getString("prefs_deeplink_az_station_selected");
        String genreTitle = PrefsHelper.getString("prefs_deeplink_az_genre_selected");

        // Apply genre filter
        if (!TextUtils.isEmpty(genreTitle)) {
            PrefsHelper.saveString("spinner_genre_selected", genreTitle);
            if (genreSpinner != null) genreSpinner.setSelectedItemTitle(genreTitle);
        }

        // Apply station filter
        if (!TextUtils.isEmpty(stationTitle)) {
            List<Station> stations = AppSession.INSTANCE.getAppConfig().getListStations();
            // The station is matched against the app config's station list, and the matched
            // station's own title is stored rather than the raw deeplink text.
            Station station = StationButtonBuilder.Companion.findStation(stations, stationTitle);
            if (station != null) {
                if (stationSpinner != null) stationSpinner.setSelectedItemTitle(station.getTitle());
                PrefsHelper.saveString("spinner_station_selected", station.getTitle());
            }
        }

        // Reload list
        scrollToTop();

        // Clear deeplink prefs
        PrefsHelper.removePref("prefs_deeplink_az_station_selected");
        // Removing both keys makes the deeplink apply only once; later views use the spinner prefs
        // alone.
        PrefsHelper.removePref("prefs_deeplink_az_genre_selected");
    }
}
