/*
 * Holds typed references to the children of a ConstraintLayout section: thirteen LinearLayouts,
 * two MaterialTextViews, a MaterialButton and a FloatingActionButton. Like ViewDebugInfoBinding it
 * has only bind, which FragmentDebugBinding.bind calls on the child under R.id.vDebugStyles. bind
 * checks 17 ids in order and throws a NullPointerException naming the first absent one. Otherwise
 * it builds an instance whose fields are all non-null.
 */
package de.elletec.plus.ui.mobile.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.main.R;

public final class ViewDebugStylesBinding implements ViewBinding {
  /**
   * Assigned from the view passed to bind after a cast to ConstraintLayout, so the section's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not all match their ids: background, backgroundHighlight and backgroundVariant
   * are found under R.id.backgound, R.id.backgound_highlight and R.id.backgound_variant. Renaming
   * an id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout backgroundHighlight;

  @NonNull
  public final LinearLayout backgroundVariant;

  @NonNull
  public final MaterialButton btnOpenDialog;

  /**
   * Typed FloatingActionButton, unlike btnOpenDialog, so the view under R.id.btnToggleSheet must
   * be that class or a subclass.
   */
  @NonNull
  public final FloatingActionButton btnToggleSheet;

  @NonNull
  public final LinearLayout llTypography;

  @NonNull
  public final LinearLayout specialAlwaysWhite;

  @NonNull
  public final LinearLayout specialError;

  /**
   * Found under R.id.special_succes. The id and the field name differ, so search by the id when
   * editing the layout.
   */
  @NonNull
  public final LinearLayout specialSuccess;

  @NonNull
  public final LinearLayout specialWarning;

  @NonNull
  public final MaterialTextView tvBodyUnderlined;

  @NonNull
  public final MaterialTextView tvCaptionUnderlined;

  /**
   * The five ui fields differ only in the id they come from and are all LinearLayout, so swapping
   * two in the constructor call would compile without error.
   */
  @NonNull
  public final LinearLayout uiHighContrast;

  @NonNull
  public final LinearLayout uiHighlight;

  @NonNull
  public final LinearLayout uiLowContrast;

  @NonNull
  public final LinearLayout uiMediumContrast;

  @NonNull
  public final LinearLayout uiNormalContrast;

  private ViewDebugStylesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout backgroundHighlight,
      @NonNull LinearLayout backgroundVariant, @NonNull MaterialButton btnOpenDialog,
      @NonNull FloatingActionButton btnToggleSheet, @NonNull LinearLayout llTypography,
      @NonNull LinearLayout specialAlwaysWhite, @NonNull LinearLayout specialError,
      @NonNull LinearLayout specialSuccess, @NonNull LinearLayout specialWarning,
      @NonNull MaterialTextView tvBodyUnderlined, @NonNull MaterialTextView tvCaptionUnderlined,
      @NonNull LinearLayout uiHighContrast, @NonNull LinearLayout uiHighlight,
      @NonNull LinearLayout uiLowContrast, @NonNull LinearLayout uiMediumContrast,
      @NonNull LinearLayout uiNormalContrast) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundHighlight = backgroundHighlight;
    this.backgroundVariant = backgroundVariant;
    this.btnOpenDialog = btnOpenDialog;
    this.btnToggleSheet = btnToggleSheet;
    this.llTypography = llTypography;
    this.specialAlwaysWhite = specialAlwaysWhite;
    this.specialError = specialError;
    this.specialSuccess = specialSuccess;
    this.specialWarning = specialWarning;
    this.tvBodyUnderlined = tvBodyUnderlined;
    this.tvCaptionUnderlined = tvCaptionUnderlined;
    this.uiHighContrast = uiHighContrast;
    this.uiHighlight = uiHighlight;
    this.uiLowContrast = uiLowContrast;
    this.uiMediumContrast = uiMediumContrast;
    this.uiNormalContrast = uiNormalContrast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The final cast applies to rootView, so it must be a ConstraintLayout; a view of another class
   * throws ClassCastException only after all 17 lookups pass.
   */
  @NonNull
  public static ViewDebugStylesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups go in field order, and the first null breaks out with id set to its R.id. For
    // example, a missing btnOpenDialog after the three background views are found reports
    // R.id.btnOpenDialog and leaves the remaining 13 unchecked.
    missingId: {
      id = R.id.backgound;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgound_highlight;
      LinearLayout backgroundHighlight = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHighlight == null) {
        break missingId;
      }

      id = R.id.backgound_variant;
      LinearLayout backgroundVariant = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVariant == null) {
        break missingId;
      }

      id = R.id.btnOpenDialog;
      MaterialButton btnOpenDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDialog == null) {
        break missingId;
      }

      id = R.id.btnToggleSheet;
      FloatingActionButton btnToggleSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleSheet == null) {
        break missingId;
      }

      id = R.id.llTypography;
      LinearLayout llTypography = ViewBindings.findChildViewById(rootView, id);
      if (llTypography == null) {
        break missingId;
      }

      id = R.id.special_always_white;
      LinearLayout specialAlwaysWhite = ViewBindings.findChildViewById(rootView, id);
      if (specialAlwaysWhite == null) {
        break missingId;
      }

      id = R.id.special_error;
      LinearLayout specialError = ViewBindings.findChildViewById(rootView, id);
      if (specialError == null) {
        break missingId;
      }

      id = R.id.special_succes;
      LinearLayout specialSuccess = ViewBindings.findChildViewById(rootView, id);
      if (specialSuccess == null) {
        break missingId;
      }

      id = R.id.special_warning;
      LinearLayout specialWarning = ViewBindings.findChildViewById(rootView, id);
      if (specialWarning == null) {
        break missingId;
      }

      id = R.id.tvBodyUnderlined;
      MaterialTextView tvBodyUnderlined = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyUnderlined == null) {
        break missingId;
      }

      id = R.id.tvCaptionUnderlined;
      MaterialTextView tvCaptionUnderlined = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionUnderlined == null) {
        break missingId;
      }

      id = R.id.ui_high_contrast;
      LinearLayout uiHighContrast = ViewBindings.findChildViewById(rootView, id);
      if (uiHighContrast == null) {
        break missingId;
      }

      id = R.id.ui_highlight;
      LinearLayout uiHighlight = ViewBindings.findChildViewById(rootView, id);
      if (uiHighlight == null) {
        break missingId;
      }

      id = R.id.ui_low_contrast;
      LinearLayout uiLowContrast = ViewBindings.findChildViewById(rootView, id);
      if (uiLowContrast == null) {
        break missingId;
      }

      id = R.id.ui_medium_contrast;
      LinearLayout uiMediumContrast = ViewBindings.findChildViewById(rootView, id);
      if (uiMediumContrast == null) {
        break missingId;
      }

      id = R.id.ui_normal_contrast;
      LinearLayout uiNormalContrast = ViewBindings.findChildViewById(rootView, id);
      if (uiNormalContrast == null) {
        break missingId;
      }

      // Every child was found. The constructor's parameter order must match this argument list,
      // since most arguments share the LinearLayout type.
      return new ViewDebugStylesBinding((ConstraintLayout) rootView, background,
          backgroundHighlight, backgroundVariant, btnOpenDialog, btnToggleSheet, llTypography,
          specialAlwaysWhite, specialError, specialSuccess, specialWarning, tvBodyUnderlined,
          tvCaptionUnderlined, uiHighContrast, uiHighlight, uiLowContrast, uiMediumContrast,
          uiNormalContrast);
    }
    // Reached only through a break; the message carries the resource name of the id set by the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
