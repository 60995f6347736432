/*
 * Binds SpinnerDialogLayout's title and icon views from a source view by id and clears them on
 * unbind; a missing view or a wrong type fails during construction.
 */
package de.seltato.everest.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.seltato.everest.R;

public class SpinnerDialogLayout_ViewBinding implements Unbinder {
  private SpinnerDialogLayout target;

  public SpinnerDialogLayout_ViewBinding(SpinnerDialogLayout target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_spinner_dialog_text, "field 'titleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.fragment_spinner_dialog_icon, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpinnerDialogLayout target = this.target;
    // A second unbind() throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.iconImageView = null;
  }
}
