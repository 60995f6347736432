/*
 * Post-video screen that shows the next episode and plays it after a countdown. onCreate takes the
 * current video from VideoSession and finishes if there is none; otherwise loadNextEpisode asks
 * NetworkServiceClient for the following movie. A Movie result starts the countdown, and anything
 * else closes the screen. startCountdown shows the screen and ticks once a second. On the tenth
 * tick, or when the user taps the now button, startPlayback wraps the movie in a Teaser with
 * reporting data and hands it to VideoController. cancelAutoPlay stops the pending request and
 * timer and can also finish the screen; it runs on every exit path and in onStop.
 */
package de.seltato.everest.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.seltato.everest.EverestApp;
import de.seltato.everest.controller.TeaserDimensionController;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.model.TeaserType;
import de.seltato.everest.model.json.Format;
import de.seltato.everest.model.json.Movie;
import de.seltato.everest.model.json.Teaser;
import de.seltato.everest.model.pojo.ReportingData;
import de.seltato.everest.model.pojo.ResumeOptions;
import de.seltato.everest.util.ImageViewUtils;
import de.seltato.everest.util.ReportingUtils;
import de.seltato.everest.util.StationUtils;
import de.seltato.everest.video.Video;
import de.seltato.everest.video.VideoController;
import de.seltato.everest.video.VideoSession;
import de.seltato.everest.view.actionview.ActionView;
import de.seltato.tvnow.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class AutoPlayActivity extends AppCompatActivity
{

    @BindView(R.id.view_autoplay_actionbar_text)
    TextView actionBarTextView;
    @BindView(R.id.view_autoplay_actionbar_layout)
    RelativeLayout autoPlayActionBarLayout;
    @BindView(R.id.video_autoplay_image_blur)
    ImageView autoPlayBlurImageView;
    @BindView(R.id.view_autoplay_content_layout)
    RelativeLayout autoPlayContentLayout;
    @BindView(R.id.video_autoplay_image_small)
    ImageView autoPlayImageView;
    @BindView(R.id.actionbar_button)
    ActionView backButton;
    @BindView(R.id.video_autoplay_cancel_button)
    TextView cancelButton;
    @BindView(R.id.video_autoplay_countdown_textview)
    TextView countDownTextView;
    @BindView(R.id.video_autoplay_now_button)
    FrameLayout nowButton;
    @BindView(R.id.video_autoplay_subtitle_textview)
    TextView subTitleTextView;
    @BindView(R.id.video_autoplay_title_textview)
    TextView titleTextView;

    /**
     * Kept so cancelAutoPlay can stop the episode request and the timer from any exit path.
     */
    private Subscription loadSubscription = Subscriptions.a();
    private Subscription timerSubscription = Subscriptions.a();
    private Subscription playSubscription = Subscriptions.a();

    /**
     * Set by loadNextEpisode before startCountdown runs; startPlayback dereferences it without a
     * check.
     */
    Movie nextMovie;
    private VideoSession videoSession;
    private Video video;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_autoplay);
        Timber.d("onCreate: ");
        ButterKnife.bind(this);

        videoSession = VideoSession.INSTANCE;
        video = videoSession.getVideo();

        // With no current video there is nothing to follow, and loadNextEpisode would need its
        // index, so the screen closes at once.
        if (video == null)
        {
            finish();
        }
        else
        {
            loadNextEpisode();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Leaving the foreground stops the countdown without finishing, so playback cannot start
        // from the background.
        cancelAutoPlay(false);
    }

    private void loadNextEpisode()
    {
        loadSubscription = NetworkServiceClient.INSTANCE.getNextMovie(video.getIndex()).subscribe(o ->
        {
            Timber.d("loadAutoPlayNextVideo: " + o);
            if (o instanceof Movie)
            {
                nextMovie = (Movie) o;
                startCountdown();
            }
            else
            {
                cancelAutoPlay(true);
            }
        }, o ->
        {
            // A failed request closes the screen, the same as a result that is not a Movie.
            Throwable async = (Throwable) o;
            Timber.d("loadAutoPlayNextVideo: " + async);
            cancelAutoPlay(true);
        }
        );
    }

    final void startCountdown()
    {
        showAutoPlayScreen();

        // Observable.interval emits 0, 1, 2 and so on, one second apart, on an RxJava background
        // scheduler by default.
        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS).subscribe(new Observer<Long>()
        {
            @Override
            public void onCompleted()
            {
                Timber.d("onCompleted:");
                cancelAutoPlay(true);
            }

            @Override
            public void onError(Throwable e)
            {
                Timber.d("onError: " + e);
                cancelAutoPlay(true);

            }

            @Override
            public void onNext(final Long countDown)
            {
                Timber.d("onNext: " + countDown);
                // Each tick is posted to the main looper because the views may only be touched on
                // the UI thread.
                new Handler(getMainLooper()).post(() ->
                    {
                    // startPlayback after 10 Seconds
                    if (countDown >= 9)
                    {
                        Timber.d("onNext: Stop AutoPlay after 10 seconds");
                        ReportingUtils.trackAutoPlay("autoStart");
                        startPlayback(false, 1);
                        cancelAutoPlay(false);
                    }

                    if (countDownTextView != null)
                    {
                        // The screen starts at 10 from showAutoPlayScreen; tick 0 gives 10 - 1 =
                        // 9, and tick 9 gives 0, which is still written after playback starts.
                        int number = (int) (10 - (countDown + 1));
                        String countDownText = getString(R.string.video_autoplay_countdown, number);
                        countDownTextView.setText(countDownText);
                    }
                }
                );

            }
        });
    }

    private void showAutoPlayScreen()
    {
        ReportingUtils.trackAutoPlay("show");
        // On phones the action bar row is hidden.
        if (EverestApp.isPhone())
        {
            autoPlayActionBarLayout.setVisibility(View.GONE);
        }
        nowButton.setVisibility(View.VISIBLE);
        // A user start reports the video start and passes state 2, while the timer path passes
        // false and 1.
        nowButton.setOnClickListener(view ->
        {
            ReportingUtils.trackAutoPlay("startedByUser");
            startPlayback(true, 2);
            cancelAutoPlay(false);
        });

        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(view ->
            {
            ReportingUtils.trackAutoPlay("cancel");
            cancelAutoPlay(true);
        });

        if (backButton != null)
        {
            // This only finishes the activity; the subscriptions are then stopped by onStop
            // through cancelAutoPlay.
            backButton.setOnClickListener(view ->
                {
                ReportingUtils.trackAutoPlay("cancel");
                AutoPlayActivity.this.finish();
            });
        }

        if (countDownTextView != null)
        {
            String countDownText = getString(R.string.video_autoplay_countdown, 10);
            countDownTextView.setText(countDownText);
        }

        if (nextMovie != null)
        {
            Format format = nextMovie.getFormat();
            // Without a format, the titles and images are left as the layout sets them.
            if (format != null)
            {
                EverestDataHelper.TeaserHeaderData headerData = EverestDataHelper.getTeaserHeaderData(nextMovie, TeaserDimensionController.INSTANCE.headerWidth, TeaserDimensionController.INSTANCE.headerHeight);

                if (actionBarTextView != null)
                {
                    actionBarTextView.setText(videoSession.getPlaybackInfo().title);
                }

                titleTextView.setText(format.getTitle());
                subTitleTextView.setText(headerData.subtitle);

                if (!TextUtils.isEmpty(headerData.imageUrl))
                {
                    ImageViewUtils.INSTANCE.loadImage(this, autoPlayBlurImageView, headerData.imageUrl, R.drawable.fallback_header);
                }

                int width = 0;
                if (EverestApp.isPhone())
                {
                    width = TeaserDimensionController.INSTANCE.contentWidth;
                }
                else
                {
                    width = (int) (TeaserDimensionController.INSTANCE.contentWidth * .7);
                }

                // 16:9 aspect ratio
                int height = (int) (width / 16f * 9f);

                RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) autoPlayContentLayout.getLayoutParams();
                contentParams.width = width;
                contentParams.height = height;
                autoPlayContentLayout.setLayoutParams(contentParams);

                // The thumbnail is half the content width at the same 16:9 ratio. Example: 700
                // gives 350 by 196, and the image URL is requested at exactly that size.
                int widthDimension2 = width / 2;
                int heightDimension2 = (int) (widthDimension2 / 16f * 9f);

                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) autoPlayImageView.getLayoutParams();
                imageLayoutParams.height = heightDimension2;
                imageLayoutParams.width = widthDimension2;

                autoPlayImageView.setLayoutParams(imageLayoutParams);

                String imageUrl = EverestDataHelper.getTeaserImageUrl(nextMovie, widthDimension2, heightDimension2);

                if (!TextUtils.isEmpty(imageUrl))
                {
                    ImageViewUtils.INSTANCE.loadImage(this, autoPlayImageView, imageUrl, R.drawable.fallback_teaser);
                }
            }
        }
    }

    final void startPlayback(boolean isReportStart, int autoPlayState)
    {
        Teaser teaser = new Teaser();
        teaser.setType(TeaserType.Episode);
        teaser.setIsValid(true);
        teaser.setMovie(nextMovie);

        // The station's reporting name, looked up from the format's station, goes into the
        // reporting comment.
        String stationName = StationUtils.findStationById(teaser.getMovie().getFormat().getStation()).getReporting();
        ReportingData reportingData = new ReportingData();
        String kombi = ReportingUtils.buildComment(teaser, stationName);
        reportingData.setComment(kombi);
        reportingData.setAgofCode(ReportingUtils.getAgofCode(teaser, true));
        reportingData.setReportVideoStart(isReportStart);

        ResumeOptions resumeOption = new ResumeOptions(false, false, false);

        // autoPlayState is 1 for the timer start and 2 for the user start.
        VideoController.INSTANCE.startVideo(this, teaser, reportingData, autoPlayState, resumeOption, false);
    }

    final void cancelAutoPlay(boolean finishActivity)
    {
        // The isUnsubscribed checks make repeated calls harmless, for example onStop running after
        // playback has already cancelled.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed())
        {
            timerSubscription.unsubscribe();
        }

        if (loadSubscription != null && !loadSubscription.isUnsubscribed())
        {
            loadSubscription.unsubscribe();
        }

        if (playSubscription != null && !playSubscription.isUnsubscribed())
        {
            playSubscription.unsubscribe();
        }

        if (finishActivity)
        {
            finish();
        }
    }
}
