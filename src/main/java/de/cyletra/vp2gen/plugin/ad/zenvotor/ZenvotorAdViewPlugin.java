/*
 * Plugs a Zenvotor ad view into the player and lets the SDK's callbacks drive content playback.
 * execute finds the ad container and ScAdView in the fragment's view tree, configures the SDK, and
 * registers this object as the ScListener. It then posts a preroll request, starts a midroll
 * sequencing controller, or both, depending on adTypeList. onStartCallback pauses on-demand
 * content, while onEndCallback and onCappedCallback hide the container and resume paused content.
 * onEventCallback feeds ad metadata and a once-per-second playhead to the fragment's tracking
 * controller and decides when to queue the bumper. lastVariant, the bumper flag and the playhead
 * timer are fields shared across these callbacks, and nothing has an ad view to act on until
 * execute has run.
 */
package de.cyletra.vp2gen.plugin.ad.zenvotor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import de.cyletra.vp2gen.R;
import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.exeption.InvalidPluginConfigurationException;
import de.cyletra.vp2gen.interfaces.AdDialogDecisionListener;
import de.cyletra.vp2gen.interfaces.OnAdClickListener;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.ZenvotorAdCallBuilder;
import de.cyletra.vp2gen.model.meta.PlayerState;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.model.nielsen.NielsenAdJSONObject;
import de.cyletra.vp2gen.plugin.AbstractPlugin;
import de.cyletra.vp2gen.zenvotor.PrerollFinishListener;
import de.cyletra.vp2gen.ui.PlayerFragment;
import de.cyletra.vp2gen.util.VideoPlayerUtils;
import de.zenvotor.mobileSDK.ScAdInfo;
import de.zenvotor.mobileSDK.ScAdSequencingController;
import de.zenvotor.mobileSDK.ScAdVariants;
import de.zenvotor.mobileSDK.ScAdView;
import de.zenvotor.mobileSDK.ScConfigurator;
import de.zenvotor.mobileSDK.ScListener;
import de.zenvotor.mobileSDK.ScSdkCacheConfigurator;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Zenvotor ad plugin that plays prerolls and midrolls, pauses and resumes content around ads,
 * feeds Nielsen tracking and queues an optional bumper into the cutlist.
 */
public class ZenvotorAdViewPlugin extends AbstractPlugin implements ScListener {
    private static final String TAG = "ZenvotorAdViewPlugin";
    private static final String PREROLL_STARTED_LOG_TAG = "Preroll started";
    private final PlayerFragment playerFragment;
    private final ZenvotorAdCallBuilder adCallBuilder;
    private final List<AdType> adTypeList;
    private final String adHeaderText;
    private final Uri cssUri;
    private final EnumMap<AdSeparatorType, String> adSeparator;
    /**
     * Cue points for midrolls. Each value becomes a key of the map handed to
     * ScAdSequencingController, and an empty array (the constructor default) yields no cue points.
     */
    private final int[] midrollCutlist;
    private final PrerollFinishListener prerollFinishListener;
    private final OnAdClickListener onAdClickListener;
    private final boolean isLiveStream;
    private final boolean useExtendetClickThru;
    private final boolean isFireTV;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the plugin; preroll requests go through it.
     */
    private final Handler handler = new Handler();
    /**
     * Optional clip queued as a preroll in the cutlist after an ad break; null disables queuing.
     */
    private final AdVideo bumper;
    /**
     * Both the container and adView are resolved in execute and stay null until then; the
     * callbacks and public getters rely on execute having run.
     */
    private FrameLayout adContainer;
    private ScAdView adView;
    /**
     * Set by the first ON_AD_PLAYBACK_FINISHED event and never reset, so tracking is stopped at
     * most once per instance.
     */
    private boolean isFinishedCalled;
    /**
     * Most recent non-null variant seen in onEventCallback. It persists across events, so a CLOSER
     * keeps triggering bumper attempts until one succeeds.
     */
    private ScAdInfo.Variant lastVariant;

    /**
     * Playhead counter in whole ticks, advanced by the current timer from setAdPlayHeadPosition
     * and reset when an ad playback finishes.
     */
    private long position = 0;
    /**
     * Current playhead timer, read and replaced only while holding the plugin's monitor; each
     * TimerTask compares its own timer against it to detect that it was superseded.
     */
    private Timer playHeadTimer;

