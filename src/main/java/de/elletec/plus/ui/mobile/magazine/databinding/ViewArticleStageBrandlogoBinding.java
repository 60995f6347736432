/*
 * Binds the brand-logo block of the article stage: a LinearLayout root with a logo wrapper frame,
 * the logo image, a fallback text view, and an included subtle divider. bind resolves ids in the
 * order flLogoWrapper, ivBrandLogo, tvBrandFallbackText, vBottomSeparator, and throws a
 * NullPointerException naming the first one absent. ViewArticleStageBinding calls this bind for
 * its included viewBrandLogo view.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerSubtleBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleStageBrandlogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDividerSubtleBinding bottomSeparatorBinding;

  /**
   * Same object as the root: bind assigns it from the cast root view, so this field and getRoot
   * return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flLogoWrapper;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final MaterialTextView tvBrandFallbackText;

  private ViewArticleStageBrandlogoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDividerSubtleBinding bottomSeparatorBinding, @NonNull LinearLayout container,
      @NonNull FrameLayout flLogoWrapper, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull MaterialTextView tvBrandFallbackText) {
    this.rootView = rootView;
    this.bottomSeparatorBinding = bottomSeparatorBinding;
    this.container = container;
    this.flLogoWrapper = flLogoWrapper;
    this.ivBrandLogo = ivBrandLogo;
    this.tvBrandFallbackText = tvBrandFallbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleStageBrandlogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flLogoWrapper;
      FrameLayout flLogoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flLogoWrapper == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing flLogoWrapper or ivBrandLogo is reported
      // first. A root that is not a LinearLayout throws ClassCastException only after those two
      // children are found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvBrandFallbackText;
      MaterialTextView tvBrandFallbackText = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandFallbackText == null) {
        break missingId;
      }

      id = R.id.vBottomSeparator;
      View vBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSeparator == null) {
        break missingId;
      }
      // The divider view is wrapped by its own binding before the constructor runs; nothing here
      // catches exceptions from that bind.
      ViewDividerSubtleBinding bottomSeparatorBinding = ViewDividerSubtleBinding.bind(vBottomSeparator);

      return new ViewArticleStageBrandlogoBinding((LinearLayout) rootView,
          bottomSeparatorBinding, container, flLogoWrapper, ivBrandLogo, tvBrandFallbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
