/*
 * Attaches a web view, two message texts, a progress bar and a retry button to a ServiceActivity,
 * with taps on the button calling repeat. The button view is found once and serves both as the
 * repeatButton field, cast to FontButton, and as the click source. viewRepeat keeps it so unbind
 * can detach the listener after the activity's field is cleared. Lookups throw if an id is absent
 * or typed differently.
 */
package de.seltato.everest.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.view.font.FontButton;
import de.seltato.tvnow.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View viewRepeat;

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.service_webview, "field 'webView'", WebView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.service_message, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_button, "field 'repeatButton' and method 'repeat'");
    target.repeatButton = Utils.castView(view, R.id.service_button, "field 'repeatButton'", FontButton.class);
    viewRepeat = view;
    // Debounced, so rapid taps do not call repeat again before the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repeat();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.service_progressBar, "field 'progressBar'", ProgressBar.class);
    target.messageWaitTextView = Utils.findRequiredViewAsType(source, R.id.service_message_wait, "field 'messageWaitTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.messageTextView = null;
    target.repeatButton = null;
    target.progressBar = null;
    target.messageWaitTextView = null;

    // Runs after repeatButton is nulled, which works because viewRepeat is a separate reference
    // held by the binding.
    viewRepeat.setOnClickListener(null);
    viewRepeat = null;
  }
}
