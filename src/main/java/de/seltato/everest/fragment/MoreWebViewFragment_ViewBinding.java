/*
 * Connects a MoreWebViewFragment to its inflated view: the constructor finds the required account
 * button, and unbind detaches its click listener and drops both references, throwing if it is
 * called a second time.
 */
package de.seltato.everest.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.everest.R;

/**
 * Configures an OnClick listener on the 'my account' button that calls
 * {@link MoreWebViewFragment#myAccountButton()}.
 */
public final class MoreWebViewFragment_ViewBinding implements Unbinder {

    private MoreWebViewFragment target;

    private View myAccountButtonView;

    public MoreWebViewFragment_ViewBinding(final MoreWebViewFragment target, View source) {
        this.target = target;

        View view;
        // The lookup is required, so it throws when the layout has no such button.
        view = Utils.findRequiredView(source, R.id.more_my_account_open_button,
                "method 'myAccountButton'");
        myAccountButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myAccountButton();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        myAccountButtonView.setOnClickListener(null);
        myAccountButtonView = null;
    }
}
