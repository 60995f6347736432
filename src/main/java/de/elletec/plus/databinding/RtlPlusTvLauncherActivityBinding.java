/*
 * Binds the TV launcher layout: a ConstraintLayout root holding a Lottie splash animation view and
 * an app logo image. Both inflate overloads inflate the layout detached, add the root to the
 * parent themselves when asked, and end in bind. bind looks up each required child by ID and
 * builds the binding only when every one is found.
 */
package de.elletec.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import de.elletec.plus.R;

public final class RtlPlusTvLauncherActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView tvSplashAnimationView;

  @NonNull
  public final ImageView ivAppLogo;

  private RtlPlusTvLauncherActivityBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView tvSplashAnimationView, @NonNull ImageView ivAppLogo) {
    this.rootView = rootView;
    this.tvSplashAnimationView = tvSplashAnimationView;
    this.ivAppLogo = ivAppLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtlPlusTvLauncherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtlPlusTvLauncherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent, and bind casts that root to ConstraintLayout; passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.rtl_plus_tv_launcher_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtlPlusTvLauncherActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block jumps to the error path at the first missing view; id still holds that
    // view's ID, so the message names it. For example, if the animation view is found but not the
    // logo, the message names ivAppLogo.
    missingId: {
      id = R.id.tvSplashAnimationView;
      LottieAnimationView tvSplashAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashAnimationView == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RtlPlusTvLauncherActivityBinding((ConstraintLayout) rootView, tvSplashAnimationView, ivAppLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
