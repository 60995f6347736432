/*
 * Maps the dialog_select_artist_error layout onto typed view fields. inflate builds the view tree
 * and hands its root to bind, which checks for the one required child and throws with that child's
 * resource name if it is absent. The root is stored twice, as the value of getRoot and as
 * rootLayout, so both always name the same ConstraintLayout.
 */
package de.elletec.plus.ui.mobile.music.selectartist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.music.selectartist.R;

public final class DialogSelectArtistErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogSelectArtistErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clDialogContent) {
    this.rootView = rootView;
    this.clDialogContent = clDialogContent;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectArtistErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectArtistErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that parent only supplies layout parameters; attaching is
    // done by hand next, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_select_artist_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectArtistErrorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before clDialogContent is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.clDialogContent;
      ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      return new DialogSelectArtistErrorBinding((ConstraintLayout) rootView,
          rootView1,
          clDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
