/*
 * A plugin that, on each execute, finds or creates a VideoControllerView and redisplays it
 * anchored to the fragment's video root view. It looks the view up by a fixed tag under that root
 * and builds a new one bound to the player's control only when the lookup finds nothing. The
 * Builder supplies the activity used to create the view and the fragment used to reach the root.
 * The fragment must be set, because execute dereferences it on every call.
 */
package de.cyletra.vp2gen.controller;

import android.app.Activity;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.plugin.AbstractPlugin;
import de.cyletra.vp2gen.ui.PlayerFragment;
import de.cyletra.vp2gen.ui.VideoControllerView;

public class BaseMediaController extends AbstractPlugin {

    /**
     * Used both to tag a newly created controller and to find it again under the video root.
     */
    private static final String VIDEO_CONTROLLER_TAG = "VideoControllerViewTag";

    private final Activity activity;
    private final PlayerFragment fragment;
    private VideoControllerView videoControllerView;

    public static class Builder {

        private Activity activity;
        private PlayerFragment fragment;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public BaseMediaController build() {
            return new BaseMediaController(this);
        }

        /**
         * @deprecated use {@link #setFragment(PlayerFragment)}
         */
        @Deprecated
        public Builder setExcaliburFragment(PlayerFragment fragment) {
            return setFragment(fragment);
        }

        public Builder setFragment(PlayerFragment fragment) {
            this.fragment = fragment;
            return this;
        }

    }

    private BaseMediaController(Builder builder) {
        this.activity = builder.activity;
        this.fragment = builder.fragment;
    }

    @Override
    public void execute(ExoPlayer player, CutlistController cutlistController, State currentState) {
        // Each call overwrites the field with the lookup result, so the existing view is found
        // again by its tag rather than reused from an earlier call.
        videoControllerView = fragment.getPlayerViewFragment().getVideoRootView().findViewWithTag(VIDEO_CONTROLLER_TAG);

        if (videoControllerView == null) {
            initializeMediaControls(player);
        }
        // Hiding before re-anchoring and showing afterwards redisplays the controller against the
        // current root view.
        videoControllerView.hide();
        videoControllerView.setAnchorView(fragment.getPlayerViewFragment().getVideoRootView());
        videoControllerView.show();
    }

    /**
     * Overrides must assign videoControllerView, because execute uses the field right after this
     * returns.
     */
    protected void initializeMediaControls(ExoPlayer player) {
        videoControllerView = new VideoControllerView(activity);
        videoControllerView.setTag(VIDEO_CONTROLLER_TAG);
        videoControllerView.setMediaPlayer(player.getPlayerControl());
    }

}
