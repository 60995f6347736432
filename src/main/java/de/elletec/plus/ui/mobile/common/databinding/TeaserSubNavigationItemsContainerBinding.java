/*
 * Binds the teaser_sub_navigation_items_container layout, whose root is itself a SubNavigationRow
 * and which has no child lookups. inflate builds the layout and passes it to bind, which checks
 * the root for null and casts it.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.common.R;
import de.elletec.plus.ui.mobile.common.compose.teaser.row.SubNavigationRow;

public final class TeaserSubNavigationItemsContainerBinding implements ViewBinding {
  @NonNull
  private final SubNavigationRow rootView;

  private TeaserSubNavigationItemsContainerBinding(@NonNull SubNavigationRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SubNavigationRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaserSubNavigationItemsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teaser_sub_navigation_items_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaserSubNavigationItemsContainerBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but this check still runs for callers that pass null
    // anyway and throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SubNavigationRow throws ClassCastException. No child IDs are checked,
    // because this binding exposes only its root.
    return new TeaserSubNavigationItemsContainerBinding((SubNavigationRow) rootView);
  }
}
