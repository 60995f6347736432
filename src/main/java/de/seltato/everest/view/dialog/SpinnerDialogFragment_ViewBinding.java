/*
 * Binds SpinnerDialogFragment's recyclerView field to the RecyclerView with the
 * spinner_dialog_recyclerview id under source, failing if it is absent. unbind nulls the field.
 */
package de.seltato.everest.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class SpinnerDialogFragment_ViewBinding implements Unbinder {
  private SpinnerDialogFragment target;

  public SpinnerDialogFragment_ViewBinding(SpinnerDialogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spinner_dialog_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpinnerDialogFragment target = this.target;
    // Unbinding is allowed once. A repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
