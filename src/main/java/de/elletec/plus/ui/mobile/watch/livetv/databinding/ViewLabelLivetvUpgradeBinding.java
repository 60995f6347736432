/*
 * Binds the upgrade label layout, a LinearLayout holding a lock icon and a text label. It offers
 * bind but no inflate, so it wraps a view that already exists, as ItemTvStationDetailsBinding does
 * for its viewLabelUpgrade child.
 */
package de.elletec.plus.ui.mobile.watch.livetv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.watch.livetv.R;

public final class ViewLabelLivetvUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final MaterialTextView label;

  private ViewLabelLivetvUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lockIcon, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelLivetvUpgradeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // ivLock is checked before tvLabel; the first one missing breaks out, and its ID is the one
    // reported.
    missingId: {
      id = R.id.ivLock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Expects the given view to be a LinearLayout; another type raises ClassCastException.
      return new ViewLabelLivetvUpgradeBinding((LinearLayout) rootView, lockIcon, label);
    }
    // Reached only through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
