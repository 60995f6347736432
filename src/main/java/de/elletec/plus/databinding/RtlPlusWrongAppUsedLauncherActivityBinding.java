/*
 * Binds the wrong-app-used launcher layout, whose FrameLayout root has no child views to look up.
 * inflate inflates detached, adds the root to the parent only when attachToParent is set, and then
 * hands it to bind, which only wraps the root.
 */
package de.elletec.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.elletec.plus.R;

public final class RtlPlusWrongAppUsedLauncherActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RtlPlusWrongAppUsedLauncherActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtlPlusWrongAppUsedLauncherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtlPlusWrongAppUsedLauncherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtl_plus_wrong_app_used_launcher_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtlPlusWrongAppUsedLauncherActivityBinding bind(@NonNull View rootView) {
    // Without this check, casting null to FrameLayout would succeed and produce a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RtlPlusWrongAppUsedLauncherActivityBinding((FrameLayout) rootView);
  }
}
