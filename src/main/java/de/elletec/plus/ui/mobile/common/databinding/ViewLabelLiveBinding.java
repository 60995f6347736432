/*
 * Binds the live label layout. bind requires a tvLabel text view and a viewLiveIndicator Lottie
 * animation inside the root, then builds the binding with the root cast to LinearLayout. Field
 * names differ from the IDs: text holds tvLabel and liveIndicator holds viewLiveIndicator.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewLabelLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView liveIndicator;

  @NonNull
  public final MaterialTextView text;

  private ViewLabelLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView liveIndicator, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.liveIndicator = liveIndicator;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvLabel is looked up first, so when both children are absent the exception names tvLabel.
      id = R.id.tvLabel;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewLiveIndicator;
      LottieAnimationView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      // The constructor takes liveIndicator before text, the reverse of the lookup order, so
      // arguments must be matched by name, not position.
      return new ViewLabelLiveBinding((LinearLayout) rootView, liveIndicator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
