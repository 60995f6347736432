/*
 * Wraps the fast-overview fragment layout, whose single view is a ComposeView acting as its own
 * root. bind only casts the given view and keeps it in both rootView and composeView, so both
 * fields refer to one object.
 */
package de.elletec.plus.ui.mobile.watch.livetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.elletec.plus.ui.mobile.watch.livetv.R;

public final class FragmentLiveTvFastOverviewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentLiveTvFastOverviewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTvFastOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the root's layout params unset by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTvFastOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens manually after inflation, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_tv_fast_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTvFastOverviewBinding bind(@NonNull View rootView) {
    // Fails fast with a named exception when given null, since bind does no child lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a ComposeView, otherwise ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentLiveTvFastOverviewBinding((ComposeView) rootView, composeView);
  }
}
