/*
 * Gives typed access to the views of the music context menu layout. inflate builds the view tree
 * from fragment_music_context and passes its root to bind, which looks up six required children by
 * ID. The divider and the cover header are wrapped in their own bindings, so the header's title is
 * reached as viewMusicHeader.tvTitle. A missing child stops binding with a NullPointerException,
 * so an instance exists only when every field holds a found view.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.music.contextmenu.R;

/**
 * Provides access to all views in the context menu fragment layout via strongly-typed view
 * references stored in public fields. This class implements ViewBinding and has a root property
 * pointing to the top-level CoordinatorLayout element in the layout XML file.
 */
public final class FragmentMusicContextBinding implements ViewBinding {

  /** Top-level layout, operates as a container for the music context menu. */
  @NonNull
  private final CoordinatorLayout rootView;

  /** Close button. */
  @NonNull public final MaterialButton btnClose;

  /** Indicator indicating an ongoing loading process. */
  @NonNull public final CircularProgressIndicator cpiLoading;

  /** Recycler list containing the actions of the context menu. */
  @NonNull public final RecyclerView rvActions;

  /** Scrolling container of the context menu. */
  @NonNull public final ScrollView svMusicContext;

  /** Divider view. */
  @NonNull public final ViewDividerBinding vDivider;

  /** Header with cover image, title and subtitle. */
  @NonNull public final ViewMusicCoverHeaderBinding viewMusicHeader;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMusicContextBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnClose,
      @NonNull CircularProgressIndicator cpiLoading,
      @NonNull RecyclerView rvActions,
      @NonNull ScrollView svMusicContext,
      @NonNull ViewDividerBinding vDivider,
      @NonNull ViewMusicCoverHeaderBinding viewMusicHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cpiLoading = cpiLoading;
    this.rvActions = rvActions;
    this.svMusicContext = svMusicContext;
    this.vDivider = vDivider;
    this.viewMusicHeader = viewMusicHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicContextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no container to take layout params from, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicContextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent then only supplies layout params,
    // and bind gets the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_music_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicContextBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the missing view's ID. Only
    // the first missing view, in the order below, is reported.
    int id;
    missingId:
    {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cpiLoading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.rvActions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.svMusicContext;
      ScrollView svMusicContext = ViewBindings.findChildViewById(rootView, id);
      if (svMusicContext == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }
      // The divider is found as a plain View and wrapped in ViewDividerBinding, so its own
      // children are reached through vDivider.
      ViewDividerBinding viewvDivider = ViewDividerBinding.bind(vDivider);

      id = R.id.viewMusicHeader;
      View viewMusicHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicHeader == null) {
        break missingId;
      }
      // The nested bind throws if the header lacks ivGraphic, tvSubtitle or tvTitle, or if the
      // header's root is not a ConstraintLayout.
      ViewMusicCoverHeaderBinding viewViewMusicHeader = ViewMusicCoverHeaderBinding.bind(viewMusicHeader);

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMusicContextBinding(
          (CoordinatorLayout) rootView,
          btnClose,
          cpiLoading,
          rvActions,
          svMusicContext,
          viewvDivider,
          viewViewMusicHeader);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
