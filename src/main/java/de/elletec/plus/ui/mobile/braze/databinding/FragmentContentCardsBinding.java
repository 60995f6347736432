/*
 * Binds the fragment_content_cards layout, a ConstraintLayout root holding a close button and a
 * fragment container. Both inflate overloads end in bind, which finds the two children by id and
 * reuses the root as the layout field. bind then either returns the binding or throws, naming the
 * first missing id.
 */
package de.elletec.plus.ui.mobile.braze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.braze.R;

public final class FragmentContentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout layout;

  private FragmentContentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fragmentContainerView = fragmentContainerView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself. A true attachToParent then
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The resource is named fragment_container_view, so its id differs from the field name
      // fragmentContainerView.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The root itself is reused as layout rather than looked up, so layout and getRoot() return
      // the same object.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new FragmentContentCardsBinding((ConstraintLayout) rootView, btnClose,
          fragmentContainerView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
