/*
 * View binding for the login screen layout. inflate() builds the view tree, and bind() resolves
 * the loading indicator, the login button and the version text in that order, then wraps them with
 * the ConstraintLayout root. The first missing child ends the lookups and raises a
 * NullPointerException naming its resource. On success all three fields are non-null, because each
 * lookup is checked before the constructor is reached.
 */
package de.elletec.plus.ui.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.login.R;

public final class FragmentLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircularProgressIndicator loadingIndicator;

  public final MaterialButton loginButton;

  public final MaterialTextView versionText;

  private FragmentLoginBinding(ConstraintLayout rootView,
      CircularProgressIndicator loadingIndicator, MaterialButton loginButton,
      MaterialTextView versionText) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.versionText = versionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed to inflate() but not attached there. addView below does
    // the attaching, and a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    int id;
    // The lookups run in order, and each one first stores its ID in id. For example, if cpiLoading
    // is found but tvLogin is missing, the break happens with id set to R.id.tvLogin, and the
    // exception names that resource.
    missingId: {
      id = R.id.cpiLoading;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // This ID is looked up as a MaterialButton even though its name and the field differ in
      // style. The type comes from the layout.
      id = R.id.tvLogin;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, loadingIndicator, loginButton,
          versionText);
    }
    // id still holds the ID of the first child that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
