/*
 * Connects the login screen's views to a LoginActivity: two text fields, a headline and four
 * buttons whose taps call login, forgotPassword, switchPassword and register. The single local
 * view variable is reused for each button lookup, and each result is copied into its own field
 * before the next lookup overwrites it. Only the login button is also exposed on the activity; the
 * other three are held only by this binding. unbind nulls the activity fields, then strips all
 * four listeners.
 */
package de.seltato.everest.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.view.font.FontTextView;
import de.seltato.tvnow.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clicked view, each needed by unbind to detach that view's listener.
   */
  private View viewLogin;

  private View viewForgotPassword;

  private View viewSwitchPassword;

  private View viewRegister;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.login_email_edittext, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_password_edittext, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", AppCompatButton.class);
    viewLogin = view;
    // Debounced, so a rapid second tap does not call login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.login_headline, "field 'headlineTextView'", FontTextView.class);
    // No field receives this button, so the description names only the method it triggers.
    view = Utils.findRequiredView(source, R.id.login_password_forgot_button, "method 'forgotPassword'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_switch_password, "method 'switchPassword'");
    viewSwitchPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_new_account_button, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.headlineTextView = null;

    // These references belong to the binding rather than the activity, so they are still available
    // after the activity's fields were nulled above.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewSwitchPassword.setOnClickListener(null);
    viewSwitchPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
