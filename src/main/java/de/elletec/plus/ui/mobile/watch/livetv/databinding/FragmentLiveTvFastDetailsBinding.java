/*
 * Wraps the fast-details fragment layout, whose root is itself a ComposeView. The same view is
 * stored both as the root and as composeView, so bind needs no child lookup.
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

public final class FragmentLiveTvFastDetailsBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentLiveTvFastDetailsBinding(@NonNull ComposeView rootView,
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
  public static FragmentLiveTvFastDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTvFastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_live_tv_fast_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTvFastDetailsBinding bind(@NonNull View rootView) {
    // An explicit check gives a named NullPointerException, because no child lookup runs that
    // would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentLiveTvFastDetailsBinding((ComposeView) rootView, composeView);
  }
}
