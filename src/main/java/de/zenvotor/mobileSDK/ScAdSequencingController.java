/*
 * Checks a playback position once per second. When the position reaches one mapped to an ad URL,
 * it hands that URL to the ad view, optionally wrapped in a variant script. The listener stops
 * polling when an ad slot starts, and clears the loading flag and resumes polling when the slot
 * completes. Positions come from the position supplier if given, otherwise from an internal
 * counter; lastPosition and adLoading suppress repeated and overlapping loads.
 */
package de.zenvotor.mobileSDK;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Controller, which triggers ad display by switching urls of wrapped {@link de.zenvotor.mobileSDK.ScAdView}
 * depending on current position and sequencing settings.
 */
public class ScAdSequencingController {

    private static final String logTag = ScAdSequencingController.class.getSimpleName();

    //region Fields
    private final ScAdView adView;
    /**
     * A missing entry means no ad at that position, and an empty string is skipped without being
     * recorded.
     */
    private final Map<Long,String> urlsByPosition;
    private final ScAdVariantsSupplier variantsSupplier;
    private final ScSequencePositionSupplier positionSupplier;

    /**
     * A single thread, so position ticks never overlap each other.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    final ScListener listener = new ScListener() {
        @Override
        public void onStartCallback(ScAdView adView) {
        }

        @Override
        public void onEndCallback(ScAdView adView) {
        }

        @Override
        public void onPrefetchComplete(ScAdView adView) {
        }

        @Override
        public boolean onClickThru(ScAdView adView, String url) {
            return false;
        }

        @Override
        public void onEventCallback(ScAdView adView, ScAdInfo adInfo) {
            if (adInfo.getType() == ScAdInfo.Type.ON_AD_SLOT_STARTED) {
                cancelPolling();
            } else if (adInfo.getType() == ScAdInfo.Type.ON_AD_SLOT_COMPLETE) {
                adLoading = false;
                restartPolling();
            }
        }

        @Override
        public void onCappedCallback(ScAdView adView) {

        }
    };

    private ScheduledFuture pendingTask = null;
    /**
     * Not reset on restart, so after a slot completes, counting resumes from the next unused
     * value.
     */
    private long positionCounter = 0;
    private long lastPosition = -1;
    private boolean adLoading = false;
    //endregion

    //region Constructor
    public ScAdSequencingController(ScAdView adView, Map<Long, String> urlsByPosition, ScAdVariantsSupplier variantsSupplier, ScSequencePositionSupplier positionSupplier) {
        this.adView = adView;
        this.urlsByPosition = urlsByPosition;
        this.variantsSupplier = variantsSupplier;
        this.positionSupplier = positionSupplier;
    }
    //endregion

    //region Methods

    public ScAdSequencingController start(){
        // The listener is registered before polling so the slot callbacks can pause and resume it.
        adView.addListener(listener);
        restartPolling();
        return this;
    }

    /**
     * Initializes polling with {@link ScSequencePositionSupplier} or
     * with counter which goes one by one.
     */
    private void restartPolling(){
        cancelPolling();

        // Initial delay 0 and period 1 second, so the first position is checked immediately.
        pendingTask = scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                if(positionSupplier != null){
                    onPositionChanged(positionSupplier.supplyPosition());
                }
                else {
                    onPositionChanged(positionCounter++);
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Cancels polling and sets {@link #pendingTask} to null
     */
    private void cancelPolling() {
        if (pendingTask != null){
            // true interrupts a tick in progress.
            pendingTask.cancel(true);
            pendingTask = null;
        }
    }

    /**
     * Switches ad url of {@link #adView} depending on {@link #urlsByPosition}
     * and {@link #variantsSupplier} if the position changes
     *
     * @param position position
     */
    public void onPositionChanged(final long position) {
        // With the counter and map {3: u}, ticks 0 to 2 only update lastPosition, tick 3 posts u
        // and sets adLoading, and tick 4 returns as unmapped.
        if(position == lastPosition) {
            return;
        }
        final String url = urlsByPosition.get(position);
        if(url == null) {
            // no url associated with current position
            lastPosition = position;
            return;
        }

        // Returns before lastPosition is updated, so the same position is looked up again on each
        // tick.
        if(url.isEmpty()) {
            // url is associated, but empty
            return;
        }

        if(!adLoading){
            adLoading = true;


            // The URL change runs through the view's post queue rather than on the scheduler
            // thread.
            adView.post(new Runnable() {
                @Override
                public void run() {
                    if (variantsSupplier != null) {
                        ScAdVariants variants = variantsSupplier.getVariantForSecond(position);
                        if(variants != null) {
                            adView.setAdURL(variants.buildVariantScript(url, adView.getContext()));
                            return;
                        }
                    }

                    adView.setAdURL(url);
                }
            });
        }
        else {
            // lastPosition is still updated below, so this ad is dropped rather than retried on
            // later ticks.
            Log.w(logTag, "Ad will not be loaded because previous one is still active. (position="+position+", url="+url+")");
        }

        lastPosition = position;
    }
    //endregion
}
