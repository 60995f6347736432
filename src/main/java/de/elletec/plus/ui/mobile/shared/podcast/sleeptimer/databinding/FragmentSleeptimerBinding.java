/*
 * Binds the sleep-timer fragment layout to a typed holder: inflate builds the view tree from the
 * layout resource and passes its root to bind, which finds the Compose host view by id and wraps
 * it with the ConstraintLayout root. If that child is absent, bind throws instead of returning a
 * holder.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.R;

public final class FragmentSleeptimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView sleepTimerScreen;

  private FragmentSleeptimerBinding(ConstraintLayout rootView,
      ComposeView sleepTimerScreen) {
    this.rootView = rootView;
    this.sleepTimerScreen = sleepTimerScreen;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSleeptimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSleeptimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the view is added at most once, by addView below;
    // passing true with a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.fragment_sleeptimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSleeptimerBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the error path, so only a found view
    // reaches the return.
    missingId: {
      id = R.id.cvSleepTimerScreen;
      ComposeView sleepTimerScreen = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerScreen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSleeptimerBinding((ConstraintLayout) rootView, sleepTimerScreen);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
