/*
 * Binds the item_podcast_episode_skeleton layout, a ConstraintLayout whose six children are all
 * SkeletonView placeholders. inflate builds the tree and hands its root to bind. bind finds each
 * placeholder by id in field order and builds the binding, or throws at the first id it cannot
 * find. The binding only holds the references and changes no view state.
 */
package de.elletec.plus.ui.mobile.podcasts.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.elletec.plus.ui.common.customview.SkeletonView;
import de.elletec.plus.ui.mobile.podcasts.player.R;

public final class ItemPodcastEpisodeSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each SkeletonView field is typed, so a view of another class under its id makes bind fail with
   * a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SkeletonView podcastEpisodeTitle;

  @NonNull
  public final SkeletonView podcastEpisodeTimeInfo;

  @NonNull
  public final SkeletonView podcastEpisodePlaybackListIndicatorIcon;

  @NonNull
  public final SkeletonView podcastEpisodeOnDownloadIcon;

  @NonNull
  public final SkeletonView podcastEpisodeAbstract;

  @NonNull
  public final SkeletonView podcastEpisodeDivider;

  /**
   * Private, so an instance can only come from bind after all six lookups succeeded.
   */
  private ItemPodcastEpisodeSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull SkeletonView podcastEpisodeTitle, @NonNull SkeletonView podcastEpisodeTimeInfo, @NonNull SkeletonView podcastEpisodePlaybackListIndicatorIcon, @NonNull SkeletonView podcastEpisodeOnDownloadIcon, @NonNull SkeletonView podcastEpisodeAbstract, @NonNull SkeletonView podcastEpisodeDivider) {
    this.rootView = rootView;
    this.podcastEpisodeTitle = podcastEpisodeTitle;
    this.podcastEpisodeTimeInfo = podcastEpisodeTimeInfo;
    this.podcastEpisodePlaybackListIndicatorIcon = podcastEpisodePlaybackListIndicatorIcon;
    this.podcastEpisodeOnDownloadIcon = podcastEpisodeOnDownloadIcon;
    this.podcastEpisodeAbstract = podcastEpisodeAbstract;
    this.podcastEpisodeDivider = podcastEpisodeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastEpisodeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastEpisodeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, so the parent must not be null then.
    View root = inflater.inflate(R.layout.item_podcast_episode_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastEpisodeSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves this block with id set to the missing view's id. For
    // example, a layout without podcastEpisodeDivider passes five checks and stops at the sixth.
    missingId: {
      id = R.id.podcastEpisodeTitle;
      SkeletonView podcastEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.podcastEpisodeTimeInfo;
      SkeletonView podcastEpisodeTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeTimeInfo == null) {
        break missingId;
      }

      id = R.id.podcastEpisodePlaybackListIndicatorIcon;
      SkeletonView podcastEpisodePlaybackListIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodePlaybackListIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.podcastEpisodeOnDownloadIcon;
      SkeletonView podcastEpisodeOnDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeOnDownloadIcon == null) {
        break missingId;
      }

      id = R.id.podcastEpisodeAbstract;
      SkeletonView podcastEpisodeAbstract = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeAbstract == null) {
        break missingId;
      }

      id = R.id.podcastEpisodeDivider;
      SkeletonView podcastEpisodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeDivider == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws a ClassCastException
      // here.
      return new ItemPodcastEpisodeSkeletonBinding((ConstraintLayout) rootView, podcastEpisodeTitle, podcastEpisodeTimeInfo, podcastEpisodePlaybackListIndicatorIcon, podcastEpisodeOnDownloadIcon, podcastEpisodeAbstract, podcastEpisodeDivider);
    }
    // The thrown message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
