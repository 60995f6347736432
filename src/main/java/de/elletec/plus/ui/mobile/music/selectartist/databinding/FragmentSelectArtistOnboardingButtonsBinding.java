/*
 * Maps a ConstraintLayout holding two buttons and two text views onto typed fields. Only bind is
 * offered, with no inflate, so the binding is made from a view that already exists, as
 * FragmentSelectArtistOnboardingBinding.bind does with its buttons child. Children are looked up
 * in field order and the first missing one is reported by resource name.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.elletec.plus.ui.mobile.music.selectartist.R;

public final class FragmentSelectArtistOnboardingButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSubline;

  private FragmentSelectArtistOnboardingButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLater, @NonNull MaterialButton btnProceed,
      @NonNull TextView tvHeadline, @NonNull TextView tvSubline) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnProceed = btnProceed;
    this.tvHeadline = tvHeadline;
    this.tvSubline = tvSubline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectArtistOnboardingButtonsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup so the break leaves the failing id behind; with
    // btnProceed missing, id ends as R.id.btnProceed and tvHeadline is never searched.
    missingId: {
      id = R.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvSubline;
      TextView tvSubline = ViewBindings.findChildViewById(rootView, id);
      if (tvSubline == null) {
        break missingId;
      }

      // The cast runs after all four children are found, so a root of another type fails with
      // ClassCastException only once every child is present.
      return new FragmentSelectArtistOnboardingButtonsBinding((ConstraintLayout) rootView, btnLater,
          btnProceed, tvHeadline, tvSubline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
