/*
 * Binds the album hero section. bind looks up the three buttons, banner, texts, download animation
 * and upgrade label inside the given view, wraps the label in its own binding, and returns
 * everything in one object whose fields are final. Unlike the other bindings, two views are
 * optional, a barrier and a metadata container. They are stored as null when the layout lacks
 * them, so callers must null-check those two fields. The album details binding builds this from
 * its viewMusicAlbumDetailsHero view.
 */
package de.elletec.plus.ui.mobile.music.albumdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelUpgradeBinding;
import de.elletec.plus.ui.mobile.music.albumdetails.R;

public final class ViewMusicAlbumDetailsHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no barrierDownloadButtonEnd; its absence never makes bind fail.
   */
  @Nullable
  public final Barrier downloadButtonBarrier;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Null when the layout has no clMetaData.
   */
  @Nullable
  public final ConstraintLayout metaData;

  @NonNull
  public final ShapeableImageView banner;

  /**
   * Looked up as DownloadAnimation, so the view at lavOfflineState must be that class or a
   * subclass, or the lookup throws a ClassCastException.
   */
  @NonNull
  public final DownloadAnimation offlineStateAnimation;

  @NonNull
  public final MaterialTextView artistName;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final MaterialTextView downloadProgress;

  @NonNull
  public final MaterialTextView title;

  /**
   * Nested binding over viewLabelUpgrade, built only after every other required view here was
   * found.
   */
  @NonNull
  public final ViewLabelUpgradeBinding labelUpgrade;

  private ViewMusicAlbumDetailsHeroBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier downloadButtonBarrier, @NonNull MaterialButton downloadButton,
      @NonNull MaterialButton playButton, @NonNull MaterialButton saveButton,
      @Nullable ConstraintLayout metaData, @NonNull ShapeableImageView banner,
      @NonNull DownloadAnimation offlineStateAnimation, @NonNull MaterialTextView artistName,
      @NonNull MaterialTextView details, @NonNull MaterialTextView downloadProgress,
      @NonNull MaterialTextView title, @NonNull ViewLabelUpgradeBinding labelUpgrade) {
    this.rootView = rootView;
    this.downloadButtonBarrier = downloadButtonBarrier;
    this.downloadButton = downloadButton;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.metaData = metaData;
    this.banner = banner;
    this.offlineStateAnimation = offlineStateAnimation;
    this.artistName = artistName;
    this.details = details;
    this.downloadProgress = downloadProgress;
    this.title = title;
    this.labelUpgrade = labelUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicAlbumDetailsHeroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Not required; may be absent from the layout.
      Barrier downloadButtonBarrier = ViewBindings.findChildViewById(rootView, R.id.barrierDownloadButtonEnd);

      // First required lookup; from here each id is stored before its lookup so a break reports
      // it.
      id = R.id.btnDownload;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Not required; may be absent from the layout.
      ConstraintLayout metaData = ViewBindings.findChildViewById(rootView, R.id.clMetaData);

      id = R.id.ivBanner;
      ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      DownloadAnimation offlineStateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (offlineStateAnimation == null) {
        break missingId;
      }

      id = R.id.tvArtistName;
      MaterialTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      MaterialTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      MaterialTextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLabelUpgrade;
      View viewLabelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelUpgrade == null) {
        break missingId;
      }
      // Can throw its own NullPointerException for a missing child of the upgrade label.
      ViewLabelUpgradeBinding labelUpgrade = ViewLabelUpgradeBinding.bind(viewLabelUpgrade);

      // The two optional values are passed as found, possibly null; every other argument is
      // non-null at this point.
      return new ViewMusicAlbumDetailsHeroBinding((ConstraintLayout) rootView,
          downloadButtonBarrier, downloadButton, playButton, saveButton, metaData, banner,
          offlineStateAnimation, artistName, details, downloadProgress, title, labelUpgrade);
    }
    // Runs only after a break; the message never names barrierDownloadButtonEnd or clMetaData,
    // since neither can cause a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
