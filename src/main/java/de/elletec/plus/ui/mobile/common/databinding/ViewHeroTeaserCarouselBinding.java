/*
 * Connects the hero teaser carousel layout to typed view references. inflate builds the layout
 * from R.layout.view_hero_teaser_carousel, attaches it to a parent if asked, and passes the root
 * to bind. bind looks up ten required children by ID inside that root. Only when every one is
 * found does it hand them, with the root cast to ConstraintLayout, to the private constructor. Any
 * null lookup leaves the labeled block early and raises a NullPointerException naming that ID, so
 * a caller gets either a fully populated binding or an exception.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.common.R;
import de.elletec.plus.ui.mobile.common.heroteasercarousel.InterceptingMotionLayout;

import me.relex.circleindicator.CircleIndicator;

/**
 * All references are final and set once in the constructor, so a binding always describes the
 * single view tree it was bound to; a new tree needs a new bind call.
 */
public final class ViewHeroTeaserCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Carousel carousel;

  /**
   * Looked up under R.id.ciCarousel, so the field name and the layout ID differ.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Looked up under R.id.mlCarousel, not under a name matching the field; renaming the ID means
   * changing the lookup in bind as well.
   */
  @NonNull
  public final InterceptingMotionLayout motionLayout;

  /**
   * Each of the five banner containers is required. bind checks them in the order Five, Four, One,
   * Three, Two, so with several absent the error names the first missing one in that order.
   */
  @NonNull
  public final FrameLayout viewHeroBannerFive;

  @NonNull
  public final FrameLayout viewHeroBannerFour;

  @NonNull
  public final FrameLayout viewHeroBannerOne;

  @NonNull
  public final FrameLayout viewHeroBannerThree;

  @NonNull
  public final FrameLayout viewHeroBannerTwo;

  private ViewHeroTeaserCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Carousel carousel, @NonNull CircleIndicator indicator,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull InterceptingMotionLayout motionLayout, @NonNull FrameLayout viewHeroBannerFive,
      @NonNull FrameLayout viewHeroBannerFour, @NonNull FrameLayout viewHeroBannerOne,
      @NonNull FrameLayout viewHeroBannerThree, @NonNull FrameLayout viewHeroBannerTwo) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.indicator = indicator;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.motionLayout = motionLayout;
    this.viewHeroBannerFive = viewHeroBannerFive;
    this.viewHeroBannerFour = viewHeroBannerFour;
    this.viewHeroBannerOne = viewHeroBannerOne;
    this.viewHeroBannerThree = viewHeroBannerThree;
    this.viewHeroBannerTwo = viewHeroBannerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeroTeaserCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout parameters from it without
    // adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_hero_teaser_carousel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeroTeaserCarouselBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it identifies exactly the child
    // that was not found.
    int id;
    // A break skips the return and falls through to the exception after the block; the normal way
    // out of the block is the return.
    missingId: {
      id = R.id.carousel;
      Carousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.ciCarousel;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.mlCarousel;
      InterceptingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.viewHeroBannerFive;
      FrameLayout viewHeroBannerFive = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroBannerFive == null) {
        break missingId;
      }

      id = R.id.viewHeroBannerFour;
      FrameLayout viewHeroBannerFour = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroBannerFour == null) {
        break missingId;
      }

      id = R.id.viewHeroBannerOne;
      FrameLayout viewHeroBannerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroBannerOne == null) {
        break missingId;
      }

      id = R.id.viewHeroBannerThree;
      FrameLayout viewHeroBannerThree = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroBannerThree == null) {
        break missingId;
      }

      id = R.id.viewHeroBannerTwo;
      FrameLayout viewHeroBannerTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewHeroBannerTwo == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // gives a ClassCastException instead of the missing-ID message.
      return new ViewHeroTeaserCarouselBinding((ConstraintLayout) rootView, carousel, indicator,
          guidelineEnd, guidelineStart, motionLayout, viewHeroBannerFive, viewHeroBannerFour,
          viewHeroBannerOne, viewHeroBannerThree, viewHeroBannerTwo);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if the indicator
    // was absent, id still holds R.id.ciCarousel and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
