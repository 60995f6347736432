/*
 * Gathers the views of the playlist hero section into one object, including nested bindings where
 * a child is itself an included layout. bind walks the children in a fixed order and stops at the
 * first missing required view by throwing. It constructs the binding only when all required views
 * were found. The download button barrier and the metadata layout are looked up without recording
 * their IDs, so if either is absent its field is left null and binding still succeeds.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.databinding;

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
import de.elletec.plus.ui.mobile.music.playlistdetails.R;

public final class ViewMusicPlaylistDetailsHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null whenever the bound layout has no barrier with this ID, so callers must check before use.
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
   * Null whenever the bound layout lacks this container, so callers must check before use.
   */
  @Nullable
  public final ConstraintLayout metaDataLayout;

  @NonNull
  public final ShapeableImageView banner;

  @NonNull
  public final DownloadAnimation offlineStateAnimation;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final MaterialTextView downloadProgress;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Nested binding over the included upgrade label, created only after its root view was found.
   */
  @NonNull
  public final ViewLabelUpgradeBinding labelUpgrade;

  /**
   * Private so that only bind creates instances; the two nullable arguments are the only ones
   * allowed to be null.
   */
  private ViewMusicPlaylistDetailsHeroBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier downloadButtonBarrier, @NonNull MaterialButton downloadButton,
      @NonNull MaterialButton playButton, @NonNull MaterialButton saveButton,
      @Nullable ConstraintLayout metaDataLayout, @NonNull ShapeableImageView banner,
      @NonNull DownloadAnimation offlineStateAnimation, @NonNull MaterialTextView details,
      @NonNull MaterialTextView downloadProgress, @NonNull MaterialTextView title,
      @NonNull MaterialTextView userName, @NonNull ViewLabelUpgradeBinding labelUpgrade) {
    this.rootView = rootView;
    this.downloadButtonBarrier = downloadButtonBarrier;
    this.downloadButton = downloadButton;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.metaDataLayout = metaDataLayout;
    this.banner = banner;
    this.offlineStateAnimation = offlineStateAnimation;
    this.details = details;
    this.downloadProgress = downloadProgress;
    this.title = title;
    this.userName = userName;
    this.labelUpgrade = labelUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicPlaylistDetailsHeroBinding bind(@NonNull View rootView) {
    int id;
    // Only required lookups assign id before searching, so any break leaves id naming the missing
    // required view and the throw after the block reports it.
    missingId: {
      // Optional view, may be absent in some layout variants
      Barrier downloadButtonBarrier = ViewBindings.findChildViewById(rootView, R.id.barrierDownloadButtonEnd);

      // First required lookup; id is still unassigned before this line, which is fine because no
      // break can happen earlier.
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

      // Optional view, may be absent in some layout variants
      ConstraintLayout metaDataLayout = ViewBindings.findChildViewById(rootView, R.id.clMetaData);

      // A missing banner breaks out with id set to ivBanner and not clMetaData, because the
      // optional lookup above never writes id.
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

      id = R.id.tvUserName;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewLabelUpgrade;
      View viewLabelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelUpgrade == null) {
        break missingId;
      }
      // Building the nested binding here means it never receives a null root.
      ViewLabelUpgradeBinding labelUpgrade = ViewLabelUpgradeBinding.bind(viewLabelUpgrade);

      // The cast requires the layout's root to be a ConstraintLayout, or it fails with
      // ClassCastException; the optional fields pass through as null when absent.
      return new ViewMusicPlaylistDetailsHeroBinding((ConstraintLayout) rootView,
          downloadButtonBarrier, downloadButton, playButton, saveButton, metaDataLayout, banner,
          offlineStateAnimation, details, downloadProgress, title, userName, labelUpgrade);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
