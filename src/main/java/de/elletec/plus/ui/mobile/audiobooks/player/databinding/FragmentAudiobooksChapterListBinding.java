/*
 * Connects the chapter-list screen layout to typed fields: a CoordinatorLayout root holding a
 * RecyclerView, a toolbar, a divider and a mini audio player. inflate() builds the tree and then
 * calls bind(). bind() resolves the four children in a fixed order, wraps the divider and mini
 * player in their nested bindings, and throws a NullPointerException naming the first ID that is
 * not found.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import de.elletec.plus.ui.mobile.audiobooks.player.R;
import de.elletec.plus.ui.mobile.common.databinding.ViewDividerBinding;
import de.elletec.plus.ui.mobile.miniaudioplayer.databinding.ViewMiniAudioPlayerBinding;

public final class FragmentAudiobooksChapterListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewDividerBinding divider;

  @NonNull
  public final ViewMiniAudioPlayerBinding miniAudioPlayer;

  private FragmentAudiobooksChapterListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layout, @NonNull RecyclerView chapterList,
      @NonNull MaterialToolbar toolbar, @NonNull ViewDividerBinding divider,
      @NonNull ViewMiniAudioPlayerBinding miniAudioPlayer) {
    this.rootView = rootView;
    this.layout = layout;
    this.chapterList = chapterList;
    this.toolbar = toolbar;
    this.divider = divider;
    this.miniAudioPlayer = miniAudioPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiobooksChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller receives a detached root to attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiobooksChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the addView below
    // attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audiobooks_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiobooksChapterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a CoordinatorLayout, or this cast throws before any ID check runs. The
      // same object is later stored as both rootView and layout.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.rvAudiobookChapters;
      // The RecyclerView and toolbar are used directly as found. Only the divider and mini player
      // are wrapped in bindings of their own.
      RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.tbChapterList;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // ViewDividerBinding.bind may throw for a missing child inside the divider. That happens
      // before the mini player lookup runs.
      ViewDividerBinding divider = ViewDividerBinding.bind(viewDivider);

      id = R.id.viewMiniAudioPlayer;
      View viewMiniAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewMiniAudioPlayer == null) {
        break missingId;
      }
      // The mini player binding comes from another module's databinding package, so its required
      // children are set by that module's layout.
      ViewMiniAudioPlayerBinding miniAudioPlayer = ViewMiniAudioPlayerBinding.bind(viewMiniAudioPlayer);

      return new FragmentAudiobooksChapterListBinding((CoordinatorLayout) rootView, layout,
          chapterList, toolbar, divider, miniAudioPlayer);
    }
    // Reached only through a break, when id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
