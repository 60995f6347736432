/*
 * Shows a countdown badge in the bottom-right corner of the video while an ad plays. On each
 * execute the current video is read from the player. For an ad, the badge view is added to the
 * video root once, found again later by its generated id, and updated by tick from the passed
 * state; for any other video the badge is removed. tick hides the badge when the state holds no ad
 * and otherwise shows the ad duration minus the current position.
 */
package de.cyletra.vp2gen.plugin;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.ui.PlayerFragment;
import de.cyletra.vp2gen.util.VideoPlayerUtils;

import org.jetbrains.annotations.NotNull;

/**
 * This plugin adds a "ad countdown" logo above the video.
 */
public class AdCountdown extends AbstractPlugin {

   private final int resourceID;

   /**
    * Generated once per instance, so each badge can be looked up in the root by its own id.
    */
   private final int viewId;

   private final Context context;

   private final PlayerFragment playerFragment;
   private AppCompatTextView countdownTextView;

   /**
    * Holds the last video seen; it keeps its value when the player reports no sequence, so the
    * previous decision is repeated.
    */
   private AbstractVideo video;

   private AdCountdown(Builder builder) {
      this.context = builder.context;
      this.playerFragment = builder.fragment;
      this.resourceID = builder.drawable;
      this.viewId = VideoPlayerUtils.INSTANCE.generateViewId();

   }

   @Override
   public void execute(ExoPlayer videoPlayer, CutlistController cutlistController, State state) {

      // The fragment must be set through the builder, because it is dereferenced on every call.
      final ViewGroup videoRootView = playerFragment.getPlayerViewFragment().getVideoRootView();

      // A null result means the badge is not in the root yet or has been removed.
      final View countdownView =  videoRootView.findViewById(viewId);

      if (videoPlayer.getState().getPlayerState().getVideoSequence() != null) {
         video = videoPlayer.getState().getPlayerState().getVideoSequence().getVideo();
      }

      if (video != null) {
         if (video instanceof AdVideo) {
            if (countdownView != null) {
               tick(state);
            } else  {
               // A new view is built after each removal, because the old one is no longer in the
               // root.
               videoRootView.addView(generateCountdownView());

               tick(state);
            }
         } else {
            videoRootView.removeView(countdownView);
         }
      }

   }

   private View generateCountdownView() {
      countdownTextView = new AppCompatTextView(context);

      // These layout values are in pixels: an 80 by 80 box, 20 from the right and bottom edges.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(80, 80);
      layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
      layoutParams.bottomMargin = 20;
      layoutParams.rightMargin = 20;
      countdownTextView.setLayoutParams(layoutParams);
      countdownTextView.setBackgroundResource(resourceID);
      countdownTextView.setTextColor(Color.BLACK);
      countdownTextView.setGravity(Gravity.CENTER);
      // The badge starts hidden, and tick makes it visible only once an ad is confirmed.
      countdownTextView.setVisibility(View.GONE);
      countdownTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      countdownTextView.setId(viewId);

      return countdownTextView;
   }

   private void tick(State state) {
      if (state == null) {
         return;
      }

      // Reads from the state argument, not the player. A missing sequence is treated as non-ad.
      final AbstractVideo video = state.getPlayerState().getVideoSequence() != null
            ? state.getPlayerState().getVideoSequence().getVideo() : null;

      if (!(video instanceof AdVideo)) {
         if (countdownTextView != null) {
            countdownTextView.setVisibility(View.GONE);
         }
         return;
      }

      // Both values come from the state; for example, a duration of 30 and a position of 12 show
      // 18, with the difference cut to int.
      final int seconds = (int) (video.getDuration() - state.getPlayerState().getCurrentPosition());

      if (countdownTextView != null) {
         countdownTextView.setVisibility(View.VISIBLE);
         countdownTextView.setText(String.valueOf(seconds));
      }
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
      public AdCountdown build() {
         return new AdCountdown(this);
      }

      public Builder setFragment(PlayerFragment fragment) {
         this.fragment = fragment;
         return this;
      }
   }
}
