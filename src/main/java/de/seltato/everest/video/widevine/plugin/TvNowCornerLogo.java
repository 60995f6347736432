/*
 * Player plugin that lays a full-size image view holding the logo drawable over the player's video
 * root view. The view shows only while the current video is a ContentVideo and a positive resource
 * id was given. The view is created on the first execute and found again on later calls by an id
 * generated in the constructor. It is inserted at index 0, so the root's other children draw above
 * it. The Builder supplies context, player fragment and logo resource.
 */
package de.seltato.everest.video.widevine.plugin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.ContentVideo;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.plugin.AbstractPlugin;
import de.cyletra.vp2gen.ui.PlayerFragment;
import de.seltato.everest.util.ViewUtils;

public final class TvNowCornerLogo extends AbstractPlugin {

    private final Context context;
    private final int cornerLogoRes;
    private final int viewId;

    private final PlayerFragment playerFragment;

    private TvNowCornerLogo(Builder builder) {

        context = builder.context;
        playerFragment = builder.playerFragment;
        cornerLogoRes = builder.logoRes;

        // The id is generated per plugin instance, so each instance finds only its own view inside
        // the shared parent.
        viewId = ViewUtils.INSTANCE.generateViewId();
    }

    @Override
    public void execute(ExoPlayer videoPlayer, CutlistController cutlistController, State state) {

        ViewGroup parent = playerFragment.getPlayerViewFragment().getVideoRootView();

        View cornerView = parent.findViewById(viewId);

        // Only the first execute creates and adds the view; later calls reuse it, so repeated
        // executes never add duplicates.
        if (cornerView == null) {
            cornerView = createLogoView();

            // Index 0 makes it the first child, drawn beneath every view already in the root.
            parent.addView(cornerView, 0);
        }

        // logoRes stays 0 when setLogoRes is never called, which keeps the view GONE for every
        // video.
        boolean shouldBeVisible = state.getPlayerState().getVideoSequence().getVideo() instanceof ContentVideo && cornerLogoRes > 0;

        cornerView.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
    }

    private View createLogoView() {
        AppCompatImageView logo = new AppCompatImageView(context);
        logo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        logo.setId(viewId);

        logo.setImageResource(cornerLogoRes);

        return logo;
    }

    public static class Builder {

        private final Context context;
        private int logoRes;
        private PlayerFragment playerFragment;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPlayerFragment(PlayerFragment playerFragment){
            this.playerFragment = playerFragment;
            return this;
        }

        public Builder setLogoRes(int logoRes) {
            this.logoRes = logoRes;
            return this;
        }

        public TvNowCornerLogo build() {
            return new TvNowCornerLogo(this);
        }
    }
}
