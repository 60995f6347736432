/*
 * Binds one queue track row under a ConstraintLayout root: six image-based controls, title,
 * artist, an overlay view, and album and duration texts that may be absent. inflate loads
 * item_music_queue_track and passes the root to bind. bind resolves views in a fixed order. A
 * missing required ID throws, while a missing optional one just leaves its field null.
 */
package de.elletec.plus.ui.mobile.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.music.player.R;

public final class ItemMusicQueueTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null when the bound layout has no tvAlbum, so callers must check before use.
   */
  @Nullable
  public final MaterialTextView album;

  @NonNull
  public final MaterialTextView artist;

  @NonNull
  public final ImageView deleteButton;

  /**
   * May be null when the bound layout has no tvDuration, so callers must check before use.
   */
  @Nullable
  public final MaterialTextView duration;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView moreButton;

  /**
   * Typed as a Lottie animation view, so the ivPlayingState lookup must find that class or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView playingState;

  @NonNull
  public final ImageView reorderButton;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ShapeableImageView trackImage;

  @NonNull
  public final View trackImageOverlay;

  /**
   * Parameter order differs from field order, so album and duration arrive between trackImage and
   * artist. bind passes arguments in this order.
   */
  private ItemMusicQueueTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull ImageView favoriteButton,
      @NonNull ImageView moreButton, @NonNull LottieAnimationView playingState,
      @NonNull ImageView reorderButton, @NonNull ShapeableImageView trackImage,
      @Nullable MaterialTextView album, @NonNull MaterialTextView artist,
      @Nullable MaterialTextView duration, @NonNull MaterialTextView title,
      @NonNull View trackImageOverlay) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.favoriteButton = favoriteButton;
    this.moreButton = moreButton;
    this.playingState = playingState;
    this.reorderButton = reorderButton;
    this.trackImage = trackImage;
    this.album = album;
    this.artist = artist;
    this.duration = duration;
    this.title = title;
    this.trackImageOverlay = trackImageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicQueueTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false returns the row itself. Attaching separately needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_queue_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicQueueTrackBinding bind(@NonNull View rootView) {
    // id holds the current required lookup. The first null result breaks to the throw. For
    // example, if ivMore and tvTitle are both missing, only ivMore is reported because it is
    // checked earlier.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ivPlayingState;
      LottieAnimationView playingState = ViewBindings.findChildViewById(rootView, id);
      if (playingState == null) {
        break missingId;
      }

      id = R.id.ivReorder;
      ImageView reorderButton = ViewBindings.findChildViewById(rootView, id);
      if (reorderButton == null) {
        break missingId;
      }

      id = R.id.ivTrackImage;
      // ShapeableImageView is a Material image view type. The generic lookup casts to it on
      // assignment.
      ShapeableImageView trackImage = ViewBindings.findChildViewById(rootView, id);
      if (trackImage == null) {
        break missingId;
      }

      // Optional in some layout variants
      MaterialTextView album = ViewBindings.findChildViewById(rootView, R.id.tvAlbum);

      // This lookup resets id, so the optional tvAlbum lookup before it can never be the ID named
      // in an error.
      id = R.id.tvArtist;
      MaterialTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      // Optional in some layout variants
      MaterialTextView duration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);

      // The optional tvDuration lookup above does not assign id, so a missing duration leaves the
      // field null and raises no error.
      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewTrackImageOverlay;
      View trackImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (trackImageOverlay == null) {
        break missingId;
      }

      // The root is cast only after all required views are found. album and duration may still be
      // null here.
      return new ItemMusicQueueTrackBinding((ConstraintLayout) rootView, deleteButton, favoriteButton,
          moreButton, playingState, reorderButton, trackImage, album, artist, duration, title,
          trackImageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
