/*
 * Binds a dialog layout with a ConstraintLayout root containing a close button, a content
 * container and three text views for headline, description and footnote. inflate creates the views
 * and calls bind, which looks up five children in order. If one cannot be found, bind throws a
 * NullPointerException naming the first such ID. The root is exposed twice: once through getRoot
 * and once as rootLayout.
 */
package de.elletec.plus.ui.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.elletec.plus.ui.mobile.common.R;

public final class FragmentAirtimeRestrictedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDialogClose;

  /**
   * This is the same object as rootView. bind stores the root cast to ConstraintLayout instead of
   * searching for a child with this ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogFootnote;

  @NonNull
  public final TextView tvDialogHeadline;

  private FragmentAirtimeRestrictedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDialogClose, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clDialogContent, @NonNull TextView tvDialogDescription,
      @NonNull TextView tvDialogFootnote, @NonNull TextView tvDialogHeadline) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.rootLayout = rootLayout;
    this.clDialogContent = clDialogContent;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogFootnote = tvDialogFootnote;
    this.tvDialogHeadline = tvDialogHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirtimeRestrictedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirtimeRestrictedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the layout root itself. When attaching is
    // requested, the addView below does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_airtime_restricted_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirtimeRestrictedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDialogClose;
      MaterialButton btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, and it runs only after btnDialogClose has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Unlike rootLayout, clDialogContent is a child of the root, so it is looked up normally.
      id = R.id.clDialogContent;
      ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogFootnote;
      TextView tvDialogFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFootnote == null) {
        break missingId;
      }

      id = R.id.tvDialogHeadline;
      TextView tvDialogHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeadline == null) {
        break missingId;
      }

      // All five looked-up children are present here, so every @NonNull field receives a non-null
      // view.
      return new FragmentAirtimeRestrictedDialogBinding((ConstraintLayout) rootView, btnDialogClose,
          rootLayout, clDialogContent, tvDialogDescription, tvDialogFootnote, tvDialogHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
