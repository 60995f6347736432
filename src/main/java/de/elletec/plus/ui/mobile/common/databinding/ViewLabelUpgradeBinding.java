/*
 * Binds the upgrade label layout. bind requires an ivLock image and a tvLabel text view, exposed
 * as lock and text, and casts the root to LinearLayout. A missing child raises a
 * NullPointerException carrying the resource name of that ID.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.common.R;

public final class ViewLabelUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final MaterialTextView text;

  private ViewLabelUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView lock,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.lock = lock;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivLock is looked up before tvLabel, so it is named when both are missing.
      id = R.id.ivLock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children are found, so missing children
      // are reported ahead of a wrong root type.
      return new ViewLabelUpgradeBinding((LinearLayout) rootView, lock, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
