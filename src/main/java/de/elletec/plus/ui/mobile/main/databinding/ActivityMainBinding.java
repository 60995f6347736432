/*
 * Wraps the main screen's view tree, whose root is a ConstraintLayout, and keeps typed references
 * to its toolbar, bottom navigation, navigation host container, ComposeView and two
 * ConstraintLayout containers. Callers either inflate the layout through inflate or pass an
 * existing root to bind. Both paths end in bind, which looks up every required child by id and
 * throws if any is absent, so a returned instance has every field set. The mini player entry is
 * not a raw view but a nested ViewMiniAudioPlayerBinding built from the child that was found.
 */
package de.elletec.plus.ui.mobile.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.elletec.plus.ui.mobile.main.R;
import de.elletec.plus.ui.mobile.miniaudioplayer.databinding.ViewMiniAudioPlayerBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout clMiniPlayerContainer;

  @NonNull
  public final ConstraintLayout clNetworkDisconnected;

  @NonNull
  public final ComposeView cvErrorDialog;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the nested binding that ViewMiniAudioPlayerBinding.bind produces from the child under
   * R.id.viewMiniAudioPlayer, not that child view itself.
   */
  @NonNull
  public final ViewMiniAudioPlayerBinding viewMiniAudioPlayer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout clMiniPlayerContainer,
      @NonNull ConstraintLayout clNetworkDisconnected, @NonNull ComposeView cvErrorDialog,
      @NonNull View divider, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialToolbar toolbar, @NonNull ViewMiniAudioPlayerBinding viewMiniAudioPlayer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.clMiniPlayerContainer = clMiniPlayerContainer;
    this.clNetworkDisconnected = clNetworkDisconnected;
    this.cvErrorDialog = cvErrorDialog;
    this.divider = divider;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.viewMiniAudioPlayer = viewMiniAudioPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout's own root and
    // not parent, which bind needs. Parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Labeled block: each lookup that returns null breaks out with id still holding that lookup's
    // id. Only the first absent view in this order is reported, and later ones are not checked.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.clMiniPlayerContainer;
      ConstraintLayout clMiniPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMiniPlayerContainer == null) {
        break missingId;
      }

      id = R.id.clNetworkDisconnected;
      ConstraintLayout clNetworkDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkDisconnected == null) {
        break missingId;
      }

      id = R.id.cvErrorDialog;
      ComposeView cvErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorDialog == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewMiniAudioPlayer;
      View viewMiniAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewMiniAudioPlayer == null) {
        break missingId;
      }
      // Runs only once the mini player child has been found. Any exception from the nested bind
      // passes straight out of this method, not through the missing-id report below.
      ViewMiniAudioPlayerBinding binding_viewMiniAudioPlayer = ViewMiniAudioPlayerBinding.bind(viewMiniAudioPlayer);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav,
          clMiniPlayerContainer, clNetworkDisconnected, cvErrorDialog, divider, navHostFragment,
          toolbar, binding_viewMiniAudioPlayer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is signalled as an unchecked NullPointerException, so callers need no catch,
    // and binding an incomplete layout fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