    /**
     * Becomes true only after the bumper actually reached the cutlist, which keeps it from being
     * queued twice.
     */
    private boolean isBumerAddedToCutlist = false;
    /**
     * When true, prerolls get opener and closer, and a BUMPER variant also triggers the bumper.
     */
    private boolean isToggoAdvertising = false;

    /**
     * Copies the builder's values and throws for a missing fragment, ad call builder, ad type list
     * or preroll finish listener. Missing header text, separator map and cutlist become an empty
     * string, an empty map and an empty array; the other optional fields may stay null.
     */
    private ZenvotorAdViewPlugin(Builder builder) throws InvalidPluginConfigurationException {
        if (builder.playerFragment == null) {
            throw new InvalidPluginConfigurationException("PlayerFragment should not be null");
        } else {
            this.playerFragment = builder.playerFragment;
        }

        if (builder.adCallBuilder == null) {
            throw new InvalidPluginConfigurationException("AdCallBuilder should not be null");
        } else {
            this.adCallBuilder = builder.adCallBuilder;
        }

        if (builder.adTypeList == null) {
            throw new InvalidPluginConfigurationException("AdTypeList should not be null");
        } else {
            this.adTypeList = builder.adTypeList;
        }

        if (builder.adHeaderText == null) {
            this.adHeaderText = "";
        } else {
            this.adHeaderText = builder.adHeaderText;
        }

        if (builder.cssUri == null) {
            this.cssUri = null;
        } else {
            this.cssUri = builder.cssUri;
        }

        if (builder.adSeparator == null) {
            this.adSeparator = new EnumMap<>(AdSeparatorType.class);
        } else {
            this.adSeparator = builder.adSeparator;
        }

        if (builder.midrollCutlist == null) {
            this.midrollCutlist = new int[0];
        } else {
            this.midrollCutlist = builder.midrollCutlist;
        }

        if (builder.prerollFinishListener == null) {
            throw new InvalidPluginConfigurationException("PrerollFinishListener is needed");
        } else {
            this.prerollFinishListener = builder.prerollFinishListener;
        }
        if (builder.onAdClickListener == null) {
            this.onAdClickListener = null;
        } else {
            this.onAdClickListener = builder.onAdClickListener;
        }

        this.isLiveStream = builder.isLiveStream;

        this.useExtendetClickThru = builder.useExtendetClickThru;

        this.isFireTV = builder.isFireTV;
        this.isToggoAdvertising = builder.isToggoAdvertising;
        if (builder.bumper == null) {
            this.bumper = null;
        } else {
            this.bumper = builder.bumper;
        }
    }

    @Override
    public void execute(ExoPlayer player, CutlistController cutlistController, State state) {
        initAdView();

        adView.addListener(this);

        initAdvertising(player);
    }

    private void initAdView() {
        createAdContainer();
        createAdView(adHeaderText, cssUri, useExtendetClickThru, playerFragment.getContext());
    }

    /**
     * Prerolls and midrolls are independent: with both types listed, a preroll request is posted
     * and the midroll controller starts in the same call. POSTROLL has no branch here.
     */
    private void initAdvertising(ExoPlayer player) {
        if (adTypeList.contains(AdType.PREROLL)) {
            initPrerolls(isLiveStream);
        }

        if (adTypeList.contains(AdType.MIDROLL)) {
            initMidroll(player);
        }
    }

    /**
     * Throws NullPointerException when the fragment has no player view fragment yet, so execute
     * must run after the player view exists.
     */
    private void createAdContainer() {
        adContainer = Objects.requireNonNull(playerFragment.getPlayerViewFragment()).getVideoRootView()
                .findViewById(R.id.adViewContainer);
    }

    private void createAdView(String adHeaderText, Uri cssUri, boolean useExtendetClickThru, Context context) {
        // Searched from the container's root view, so the ScAdView can sit anywhere in that
        // hierarchy. A null result is guarded only for the header text.
        adView = adContainer.getRootView().findViewById(R.id.scAdView);

        if (adView != null) {
            adView.setAdHeaderText(adHeaderText);
        }

        // Chosen once, at setup, from the connection type reported at that moment.
        ScConfigurator.setDesiredBitrate(getBitrate(context));

        setDebugLog();

        ScSdkCacheConfigurator.setDebugEnabled(true);

        ScConfigurator.setLayoutSource(cssUri);

        // The debug flag follows useExtendetClickThru rather than a separate setting.
        ScConfigurator.setDebugEnabled(useExtendetClickThru);
    }

