/*
 * Binds one item_audiobook_library_downloaded row to typed fields: a poster image, a
 * DownloadAnimation view and four MaterialTextViews. There is only the three-argument inflate, so
 * callers always say whether to attach to the given parent. It inflates unattached and then calls
 * bind. bind looks up the six child ids in order and casts the root to ConstraintLayout for
 * getRoot.
 */
package de.elletec.plus.ui.mobile.audiobooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.audiobooks.R;
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;

public final class ItemAudiobookLibraryDownloadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView posterImage;

  /**
   * The custom DownloadAnimation view found under lavOfflineState. A view of another class at that
   * id would fail the typed lookup.
   */
  @NonNull
  public final DownloadAnimation offlineAnimation;

  @NonNull
  public final MaterialTextView alignmentHelperText;

  @NonNull
  public final MaterialTextView metadataText;

  @NonNull
  public final MaterialTextView creditText;

  @NonNull
  public final MaterialTextView teaserHeadlineText;

  /**
   * Callable only from bind, which supplies each view after it has been found.
   */
  private ItemAudiobookLibraryDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView posterImage, @NonNull DownloadAnimation offlineAnimation,
      @NonNull MaterialTextView alignmentHelperText, @NonNull MaterialTextView metadataText,
      @NonNull MaterialTextView creditText, @NonNull MaterialTextView teaserHeadlineText) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.offlineAnimation = offlineAnimation;
    this.alignmentHelperText = alignmentHelperText;
    this.metadataText = metadataText;
    this.creditText = creditText;
    this.teaserHeadlineText = teaserHeadlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiobookLibraryDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root itself. parent only supplies layout params
    // here, and it must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_audiobook_library_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiobookLibraryDownloadedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.ivPoster;
      ShapeableImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      DownloadAnimation offlineAnimation = ViewBindings.findChildViewById(rootView, id);
      if (offlineAnimation == null) {
        break missingId;
      }

      id = R.id.tvAlignmentHelper;
      MaterialTextView alignmentHelperText = ViewBindings.findChildViewById(rootView, id);
      if (alignmentHelperText == null) {
        break missingId;
      }

      id = R.id.tvAudiobookMetadata;
      MaterialTextView metadataText = ViewBindings.findChildViewById(rootView, id);
      if (metadataText == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      MaterialTextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.tvTeaserHeadline;
      MaterialTextView teaserHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (teaserHeadlineText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all six lookups succeed. A wrong root
      // type therefore surfaces only for an otherwise complete layout.
      return new ItemAudiobookLibraryDownloadedBinding((ConstraintLayout) rootView, posterImage,
          offlineAnimation, alignmentHelperText, metadataText, creditText, teaserHeadlineText);
    }
    // Turns the id of the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
