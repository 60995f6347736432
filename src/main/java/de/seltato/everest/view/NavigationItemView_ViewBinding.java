/*
 * Fills NavigationItemView's button and ripple layout fields from views found by id under source.
 * unbind nulls both fields.
 */
package de.seltato.everest.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class NavigationItemView_ViewBinding implements Unbinder {
  private NavigationItemView target;

  public NavigationItemView_ViewBinding(NavigationItemView target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is of another type. The quoted string names the field
    // in that error.
    target.itemNavigationButton = Utils.findRequiredViewAsType(source, R.id.item_navigation_button, "field 'itemNavigationButton'", Button.class);
    target.itemNavigationMaterialLayout = Utils.findRequiredViewAsType(source, R.id.item_navigation_material_layout, "field 'itemNavigationMaterialLayout'", MaterialRippleLayout.class);
  }

  @Override
  public void unbind() {
    NavigationItemView target = this.target;
    // Unbinding is allowed once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNavigationButton = null;
    target.itemNavigationMaterialLayout = null;
  }
}
