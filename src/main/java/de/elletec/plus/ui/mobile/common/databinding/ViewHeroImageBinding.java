/*
 * Holds the views of a hero image layout under a ConstraintLayout root: an inner content
 * container, a surface frame, four guidelines, a banner and a logo image, and a background view.
 * The static bind method looks up each child by ID and throws for the first one missing.
 * rootContainer is the root view itself, not a child lookup. The constructor is private, so bind
 * is the only way to create an instance.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.elletec.plus.ui.mobile.common.R;

/**
 * A view binding for the view_hero_image layout.
 */
public final class ViewHeroImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FrameLayout flSurface;

  @NonNull
  public final Guideline glContentBottom;

  @NonNull
  public final Guideline glContentStart;

  @NonNull
  public final Guideline glContentTop;

  @NonNull
  public final Guideline glInsetEnd;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View vBackground;

  private ViewHeroImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout rootContainer,
      @NonNull FrameLayout flSurface, @NonNull Guideline glContentBottom,
      @NonNull Guideline glContentStart, @NonNull Guideline glContentTop,
      @NonNull Guideline glInsetEnd, @NonNull ShapeableImageView ivBanner, @NonNull ImageView ivLogo,
      @NonNull View vBackground) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rootContainer = rootContainer;
    this.flSurface = flSurface;
    this.glContentBottom = glContentBottom;
    this.glContentStart = glContentStart;
    this.glContentTop = glContentTop;
    this.glInsetEnd = glInsetEnd;
    this.ivBanner = ivBanner;
    this.ivLogo = ivLogo;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in this order: clContent, flSurface, glContentBottom, glContentStart,
   * glContentTop, glInsetEnd, ivBanner, ivLogo, vBackground. Unlike the guidelines in the error
   * layout, all four guidelines here are required and null-checked. id is set before each lookup,
   * so the exception names the first one missing. For example, with both glContentTop and ivLogo
   * absent, the message names glContentTop.
   */
  @NonNull
  public static ViewHeroImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // No lookup is made, so this step cannot break out and leaves id unchanged. The cast does
      // run here, before the remaining lookups. So a root that is not a ConstraintLayout fails
      // with ClassCastException once clContent has been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.flSurface;
      FrameLayout flSurface = ViewBindings.findChildViewById(rootView, id);
      if (flSurface == null) {
        break missingId;
      }

      id = R.id.glContentBottom;
      Guideline glContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (glContentBottom == null) {
        break missingId;
      }

      id = R.id.glContentStart;
      Guideline glContentStart = ViewBindings.findChildViewById(rootView, id);
      if (glContentStart == null) {
        break missingId;
      }

      id = R.id.glContentTop;
      Guideline glContentTop = ViewBindings.findChildViewById(rootView, id);
      if (glContentTop == null) {
        break missingId;
      }

      id = R.id.glInsetEnd;
      Guideline glInsetEnd = ViewBindings.findChildViewById(rootView, id);
      if (glInsetEnd == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both the first and third constructor
      // arguments are the same root object.
      return new ViewHeroImageBinding((ConstraintLayout) rootView, clContent, rootContainer, flSurface, glContentBottom, glContentStart, glContentTop, glInsetEnd, ivBanner, ivLogo, vBackground);
    }
    // Reached only through a break. id still holds the failed child's ID, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
