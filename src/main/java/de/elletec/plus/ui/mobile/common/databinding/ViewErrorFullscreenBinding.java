/*
 * Holds the views of a full-screen error layout rooted in a ScrollView: two action buttons, an
 * image, and title and subtitle text, plus two optional guidelines. inflate creates the layout
 * from resources and hands the root to bind. bind looks up the five required views in order and
 * throws on the first missing one, while letting the guidelines be null.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_error_fullscreen layout.
 */
public final class ViewErrorFullscreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnActionPrimary;

  @NonNull
  public final MaterialButton btnActionSecondary;

  /**
   * Nullable, unlike the other children. bind does not check this guideline, so callers must
   * handle null before using it.
   */
  @Nullable
  public final Guideline glEnd;

  @Nullable
  public final Guideline glStart;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewErrorFullscreenBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnActionPrimary, @NonNull MaterialButton btnActionSecondary,
      @Nullable Guideline glEnd, @Nullable Guideline glStart, @NonNull ImageView ivImage,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivImage = ivImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent can supply layout parameters without the view
   * being added. It then adds the view itself only when attachToParent is true. Finally it
   * delegates to bind, so a layout missing a required child throws from here too.
   */
  @NonNull
  public static ViewErrorFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required children are checked in this order: btnActionPrimary, btnActionSecondary, ivImage,
   * tvSubTitle, tvTitle. The guideline lookups sit between them but never set id or break. So if
   * only glEnd and ivImage are absent, glEnd stays null and the exception names ivImage.
   */
  @NonNull
  public static ViewErrorFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnActionPrimary;
      MaterialButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      MaterialButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      // The guidelines are optional in this layout.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, R.id.glEnd);

      // Like glEnd, this lookup is not null-checked. A null result is simply stored in the field.
      Guideline glStart = ViewBindings.findChildViewById(rootView, R.id.glStart);

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every required child was found. A different root
      // type raises ClassCastException here.
      return new ViewErrorFullscreenBinding((ScrollView) rootView, btnActionPrimary,
          btnActionSecondary, glEnd, glStart, ivImage, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
