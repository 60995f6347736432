/*
 * Binds DevUtilsFragment's views by resource id and routes clicks on buttons and setting rows to
 * the fragment's handler methods. The constructor looks up each view in the inflated source view,
 * writes the typed views into the fragment's fields, and attaches debounced click listeners. It
 * also keeps each clicked view in a private field. unbind reverses this: it nulls the fragment's
 * view fields, detaches every listener and drops the kept views. It may run only once per binding.
 */
package de.seltato.everest.dev_utils;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class DevUtilsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as the sign of a second call.
   */
  private DevUtilsFragment target;

  /**
   * The sixteen View fields below hold click targets only so that unbind can remove their
   * listeners. Of these, only the login view is also written into a fragment field.
   */
  private View resetDevicesView;

  private View agbChangeView;

  private View perfDurationView;

  private View contentDownloadDurationView;

  private View backendView;

  private View maintenanceView;

  private View invalidTokenView;

  private View prerollsView;

  private View postrollsView;

  private View autoplayView;

  private View drmView;

  private View castView;

  private View errorView;

  private View loginView;

  private View logoutView;

  private View showEmailView;

  /**
   * Every lookup here is required, so a source layout that lacks any of these ids fails at
   * construction rather than leaving a null field. If a lookup fails partway, the fields assigned
   * before it stay set and no later listener is attached.
   */
  public DevUtilsFragment_ViewBinding(final DevUtilsFragment target, View source) {
    this.target = target;

    // Reused for each click target below. Its value matters only until it is copied into the
    // matching private field.
    View view;
    // The quoted description names the field and appears in the error if the id is missing or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_tool_bar, "field 'toolbar'", Toolbar.class);
    target.durationSwitch = Utils.findRequiredViewAsType(source, R.id.settings_duration_switch, "field 'durationSwitch'", Switch.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.settings_duration_text, "field 'durationTextView'", TextView.class);
    target.mainSwitch = Utils.findRequiredViewAsType(source, R.id.devutils_error_maintenance_switch, "field 'mainSwitch'", Switch.class);
    target.backendSwitch = Utils.findRequiredViewAsType(source, R.id.settings_backend_switch, "field 'backendSwitch'", Switch.class);
    target.backendTextView = Utils.findRequiredViewAsType(source, R.id.settings_backend_text, "field 'backendTextView'", TextView.class);
    target.mainTextView = Utils.findRequiredViewAsType(source, R.id.devutils_error_maintenance_response, "field 'mainTextView'", TextView.class);
    target.durationEditText = Utils.findRequiredViewAsType(source, R.id.settings_content_download_duration_edittext, "field 'durationEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.devutils_agb_email, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.devutils_agb_password, "field 'passwordEditText'", EditText.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.devutils_agb_result, "field 'resultTextView'", TextView.class);
    target.errorResponseTextView = Utils.findRequiredViewAsType(source, R.id.devutils_error_response, "field 'errorResponseTextView'", TextView.class);
    target.prerollsSwitch = Utils.findRequiredViewAsType(source, R.id.devutils_noprerolls_switch, "field 'prerollsSwitch'", Switch.class);
    target.prerollsTextView = Utils.findRequiredViewAsType(source, R.id.devutils_noprerolls_text, "field 'prerollsTextView'", TextView.class);
    target.postrollsSwitch = Utils.findRequiredViewAsType(source, R.id.devutils_nopostrolls_switch, "field 'postrollsSwitch'", Switch.class);
    target.postrollsTextView = Utils.findRequiredViewAsType(source, R.id.devutils_nopostrolls_text, "field 'postrollsTextView'", TextView.class);
    target.autoplaySwitch = Utils.findRequiredViewAsType(source, R.id.devutils_autoplay_switch, "field 'autoplaySwitch'", Switch.class);
    target.autoplayTextView = Utils.findRequiredViewAsType(source, R.id.devutils_autoplay_text, "field 'autoplayTextView'", TextView.class);
    target.drmSwitch = Utils.findRequiredViewAsType(source, R.id.devutils_drm_switch, "field 'drmSwitch'", Switch.class);
    target.drmTextView = Utils.findRequiredViewAsType(source, R.id.devutils_drm_text, "field 'drmTextView'", TextView.class);
    target.castSwitch = Utils.findRequiredViewAsType(source, R.id.devutils_cast_switch, "field 'castSwitch'", Switch.class);
    target.castTextView = Utils.findRequiredViewAsType(source, R.id.devutils_cast_text, "field 'castTextView'", TextView.class);
    target.userSettingSwitch = Utils.findRequiredViewAsType(source, R.id.devutils_user_settings_switch, "field 'userSettingSwitch'", Switch.class);
    target.lastUserIdTextView = Utils.findRequiredViewAsType(source, R.id.devutils_user_settings_last_id, "field 'lastUserIdTextView'", TextView.class);
    target.tokenLinearLayout = Utils.findRequiredViewAsType(source, R.id.devutils_user_token_layout, "field 'tokenLinearLayout'", LinearLayout.class);
    target.tokenEditText = Utils.findRequiredViewAsType(source, R.id.devutils_user_token, "field 'tokenEditText'", EditText.class);
    // The login view is both a bound field and a click target. It is found once as a plain View,
    // cast for loginButton, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.devutils_user_login, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.devutils_user_login, "field 'loginButton'", AppCompatButton.class);
    loginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has cleared, so
    // a rapid double tap runs login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    // Logout is bound by method only, and no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.devutils_user_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
    // The listener sits on the layout id, which is distinct from the durationSwitch and
    // durationTextView ids bound above.
    view = Utils.findRequiredView(source, R.id.dev_utils_perf_duration_layout, "method 'switchPerfDuration'");
    perfDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchPerfDuration();
      }
    });
    // The method name, spelled switchDContentDownloadDuration, must match the fragment's
    // declaration exactly. Renaming it there requires the same change here and in the description
    // string.
    view = Utils.findRequiredView(source, R.id.settings_content_download_duration_layout, "method 'switchDContentDownloadDuration'");
    contentDownloadDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchDContentDownloadDuration();
      }
    });
    // The row layout takes the click, while backendSwitch and backendTextView were bound under
    // their own ids above.
    view = Utils.findRequiredView(source, R.id.settings_backend_layout, "method 'switchBackend'");
    backendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchBackend();
      }
    });
    // The maintenance row's click goes to switchMaintenance. mainSwitch and mainTextView were
    // bound separately above.
    view = Utils.findRequiredView(source, R.id.devutils_error_maintenance_layout, "method 'switchMaintenance'");
    maintenanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchMaintenance();
      }
    });
    // The prerolls row's click target differs from prerollsSwitch and prerollsTextView, which were
    // bound above.
    view = Utils.findRequiredView(source, R.id.devutils_noprerolls_layout, "method 'switchPrerolls'");
    prerollsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchPrerolls();
      }
    });
    // The same row pattern is used for postrolls: the layout takes the click, and the switch and
    // text are fields only.
    view = Utils.findRequiredView(source, R.id.devutils_nopostrolls_layout, "method 'switchPostrolls'");
    postrollsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchPostrolls();
      }
    });
    // switchautplay must match the fragment's method name exactly as spelled.
    view = Utils.findRequiredView(source, R.id.devutils_autoplay_layout, "method 'switchautplay'");
    autoplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchautplay();
      }
    });
    // The DRM row's layout id takes the click, apart from drmSwitch and drmTextView.
    view = Utils.findRequiredView(source, R.id.devutils_drm_layout, "method 'switchDrm'");
    drmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchDrm();
      }
    });
    // The cast row's click reaches switchCastDebug, while castSwitch and castTextView are bound
    // above.
    view = Utils.findRequiredView(source, R.id.devutils_cast_layout, "method 'switchCastDebug'");
    castView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCastDebug();
      }
    });
    // From here on, buttons are bound for clicks only. Any input their handlers use must come from
    // the fields assigned above.
    view = Utils.findRequiredView(source, R.id.devutils_agb_change_button, "method 'resetAgb'");
    agbChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetAgb();
      }
    });
    // Reset devices has no matching field on the fragment and is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.devutils_reset_devices_button, "method 'resetDevices'");
    resetDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetDevices();
      }
    });
    // This click target has its own id, separate from tokenEditText and tokenLinearLayout bound
    // above.
    view = Utils.findRequiredView(source, R.id.devutils_userinvalid_token, "method 'saveInvalidToken'");
    invalidTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveInvalidToken();
      }
    });
    // The error button calls sendDevError, and errorResponseTextView was bound above under a
    // separate id.
    view = Utils.findRequiredView(source, R.id.devutils_error_button, "method 'sendDevError'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendDevError();
      }
    });
    // This is the last listener. A failed lookup anywhere above means this line is never reached.
    view = Utils.findRequiredView(source, R.id.devutils_user_show_email, "method 'showEmail'");
    showEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showEmail();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's fields can still be
    // cleared after this binding has let go of it.
    DevUtilsFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field the constructor assigned, so the fragment keeps no views after its
    // layout is gone. loginButton is cleared here too, although its listener is removed below
    // through loginView.
    target.toolbar = null;
    target.durationSwitch = null;
    target.durationTextView = null;
    target.mainSwitch = null;
    target.backendSwitch = null;
    target.backendTextView = null;
    target.mainTextView = null;
    target.durationEditText = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.resultTextView = null;
    target.errorResponseTextView = null;
    target.prerollsSwitch = null;
    target.prerollsTextView = null;
    target.postrollsSwitch = null;
    target.postrollsTextView = null;
    target.autoplaySwitch = null;
    target.autoplayTextView = null;
    target.drmSwitch = null;
    target.drmTextView = null;
    target.castSwitch = null;
    target.castTextView = null;
    target.userSettingSwitch = null;
    target.lastUserIdTextView = null;
    target.tokenLinearLayout = null;
    target.tokenEditText = null;
    target.loginButton = null;

    // Each anonymous listener captured target and so holds the fragment. Detaching it before
    // dropping the reference stops the view from keeping the fragment reachable.
    loginView.setOnClickListener(null);
    loginView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    perfDurationView.setOnClickListener(null);
    perfDurationView = null;
    contentDownloadDurationView.setOnClickListener(null);
    contentDownloadDurationView = null;
    backendView.setOnClickListener(null);
    backendView = null;
    maintenanceView.setOnClickListener(null);
    maintenanceView = null;
    prerollsView.setOnClickListener(null);
    prerollsView = null;
    postrollsView.setOnClickListener(null);
    postrollsView = null;
    autoplayView.setOnClickListener(null);
    autoplayView = null;
    drmView.setOnClickListener(null);
    drmView = null;
    castView.setOnClickListener(null);
    castView = null;
    agbChangeView.setOnClickListener(null);
    agbChangeView = null;
    resetDevicesView.setOnClickListener(null);
    resetDevicesView = null;
    invalidTokenView.setOnClickListener(null);
    invalidTokenView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    showEmailView.setOnClickListener(null);
    showEmailView = null;
  }
}
