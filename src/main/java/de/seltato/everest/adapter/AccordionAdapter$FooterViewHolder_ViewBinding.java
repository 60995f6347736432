/*
 * Binds the footer row's show-all container into its holder's field when constructed, and on
 * unbind clears that field and drops the holder.
 */
package de.seltato.everest.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class AccordionAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private AccordionAdapter.FooterViewHolder target;

  public AccordionAdapter$FooterViewHolder_ViewBinding(AccordionAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.showAll = Utils.findRequiredViewAsType(source, R.id.show_all_container, "field 'showAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccordionAdapter.FooterViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the holder reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.showAll = null;
  }
}
