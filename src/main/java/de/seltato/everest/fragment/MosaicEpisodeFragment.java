/*
 * Shows a grid of episode teasers for one format, filtered either by season tab or by year and
 * month, and sortable four ways. onCreate reads the factory arguments to pick the mode and the
 * first selection. onCreateView builds that mode's spinners and the grid, and onViewCreated
 * restores saved picks through Icepick before starting the first request. Spinner picks arrive as
 * SpinnerItemClickedEvent, update the current* fields and call loadTeasers, whose results replace
 * the shared teasers list, are sorted and go to the adapter. onPause and onResume share
 * teasersPending and reloadOnResume so that an unfinished request is started again.
 */
package de.seltato.everest.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;
import de.seltato.everest.EverestApp;
import de.seltato.everest.activity.MainActivity;
import de.seltato.everest.adapter.MosaicEpisodeAdapter;
import de.seltato.everest.controller.BackStackController;
import de.seltato.everest.controller.ErrorBuilder;
import de.seltato.everest.controller.TeaserDimensionController;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.fragment.base.BaseFragment;
import de.seltato.everest.interfaces.OnBackPressListener;
import de.seltato.everest.model.json.AnnualItem;
import de.seltato.everest.model.json.AnnualNavigation;
import de.seltato.everest.model.json.AnnualTeaserSetResponse;
import de.seltato.everest.model.json.Format;
import de.seltato.everest.model.json.FormatTab;
import de.seltato.everest.model.json.FormatTabPagesError;
import de.seltato.everest.model.json.FormatTabPagesResponse;
import de.seltato.everest.model.json.Month;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.model.pojo.ReportingData;
import de.seltato.everest.util.ReportingUtils;
import de.seltato.everest.video.VideoController;
import de.seltato.everest.view.CustomRecyclerView;
import de.seltato.everest.view.LoadingProgressView;
import de.seltato.everest.view.dialog.SpinnerDialogLayout;
import de.seltato.everest.view.font.FontTextView;
import de.seltato.everest.view.mosaic.GridInsetDecoration;
import de.seltato.tvnow.R;
import de.seltato.utils.RTLiLayout;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class MosaicEpisodeFragment extends BaseFragment implements OnBackPressListener {

    public static final String TAG = MosaicEpisodeFragment.class.getSimpleName();

    /**
     * These seven fields are saved and restored by the generated Icepick class, which assigns them
     * directly, so they must not become private.
     */
    String currentYearSelected;
    String currentMonthSelected;
    String currentSortingSelected;
    FormatTab currentSeasonSelected;
    ArrayList<String> spinnerMonthList;
    boolean isFormatTab;
    Format format;
    @BindView(R.id.loading_bar)
    LoadingProgressView loadingProgressView;
    @BindView(R.id.mosaic_percent_layout)
    PercentRelativeLayout percentLayout;
    @BindView(R.id.custom_recyclerview)
    CustomRecyclerView recyclerView;
    @BindView(R.id.mosaic_empty)
    FontTextView emptyTextView;
    private SpinnerDialogLayout monthSpinner;
    private SpinnerDialogLayout yearSpinner;
    private SpinnerDialogLayout sortingSpinner;
    private SpinnerDialogLayout seasonSpinner;

    private MosaicEpisodeAdapter adapter;

    private int spanCount;
    private Unbinder unbinder;
    private ArrayList<String> sortingOptions;
    private String defaultSorting;
    /**
     * Starts as an empty subscription so that onPause has something to act on before any request
     * exists; loadTeasers replaces it.
     */
    private Subscription subscription = Subscriptions.a();
    /**
     * Token returned by LoadingProgressView.show and passed back to hide, whose return value is
     * kept for the next hide.
     */
    private int loadingId = 0;
    /**
     * True from the start of loadTeasers until a result or error handler runs; onPause copies it
     * into reloadOnResume.
     */
    private boolean teasersPending;
    private boolean reloadOnResume;
    private ArrayList<String> yearList;
    private ArrayList<String> seasonList;
    private Integer formatId;

    private String pendingMonth;
    private FormatTab currentSeasonTab;
    private ArrayList<FormatTab> seasonTabs;

    protected FragmentActivity activity;

    /**
     * Opens the fragment on a format with a start index, which onCreate uses as the season tab
     * index in tab mode and as the month index in annual mode.
     */
    public static MosaicEpisodeFragment newInstance(final Format teaserSet, final int position) {

        MosaicEpisodeFragment fragment = new MosaicEpisodeFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_teaser_data", teaserSet);
        args.putInt("extra_open_position", position);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens the fragment from an annual item. The stopper flag makes onCreate choose tab mode only
     * when annualFormatTabId is above -1, and the format's own season flag is then ignored.
     */
    public static MosaicEpisodeFragment newInstance(final Format format, final AnnualItem annualItem, final int annualFormatTabId) {

        MosaicEpisodeFragment fragment = new MosaicEpisodeFragment();

        Bundle args = new Bundle();

        args.putParcelable("extra_teaser_data", format);
        args.putInt("extra_format_tab_id", annualFormatTabId);
        args.putParcelable("extra_annual_item", annualItem);
        args.putBoolean("extra_stopper", true);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // The first sorting entry is the default, and sortTeasers matches entries 0 to 3 by
        // string, so the array needs at least four items in that order.
        String[] stringArray = EverestApp.getAppResources().getStringArray(R.array.mosaic_filter_sorting);
        sortingOptions = new ArrayList<>(Arrays.asList(stringArray));
        defaultSorting = sortingOptions.get(0);
        currentSortingSelected = defaultSorting;

        Bundle args = getArguments();
        if (args != null) {

            // Only the first factory stores a position, so it is -1 otherwise; only the second
            // stores a tab id and the stopper flag.
            Integer position = args.getInt("extra_open_position", -1);
            Parcelable parcelable = args.getParcelable("extra_teaser_data");
            int annualFormatTabId = args.getInt("extra_format_tab_id", -1);
            boolean fromAnnual = args.getBoolean("extra_stopper", false);

            if (parcelable instanceof Format) {

                format = (Format) parcelable;
                formatId = format.getId();

                if (fromAnnual) {
                    isFormatTab = annualFormatTabId > -1;
                } else {
                    isFormatTab = format.isTabSeason();
                }

                if (isFormatTab) { // TAB
                    seasonTabs = format.getTabSeasonIdList();
                    seasonList = EverestDataHelper.getSeasonHeadlines(seasonTabs);

                    // A tab id from the arguments takes priority over the position. If no tab has
                    // that id, the fallback below picks the first tab.
                    if (annualFormatTabId > -1) {
                        for (int i = 0; i < seasonTabs.size(); i++) {
                            if (annualFormatTabId == seasonTabs.get(i).getId()) {
                                currentSeasonTab = seasonTabs.get(i);
                                break;
                            }
                        }
                    } else {
                        // For example, position 2 with three tabs selects the third tab.
                        if (position < seasonTabs.size()) {
                            currentSeasonTab = seasonTabs.get(position);
                        }
                    }

                    // just in case ;)
                    if (currentSeasonTab == null) {
                        // This needs at least one season tab, or get(0) throws.
                        currentSeasonTab = seasonTabs.get(0);
                    }

                    currentSeasonSelected = currentSeasonTab;
                    Timber.d("changeYear: currentSeasonSelected: "
                            + currentSeasonSelected.getHeadline()
                            + " | " + "currentSortingSelected: "
                            + currentSortingSelected);

                } else { // ANNUAL

                    AnnualItem annualItem = args.getParcelable("extra_annual_item");
                    ArrayList<AnnualNavigation> navigationList = format.getAnnualNavigationList();
                    int year;
                    // Without an annual item, the navigation data supplies the default year and
                    // the position argument picks the month.
                    if (annualItem == null) {
                        year = EverestDataHelper.getDefaultYear(navigationList);
                    } else {
                        // The month's index in the matching year's navigation months becomes the
                        // position. For example, an item for the second listed month gives 1, so
                        // spinnerMonthList.get(1) becomes the pending month. If nothing matches,
                        // the position stays 0.
                        position = 0;

                        for (int i = 0; i < navigationList.size(); i++) {
                            if (annualItem.getYear().equals(navigationList.get(i).getYear())) {
                                List<Month> positionMonth = navigationList.get(i).getMonthList();

                                for (int j = 0; j < positionMonth.size(); j++) {
                                    if (annualItem.getMonth().equals(positionMonth.get(j).getMonth())) {
                                        position = j;
                                    }
                                }
                            }
                        }

                        year = annualItem.getYear();
                        spinnerMonthList = EverestDataHelper.getMonthList(navigationList, year);
                    }

                    currentYearSelected = String.valueOf(year);
                    yearList = EverestDataHelper.getYearList(navigationList);

                    spinnerMonthList = EverestDataHelper.getMonthList(navigationList, year);
                    if (spinnerMonthList != null && !spinnerMonthList.isEmpty()) {
                        int monthListSize = spinnerMonthList.size();

                        // A position past the end falls back to the first month. An empty or null
                        // list leaves currentMonthSelected unset.
                        if (position < monthListSize) {
                            pendingMonth = spinnerMonthList.get(position);
                        } else {
                            pendingMonth = spinnerMonthList.get(0);
                        }

                        currentMonthSelected = pendingMonth;
                    }

                    Timber.d("changeYear: currentYearSelected: "
                            + currentYearSelected
                            + " | currentMonthSelected: "
                            + currentMonthSelected
                            + " | currentSortingSelected: "
                            + currentSortingSelected);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView: " + TAG);

        View view = inflater.inflate(R.layout.fragment_mosaic_episode, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);

        if (!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }

        // TAB SEASON vs. MONTH
        setupSpinners(inflater);

        initRecyclerView();

        // AppBar
        EventBus.a().d(new AppEvents().new ActionBarIconEvent(1));

        return view;
    }

    @Override
    protected int getTitleResId() {
        return R.string.mosaic_title;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (subscription != null) {
            subscription.b();
        }
        // Records whether a request was still open at pause time, so that onResume can start it
        // again.
        reloadOnResume = teasersPending;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The old indicator is hidden with the stored token before loadTeasers shows a new one.
        if (reloadOnResume && loadingProgressView != null) {
            loadingId = loadingProgressView.hide(loadingId);
            loadTeasers();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // format is read directly here, so the fragment must come from a factory that supplied a
        // Format.
        ReportingUtils.trackFormat(format);
        if (getActivity() instanceof AppCompatActivity) {
            ((MainActivity) getActivity()).addOnBackPressListener(this);
        }

        EventBus.a().d(new AppEvents().new AppBarTitleEvent(format.getTitle()));
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainActivity) getActivity()).removeOnBackPressListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.a().c(this);
    }

    @Override
    public boolean onBackPress() {
        // Back always returns to the home fragment and reports the press as handled.
        BackStackController.showHomeFragment(getActivity());
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Icepick writes this fragment's fields before the superclass saves its own state.
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreate set the defaults and after setupSpinners, so restored picks
        // overwrite the fields that loadTeasers reads below. A null bundle leaves them as onCreate
        // set them.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Only the current mode's spinners exist, hence each null check; restoreDialog gets the
        // fragment manager so it can reattach its dialog.
        if (null != savedInstanceState) {
            FragmentManager fragmentManager = getFragmentManager();

            if (sortingSpinner != null) {
                sortingSpinner.restoreDialog(fragmentManager);
            }

            if (monthSpinner != null) {
                monthSpinner.restoreDialog(fragmentManager);
            }

            if (yearSpinner != null) {
                yearSpinner.restoreDialog(fragmentManager);
            }

            if (seasonSpinner != null) {
                seasonSpinner.restoreDialog(fragmentManager);
            }
        }

        // Every view creation starts a fresh request using the current selection.
        loadTeasers();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AppEvents.SpinnerItemClickedEvent itemClickEvent) {
        // getItemPosition names the spinner by the type number given in setupSpinners (1 sort, 2
        // season, 3 month, 4 year), and the spinner position indexes that spinner's list. The
        // resort or reload runs in the callback passed to closeDialog, while the shown title
        // changes right away.
        int position = itemClickEvent.getSpinnerPosition();

        switch (itemClickEvent.getItemPosition()) {
            case 1: // sort
                currentSortingSelected = sortingOptions.get(position);
                sortingSpinner.closeDialog(
                        () -> sortTeasers(currentSortingSelected)
                );
                sortingSpinner.setSelectedItemTitle(currentSortingSelected);
                break;

            case 2: // season
                // currentSeasonSelected is not changed here; onSeasonSelected takes the tab at the
                // same index from seasonTabs.
                String season = seasonList.get(position);
                seasonSpinner.closeDialog(
                        () -> onSeasonSelected(position)
                );
                seasonSpinner.setSelectedItemTitle(season);
                break;

            case 3: // month
                currentMonthSelected = spinnerMonthList.get(position);
                monthSpinner.closeDialog(
                        () -> onMonthSelected(position)
                );
                monthSpinner.setSelectedItemTitle(currentMonthSelected);
                break;

            case 4: // year
                currentYearSelected = yearList.get(position);
                yearSpinner.closeDialog(
                        () -> onYearSelected(position)
                );
                yearSpinner.setSelectedItemTitle(currentYearSelected);
                break;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AppEvents.SecondLevelBackEvent secondLevelBackEvent) {
        if (getActivity() != null) {
            BackStackController.showHomeFragment(getActivity());
        }
    }

    // ___ C A S T _________________________________________________________________________________

    @SuppressWarnings("unused")
    public void onEventMainThread(AppEvents.CastSessionStartedEvent sessionStartedEvent) {
        ReportingUtils.trackCastState(ReportingUtils
                .getReportingTitle(format), "on");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AppEvents.CastSessionEndedEvent sessionStartedEvent) {
        ReportingUtils.trackCastState(ReportingUtils
                .getReportingTitle(format), "off");
    }

    /**
     * Places each spinner's popup in a slot across the screen width. With a 1080 px phone screen,
     * month spans 0 to 270, year 270 to 540, sorting 540 to 1080 and season 0 to 540. On tablets,
     * the horizontal offset is added to the left edge. The last showDialog argument is a quarter
     * or a half of the width.
     */
    public void onSpinnerClick(View spinner) {

        SpinnerDialogLayout.TouchPosition touchPosition;

        int popupWidth = TeaserDimensionController.INSTANCE
                .screenWidth;

        switch (spinner.getId()) {
            case R.id.mosaic_spinner_year_layout:
                // Spinner YEAR

                if (yearSpinner == null) {
                    return;
                }

                touchPosition = new SpinnerDialogLayout.TouchPosition();
                touchPosition.top = getPopupY();
                touchPosition.left = EverestApp.isTablet() ? TeaserDimensionController.INSTANCE
                        .horizontalOffset + popupWidth / 4 : popupWidth / 4;
                touchPosition.right = popupWidth / 2;

                yearSpinner.setSelectedItemTitle(currentYearSelected);
                yearSpinner.setItems(yearList);
                yearSpinner.setTitle(activity.getString(R.string.spinner_year));
                yearSpinner.showDialog(getFragmentManager(), touchPosition, popupWidth / 4);
                break;

            case R.id.mosaic_spinner_month_layout:
                // Spinner MONTH

                if (monthSpinner == null) {
                    return;
                }

                touchPosition = new SpinnerDialogLayout.TouchPosition();
                touchPosition.top = getPopupY();
                touchPosition.left = EverestApp.isTablet() ? TeaserDimensionController.INSTANCE
                        .horizontalOffset : 0;
                touchPosition.right = popupWidth / 4;

                monthSpinner.setSelectedItemTitle(currentMonthSelected);
                monthSpinner.setItems(spinnerMonthList);
                monthSpinner.setTitle(activity.getString(R.string.spinner_month));
                monthSpinner.showDialog(getFragmentManager(), touchPosition, popupWidth / 4);
                break;

            case R.id.mosaic_spinner_sorting_layout:

                // The sorting spinner exists in both modes, so it gets no null check.
                touchPosition = new SpinnerDialogLayout.TouchPosition();
                touchPosition.top = getPopupY();
                touchPosition.left = EverestApp.isTablet() ? TeaserDimensionController.INSTANCE
                        .horizontalOffset + popupWidth / 2 : popupWidth / 2;
                touchPosition.right = popupWidth;

                sortingSpinner.setSelectedItemTitle(currentSortingSelected);
                sortingSpinner.setItems(sortingOptions);
                sortingSpinner.setTitle(activity.getString(R.string.spinner_sorting));
                sortingSpinner.showDialog(getFragmentManager(), touchPosition, popupWidth / 2);
                break;

            case R.id.mosaic_spinner_season_layout:
                if (seasonSpinner == null) {
                    return;
                }

                touchPosition = new SpinnerDialogLayout.TouchPosition();
                touchPosition.top = getPopupY();
                touchPosition.left = EverestApp.isTablet() ? TeaserDimensionController.INSTANCE
                        .horizontalOffset : 0;
                touchPosition.right = popupWidth / 2;

                // The title and items are set again on each open, so the popup shows the latest
                // season list.
                seasonSpinner.setSelectedItemTitle(currentSeasonSelected.getHeadline());
                seasonSpinner.setItems(seasonList);
                seasonSpinner.setTitle(activity.getString(R.string.spinner_season));
                seasonSpinner.showDialog(getFragmentManager(), touchPosition, popupWidth / 2);
                break;
        }
    }

    /**
     * Sorts teasers in place by the chosen option: 0 by episode descending, 1 by episode
     * ascending, 2 by broadcast start date descending, 3 by broadcast start date ascending. An
     * unmatched string keeps the current order. Nothing runs until the view, the adapter and a
     * loaded list all exist.
     */
    private void sortTeasers(String sortingString) {

        if (recyclerView != null && adapter != null && teasers != null) {

            recyclerView.smoothScrollToPosition(0);

            try {
                if (TextUtils.equals(sortingOptions
                        .get(0), sortingString)) {
                    // 0 neueste zuerst
                    Collections.sort(teasers, (lhs, rhs) -> { // -1 - less than, 1 - greater than, 0 - equal, all inverse for descending
                        // Comparing rhs with lhs puts larger episodes first, so episodes 3, 1, 2
                        // end up as 3, 2, 1.
                        return rhs
                                .getMovie()
                                .getEpisode()
                                .compareTo(
                                        lhs.getMovie()
                                                .getEpisode()
                                );
                    });

                } else if (TextUtils.equals(sortingOptions
                        .get(1), sortingString)) {
                    // 1 älteste zuerst
                    Collections.sort(teasers, (lhs, rhs) -> {
                        return lhs
                                .getMovie()
                                .getEpisode()
                                .compareTo(
                                        rhs.getMovie()
                                                .getEpisode()
                                );
                    });

                } else if (TextUtils.equals(sortingOptions
                        .get(2), sortingString)) {
                    // 2 zuletzt zuerst
                    Collections.sort(teasers, (lhs, rhs) -> {
                        return rhs
                                .getMovie()
                                .getBroadcastStartDate()
                                .compareTo(
                                        lhs.getMovie()
                                                .getBroadcastStartDate()
                                );
                    });

                } else if (TextUtils.equals(sortingOptions
                        .get(3), sortingString)) {
                    // 3 zuerst zuerst
                    Collections.sort(teasers, (lhs, rhs) -> {
                        return lhs
                                .getMovie()
                                .getBroadcastStartDate()
                                .compareTo(
                                        rhs.getMovie()
                                                .getBroadcastStartDate()
                                );
                    });
                }
            } catch (NullPointerException e) {
                // A teaser lacking a movie, episode or date throws during comparison; the
                // exception is only logged, and the list is still given to the adapter.
                Timber.d("changeSorting: " + e);
            }
            adapter.setTeasers(teasers);
            int resultCount = teasers
                    .size();
            // The teaser count goes into an AppBarAdditionalTitleEvent as text, so 12 teasers give
            // "12".
            EventBus.a().d(new AppEvents().new AppBarAdditionalTitleEvent(String.valueOf(resultCount)));
        }
    }

    /**
     * A new year re-derives that year's month list and the helper's default month, pushes both to
     * the month spinner and reloads. This is skipped when the view is gone.
     */
    private void onYearSelected(int position) {

        if (null != recyclerView) {
            recyclerView.smoothScrollToPosition(0);

            this.currentYearSelected = yearList.get(position);

            ArrayList<AnnualNavigation> navigationList = format
                    .getAnnualNavigationList();

            // Year entries must parse as integers, because they are turned back into numbers here.
            Integer year = Integer.valueOf(currentYearSelected);
            spinnerMonthList = EverestDataHelper.getMonthList(navigationList, year);
            currentMonthSelected = EverestDataHelper.getDefaultMonth(navigationList, year);

            if (monthSpinner != null) {
                monthSpinner.setSelectedItemTitle(currentMonthSelected);
                monthSpinner.setItems(spinnerMonthList);
                monthSpinner.refresh();
            }

            Timber.d("changeYear: currentYearSelected: "
                    + currentYearSelected
                    + " | currentMonthSelected: "
                    + currentMonthSelected
                    + " | spinnerMonthList.size: "
                    + spinnerMonthList.size());

            loadTeasers();
        }
    }

    private void onMonthSelected(int position) {

        if (null != recyclerView) {
            recyclerView.smoothScrollToPosition(0);
            // The month is taken again from the list, by the same index the event handler used.
            currentMonthSelected = spinnerMonthList.get(position);

            Timber.d("changeYear: currentYearSelected: "
                    + currentYearSelected
                    + " | currentMonthSelected: "
                    + currentMonthSelected);

            loadTeasers();
        }
    }

    /**
     * Unlike the year and month handlers, this one assumes the view still exists when the dialog
     * callback runs.
     */
    final void onSeasonSelected(int position) {

        recyclerView.smoothScrollToPosition(0);
        currentSeasonSelected = seasonTabs.get(position);

        Timber.d("changeYear: currentSeasonSelected: "
                + currentSeasonSelected.getHeadline());

        loadTeasers();
    }

    /**
     * Gives the popups' top edge: the bottom of scrollContainer's visible frame minus the toolbar
     * height, or 0 when there is no container.
     */
    private int getPopupY() {

        if (null == scrollContainer) {
            return 0;
        }

        Rect frame = new Rect();
        scrollContainer.getGlobalVisibleRect(frame);

        int popupY = RTLiLayout.StatusBarPosition.TOP == RTLiLayout.StatusBarPosition.BOTTOM ? frame.bottom : frame.bottom - TeaserDimensionController.INSTANCE
                .toolbarHeight;

        return popupY;
    }

    /**
     * Without activity or format, no spinner is created and all four stay null. Tab mode inflates
     * sorting and season spinners, annual mode inflates sorting, month and year, and each layout
     * is attached to percentLayout. The type numbers set here are what SpinnerItemClickedEvent
     * reports back.
     */
    private void setupSpinners(LayoutInflater inflater) {
        if (null == activity || format == null) {
            return;
        }

        // TAB SEASON vs. MONTH
        View includeView;
        if (isFormatTab) {
            includeView = inflater.inflate(R.layout.widget_mosaic_spinner_tab_season, percentLayout);
            sortingSpinner = (SpinnerDialogLayout) includeView.findViewById(R.id.mosaic_spinner_sorting_layout);
            sortingSpinner.setOnClickListener(v -> {
                onSpinnerClick(v);
            });

            seasonSpinner = (SpinnerDialogLayout) includeView.findViewById(R.id.mosaic_spinner_season_layout);
            seasonSpinner.setOnClickListener(v -> {
                onSpinnerClick(v);
            });

            seasonSpinner.setSpinnerType(2);
            seasonSpinner.setSelectedItem(currentSeasonSelected.getHeadline())
                    .setSpinnerType(2)
                    .apply();
        } else {
            includeView = inflater.inflate(R.layout.widget_mosaic_spinner_annual, percentLayout);
            sortingSpinner = (SpinnerDialogLayout) includeView.findViewById(R.id.mosaic_spinner_sorting_layout);
            sortingSpinner.setOnClickListener(v -> {
                onSpinnerClick(v);
            });

            monthSpinner = (SpinnerDialogLayout) includeView.findViewById(R.id.mosaic_spinner_month_layout);
            monthSpinner.setOnClickListener(v -> {
                onSpinnerClick(v);
            });

            monthSpinner.setItems(spinnerMonthList)
                    .setSelectedItem(currentMonthSelected)
                    .setSpinnerType(3)
                    .apply();

            yearSpinner = (SpinnerDialogLayout) includeView.findViewById(R.id.mosaic_spinner_year_layout);
            yearSpinner.setOnClickListener(v -> {
                onSpinnerClick(v);
            });

            yearSpinner.setItems(yearList)
                    .setSelectedItem(currentYearSelected)
                    .setSpinnerType(4)
                    .apply();
        }

        sortingSpinner.setItems(sortingOptions)
                .setSelectedItem(currentSortingSelected)
                .setSpinnerType(1)
                .apply();
    }

    private void initRecyclerView() {

        // Chooses columns by device: 1 on phones, 4 for the large layout and 2 otherwise. Every
        // item spans one column, and the adapter is given the same number as its header count.
        if (EverestApp.isPhone()) {
            spanCount = 1;
        } else if (TeaserDimensionController.INSTANCE.isLargeLayout) {
            spanCount = 4;
        } else { // default
            spanCount = 2;
        }

        GridInsetDecoration gridInsetDecoration = new GridInsetDecoration(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        recyclerView.addItemDecoration(gridInsetDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);

        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        adapter = new MosaicEpisodeAdapter(activity, spanCount);
        adapter.setHeaderCount(this.spanCount);
        // A click plays the teaser at that index from position 0 with video start reporting on;
        // indexes past the list are ignored.
        adapter.setItemClickListener(position -> {
            if (position < teasers.size()) {
                Teaser teaser = teasers.get(position);
                ReportingData reportingData = ReportingUtils.createReportingData(teaser);
                reportingData.setReportVideoStart(true);

                VideoController.INSTANCE.playVideo(getActivity(), teaser, reportingData, 0, false);
            }
        });

        super.setupRecyclerView(recyclerView, adapter);
    }

    List<Teaser> teasers;

    /**
     * Needs a bound loadingProgressView, so it runs only while a view exists. Tab mode fetches
     * pages for the chosen season tab id. Annual mode fetches by format id, year and the month
     * number derived from the month name. Results go to onTabTeasersLoaded or onTeasersLoaded and
     * errors go to onLoadError, and the returned subscription replaces the old one.
     */
    private void loadTeasers() {

        this.loadingId = loadingProgressView.show();
        teasersPending = true;
        // A pause during this request sets reloadOnResume again from teasersPending.
        reloadOnResume = false;

        // TAB SEASON vs. MONTH
        if (isFormatTab) {
            subscription = NetworkServiceClient

                    .getInstance()

                    .getFormatTabPages(currentSeasonSelected.getId())
                    .a(
                            result -> onTabTeasersLoaded(result),
                            error -> onLoadError(error)
                    );
        } else {
            final String monthNumber = EverestDataHelper
                    .getMonthNumber(currentMonthSelected);

            subscription = NetworkServiceClient

                    .getInstance()

                    .getAnnualTeaserSet(String.valueOf(formatId), currentYearSelected, monthNumber)
                    .a(
                            result -> onTeasersLoaded(result),
                            error -> onLoadError(error)
                    );
        }
    }

    /**
     * Only annual responses are handled; any other type just clears the pending flag. The three
     * annual-mode spinners are marked as loaded before the list is sorted and shown.
     */
    private void onTeasersLoaded(Object response) {
        teasersPending = false;
        if (response instanceof AnnualTeaserSetResponse) {
            Timber.d("onNextAnnual: ");
            loadingId = loadingProgressView.hide(loadingId);

            teasers = ((AnnualTeaserSetResponse) response)
                    .getTeaserSetItem()
                    .getTeaserSetInformation()
                    .getTeasers();

            sortingSpinner.onDataLoaded();
            yearSpinner.onDataLoaded();
            monthSpinner.onDataLoaded();

            sortTeasers(currentSortingSelected);
        }
    }

    private void onLoadError(Throwable error) {
        Timber.d("onError: " + error);
        // While the fragment is attached, the error path hides the loader, empties the adapter and
        // shows an error tagged with this class name.
        teasersPending = false;

        if (getActivity() != null) {
            loadingProgressView.hide(loadingId);
            adapter.clearTeasers();

            ErrorBuilder builder = new ErrorBuilder(getActivity());
            builder.setThrowable(error)
                    .setTag(MosaicEpisodeFragment.class
                            .getSimpleName())
                    .show();
        }
    }

    /**
     * There are three outcomes. A pages response fills and sorts the list and shows the grid. A
     * pages error hides the grid and shows the empty text of the tab whose id equals the error id.
     * Anything else only empties the adapter. The last two set the extra title to "0".
     */
    private void onTabTeasersLoaded(Object response) {
        Timber.d("onNextTab: ");
        teasersPending = false;

        if (loadingProgressView != null) {
            loadingId = loadingProgressView.hide(loadingId);
        }

        if (response instanceof FormatTabPagesResponse) {
            teasers = ((FormatTabPagesResponse) response)
                    .getTeaserSetItem()
                    .getTeaserSetInformation()
                    .getTeasers();
            sortingSpinner.onDataLoaded();
            seasonSpinner.setItems(seasonList);
            seasonSpinner.setSelectedItem(currentSeasonSelected.getHeadline());
            seasonSpinner.onDataLoaded();

            sortTeasers(currentSortingSelected);
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        } else if (response instanceof FormatTabPagesError) {
            FormatTabPagesError error = (FormatTabPagesError) response;
            adapter.clearTeasers();

            recyclerView.setVisibility(View.GONE);

            String emptyText;
            // If no tab matches, the empty view keeps its earlier text and visibility.
            for (FormatTab tab : format
                    .getTabSeasonIdList()) {
                if (tab.getId()
                        .equals(error.getErrorIdFor404())) {
                    emptyText = tab.getEmptyListText();
                    emptyTextView.setText(emptyText);
                    emptyTextView.setVisibility(View.VISIBLE);
                }
            }
            EventBus.a().d(new AppEvents().new AppBarAdditionalTitleEvent(String.valueOf(0)));
        } else {
            adapter.clearTeasers();
            EventBus.a().d(new AppEvents().new AppBarAdditionalTitleEvent(String.valueOf(0)));
        }
    }
}
