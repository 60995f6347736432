/*
 * Binds a favorites row layout, rooted at a ConstraintLayout, to typed fields for its section
 * header, content list, arrow and title. The class offers only bind, so callers inflate the row
 * themselves and pass in its root. bind checks the four children in order and throws naming the
 * first one that is missing.
 */
package de.elletec.plus.ui.mobile.favorites.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.favorites.common.R;

public final class ViewFavoritesRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView arrowRight;

  public final RecyclerView content;

  public final LinearLayout sectionHeader;

  public final MaterialTextView title;

  private ViewFavoritesRowBinding(ConstraintLayout rootView,
      MaterialTextView arrowRight, RecyclerView content,
      LinearLayout sectionHeader, MaterialTextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.content = content;
    this.sectionHeader = sectionHeader;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewFavoritesRowBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.llSectionHeader;
      LinearLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvArrowRight;
      MaterialTextView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes arrowRight before content, unlike the lookup order, and both text
      // views share a type, so swapping arrowRight and title here would still compile.
      return new ViewFavoritesRowBinding((ConstraintLayout) rootView, arrowRight, content,
          sectionHeader, title);
    }
    // Example: a row lacking tvArrowRight passes the header and list lookups, leaves id at
    // R.id.tvArrowRight and reports that name; tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
