/*
 * Binds one downloaded-episode list item under a ConstraintLayout root. It holds poster and
 * play-icon images, title and subtitle texts, a progress indicator, a DownloadAnimation, two
 * LinearLayoutCompat containers and an inner content ConstraintLayout. inflate builds the item
 * against a parent and passes the root to bind, which looks up nine children by id in order and
 * throws on the first one absent. The root is exposed both through getRoot() and as container, so
 * both point at one view. Each field is final and, once constructed, non-null.
 */
package de.elletec.plus.ui.mobile.favorites.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;
import de.elletec.plus.ui.mobile.favorites.watch.R;

public final class ItemDownloadEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final DownloadAnimation offlineAnimation;

  @NonNull
  public final LinearLayoutCompat metaDataContainer;

  @NonNull
  public final LinearLayoutCompat moreContainer;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Only bind calls this, after every view was found, so no field can be null.
   */
  private ItemDownloadEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView playIcon, @NonNull ImageView poster,
      @NonNull DownloadAnimation offlineAnimation,
      @NonNull LinearLayoutCompat metaDataContainer,
      @NonNull LinearLayoutCompat moreContainer,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.playIcon = playIcon;
    this.poster = poster;
    this.offlineAnimation = offlineAnimation;
    this.metaDataContainer = metaDataContainer;
    this.moreContainer = moreContainer;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the item's layout params while the root stays unattached. If
    // attachToParent is true, parent must be non-null for the addView below. This class offers
    // only this three-argument form, so callers always pass a parent argument.
    View root = inflater.inflate(R.layout.item_download_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadEpisodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // container is the root itself, cast after clContent was found; a root of another type
      // throws ClassCastException here, before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      // DownloadAnimation is a project view type. The result is cast at this assignment, so a
      // lavOfflineState id on another view class fails with ClassCastException instead of the
      // NullPointerException below.
      DownloadAnimation offlineAnimation = ViewBindings.findChildViewById(rootView, id);
      if (offlineAnimation == null) {
        break missingId;
      }

      id = R.id.llMetaDataContainer;
      LinearLayoutCompat metaDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metaDataContainer == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayoutCompat moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.lpiProgress;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // tvTitle is checked last, so when both title and subtitle are missing, the message names
      // tvSubtitle.
      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemDownloadEpisodeBinding((ConstraintLayout) rootView, contentLayout, container,
          playIcon, poster, offlineAnimation, metaDataContainer, moreContainer, progressIndicator,
          subtitleText, titleText);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
