/*
 * Holds typed references to the views of the downloaded-podcast library item layout, looking each
 * child up once by ID so callers need no repeated lookups. Callers either inflate the layout,
 * which hands the new root to bind, or call bind on a view that is already inflated. bind checks
 * the five children in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name.
 */
package de.elletec.plus.ui.mobile.podcastscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;
import de.elletec.plus.ui.mobile.podcastscommon.R;

public final class ItemPodcastLibraryDownloadedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView poster;

  public final DownloadAnimation offlineStateAnimation;

  public final MaterialTextView alignmentHelper;

  public final MaterialTextView teaserHeadline;

  public final MaterialTextView teaserMetaInfo;

  private ItemPodcastLibraryDownloadedBinding(ConstraintLayout rootView,
      ShapeableImageView poster, DownloadAnimation offlineStateAnimation,
      MaterialTextView alignmentHelper, MaterialTextView teaserHeadline,
      MaterialTextView teaserMetaInfo) {
    this.rootView = rootView;
    this.poster = poster;
    this.offlineStateAnimation = offlineStateAnimation;
    this.alignmentHelper = alignmentHelper;
    this.teaserHeadline = teaserHeadline;
    this.teaserMetaInfo = teaserMetaInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPodcastLibraryDownloadedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching disabled even when attaching is requested, so the view is added by
    // the addView below and bind always gets the layout root rather than the parent. parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_podcast_library_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPodcastLibraryDownloadedBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the ID that was missing. For example, if ivPoster is found but
    // lavOfflineState is not, id is R.id.lavOfflineState when the block exits.
    missingId: {
      id = R.id.ivPoster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      DownloadAnimation offlineStateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (offlineStateAnimation == null) {
        break missingId;
      }

      id = R.id.tvAlignmentHelper;
      MaterialTextView alignmentHelper = ViewBindings.findChildViewById(rootView, id);
      if (alignmentHelper == null) {
        break missingId;
      }

      id = R.id.tvTeaserHeadline;
      MaterialTextView teaserHeadline = ViewBindings.findChildViewById(rootView, id);
      if (teaserHeadline == null) {
        break missingId;
      }

      id = R.id.tvTeaserMetaInfo;
      MaterialTextView teaserMetaInfo = ViewBindings.findChildViewById(rootView, id);
      if (teaserMetaInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view of another type
      // throws ClassCastException here, and only after all five children were found.
      return new ItemPodcastLibraryDownloadedBinding((ConstraintLayout) rootView, poster,
          offlineStateAnimation, alignmentHelper, teaserHeadline, teaserMetaInfo);
    }
    // getResourceName turns the numeric ID into its resource name for the message. This path
    // always ends in a NullPointerException and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
