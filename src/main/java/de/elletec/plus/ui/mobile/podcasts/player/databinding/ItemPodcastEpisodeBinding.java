/*
 * Gives typed access to the 21 child views of the item_podcast_episode layout and to its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind resolves each id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name; otherwise it passes all references to the private constructor. The binding only finds
 * views: it sets no text, image, animation or Compose content and leaves all of that to its
 * callers.
 */
package de.elletec.plus.ui.mobile.podcasts.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import de.elletec.plus.ui.mobile.podcasts.player.R;

public final class ItemPodcastEpisodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout episodeCard;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  /**
   * Declared as a plain View, so any view class under this id is accepted. The typed fields would
   * instead make bind throw a ClassCastException if the layout held a different class under their
   * ids.
   */
  @NonNull
  public final View vThumbnailOverlay;

  /**
   * Both LottieAnimationView fields are only located here; loading or playing an animation on them
   * is up to the code that uses the binding.
   */
  @NonNull
  public final LottieAnimationView lavEqualizer;

  @NonNull
  public final MaterialTextView episodeName;

  @NonNull
  public final MaterialTextView episodeDescription;

  @NonNull
  public final MaterialTextView episodeDate;

  @NonNull
  public final MaterialTextView tvSeparator;

  @NonNull
  public final MaterialTextView podcastEpisodeProgress;

  @NonNull
  public final LinearProgressIndicator playProgress;

  @NonNull
  public final ImageView ivPlayed;

  @NonNull
  public final FrameLayout flViewLabel;

  @NonNull
  public final MaterialTextView tvLabelFree;

  @NonNull
  public final MaterialTextView tvLabelTrailer;

  /**
   * Both ComposeView fields are empty hosts after bind. Nothing in this class sets their Compose
   * content, so a caller has to set it before they show anything.
   */
  @NonNull
  public final ComposeView cvViewLabelUpgrade;

  @NonNull
  public final ComposeView composeViewExclusive;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LottieAnimationView lavOfflineState;

  /**
   * The two ImageButton fields come last in the lookup order, so they are checked only after every
   * other child was found.
   */
  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton contextMenuButton;

  /**
   * Stores the references unchanged. It is private, so every instance comes from bind, which has
   * checked each argument for null first.
   */
  private ItemPodcastEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout episodeCard, @NonNull ShapeableImageView ivThumbnail, @NonNull View vThumbnailOverlay, @NonNull LottieAnimationView lavEqualizer, @NonNull MaterialTextView episodeName, @NonNull MaterialTextView episodeDescription, @NonNull MaterialTextView episodeDate, @NonNull MaterialTextView tvSeparator, @NonNull MaterialTextView podcastEpisodeProgress, @NonNull LinearProgressIndicator playProgress, @NonNull ImageView ivPlayed, @NonNull FrameLayout flViewLabel, @NonNull MaterialTextView tvLabelFree, @NonNull MaterialTextView tvLabelTrailer, @NonNull ComposeView cvViewLabelUpgrade, @NonNull ComposeView composeViewExclusive, @NonNull ImageView ivFollow, @NonNull ImageView ivDownload, @NonNull LottieAnimationView lavOfflineState, @NonNull ImageButton playPauseButton, @NonNull ImageButton contextMenuButton) {
    this.rootView = rootView;
    this.episodeCard = episodeCard;
    this.ivThumbnail = ivThumbnail;
    this.vThumbnailOverlay = vThumbnailOverlay;
    this.lavEqualizer = lavEqualizer;
    this.episodeName = episodeName;
    this.episodeDescription = episodeDescription;
    this.episodeDate = episodeDate;
    this.tvSeparator = tvSeparator;
    this.podcastEpisodeProgress = podcastEpisodeProgress;
    this.playProgress = playProgress;
    this.ivPlayed = ivPlayed;
    this.flViewLabel = flViewLabel;
    this.tvLabelFree = tvLabelFree;
    this.tvLabelTrailer = tvLabelTrailer;
    this.cvViewLabelUpgrade = cvViewLabelUpgrade;
    this.composeViewExclusive = composeViewExclusive;
    this.ivFollow = ivFollow;
    this.ivDownload = ivDownload;
    this.lavOfflineState = lavOfflineState;
    this.playPauseButton = playPauseButton;
    this.contextMenuButton = contextMenuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens on the next lines and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_podcast_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned to the shared variable before its lookup, so after a break it names the
    // view that was missing. Trace: if the layout lacked ivPlayed, the first ten lookups succeed,
    // id becomes R.id.ivPlayed, its lookup returns null and control jumps past the block.
    missingId: {
      id = R.id.episodeCard;
      ConstraintLayout episodeCard = ViewBindings.findChildViewById(rootView, id);
      if (episodeCard == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.vThumbnailOverlay;
      View vThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vThumbnailOverlay == null) {
        break missingId;
      }

      id = R.id.lavEqualizer;
      LottieAnimationView lavEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (lavEqualizer == null) {
        break missingId;
      }

      id = R.id.episodeName;
      MaterialTextView episodeName = ViewBindings.findChildViewById(rootView, id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.episodeDescription;
      MaterialTextView episodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (episodeDescription == null) {
        break missingId;
      }

      id = R.id.episodeDate;
      MaterialTextView episodeDate = ViewBindings.findChildViewById(rootView, id);
      if (episodeDate == null) {
        break missingId;
      }

      id = R.id.tvSeparator;
      MaterialTextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.podcastEpisodeProgress;
      MaterialTextView podcastEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.playProgress;
      LinearProgressIndicator playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.ivPlayed;
      ImageView ivPlayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayed == null) {
        break missingId;
      }

      id = R.id.flViewLabel;
      FrameLayout flViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (flViewLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelFree;
      MaterialTextView tvLabelFree = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFree == null) {
        break missingId;
      }

      id = R.id.tvLabelTrailer;
      MaterialTextView tvLabelTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTrailer == null) {
        break missingId;
      }

      id = R.id.cvViewLabelUpgrade;
      ComposeView cvViewLabelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cvViewLabelUpgrade == null) {
        break missingId;
      }

      id = R.id.composeViewExclusive;
      ComposeView composeViewExclusive = ViewBindings.findChildViewById(rootView, id);
      if (composeViewExclusive == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      LottieAnimationView lavOfflineState = ViewBindings.findChildViewById(rootView, id);
      if (lavOfflineState == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.contextMenuButton;
      ImageButton contextMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuButton == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view. The root cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPodcastEpisodeBinding((ConstraintLayout) rootView, episodeCard, ivThumbnail, vThumbnailOverlay, lavEqualizer, episodeName, episodeDescription, episodeDate, tvSeparator, podcastEpisodeProgress, playProgress, ivPlayed, flViewLabel, tvLabelFree, tvLabelTrailer, cvViewLabelUpgrade, composeViewExclusive, ivFollow, ivDownload, lavOfflineState, playPauseButton, contextMenuButton);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry. The message
    // therefore names the missing view, for example ivPlayed, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
