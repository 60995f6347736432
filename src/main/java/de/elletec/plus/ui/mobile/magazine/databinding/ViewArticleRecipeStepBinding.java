/*
 * Binds a single recipe-step row: a LinearLayout root containing one text view with id
 * tvRecipeStep. inflate builds it from view_article_recipe_step and passes the detached root to
 * bind. bind throws a NullPointerException naming tvRecipeStep when that child is absent.
 */
package de.elletec.plus.ui.mobile.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.elletec.plus.ui.mobile.magazine.R;

public final class ViewArticleRecipeStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvRecipeStep;

  private ViewArticleRecipeStepBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvRecipeStep) {
    this.rootView = rootView;
    this.tvRecipeStep = tvRecipeStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps the returned view the row root; with attachToParent true,
   * parent must not be null because addView is called on it directly.
   */
  @NonNull
  public static ViewArticleRecipeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_recipe_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleRecipeStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvRecipeStep;
      MaterialTextView tvRecipeStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeStep == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewArticleRecipeStepBinding((LinearLayout) rootView, tvRecipeStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
