/*
 * Shows a full-size image over the video for a set number of seconds. execute adds an image view
 * with a generated id to the player fragment's video root view, unless a view with that id is
 * already present. It then schedules the view's removal on the UI thread. The Builder supplies the
 * context, drawable resource, duration in seconds and fragment, and the fragment must be set
 * before execute runs.
 */
package de.cyletra.vp2gen.plugin;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.ui.PlayerFragment;
import de.cyletra.vp2gen.util.VideoPlayerUtils;

public class OverlayPlugin extends AbstractPlugin {

    private final Context context;
    private final int drawable;
    private final PlayerFragment fragment;
    private final int viewId;
    private final int duration;

    private OverlayPlugin(Builder builder) {
        this.drawable = builder.drawable;
        this.context = builder.context;
        this.duration = builder.duration;
        this.fragment = builder.fragment;
        // One id per plugin instance lets execute find its own overlay and avoid adding a second
        // copy while the first is shown.
        this.viewId = VideoPlayerUtils.INSTANCE.generateViewId();
    }

    @Override
    public void execute(@NonNull ExoPlayer videoPlayer, @NonNull CutlistController cutListController, @Nullable State state) {
        ViewGroup videoRootView = fragment.getPlayerViewFragment().getVideoRootView();
        // Calls made while the earlier overlay is still attached return here; after it is removed,
        // the next call shows it again.
        if (videoRootView.findViewById(viewId) != null) {
            return;
        }
        View imageView = generateImageView();
        videoRootView.addView(imageView);

        // remove the overlay again after the configured number of seconds
        new Handler().postDelayed(() -> {
            // If the fragment has lost its activity by the time the delay ends, the view is not
            // removed.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> videoRootView.removeView(imageView));
            }
        }, (duration * 1000L));
    }

    private View generateImageView() {
        AppCompatImageView overlay = new AppCompatImageView(context);
        // MATCH_PARENT in both directions makes the overlay cover the whole root view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        overlay.setLayoutParams(layoutParams);
        overlay.setLayoutParams(layoutParams);
        overlay.setId(viewId);
        overlay.setImageResource(drawable);
        return overlay;
    }


    public static class Builder {

        private final Context context;
        private int drawable;
        /**
         * In seconds; if left at 0, removal is posted with no delay.
         */
        private int duration;
        private PlayerFragment fragment;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDrawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public OverlayPlugin build() {
            return new OverlayPlugin(this);
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setFragment(PlayerFragment fragment) {
            this.fragment = fragment;
            return this;
        }
    }
}
