/*
 * Binds a skeleton brand list layout of twelve identical brand-teaser placeholders, one section
 * head placeholder and a ConstraintLayout Flow helper. bind checks the Flow first, then each item
 * from vItem01 to vItem12 in order, then the section head, and wraps each include in its own
 * binding as soon as it is found. The numbered fields let callers reach a specific slot. The
 * layout must be inflated elsewhere and its root passed in. Any missing id ends the search with a
 * NullPointerException naming it.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonBrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item01;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item02;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item03;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item04;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item05;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item06;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item07;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item08;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item09;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item10;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item11;

  @NonNull
  public final SkeletonItemBrandTeaserBinding item12;

  @NonNull
  public final SkeletonItemSectionHeadBinding sectionHead;

  @NonNull
  public final Flow flow;

  private SkeletonBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull SkeletonItemBrandTeaserBinding item01,
      @NonNull SkeletonItemBrandTeaserBinding item02,
      @NonNull SkeletonItemBrandTeaserBinding item03,
      @NonNull SkeletonItemBrandTeaserBinding item04,
      @NonNull SkeletonItemBrandTeaserBinding item05,
      @NonNull SkeletonItemBrandTeaserBinding item06,
      @NonNull SkeletonItemBrandTeaserBinding item07,
      @NonNull SkeletonItemBrandTeaserBinding item08,
      @NonNull SkeletonItemBrandTeaserBinding item09,
      @NonNull SkeletonItemBrandTeaserBinding item10,
      @NonNull SkeletonItemBrandTeaserBinding item11,
      @NonNull SkeletonItemBrandTeaserBinding item12,
      @NonNull SkeletonItemSectionHeadBinding sectionHead, @NonNull Flow flow) {
    this.rootView = rootView;
    this.root = root;
    this.item01 = item01;
    this.item02 = item02;
    this.item03 = item03;
    this.item04 = item04;
    this.item05 = item05;
    this.item06 = item06;
    this.item07 = item07;
    this.item08 = item08;
    this.item09 = item09;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.sectionHead = sectionHead;
    this.flow = flow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBrandListBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; otherwise the cast fails before any lookup. The same
      // object becomes both root and rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The Flow is checked first, so a layout missing both fDialogFooter and vItem01 reports
      // fDialogFooter.
      id = R.id.fDialogFooter;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.vItem01;
      // Each item repeats the same find, null check and nested bind. Adding a thirteenth item
      // needs a new field, a constructor parameter, a block here and an argument in the
      // constructor call.
      View vItem01 = ViewBindings.findChildViewById(rootView, id);
      if (vItem01 == null) {
        break missingId;
      }
      // If the teaser binding finds one of its own required views missing, it throws here and the
      // later items are never examined.
      SkeletonItemBrandTeaserBinding item01 = SkeletonItemBrandTeaserBinding.bind(vItem01);

      id = R.id.vItem02;
      View vItem02 = ViewBindings.findChildViewById(rootView, id);
      if (vItem02 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item02 = SkeletonItemBrandTeaserBinding.bind(vItem02);

      id = R.id.vItem03;
      View vItem03 = ViewBindings.findChildViewById(rootView, id);
      if (vItem03 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item03 = SkeletonItemBrandTeaserBinding.bind(vItem03);

      id = R.id.vItem04;
      View vItem04 = ViewBindings.findChildViewById(rootView, id);
      if (vItem04 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item04 = SkeletonItemBrandTeaserBinding.bind(vItem04);

      id = R.id.vItem05;
      View vItem05 = ViewBindings.findChildViewById(rootView, id);
      if (vItem05 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item05 = SkeletonItemBrandTeaserBinding.bind(vItem05);

      id = R.id.vItem06;
      View vItem06 = ViewBindings.findChildViewById(rootView, id);
      if (vItem06 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item06 = SkeletonItemBrandTeaserBinding.bind(vItem06);

      id = R.id.vItem07;
      View vItem07 = ViewBindings.findChildViewById(rootView, id);
      if (vItem07 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item07 = SkeletonItemBrandTeaserBinding.bind(vItem07);

      id = R.id.vItem08;
      View vItem08 = ViewBindings.findChildViewById(rootView, id);
      if (vItem08 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item08 = SkeletonItemBrandTeaserBinding.bind(vItem08);

      id = R.id.vItem09;
      View vItem09 = ViewBindings.findChildViewById(rootView, id);
      if (vItem09 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item09 = SkeletonItemBrandTeaserBinding.bind(vItem09);

      id = R.id.vItem10;
      View vItem10 = ViewBindings.findChildViewById(rootView, id);
      if (vItem10 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item10 = SkeletonItemBrandTeaserBinding.bind(vItem10);

      id = R.id.vItem11;
      View vItem11 = ViewBindings.findChildViewById(rootView, id);
      if (vItem11 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item11 = SkeletonItemBrandTeaserBinding.bind(vItem11);

      id = R.id.vItem12;
      View vItem12 = ViewBindings.findChildViewById(rootView, id);
      if (vItem12 == null) {
        break missingId;
      }
      SkeletonItemBrandTeaserBinding item12 = SkeletonItemBrandTeaserBinding.bind(vItem12);

      id = R.id.vSkeletonHero;
      View vSkeletonHero = ViewBindings.findChildViewById(rootView, id);
      if (vSkeletonHero == null) {
        break missingId;
      }
      // sectionHead is bound from vSkeletonHero, so the section head placeholder in the layout
      // must carry that id.
      SkeletonItemSectionHeadBinding sectionHead = SkeletonItemSectionHeadBinding.bind(vSkeletonHero);

      // Arguments follow the constructor's parameter order, with flow last even though it was
      // found first. Because the twelve items share a type, a mix-up among them would still
      // compile.
      return new SkeletonBrandListBinding((ConstraintLayout) rootView, root, item01, item02, item03,
          item04, item05, item06, item07, item08, item09, item10, item11, item12, sectionHead, flow);
    }
    // Resolves the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
