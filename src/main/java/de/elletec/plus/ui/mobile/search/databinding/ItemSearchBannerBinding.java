/*
 * Wraps the search banner item layout, whose ConstraintLayout root holds one required ComposeView.
 * inflate builds the layout and passes its root to bind, which either returns a binding or throws
 * with the missing id's name.
 */
package de.elletec.plus.ui.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.search.R;

public final class ItemSearchBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cvSearchBanner;

  private ItemSearchBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cvSearchBanner) {
    this.rootView = rootView;
    this.cvSearchBanner = cvSearchBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root that bind expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvSearchBanner;
      ComposeView cvSearchBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchBanner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemSearchBannerBinding((ConstraintLayout) rootView, cvSearchBanner);
    }
    // Reached only when cvSearchBanner was not found. getResourceName puts the view's full
    // resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
