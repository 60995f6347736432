/*
 * Binds the item_teaser_video layout. Its ConstraintLayout root carries a poster, a play icon,
 * title and subtitle texts, two metadata containers, a progress bar, an offline animation,
 * category and premium sub-bindings, and a not-available overlay made of a Group, an icon, a text
 * and a view. inflate builds the layout and calls bind. bind takes the root as content, then
 * resolves fourteen child IDs in a fixed order, passing two of the children to nested bind
 * methods. The first ID that cannot be found stops the process and is named in the thrown
 * exception, so no partly filled binding is ever returned.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.common.customview.MultilineEllipsizingTextView;
import de.elletec.plus.ui.mobile.common.R;
import de.elletec.plus.ui.mobile.common.customview.DownloadAnimation;

public final class ItemTeaserVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLabelCategoryBinding categoryLabel;

  /**
   * This is the root itself under another name, not a child; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * This is a ConstraintLayout Group found under groupNotAvailableOverlay. Setting its visibility
   * applies to every view it references, and that membership is defined in the layout XML rather
   * than here.
   */
  @NonNull
  public final Group notAvailableGroup;

  @NonNull
  public final ImageView notAvailableIcon;

  @NonNull
  public final View notAvailableOverlay;

  @NonNull
  public final TextView notAvailableText;

  /**
   * Looked up under the ID lavOfflineState.
   */
  @NonNull
  public final DownloadAnimation offlineAnimation;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final ViewIconPremiumWhiteBinding iconPremium;

  @NonNull
  public final LinearLayout metaDataContainer;

  @NonNull
  public final LinearLayout subtitleContainer;

  /**
   * Looked up under the ID lpiProgress.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MultilineEllipsizingTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters follow the lookup order in bind. Several share a type: two ImageViews, a
   * ShapeableImageView that extends ImageView, and two LinearLayouts. A swapped argument therefore
   * compiles and silently mislabels fields, so match each argument to the ID it came from.
   */
  private ItemTeaserVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull Group notAvailableGroup,
      @NonNull ImageView notAvailableIcon, @NonNull ImageView play,
      @NonNull ShapeableImageView poster, @NonNull LinearLayout subtitleContainer,
      @NonNull DownloadAnimation offlineAnimation, @NonNull LinearLayout metaDataContainer,
      @NonNull LinearProgressIndicator progress, @NonNull TextView notAvailableText,
      @NonNull MultilineEllipsizingTextView subtitle, @NonNull MaterialTextView title,
      @NonNull ViewLabelCategoryBinding categoryLabel,
      @NonNull ViewIconPremiumWhiteBinding iconPremium, @NonNull View notAvailableOverlay) {
    this.rootView = rootView;
    this.categoryLabel = categoryLabel;
    this.content = content;
    this.notAvailableGroup = notAvailableGroup;
    this.notAvailableIcon = notAvailableIcon;
    this.notAvailableOverlay = notAvailableOverlay;
    this.notAvailableText = notAvailableText;
    this.offlineAnimation = offlineAnimation;
    this.play = play;
    this.poster = poster;
    this.iconPremium = iconPremium;
    this.metaDataContainer = metaDataContainer;
    this.subtitleContainer = subtitleContainer;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teaser_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaserVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed because content is the root. A root of another type throws
      // ClassCastException here, before any ID is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.groupNotAvailableOverlay;
      Group notAvailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableGroup == null) {
        break missingId;
      }

      id = R.id.ivNotAvailableIcon;
      ImageView notAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableIcon == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ShapeableImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // subtitleContainer maps to lMetaSubtitleContainer, and further down metaDataContainer maps
      // to llMetaDataContainer. The two IDs differ only in their prefix, so mixing them up here
      // would bind the wrong LinearLayout with no error.
      id = R.id.lMetaSubtitleContainer;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.lavOfflineState;
      DownloadAnimation offlineAnimation = ViewBindings.findChildViewById(rootView, id);
      if (offlineAnimation == null) {
        break missingId;
      }

      id = R.id.llMetaDataContainer;
      LinearLayout metaDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metaDataContainer == null) {
        break missingId;
      }

      id = R.id.lpiProgress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvNotAvailableText;
      TextView notAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      MultilineEllipsizingTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      View viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }
      // The category child is stored in the field categoryLabel, although its ID is viewCategory.
      ViewLabelCategoryBinding binding_viewCategory = ViewLabelCategoryBinding.bind(viewCategory);

      id = R.id.viewIconPremium;
      View viewIconPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewIconPremium == null) {
        break missingId;
      }
      // This is the same nested premium icon binding type as in the live event teaser, stored here
      // as iconPremium.
      ViewIconPremiumWhiteBinding binding_iconPremium = ViewIconPremiumWhiteBinding.bind(viewIconPremium);

      // This overlay View is separate from the Group looked up first, and both must exist.
      id = R.id.viewNotAvailableOverlay;
      View notAvailableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableOverlay == null) {
        break missingId;
      }

      return new ItemTeaserVideoBinding((ConstraintLayout) rootView, content, notAvailableGroup,
          notAvailableIcon, play, poster, subtitleContainer, offlineAnimation, metaDataContainer,
          progress, notAvailableText, subtitle, title, binding_viewCategory, binding_iconPremium,
          notAvailableOverlay);
    }
    // Because id is overwritten just before each lookup, it names exactly the check that failed.
    // For example, a layout lacking only lpiProgress reports that ID after seven earlier lookups
    // have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
