/*
 * Binds the forgot-password form's email field, error text and send button onto a
 * ForgotPasswordActivity, routes taps on the send button to its send method, and undoes both in
 * unbind.
 */
package de.seltato.everest.activity;

import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept as a plain View next to the activity's typed field, so unbind can still remove the
   * listener after that field is nulled.
   */
  private View viewSend;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.forgot_email_edittext, "field 'emailEditText'", EditText.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.forgot_error, "field 'errorTextView'", TextView.class);
    // One lookup serves both the sendButton field and the click handler. The cast on the next line
    // throws IllegalStateException if the layout uses a view that is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.forgot_send_button, "field 'sendButton' and method 'send'");
    target.sendButton = Utils.castView(view, R.id.forgot_send_button, "field 'sendButton'", AppCompatButton.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.errorTextView = null;
    target.sendButton = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