    /**
     * Returns 1700 when VideoPlayerUtils reports a high-speed connection and 300 otherwise.
     */
    private int getBitrate(Context context) {
        return (VideoPlayerUtils.INSTANCE.isHighSpeedConnection(context) ? 1700 : 300);
    }

    private static void setDebugLog() {
    }

    /**
     * The URL is set through handler.post, so the request runs on a later pass of the handler's
     * Looper instead of inside execute. With isToggoAdvertising the preroll gets opener and closer
     * from adSeparator; otherwise live and on-demand streams both get no variants.
     */
    private void initPrerolls(boolean isLiveStream) {
        // Built now, on the calling thread, and captured by whichever runnable is posted.
        final String adCall = adCallBuilder.getAdCall(AdType.PREROLL);

        if (isToggoAdvertising) {
            handler.post(
                    () -> {
                        adView.setAdURLWithVariants(adCall, new ScAdVariants(getOpenerFromMap(), getCloserFromMap(), null));
                        Timber.tag(TAG).d(PREROLL_STARTED_LOG_TAG);
                    }
            );
        } else {
            if (isLiveStream) {
                handler.post(
                        () -> {
                            adView.setAdURLWithVariants(adCall, new ScAdVariants(null, null, null));
                            Timber.tag(TAG).d(PREROLL_STARTED_LOG_TAG);
                        }
                );
            } else {
                handler.post(
                        () -> {
                            adView.setAdURLWithVariants(adCall, new ScAdVariants(null, null, null));
                            Timber.tag(TAG).d(PREROLL_STARTED_LOG_TAG);
                        }
                );
            }
        }
    }

    /**
     * Every midroll cue point shares one ad call string. Duplicate values in midrollCutlist
     * collapse to one map key; for example, {300, 300, 900} gives two entries.
     */
    private void initMidroll(ExoPlayer player) {
        String opener = getOpenerFromMap();
        String closer = getCloserFromMap();
        String adCall = adCallBuilder.getAdCall(AdType.MIDROLL);
        HashMap<Long, String> map = new HashMap<>();

        for (int aMidrollCutlist : midrollCutlist) {
            map.put((long) aMidrollCutlist, adCall);
        }

        // Opener and closer are read once, before the controller starts, and the variant lambda
        // ignores its argument, so every break gets the same pair. The position supplier reads the
        // player's current position each time the controller calls it.
        ScAdSequencingController midSequencingController =
                new ScAdSequencingController(
                        adView, map,
                        t -> new ScAdVariants(opener, closer, null),
                        () -> player.getState().getPlayerState().getCurrentPosition());

        midSequencingController.start();
    }

    /**
     * Returns null when no opener is configured; the value is passed into ScAdVariants as is.
     */
    private String getOpenerFromMap() {
        if (adSeparator.containsKey(AdSeparatorType.OPENER)) {
            return adSeparator.get(AdSeparatorType.OPENER);
        }
        return null;
    }

    private String getCloserFromMap() {
        if (adSeparator.containsKey(AdSeparatorType.CLOSER)) {
            return adSeparator.get(AdSeparatorType.CLOSER);
        }
        return null;
    }

    @Override
    public void onPrefetchComplete(ScAdView scAdView) {
        Log.d(TAG, "ScListener: onPrefetchCompleteCallback: ");
    }

