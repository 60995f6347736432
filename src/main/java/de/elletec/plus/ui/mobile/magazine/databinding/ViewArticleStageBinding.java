/*
 * Binds the article stage header: a plain View root holding a follow button, a header
 * LinearLayout, seven text views, and four included sub-layouts that are wrapped in their own
 * bindings. bind resolves each id in a fixed order. For an included layout it first finds the
 * include's root view and then calls that layout's own bind, so a nested bind runs, and may throw,
 * before any later id here is checked. Unlike the row bindings, the root is stored as a View
 * without a cast, and callers must pass a view that is already inflated.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.common.databinding.ViewLabelUpgradeBinding;
import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleStageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Wraps the included divider found under id viewArticleMetadataBottomDiv.
   */
  @NonNull
  public final ViewDividerBinding bottomDividerBinding;

  @NonNull
  public final MaterialButton btnFollow;

  /**
   * Wraps the view found under id viewBrandLogo, bound through ViewArticleStageBrandlogoBinding.
   */
  @NonNull
  public final ViewArticleStageBrandlogoBinding brandLogoBinding;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Wraps the view found under id viewLimitedTimeLabel.
   */
  @NonNull
  public final ViewLimitedTimeLabelBinding limitedTimeLabelBinding;

  @NonNull
  public final MaterialTextView tvAuthor;

  @NonNull
  public final MaterialTextView tvBrandMetadata;

  @NonNull
  public final MaterialTextView tvLead;

  @NonNull
  public final MaterialTextView tvMetaData;

  @NonNull
  public final MaterialTextView tvStandfirst;

  @NonNull
  public final MaterialTextView tvSubhead;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Wraps the included divider found under id viewArticleMetadataTopDiv.
   */
  @NonNull
  public final ViewDividerBinding topDividerBinding;

  /**
   * Bound from the view with id clHeroDetailsUpgradeHint; the field name and the id differ.
   */
  @NonNull
  public final ViewLabelUpgradeBinding upgradeHint;

  /**
   * Parameter order differs from field declaration order and matches the argument list in bind.
   * Several neighbouring parameters share a type, so reordering them compiles and silently swaps
   * views.
   */
  private ViewArticleStageBinding(@NonNull View rootView,
      @NonNull MaterialButton btnFollow, @NonNull ViewLabelUpgradeBinding upgradeHint,
      @NonNull LinearLayout llHeader, @NonNull MaterialTextView tvAuthor,
      @NonNull MaterialTextView tvBrandMetadata, @NonNull MaterialTextView tvLead,
      @NonNull MaterialTextView tvMetaData, @NonNull MaterialTextView tvStandfirst,
      @NonNull MaterialTextView tvSubhead, @NonNull MaterialTextView tvTitle,
      @NonNull ViewDividerBinding bottomDividerBinding,
      @NonNull ViewDividerBinding topDividerBinding,
      @NonNull ViewArticleStageBrandlogoBinding brandLogoBinding,
      @NonNull ViewLimitedTimeLabelBinding limitedTimeLabelBinding) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.upgradeHint = upgradeHint;
    this.llHeader = llHeader;
    this.tvAuthor = tvAuthor;
    this.tvBrandMetadata = tvBrandMetadata;
    this.tvLead = tvLead;
    this.tvMetaData = tvMetaData;
    this.tvStandfirst = tvStandfirst;
    this.tvSubhead = tvSubhead;
    this.tvTitle = tvTitle;
    this.bottomDividerBinding = bottomDividerBinding;
    this.topDividerBinding = topDividerBinding;
    this.brandLogoBinding = brandLogoBinding;
    this.limitedTimeLabelBinding = limitedTimeLabelBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No cast is applied to rootView, so any View type is accepted as long as every required id is
   * found beneath it.
   */
  @NonNull
  public static ViewArticleStageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.clHeroDetailsUpgradeHint;
      View clHeroDetailsUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (clHeroDetailsUpgradeHint == null) {
        break missingId;
      }
      // Runs before the llHeader lookup, so any exception thrown by the nested bind ends this
      // method here, and no missing-view message from this method is produced.
      ViewLabelUpgradeBinding upgradeHint = ViewLabelUpgradeBinding.bind(clHeroDetailsUpgradeHint);

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      MaterialTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBrandMetadata;
      MaterialTextView tvBrandMetadata = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandMetadata == null) {
        break missingId;
      }

      id = R.id.tvLead;
      MaterialTextView tvLead = ViewBindings.findChildViewById(rootView, id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tvMetaData;
      MaterialTextView tvMetaData = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaData == null) {
        break missingId;
      }

      id = R.id.tvStandfirst;
      MaterialTextView tvStandfirst = ViewBindings.findChildViewById(rootView, id);
      if (tvStandfirst == null) {
        break missingId;
      }

      id = R.id.tvSubhead;
      MaterialTextView tvSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewArticleMetadataBottomDiv;
      View viewArticleMetadataBottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewArticleMetadataBottomDiv == null) {
        break missingId;
      }
      // Both dividers use the same binding type but distinct ids; the bottom one is looked up and
      // bound before the top one.
      ViewDividerBinding bottomDividerBinding = ViewDividerBinding.bind(viewArticleMetadataBottomDiv);

      id = R.id.viewArticleMetadataTopDiv;
      View viewArticleMetadataTopDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewArticleMetadataTopDiv == null) {
        break missingId;
      }
      ViewDividerBinding topDividerBinding = ViewDividerBinding.bind(viewArticleMetadataTopDiv);

      id = R.id.viewBrandLogo;
      View viewBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewBrandLogo == null) {
        break missingId;
      }
      // ViewArticleStageBrandlogoBinding.bind casts this view to LinearLayout, so the element
      // under viewBrandLogo must be one.
      ViewArticleStageBrandlogoBinding brandLogoBinding = ViewArticleStageBrandlogoBinding.bind(viewBrandLogo);

      id = R.id.viewLimitedTimeLabel;
      View viewLimitedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitedTimeLabel == null) {
        break missingId;
      }
      ViewLimitedTimeLabelBinding limitedTimeLabelBinding = ViewLimitedTimeLabelBinding.bind(viewLimitedTimeLabel);

      return new ViewArticleStageBinding(rootView, btnFollow, upgradeHint, llHeader, tvAuthor,
          tvBrandMetadata, tvLead, tvMetaData, tvStandfirst, tvSubhead, tvTitle,
          bottomDividerBinding, topDividerBinding, brandLogoBinding, limitedTimeLabelBinding);
    }
    // Reached only through a break, so id names the lookup in this method that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
