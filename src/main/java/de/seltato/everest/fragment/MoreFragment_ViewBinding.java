/*
 * Binds the More screen's version text, login toggle text and submenu button container, and routes
 * clicks on the login toggle to toggleLoginState. The toggle's view is also held in
 * toggleLoginView so that unbind can remove its listener after clearing the fragment's fields.
 */
package de.seltato.everest.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.fragment.base.BaseFragment_ViewBinding;
import de.seltato.tvnow.R;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MoreFragment fragment;

  private View toggleLoginView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    super(target, source);

    this.fragment = target;

    View view;
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.more_version_textview, "field 'versionTextView'", TextView.class);
    // One lookup serves both the toggleLoginTextView field and the click handler, and a missing id
    // throws with a message naming both.
    view = Utils.findRequiredView(source, R.id.more_toggle_login_textview, "field 'toggleLoginTextView' and method 'toggleLoginState'");
    target.toggleLoginTextView = Utils.castView(view, R.id.more_toggle_login_textview, "field 'toggleLoginTextView'", TextView.class);
    toggleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleLoginState();
      }
    });
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.more_submenu_button_container, "field 'buttonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.versionTextView = null;
    target.toggleLoginTextView = null;
    target.buttonContainer = null;

    // Detaching the listener releases the captured target, since the anonymous listener holds a
    // reference to the fragment.
    toggleLoginView.setOnClickListener(null);
    toggleLoginView = null;

    super.unbind();
  }
}
