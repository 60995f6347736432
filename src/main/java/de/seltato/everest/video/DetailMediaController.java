/*
 * Runs the player controls overlay for a single video. generateControllerView() inflates the
 * layout, binds its views, and makes the layout's toolbar the activity's action bar. Each show()
 * fills the headline, subheadline and action bar text from the surface's current video. The first
 * show() that finds a video also builds a horizontal teaser strip from VideoSession, and tapping a
 * teaser starts that teaser through VideoController. hide() hides the system UI, the action bar
 * and the controller view together, and the action bar button posts a StopPlayerEvent.
 */
package de.seltato.everest.video;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.seltato.everest.EverestApp;
import de.seltato.everest.adapter.CoverFlowAdapter;
import de.seltato.everest.controller.TeaserDimensionController;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.interfaces.OnItemClickListener;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.model.pojo.ReportingData;
import de.seltato.everest.model.pojo.ResumeOptions;
import de.seltato.everest.util.ReportingUtils;
import de.seltato.everest.util.ScreenUtils;
import de.seltato.everest.util.StationUtils;
import de.seltato.everest.util.SystemUiUtils;
import de.seltato.everest.view.actionview.ActionView;
import de.seltato.tvnow.R;
import de.seltato.videoplayer.BaseMediaController;
import de.seltato.videoplayer.IVideoSurface;
import de.seltato.videoplayer.videos.AbstractVideo;

import timber.log.Timber;

/**
 * The bound fields are optional and stay null when the layout lacks their views, which is why
 * every use checks them first.
 */
@SuppressWarnings("CanBeFinal")
public class DetailMediaController extends BaseMediaController implements View.OnClickListener {

    @BindView(R.id.videoplayer_headline)
    TextView title;

    @BindView(R.id.videoplayer_sub_headline)
    TextView subTitle;

    @BindView(R.id.media_control_toolbar_fullscreen)
    Toolbar toolbarFullScreen;

    @BindView(R.id.video_bar_recyclerview)
    RecyclerView videoBarRecyclerView;

    /**
     * Assigned only in setupFullScreenActionBar, and only when the layout contains the fullscreen
     * toolbar; show() and hide() skip it while it is null.
     */
    protected ActionBar actionBar;
    protected TextView actionBarTextView;

    private ActionView actionView;
    private AppCompatActivity activity;
    /**
     * Stays null until the first show() with a video; once set, it marks the teaser strip as built
     * so later show() calls leave the strip alone.
     */
    private CoverFlowAdapter coverFlowAdapter;

    /**
     * activity is assigned only when the context is an AppCompatActivity; the action bar setup and
     * the system UI calls rely on it.
     */
    public DetailMediaController(Context context, IVideoSurface videoSurface) {
        super(context, videoSurface);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.widget_mediacontrol_vod_landscape;
    }

    @Override
    protected View generateControllerView() {
        Timber.d("generateControllerView: ");
        View v = super.generateControllerView();
        // Binding must run before setupFullScreenActionBar, because that method reads
        // toolbarFullScreen from the fields filled here.
        ButterKnife.bind(this, v);
        setupFullScreenActionBar();
        if (v != null) {
            // The controller itself receives touches on the root view.
            v.setOnTouchListener(this);
        }
        return v;
    }

    @Override
    public void show() {
        Timber.d("show: ");
        // The base class show() runs first, and only then are the system UI and action bar shown
        // and the texts filled.
        super.show();
        SystemUiUtils.showSystemUi(activity);

        if (actionBar != null) {
            actionBar.show();
        }

        AbstractVideo video = this.surfaceView.getVideoState().getVideo();

        if (video != null) {
            String value = video.getTitle();
            // The headline and subheadline are made visible only when the video provides a value;
            // a null value leaves whatever text and visibility the view already had.
            if (value != null && title != null) {
                title.setText(value);
                title.setVisibility(View.VISIBLE);
            }

            String str = video.getActionBarTitle();
            if (str != null && actionBarTextView != null) {
                actionBarTextView.setText(str);
            }

            String str2 = video.getSubtitle();
            if (str2 != null && subTitle != null) {
                subTitle.setText(str2);
                subTitle.setVisibility(View.VISIBLE);
            }

          // Runs only when a video exists; because of its guard, the strip is built on the first
          // such call only.
          showVideoBar();
        }
    }

    @Override
    public void hide() {
        Timber.d("hide: ");
        // Hiding is done directly here by clearing isVisible and setting the controller view to
        // GONE, together with the system UI and the action bar.
        isVisible = false;
        SystemUiUtils.hideSystemUi(activity);
        if (actionBar != null) {
            actionBar.hide();
        }
        if (controllerView != null) {
            controllerView.setVisibility(View.GONE);
        }
    }

