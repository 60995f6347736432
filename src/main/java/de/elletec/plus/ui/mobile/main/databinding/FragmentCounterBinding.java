/*
 * Binds a layout whose ConstraintLayout root holds one ComposeView, cvCounterScreen. inflate
 * builds the view tree from R.layout.fragment_counter and passes it to bind, which finds the
 * ComposeView by id and throws a NullPointerException naming the id if it is absent. bind can also
 * be called directly on a view inflated elsewhere.
 */
package de.elletec.plus.ui.mobile.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.main.R;

public final class FragmentCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on every returned binding, since bind throws before construction when the lookup
   * fails.
   */
  @NonNull
  public final ComposeView cvCounterScreen;

  private FragmentCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cvCounterScreen) {
    this.rootView = rootView;
    this.cvCounterScreen = cvCounterScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the fragment layout itself, which bind casts to
    // ConstraintLayout. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // There is only one lookup, so the id reported on failure is R.id.cvCounterScreen.
    missingId: {
      id = R.id.cvCounterScreen;
      ComposeView cvCounterScreen = ViewBindings.findChildViewById(rootView, id);
      if (cvCounterScreen == null) {
        break missingId;
      }

      return new FragmentCounterBinding((ConstraintLayout) rootView, cvCounterScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
