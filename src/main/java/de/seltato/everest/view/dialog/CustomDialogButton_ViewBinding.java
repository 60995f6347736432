/*
 * Binds CustomDialogButton's four TextViews by id. Clicks on the positive and negative views are
 * routed to the dialog's positiveButton and negativeButton methods. unbind reverses every
 * assignment and listener.
 */
package de.seltato.everest.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class CustomDialogButton_ViewBinding implements Unbinder {
  private CustomDialogButton target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View positiveButtonView;
  private View negativeButtonView;

  public CustomDialogButton_ViewBinding(final CustomDialogButton target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_one_title_textview, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_one_description_textview, "field 'descriptionTextView'", TextView.class);
    View view;
    // The view is looked up untyped first because it serves both as the field value and as the
    // click source. castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.dialog_one_positive_button, "field 'positiveButton' and method 'positiveButton'");
    target.positiveButton = Utils.castView(view, R.id.dialog_one_positive_button, "field 'positiveButton'", TextView.class);
    positiveButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_one_negative_button, "field 'negativeButton' and method 'negativeButton'");
    target.negativeButton = Utils.castView(view, R.id.dialog_one_negative_button, "field 'negativeButton'", TextView.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negativeButton();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialogButton target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.positiveButton = null;
    target.negativeButton = null;

    // Removing the listeners stops the views from calling back into the dialog after unbinding.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
