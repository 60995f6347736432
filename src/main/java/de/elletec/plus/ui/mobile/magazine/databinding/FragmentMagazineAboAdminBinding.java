/*
 * View binding whose only member is the SwipeRefreshLayout root returned by getRoot.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMagazineAboAdminBinding implements ViewBinding {
  private SwipeRefreshLayout rootView;

  @Override
  public SwipeRefreshLayout getRoot() {
    return this.rootView;
  }
}
