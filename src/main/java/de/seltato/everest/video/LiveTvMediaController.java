/*
 * Runs the player controls overlay for a live stream with a row of station buttons.
 * generateControllerView() binds the views, makes the toolbar the action bar, and builds
 * stationMap once from the AppSession station list. show() reads the current now/next entry from
 * VideoSession, shows the station row, and highlights that entry's station. A station tap
 * re-highlights and then starts the matching EPG entry through VideoController.
 * changeStationSelection() iterates stationMap, so generateControllerView() must have run before
 * show() or any station click. The seek callbacks only log, and the stop button calls a static
 * listener shared by every instance.
 */
package de.seltato.everest.video;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import de.greenrobot.event.EventBus;
import de.seltato.everest.EverestApp;
import de.seltato.everest.domain.AppSession;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.model.json.Epg;
import de.seltato.everest.model.json.EpgItems;
import de.seltato.everest.model.json.NowNext;
import de.seltato.everest.model.json.Station;
import de.seltato.everest.model.pojo.ReportingData;
import de.seltato.everest.util.ReportingUtils;
import de.seltato.everest.util.SystemUiUtils;
import de.seltato.everest.view.actionview.ActionView;
import de.seltato.tvnow.R;
import de.seltato.videoplayer.BaseMediaController;
import de.seltato.videoplayer.IVideoSurface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("CanBeFinal")
public class LiveTvMediaController extends BaseMediaController {

    @BindView(R.id.media_control_title)
    TextView titleTextView;

    @BindView(R.id.media_control_now)
    TextView nowTextView;

    @BindView(R.id.station_selection_layout)
    LinearLayout stationSelectionLayout;

    @BindView(R.id.player_station_rtlplus)
    ImageView rtlPlusButtonImageView;

    @BindView(R.id.player_station_toggoplus)
    ImageView toggoPlusButtonImageView;

    @BindView(R.id.media_control_toolbar_fullscreen)
    Toolbar toolbarFullScreen;

    private ActionBar actionBar;
    private TextView actionBarTextView;
    private ActionView actionView;

    private AppCompatActivity activity;
    /**
     * Set on each show() from VideoSession.a().d(); changeStationSelection highlights this entry's
     * station.
     */
    private NowNext now;
    /**
     * Maps a station id to its button's view and drawables. It holds only stations that both
     * appear in the AppSession list and have a case in getStationButtonByStationId.
     */
    private HashMap<String, StationButton> stationMap;
    /**
     * Static, so one listener serves every instance and outlives them until it is replaced.
     */
    private static OnButtonClickedListener onStopButtonClickedListener;