    private void setupFullScreenActionBar() {
        if (toolbarFullScreen != null) {
            // Swapping the toolbar in as the support action bar is what makes
            // getSupportActionBar() below return an action bar tied to it.
            activity.setSupportActionBar(toolbarFullScreen);
            actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // The title is blanked so that only the custom view is visible; the text view and
                // the button are then looked up inside the toolbar, where setCustomView placed the
                // layout.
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
        // StopPlayerEvent is an inner class of AppEvents, so it needs an AppEvents instance; the
        // event is handed to EventBus.a().d rather than stopping the player here.
        EventBus.a().d(new AppEvents().new StopPlayerEvent());
    }

    private void showVideoBar() {

        // Needs the strip view to be bound; the null check on coverFlowAdapter keeps the scroll
        // listener from being added twice and stops the adapter from being rebuilt on later show()
        // calls.
        if (videoBarRecyclerView != null && coverFlowAdapter == null) {

            // stop hiding controller bar functionality when recycler view is scrolled actively
            videoBarRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Timber.d("onScrollStateChanged: newState: " + newState);

                    // hide only when video is playing
                    if (!isPaused) {
                        if (visibilityHandler != null) {
                            // Applies only while not paused. While a scroll is in progress, the
                            // pending message 2 on visibilityHandler is removed. When the strip
                            // settles to idle, the message is queued again to fire after 5000 ms,
                            // so the delay restarts from the end of each scroll.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                visibilityHandler.sendEmptyMessageDelayed(2, 5000);
                            } else {
                                visibilityHandler.removeMessages(2);
                            }
                        }
                    }
                }
            });

            int itemWidth = 0;
            int recyclerViewHeight = 0;

            // On phones the item height is derived from the width at 16:9. For example, a width of
            // 320 gives 320 / 16 * 9 = 180, and the strip height is then 180 plus twice
            // ScreenUtils.a(10).
            if (EverestApp.isPhone()) {
                itemWidth = TeaserDimensionController.a().a.b;
                int itemHeight = (int) (itemWidth / 16F * 9F);
                recyclerViewHeight = itemHeight + ScreenUtils.a(10) * 2;
            } else {
                // Other devices take both width and height from the TeaserDimensionController
                // values instead of computing a ratio.
                itemWidth = TeaserDimensionController.a().a.b;
                int itemHeight = TeaserDimensionController.a().a.a;
                recyclerViewHeight = itemHeight + ScreenUtils.a(10) * 2;
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            // The adapter gets the item width computed above and the teaser list from
            // VideoSession.a().u(). Its click callback goes to onItemClick.
            coverFlowAdapter = new CoverFlowAdapter(555);
            coverFlowAdapter.a(new OnItemClickListener() {
                @Override
                public void a(Teaser teaser) {
                    onItemClick(teaser);
                }

            });
            coverFlowAdapter.d(true);
            coverFlowAdapter.d(itemWidth);
            coverFlowAdapter.a(VideoSession.a().u());
            coverFlowAdapter.d();
            videoBarRecyclerView.setLayoutManager(layoutManager);
            videoBarRecyclerView.setHasFixedSize(true);
            videoBarRecyclerView.setAdapter(coverFlowAdapter);
            // The height is written straight into the existing layout params before the view is
            // made visible, so the strip height matches the item height plus padding computed
            // above.
            videoBarRecyclerView.getLayoutParams().height = recyclerViewHeight;
            videoBarRecyclerView.setVisibility(View.VISIBLE);

            // scroll the video bar to the current video
            int currentPosition = VideoSession.a().v();
            videoBarRecyclerView.scrollToPosition(currentPosition);
        }
    }

    /**
     * Does nothing unless both the teaser and its movie are present.
     */
    final void onItemClick(Teaser movie) {
        if (movie != null && movie.getMovie() != null) {
            // Both validators are stopped before the next video is requested.
            ConcurrencyValidator.getOrCreate().stop();
            BlockingValidator.getInstance().stop();
            Timber.d("onItemClick: " + movie.getMovie().getTitle());
            // The station's reporting value is taken from StationUtils and used only in the
            // reporting comment.
            String station = StationUtils.a(movie.getMovie().getFormat().getStation()).getReporting();
            ReportingData reportingData = new ReportingData();
            // Reporting asks for a video-start report, and the resume options pass false for all
            // three flags.
            reportingData.setAgofCode(ReportingUtils.a(movie, true));
            reportingData.setComment(ReportingUtils.b(movie, station));
            reportingData.setReportVideoStart(true);
            ResumeOptions resumeOptions = new ResumeOptions(false, false, false);
            // Playback is handed to VideoController together with the activity, the teaser, the
            // reporting data, the value 2 and the resume options.
            VideoController.a().a(activity, movie, reportingData, 2, resumeOptions, true);
        }
    }
}