    /**
     * Clears the buffering indicator and pauses on-demand content when an ad starts. Live content
     * keeps playing, and the resulting player state later decides how onEndCallback finishes.
     */
    @Override
    public void onStartCallback(ScAdView scAdView) {
        if (playerFragment.getBufferingListener() != null) {
            playerFragment.getBufferingListener().onBuffering(false);
        }

        if (playerFragment.getVideoPlayerControl() != null && !isLiveStream) {
            playerFragment.getVideoPlayerControl().pause();
        }

        Log.d(TAG, "ScListener: onStartCallback: ");

        // With isFireTV the player view is shrunk to 1x1 pixels for the ad instead of being
        // hidden; onEndCallback and onCappedCallback restore MATCH_PARENT.
        if (isFireTV) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 1);  // width height in pixels
            if (playerFragment.getPlayerViewFragment() != null) {
                playerFragment.getPlayerViewFragment().getPlayerView().setLayoutParams(params);
            }
        }
    }

    /**
     * Destroys the finished ad, hides the container, and restores the player view's size and
     * visibility before deciding how playback continues.
     */
    @Override
    public void onEndCallback(ScAdView scAdView) {
        Timber.d("ScListener: onEndCallback: ");
        scAdView.destroyAd();

        adContainer.setVisibility(View.INVISIBLE);
        if (isFireTV) {
            if (playerFragment.getPlayerViewFragment() != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                playerFragment.getPlayerViewFragment().getPlayerView().setLayoutParams(params);
            }
        }
        if ((playerFragment.getPlayerViewFragment() != null)
                && (playerFragment.getPlayerViewFragment().getPlayerView() != null)) {
            playerFragment.getPlayerViewFragment().getPlayerView().setVisibility(View.VISIBLE);
        }

        // A PAUSED player means onStartCallback paused content for the ad, so playback resumes. In
        // any other state, for example a live stream that kept playing, the preroll listener is
        // told the preroll is done.
        if (playerFragment.getPlayer().getState().getPlayerState().getState() == PlayerState.State.PAUSED) {
            playerFragment.getVideoPlayerControl().start();
        } else {
            prerollFinishListener.onPrerollFinished();
        }
    }

    /**
     * With a URL and a click listener, the decision goes to the dialog: continuing rejects and
     * visiting accepts the click-through. Without a listener the click-through is accepted at
     * once, and a null URL is rejected. Returns true in every case.
     */
    @Override
    public boolean onClickThru(ScAdView scAdView, String url) {
        if (url != null) {
            if (onAdClickListener != null) {
                onAdClickListener.onAdClick(new AdDialogDecisionListener() {
                    @Override
                    public void onContinueVideoClicked() {
                        scAdView.rejectClickThru();
                    }

                    @Override
                    public void onVisitAdvertiserClicked() {
                        scAdView.acceptClickThru();
                    }
                }, continuation -> url);
            } else {
                scAdView.acceptClickThru();
            }
        } else {
            adView.rejectClickThru();
        }
        return true;
    }

    /**
     * Treats a capped ad like an ended one, except that it doesn't destroy the ad, re-show the
     * player view or notify the preroll listener. Content resumes only if it was paused.
     */
    @Override
    public void onCappedCallback(ScAdView scAdView) {
        Timber.tag(TAG).d("ScListener: onCappedCallback: ");

        adContainer.setVisibility(View.INVISIBLE);
        if (isFireTV) {
            if (playerFragment.getPlayerViewFragment() != null && playerFragment.getPlayerViewFragment().getPlayerView() != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                playerFragment.getPlayerViewFragment().getPlayerView().setLayoutParams(params);
            }
        }

        if (playerFragment.getPlayer().getState().getPlayerState().getState() == PlayerState.State.PAUSED) {
            playerFragment.getVideoPlayerControl();
            playerFragment.getVideoPlayerControl().start();
        }
    }

    private void stopNielsenTracking() {
        playerFragment.getNielsenController().stop();
    }

    /**
     * Order matters: the variant is recorded before addBumper, so the bumper check sees the
     * current event's variant. The container is shown on ON_AD_SLOT_STARTED before metadata and
     * playhead handling.
     */
    @Override
    public void onEventCallback(ScAdView scAdView, ScAdInfo scAdInfo) {
        updateLastVariant(scAdInfo.getVariant());

        addBumper(scAdInfo);

        if (scAdInfo.getType() != null && scAdInfo.getType().equals(ScAdInfo.Type.ON_AD_SLOT_STARTED)) {
            adContainer.setVisibility(View.VISIBLE);
        }
        loadAdMetaData(scAdInfo);
        setAdPlayHeadPosition(scAdView, scAdInfo);

        // Tracking stops on the first finished playback only; later ads on this instance do not
        // stop it again.
        if (scAdInfo.getType() != null && scAdInfo.getType().equals(ScAdInfo.Type.ON_AD_PLAYBACK_FINISHED) && !isFinishedCalled) {
            stopNielsenTracking();
            isFinishedCalled = true;
        }
    }


    /**
     * With isToggoAdvertising, a BUMPER or CLOSER variant queues the bumper. Otherwise a CLOSER
     * variant or an ON_AD_SLOT_COMPLETE event does. Because lastVariant persists, an attempt that
     * fails is retried on each later event until the flag is set.
     */
    private void addBumper(ScAdInfo scAdInfo) {
        if (isToggoAdvertising) {
            if (lastVariant != null && (lastVariant.equals(ScAdInfo.Variant.BUMPER) || lastVariant.equals(ScAdInfo.Variant.CLOSER)) &&
                    !isBumerAddedToCutlist) {
                addBumpertoCutlistController(playerFragment.getCutlistController(), bumper);
                return;
            }
        }
        if (lastVariant != null && lastVariant.equals(ScAdInfo.Variant.CLOSER) &&
                !isBumerAddedToCutlist) {
            addBumpertoCutlistController(playerFragment.getCutlistController(), bumper);
        } else if (scAdInfo.getType() != null && scAdInfo.getType().equals(ScAdInfo.Type.ON_AD_SLOT_COMPLETE) && !isBumerAddedToCutlist) {
            addBumpertoCutlistController(playerFragment.getCutlistController(), bumper);
        }
    }

    private void addBumpertoCutlistController(CutlistController cutlistController, AdVideo bumper) {
        // Skipped when there is no cutlist controller, no bumper, or an empty URI path; only a
        // successful addPreroll sets the flag.
        if (cutlistController != null && bumper != null && !bumper.getUri().getPath().equals("")) {
            cutlistController.addPreroll(bumper);
            isBumerAddedToCutlist = true;
        }
    }

    /**
     * Sends metadata only on ON_AD_PAUSED events that carry an ad id, built from the event's
     * offset and id.
     */
    private void loadAdMetaData(ScAdInfo scAdInfo) {
        if (scAdInfo.getType() != null && scAdInfo.getType().equals(ScAdInfo.Type.ON_AD_PAUSED)) {
            if (scAdInfo.getAdId() != null) {
                NielsenAdJSONObject nielsenAdJsonObject = new NielsenAdJSONObject(scAdInfo.getOffset(), scAdInfo.getAdId());
                playerFragment.getNielsenController().loadAdMetaData(nielsenAdJsonObject);
            }
        }
    }

    /**
     * Starts a new Timer on every ON_AD_PLAYING event, replacing the previous one; it ticks at
     * once and then every 1000 ms until position reaches scAdInfo.getDuration() or scAdView.e()
     * is true. Only timers for ON_AD_PLAYING events report and advance the playhead.
     * An ON_AD_PLAYBACK_FINISHED event stops the timer and resets the playhead.
     */
    private void setAdPlayHeadPosition(final ScAdView scAdView, final ScAdInfo scAdInfo) {
        // Clearing playHeadTimer here makes any task still scheduled exit at its next tick,
        // through the identity check below.
        synchronized (this) {
            if (scAdInfo.getType() != null && scAdInfo.getType().equals(ScAdInfo.Type.ON_AD_PLAYBACK_FINISHED)) {
                if (playHeadTimer != null) {
                    playHeadTimer.cancel();
                    playHeadTimer = null;
                }
                position = 0;
            }
        }
        if (scAdInfo.getType() == null || !scAdInfo.getType().equals(ScAdInfo.Type.ON_AD_PLAYING)) {
            return;
        }
        // Created outside the lock but installed inside it, cancelling the timer it replaces.
        final Timer timer = new Timer();
        Timber.d("ON AD PLAYBACK START");
        synchronized (this) {
            if (playHeadTimer != null) {
                playHeadTimer.cancel();
            }
            // position is not reset here, so a replacing timer keeps counting from the current
            // value.
            playHeadTimer = timer;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
              // Uses the same monitor as the install and reset code, so a tick never sees a
              // half-swapped timer or a reset in progress.
              synchronized (ZenvotorAdViewPlugin.this) {
                if (timer != playHeadTimer) {
                    return;
                }
                // cancel() does not end the current run, so the last tick still reports. With
                // duration 3 and no pause, the ticks report 0, 1, 2 and 3, and position ends at 4.
                if (position >= scAdInfo.getDuration() || scAdView.isAdPaused()) {
                    timer.cancel();
                }
                if (scAdInfo.getType() != null && scAdInfo.getType().equals(ScAdInfo.Type.ON_AD_PLAYING)) {
                    playerFragment.getNielsenController().playHeadPosition(position);
                    position++;
                }
              }
            }
        }, 0, 1000);
    }


    /**
     * Does nothing before execute, since adView is null until then.
     */
    public void removeZenvotorListener() {
        if (adView != null) {
            adView.removeListener(this);
        }
    }

    /**
     * Reattaches this object after removeZenvotorListener; also does nothing before execute.
     */
    public void addZenvotorListener() {
        if (adView != null) {
            adView.addListener(this);
        }
    }

    public ScAdView getAdView() {
        return adView;
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    /**
     * Null variants are ignored, so lastVariant keeps the last known one.
     */
    private void updateLastVariant(ScAdInfo.Variant variant) {
        if (variant != null) {
            this.lastVariant = variant;
        }
    }

    public enum AdType {
        PREROLL, MIDROLL, POSTROLL
    }

    /**
     * The OPENER and CLOSER values from adSeparator are passed to the SDK as ad variants.
     */
    public enum AdSeparatorType {
        OPENER, CLOSER, BUMPER_URL
    }

    /**
     * Collects configuration for the plugin; build() checks it and throws
     * InvalidPluginConfigurationException when a required value is missing.
     */
    public static class Builder {
        private PlayerFragment playerFragment;
        private String adHeaderText;
        private Uri cssUri;
        private boolean useExtendetClickThru;
        private List<AdType> adTypeList;
        private boolean isLiveStream;
        private ZenvotorAdCallBuilder adCallBuilder;
        private EnumMap<AdSeparatorType, String> adSeparator;
        private int[] midrollCutlist;
        private boolean isFireTV;
        private PrerollFinishListener prerollFinishListener;
        private OnAdClickListener onAdClickListener;
        private AdVideo bumper;
        /**
         * Boxed flag defaulting to false; the constructor unboxes it into a primitive.
         */
        private Boolean isToggoAdvertising = false;

        public Builder setFragment(PlayerFragment fragment) {
            this.playerFragment = fragment;
            return this;
        }

        public Builder setAdHeaderText(String adHeaderText) {
            this.adHeaderText = adHeaderText;
            return this;
        }

        public Builder setCssUri(Uri cssUri) {
            this.cssUri = cssUri;
            return this;
        }

        public Builder setUseExtendetClickThru(boolean useExtendetClickThru) {
            this.useExtendetClickThru = useExtendetClickThru;
            return this;
        }

        public Builder setAdTypes(List<AdType> adTypeList) {
            this.adTypeList = adTypeList;
            return this;
        }

        public Builder isLiveStream(boolean isLiveStream) {
            this.isLiveStream = isLiveStream;
            return this;
        }

        public Builder setAdSeparator(EnumMap<AdSeparatorType, String> adSeparator) {
            this.adSeparator = adSeparator;
            return this;
        }

        public Builder setAdCallBuilder(ZenvotorAdCallBuilder adCallBuilder) {
            this.adCallBuilder = adCallBuilder;
            return this;
        }

        public Builder setMidrollCutlist(int[] midrollCutlist) {
            this.midrollCutlist = midrollCutlist;
            return this;
        }

        public Builder isFireTV(boolean isFireTV) {
            this.isFireTV = isFireTV;
            return this;
        }

        public Builder setPrerollFinishListener(
                PrerollFinishListener prerollFinishListener) {
            this.prerollFinishListener = prerollFinishListener;
            return this;
        }

        public Builder setOnAdClickListener(OnAdClickListener onAdClickListener) {
            this.onAdClickListener = onAdClickListener;
            return this;
        }

        public Builder setBumper(AdVideo bumper) {
            this.bumper = bumper;
            return this;
        }

        public Builder isToggoAdvertising(Boolean isToggoAdvertising) {
            this.isToggoAdvertising = isToggoAdvertising;
            return this;
        }

        /**
         * Each call constructs a new plugin from the builder's current values.
         */
        public ZenvotorAdViewPlugin build() throws InvalidPluginConfigurationException {
            return new ZenvotorAdViewPlugin(this);
        }
    }
}
