/*
 * View binding for the login loading dialog layout. inflate() creates the layout, and bind() looks
 * up the single required message text view and fails fast if it is absent. The root view must be a
 * ConstraintLayout.
 */
package de.elletec.plus.ui.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.login.R;

public final class DialogFragmentLoginLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView loadingMessage;

  private DialogFragmentLoginLoadingBinding(ConstraintLayout rootView,
      MaterialTextView loadingMessage) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static DialogFragmentLoginLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentLoginLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately only when asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_login_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentLoginLoadingBinding bind(View rootView) {
    int id;
    // A lookup that misses breaks out with id still holding the missing view's ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.mtvLoadingMessage;
      MaterialTextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFragmentLoginLoadingBinding((ConstraintLayout) rootView, loadingMessage);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
