/*
 * Binds the favorites screen layout, rooted at a ConstraintLayout, to typed fields. These cover
 * six Chip views, nine FragmentContainerView slots, two scroll views, a LinearLayout, a fullscreen
 * error view and a nested skeleton binding. The inflate overloads inflate the layout, optionally
 * attach it and hand the root to bind. bind looks up nineteen children in a fixed order, stops at
 * the first missing one and throws with its resource name. It then builds the skeleton's own
 * binding through ViewMyLibrarySkeletonBinding.bind.
 */
package de.elletec.plus.ui.mobile.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView;
import de.elletec.plus.ui.mobile.favorites.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Chip audiobooksChip;

  public final FragmentContainerView audiobookDownloadContainer;

  public final FragmentContainerView audiobooksContainer;

  public final Chip downloadsChip;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  public final ConstraintLayout container;

  public final Chip magazineChip;

  public final FragmentContainerView magazineContainer;

  public final Chip musicChip;

  public final FragmentContainerView musicContainer;

  public final FragmentContainerView musicDownloadContainer;

  public final FragmentContainerView podcastDownloadContainer;

  public final FragmentContainerView podcastsContainer;

  public final HorizontalScrollView chipScrollView;

  public final LinearLayout chipGroup;

  public final ScrollView contentScrollView;

  /**
   * Nested binding over the vSkeleton child, so the skeleton's inner views are reached through
   * this object, such as skeleton.topRow, and not as fields of this class.
   */
  public final ViewMyLibrarySkeletonBinding skeleton;

  public final Chip watchChip;

  public final FragmentContainerView watchContainer;

  public final FragmentContainerView watchDownloadContainer;

  public final ErrorFullscreenView errorFullscreenView;

  public final Chip podcastChip;

  /**
   * Parameter order groups views by type and differs from the field order. With nine
   * FragmentContainerView and six Chip parameters, a swapped argument in bind still compiles but
   * binds the wrong view, so the call in bind must stay aligned with this list.
   */
  private FragmentFavoritesBinding(ConstraintLayout rootView, Chip audiobooksChip,
      Chip downloadsChip, Chip magazineChip, Chip musicChip,
      Chip podcastChip, Chip watchChip, ConstraintLayout container,
      ErrorFullscreenView errorFullscreenView,
      FragmentContainerView audiobookDownloadContainer,
      FragmentContainerView audiobooksContainer,
      FragmentContainerView magazineContainer,
      FragmentContainerView musicContainer,
      FragmentContainerView musicDownloadContainer,
      FragmentContainerView podcastDownloadContainer,
      FragmentContainerView podcastsContainer,
      FragmentContainerView watchContainer,
      FragmentContainerView watchDownloadContainer,
      HorizontalScrollView chipScrollView, LinearLayout chipGroup,
      ScrollView contentScrollView, ViewMyLibrarySkeletonBinding skeleton) {
    this.rootView = rootView;
    this.audiobooksChip = audiobooksChip;
    this.audiobookDownloadContainer = audiobookDownloadContainer;
    this.audiobooksContainer = audiobooksContainer;
    this.downloadsChip = downloadsChip;
    this.container = container;
    this.magazineChip = magazineChip;
    this.magazineContainer = magazineContainer;
    this.musicChip = musicChip;
    this.musicContainer = musicContainer;
    this.musicDownloadContainer = musicDownloadContainer;
    this.podcastDownloadContainer = podcastDownloadContainer;
    this.podcastsContainer = podcastsContainer;
    this.chipScrollView = chipScrollView;
    this.chipGroup = chipGroup;
    this.contentScrollView = contentScrollView;
    this.skeleton = skeleton;
    this.watchChip = watchChip;
    this.watchContainer = watchContainer;
    this.watchDownloadContainer = watchDownloadContainer;
    this.errorFullscreenView = errorFullscreenView;
    this.podcastChip = podcastChip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFavoritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFavoritesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; a true flag then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFavoritesBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block, so only a full pass reaches the return inside
    // it.
    missingId: {
      id = R.id.chipAudiobooks;
      Chip audiobooksChip = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksChip == null) {
        break missingId;
      }

      id = R.id.chipDownloads;
      Chip downloadsChip = ViewBindings.findChildViewById(rootView, id);
      if (downloadsChip == null) {
        break missingId;
      }

      id = R.id.chipMagazine;
      Chip magazineChip = ViewBindings.findChildViewById(rootView, id);
      if (magazineChip == null) {
        break missingId;
      }

      id = R.id.chipMusic;
      Chip musicChip = ViewBindings.findChildViewById(rootView, id);
      if (musicChip == null) {
        break missingId;
      }

      id = R.id.chipPodcast;
      Chip podcastChip = ViewBindings.findChildViewById(rootView, id);
      if (podcastChip == null) {
        break missingId;
      }

      id = R.id.chipWatch;
      Chip watchChip = ViewBindings.findChildViewById(rootView, id);
      if (watchChip == null) {
        break missingId;
      }

      // The cast runs only after the six chip lookups, so a layout with the wrong root type that
      // also lacks a chip reports the chip first. With all chips present, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.errorFullscreenView;
      ErrorFullscreenView errorFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (errorFullscreenView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerAudiobookDownload;
      FragmentContainerView audiobookDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (audiobookDownloadContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerAudiobooks;
      FragmentContainerView audiobooksContainer = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerMagazine;
      FragmentContainerView magazineContainer = ViewBindings.findChildViewById(rootView, id);
      if (magazineContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerMusic;
      FragmentContainerView musicContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerMusicDownload;
      FragmentContainerView musicDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicDownloadContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerPodcastDownload;
      FragmentContainerView podcastDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (podcastDownloadContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerPodcasts;
      FragmentContainerView podcastsContainer = ViewBindings.findChildViewById(rootView, id);
      if (podcastsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerWatch;
      FragmentContainerView watchContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerWatchDownload;
      FragmentContainerView watchDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchDownloadContainer == null) {
        break missingId;
      }

      id = R.id.hsvFavorites;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.llChoiceChipGroup;
      LinearLayout chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      // vSkeleton is checked here only as a plain View; its own children are checked by the nested
      // bind on the next line.
      id = R.id.vSkeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // A child missing inside the skeleton, such as skeletonRowTop, makes the nested bind throw
      // with that child's name, and the resource lookup below in this method is never reached.
      ViewMyLibrarySkeletonBinding binding_skeleton = ViewMyLibrarySkeletonBinding.bind(skeleton);

      return new FragmentFavoritesBinding((ConstraintLayout) rootView, audiobooksChip, downloadsChip,
          magazineChip, musicChip, podcastChip, watchChip, container, errorFullscreenView,
          audiobookDownloadContainer, audiobooksContainer, magazineContainer, musicContainer,
          musicDownloadContainer, podcastDownloadContainer, podcastsContainer, watchContainer,
          watchDownloadContainer, chipScrollView, chipGroup, contentScrollView, binding_skeleton);
    }
    // Worked case: if chipMusic is missing, the audiobooks, downloads and magazine chips are found
    // and id is left at R.id.chipMusic. The message is the fixed prefix plus chipMusic's resource
    // name, and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller gets either a binding with every
    // field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
