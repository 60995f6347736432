/*
 * Binds CustomDialogList's title, description and four FontButtons by id. Clicks on the four
 * buttons are routed to the dialog's firstButton through fourthButton methods. unbind nulls every
 * field and removes every click listener.
 */
package de.seltato.everest.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.view.font.FontButton;
import de.seltato.tvnow.R;

public class CustomDialogList_ViewBinding implements Unbinder {
  private CustomDialogList target;

  /**
   * The four clickable views are kept here so unbind can still reach them after the target's
   * fields are nulled.
   */
  private View firstButtonView;
  private View secondButtonView;
  private View thirdButtonView;
  private View fourthButtonView;

  public CustomDialogList_ViewBinding(final CustomDialogList target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a TextView. The quoted text names the field in
    // that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_one_title_textview, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_one_description_textview, "field 'descriptionTextView'", TextView.class);
    View view;
    // Looked up untyped once, then cast for the field and reused as the click source. The same
    // pattern repeats for each of the four buttons.
    view = Utils.findRequiredView(source, R.id.dialog_list_first_button, "field 'firstButton' and method 'firstButton'");
    target.firstButton = Utils.castView(view, R.id.dialog_list_first_button, "field 'firstButton'", FontButton.class);
    firstButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is pending, so a
    // double tap calls firstButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_list_second_button, "field 'secondButton' and method 'secondButton'");
    target.secondButton = Utils.castView(view, R.id.dialog_list_second_button, "field 'secondButton'", FontButton.class);
    secondButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_list_third_button, "field 'thirdButton' and method 'thirdButton'");
    target.thirdButton = Utils.castView(view, R.id.dialog_list_third_button, "field 'thirdButton'", FontButton.class);
    thirdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_list_fourth_button, "field 'fourthButton' and method 'fourthButton'");
    target.fourthButton = Utils.castView(view, R.id.dialog_list_fourth_button, "field 'fourthButton'", FontButton.class);
    fourthButtonView = view;
    // The fourth button follows the same pattern. It calls fourthButton, which dismisses only if a
    // fourth listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fourthButton();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialogList target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog's view references be released.
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.firstButton = null;
    target.secondButton = null;
    target.thirdButton = null;
    target.fourthButton = null;

    // Each listener holds the dialog. Clearing it stops clicks from reaching the dialog after
    // unbinding.
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
    thirdButtonView.setOnClickListener(null);
    thirdButtonView = null;
    fourthButtonView.setOnClickListener(null);
    fourthButtonView = null;
  }
}
