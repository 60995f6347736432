/*
 * Binds a LinearLayout-rooted layout to a divider and a headline placeholder, both kept as plain
 * Views, and exposes the root both through getRoot and as contentLayout. bind casts the root
 * first, then looks up the divider and then the headline. The first one not found is named in the
 * NullPointerException it throws, and the binding is built only when both are present.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.magazine.R;

public final class SkeletonItemSectionHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View headLineView;

  private SkeletonItemSectionHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View dividerView, @NonNull View headLineView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.headLineView = headLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemSectionHeadBinding bind(@NonNull View rootView) {
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // A break leaves the labelled block without constructing anything, and id stays on the failed
    // lookup: if the divider is found but the headline is not, id is R.id.vHeadLine when the
    // message is built.
    missingId: {
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vHeadLine;
      View vHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeadLine == null) {
        break missingId;
      }

      return new SkeletonItemSectionHeadBinding((LinearLayout) rootView, contentLayout, vDivider,
          vHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
