/*
 * Overlays a logo image, centred across the full width of the video root, while a video sequence
 * is current. The image is created and added once, on the first execute that sees a player with a
 * current sequence, and is reused after that. Its visibility follows the player state: it is shown
 * while buffering or playing, hidden when paused, and left unchanged in any other state.
 */
package de.cyletra.vp2gen.plugin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.PlayerState;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.ui.PlayerFragment;
import de.cyletra.vp2gen.util.VideoPlayerUtils;

import org.jetbrains.annotations.NotNull;

/**
 * This plugin adds a "channel logo" above the video.
 */

public final class CornerLogo extends AbstractPlugin {

   private final int resourceID;

   private final int viewId;

   private final Context context;

   /**
    * Built on first use and kept; this class never removes it from the root.
    */
   private ImageView cornerLogoImage;

   private final PlayerFragment playerFragment;

   private CornerLogo(Builder builder) {
      this.context = builder.context;
      this.playerFragment = builder.fragment;
      this.resourceID = builder.drawable;
      this.viewId = VideoPlayerUtils.INSTANCE.generateViewId();

   }

   @Override
   public void execute(final ExoPlayer videoPlayer, CutlistController cutlistController,
         State state) {

      // The fragment is dereferenced before the player check, so it must be set even when no
      // player is passed.
      final ViewGroup videoRootView = playerFragment.getPlayerViewFragment().getVideoRootView();

      // Without a player or a current sequence, nothing is created or changed.
      if (videoPlayer != null
            && videoPlayer.getState().getPlayerState().getVideoSequence() != null) {
         if (cornerLogoImage == null) {
            cornerLogoImage = generateImageView();

            videoRootView.addView(cornerLogoImage);
         }

         // Any state other than these three keeps the previous visibility.
         if (videoPlayer.getState().getPlayerState().getState() == PlayerState.State.BUFFERING ||
               videoPlayer.getState().getPlayerState().getState() == PlayerState.State.PLAYING) {
            cornerLogoImage.setVisibility(View.VISIBLE);
         } else if (videoPlayer.getState().getPlayerState().getState() == PlayerState.State.PAUSED) {
            cornerLogoImage.setVisibility(View.GONE);
         }
      }
   }

   @NotNull
   private ImageView generateImageView() {
      final ImageView imageView = new AppCompatImageView(context);
      // Full width with wrapped height, centred, and FIT_CENTER scaling keeps the drawable's
      // aspect ratio inside that box.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.CENTER;
      imageView.setLayoutParams(layoutParams);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imageView.setId(viewId);
      imageView.setImageResource(resourceID);
      // The logo stays hidden until the player reports buffering or playing.
      imageView.setVisibility(View.GONE);
      return imageView;
   }

   /**
    * drawable defaults to 0 and fragment to null when their setters are not called.
    */
   public static class Builder {

      private final Context context;

      private int drawable;

      private PlayerFragment fragment;

      public Builder(Context context) {
         this.context = context;
      }

      public Builder setDrawable(@DrawableRes int drawable) {
         this.drawable = drawable;
         return this;
      }

      @NotNull
      public CornerLogo build() {
         return new CornerLogo(this);
      }

      public Builder setFragment(PlayerFragment fragment) {
         this.fragment = fragment;
         return this;
      }
   }
}
