/*
 * View binding for a web view screen layout, holding its root ConstraintLayout, a toolbar and a
 * fragment container. Callers either inflate the layout, which ends in bind(), or call bind() on a
 * root inflated elsewhere. bind() looks up each required child by ID and throws
 * NullPointerException naming the first ID not found, so removing or renaming one of these views
 * in the layout fails at bind time rather than later.
 */
package de.elletec.plus.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.elletec.plus.ui.common.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FragmentContainerView webViewNavHostFragment;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull FragmentContainerView webViewNavHostFragment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewNavHostFragment = webViewNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind() receives this layout's own root, and it is
    // added to the parent by hand afterwards; passing attachToParent as true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block lets the code below
    // name exactly the missing view. For example, if the toolbar is found but the container is
    // absent, the message reports webViewNavHostFragment.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewNavHostFragment;
      FragmentContainerView webViewNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (webViewNavHostFragment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, toolbar, webViewNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