    public LiveTvMediaController(Context context, IVideoSurface videoSurface) {
        super(context, videoSurface);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @OnClick(R.id.player_button_stop)
    public void stopButton() {
        if (LiveTvMediaController.onStopButtonClickedListener != null) {
            LiveTvMediaController.onStopButtonClickedListener.onButtonClicked();
        }
    }

    @Optional
    @OnClick(R.id.player_station_rtl)
    public void playStationRtl() {
        // The highlight is recomputed from the stored now entry before the new station is
        // requested, so it still shows the station of the last show() until the next show().
        changeStationSelection();
        onItemClicked("rtl");
    }

    @Optional
    @OnClick(R.id.player_station_rtl2)
    public void playStationRtl2() {
        changeStationSelection();
        onItemClicked("rtl2");
    }

    @Optional
    @OnClick(R.id.player_station_vox)
    public void playStationVox() {
        changeStationSelection();
        onItemClicked("vox");
    }

    @Optional
    @OnClick(R.id.player_station_superrtl)
    public void playStationSuperRtl() {
        changeStationSelection();
        onItemClicked("superrtl");
    }

    @Optional
    @OnClick(R.id.player_station_rtlnitro)
    public void playStationRtlNitro() {
        changeStationSelection();
        onItemClicked("nitro");
    }

    @Optional
    @OnClick(R.id.player_station_ntv)
    public void playStationNtv() {
        changeStationSelection();
        onItemClicked("ntv");
    }

    @Optional
    @OnClick(R.id.player_station_rtlplus)
    public void playStationRtlPlus() {
        changeStationSelection();
        onItemClicked("rtlplus");
    }

    @Optional
    @OnClick(R.id.player_station_toggoplus)
    public void playStationToggoPlus() {
        changeStationSelection();
        onItemClicked("toggoplus");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.widget_mediacontrol_livestream_landscape;
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        Timber.d("onStopTrackingTouch: ");
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        Timber.d("onStartTrackingTouch: ");
    }

    @Override
    public void seekTo(int i) {
        Timber.d("seekTo: " + i);
    }

    @Override
    protected View generateControllerView() {
        Timber.d("generateControllerView: ");
        View v = super.generateControllerView();
        // Binding comes first, because both setup steps read the bound fields.
        ButterKnife.bind(this, v);
        setupFullScreenActionBar();
        setupStationButtons();
        if (v != null) {
            v.setOnTouchListener(this);
        }
        return v;
    }

    private void setupStationButtons() {
        // The map is built only once per controller, so later calls reuse it. A station listed
        // twice keeps the button from its last occurrence.
        if (stationMap == null) {
            Timber.d("setupViews: new stationMap");
            List<Station> listStations = AppSession.a().b().getListStations();
            stationMap = new HashMap<>();
            // Stations whose id has no matching case get a null button and are left out of the
            // map.
            for (Station model : listStations) {
                final StationButton stationButton = getStationButtonByStationId(model);
                if (stationButton != null) {
                    stationMap.put(model.getStationId(), stationButton);
                }
            }
        }
    }

    private StationButton getStationButtonByStationId(Station model) {

        StationButton button = null;

        switch (model.getStationId()) {
            case "rtl":
                button = new StationButton().configure(R.id.player_station_rtl,
                        R.drawable.channel_logo_rtl, R.drawable.filter_logo_rtl_selected);
                break;
            case "vox":
                button = new StationButton().configure(R.id.player_station_vox,
                        R.drawable.channel_logo_vox, R.drawable.filter_logo_vox_selected);
                break;
            case "rtl2":
                button = new StationButton().configure(R.id.player_station_rtl2,
                        R.drawable.channel_logo_rtl2, R.drawable.filter_logo_rtl2_selected);
                break;
            case "nitro":
                button = new StationButton().configure(R.id.player_station_rtlnitro,
                        R.drawable.channel_logo_rtlnitro, R.drawable.filter_logo_rtlnitro_selected);
                break;
            case "superrtl":
                button = new StationButton().configure(R.id.player_station_superrtl,
                        R.drawable.channel_logo_superrtl, R.drawable.filter_logo_superrtl_selected);
                break;
            case "ntv":
                button = new StationButton().configure(R.id.player_station_ntv,
                        R.drawable.channel_logo_ntv, R.drawable.filter_logo_ntv_selected);
                break;
            case "toggoplus":
                // For these two ids, the button views are made visible here as a side effect, so
                // they appear only when the station list includes them.
                if (toggoPlusButtonImageView != null) {
                    toggoPlusButtonImageView.setVisibility(View.VISIBLE);
                }
                
                button = new StationButton().configure(R.id.player_station_toggoplus,
                        R.drawable.channel_logo_toggoplus, R.drawable.filter_logo_toggoplus_selected);
                break;
            case "rtlplus":
                if (rtlPlusButtonImageView != null) {
                    rtlPlusButtonImageView.setVisibility(View.VISIBLE);
                }
                
                button = new StationButton().configure(R.id.player_station_rtlplus,
                        R.drawable.channel_logo_rtlplus, R.drawable.filter_logo_rtlplus_selected);
                break;
            // Any other id returns null.
            default:  {}
        }
        
        return button;
    }

    @Override
    public void show() {
        Timber.d("show: ");
        super.show();
        SystemUiUtils.showSystemUi(activity);
        // now is dereferenced below without a null check, so VideoSession must hold a now/next
        // entry whenever the controls are shown.
        now = VideoSession.a().d();
        if (actionBar != null) {
            actionBar.show();
        }
        if (actionBarTextView != null) {
          actionBarTextView.setText(EverestDataHelper.e(now.getStation()));
        }
        if (stationSelectionLayout != null) {
            stationSelectionLayout.setVisibility(View.VISIBLE);
        }
        // This can set the title from an EPG entry, but the now title written below replaces it
        // whenever it is non-null.
        changeStationSelection();

        String value = now.getTitle();
        if (value != null && titleTextView != null) {
            titleTextView.setText(value);
            setFontSize();
        }
    }

    @Override
    public void hide() {
        Timber.d("hide: ");
        // Besides the system UI, the action bar and the controller view, the station row is also
        // hidden.
        isVisible = false;
        SystemUiUtils.hideSystemUi(activity);
        if (actionBar != null) {
            actionBar.hide();
        }
        if (controllerView != null) {
            controllerView.setVisibility(View.GONE);
        }
        if (stationSelectionLayout != null) {
            stationSelectionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The static listener replaces any earlier one for all instances; passing null turns the stop
     * button into a no-op.
     */
    public static void setOnStopButtonClickedListener(OnButtonClickedListener onStopButtonClickedListener) {
        LiveTvMediaController.onStopButtonClickedListener = onStopButtonClickedListener;
    }

    private void setupFullScreenActionBar() {
        if (toolbarFullScreen != null) {
            // The toolbar is swapped in first so that getSupportActionBar() returns a bar tied to
            // it; the blank title leaves only the custom view visible.
            activity.setSupportActionBar(toolbarFullScreen);
            actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(R.layout.actionbar_custom_layout_fullscreen);
                actionBarTextView = (TextView) toolbarFullScreen.findViewById(R.id.actionbar_text);
                actionView = (ActionView) toolbarFullScreen.findViewById(R.id.actionbar_button);
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleActionBarClickEvents();
                    }
                });
                actionView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleActionBarClickEvents() {
        Timber.d("handleActionBarClickEvents: ");
        // The action bar button posts a StopPlayerEvent through EventBus.a().d rather than calling
        // the stop listener.
        EventBus.a().d(new AppEvents().new StopPlayerEvent());
    }

    private void changeStationSelection() {

        //unselect all buttons
        for (Map.Entry<String, StationButton> data : stationMap.entrySet()) {
            unSelect(data.getValue());
        }

        if (now != null) {
            // A station that is missing from the map yields null, which select ignores, so then no
            // button stays highlighted.
            select(stationMap.get(now.getStation()));
        }

        EpgItems model = VideoSession.a().x();
        // The first EPG entry whose station equals now's station supplies the action bar text and
        // the title; the loop stops at that first match.
        if (model != null && model.getEpgArrayList() != null) {
            for (int i = 0; i < model.getEpgArrayList().size(); i++) {
                Epg epg = model.getEpgArrayList().get(i);
                if (TextUtils.equals(epg.getStation(), now.getStation())) {

                    if (actionBarTextView != null) {
                        actionBarTextView.setText(EverestDataHelper.e(epg.getStation()));
                    }
                    if (titleTextView != null) {
                        titleTextView.setText(epg.getNow().getTitle());
                    }
                    break;
                }
            }
        }
    }

    private void select(StationButton filterButton) {
        if (controllerView != null && filterButton != null) {

            // Highlighting swaps in the selected drawable on a white background, and unSelect
            // restores the unselected drawable on trans_black_50.
            ImageView imageView = (ImageView) controllerView.findViewById(filterButton.viewId);
            imageView.setImageResource(filterButton.selectedImageRes);
            imageView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void unSelect(StationButton filterButton) {
        if (controllerView != null && filterButton != null) {

            ImageView imageView = (ImageView) controllerView.findViewById(filterButton.viewId);
            if (imageView != null) {
              imageView.setImageResource(filterButton.unselectedImageRes);
              imageView.setBackgroundColor(getResources().getColor(R.color.trans_black_50));
            }
        }
    }

    private void setFontSize()  {
        
        // TextView.setTextSize(float) takes sp. Both views must be bound whenever EverestApp.isPhone()
        // is false.
        if (!EverestApp.isPhone()) {
            // On phones the sizes from the layout stay unchanged. The method is called only after
            // a non-null title has been set.
            titleTextView.setTextSize(20);
            nowTextView.setTextSize(20);            
        }
    }

    /**
     * Media Controller Button clicked.
     * @param mappedStationId Station String
     */
    private void onItemClicked(String mappedStationId) {
        // Nothing happens if VideoSession has no EPG list or no entry for the station.
        EpgItems model = VideoSession.a().x();
        if (model != null) {

            final Epg epg = model.getEpgFromStation(mappedStationId);
            if (epg != null) {
                // The restart flag is the negation of VideoSession.a().j(). The entry's now item
                // is what gets played.
                final boolean doRestartVideo = !VideoSession.a().j();
                // Reporting uses the station of the EPG entry that is about to be played.
                ReportingData reportingData = ReportingUtils.i(epg.getStation());
              VideoController.a().a(activity,
                  epg.getNow(),
                  reportingData,
                        doRestartVideo,
                        true);
            }
        }
    }

    /**
     * Holds the three resource ids for one station button; configure fills them and returns the
     * same instance so it can be chained after construction.
     */
    private class StationButton {
        private int viewId;
        private int unselectedImageRes;
        private int selectedImageRes;

        public StationButton configure(int viewId, int unselectedImageRes, int selectedImageRes) {
            this.viewId = viewId;
            this.unselectedImageRes = unselectedImageRes;
            this.selectedImageRes = selectedImageRes;
            return this;
        }
    }
}
