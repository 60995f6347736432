/*
 * Binds one recipe-ingredient row, a LinearLayout holding a bullet-point text view and the
 * ingredient text view. The row comes either from an already inflated view via bind, or from
 * view_article_recipe_ingredient via inflate. bind checks tvBulletPoint first, then
 * tvRecipeIngredient, and reports the first missing one by resource name.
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

public final class ViewArticleRecipeIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvBulletPoint;

  @NonNull
  public final MaterialTextView tvRecipeIngredient;

  private ViewArticleRecipeIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvBulletPoint, @NonNull MaterialTextView tvRecipeIngredient) {
    this.rootView = rootView;
    this.tvBulletPoint = tvBulletPoint;
    this.tvRecipeIngredient = tvRecipeIngredient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. The layout is inflated detached so that
   * bind receives the row itself, and it is then added to parent if asked.
   */
  @NonNull
  public static ViewArticleRecipeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_recipe_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleRecipeIngredientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvBulletPoint;
      MaterialTextView tvBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletPoint == null) {
        break missingId;
      }

      id = R.id.tvRecipeIngredient;
      MaterialTextView tvRecipeIngredient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeIngredient == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the row's root is not a LinearLayout.
      return new ViewArticleRecipeIngredientBinding((LinearLayout) rootView, tvBulletPoint,
          tvRecipeIngredient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
