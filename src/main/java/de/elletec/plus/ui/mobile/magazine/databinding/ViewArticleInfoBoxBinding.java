/*
 * Binds a ConstraintLayout-rooted box layout to its one required child, a RecyclerView with id
 * rvArticleBoxChildren. inflate creates the tree from R.layout.view_article_info_box, optionally
 * adds it to the parent, then calls bind. bind throws a NullPointerException naming that id when
 * the list is absent, and casts the root only after the list is found.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleInfoBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childrenRecyclerView;

  private ViewArticleInfoBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childrenRecyclerView) {
    this.rootView = rootView;
    this.childrenRecyclerView = childrenRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleInfoBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvArticleBoxChildren;
      // A view with this id that is not a RecyclerView fails the cast with ClassCastException; the
      // missing-view message covers only a null result.
      RecyclerView rvArticleBoxChildren = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvArticleBoxChildren == null) {
        break missingId;
      }

      return new ViewArticleInfoBoxBinding((ConstraintLayout) rootView, rvArticleBoxChildren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArticleInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ConstraintLayout as the returned view, so the cast in bind
    // applies to it; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_article_info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
