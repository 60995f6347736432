/*
 * ButterKnife binder for the consent screen. The constructor looks up the checkbox and three
 * clickable views in source, assigns the checkbox and button fields on the activity, and attaches
 * debounced click listeners that call login, showTerms and showPrivacy. The clickable views are
 * kept so that unbind can detach their listeners and clear every reference. unbind works once; a
 * second call throws IllegalStateException.
 */
package de.seltato.everest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.seltato.tvnow.R;

public class AgbActivity_ViewBinding implements Unbinder
{
    private AgbActivity target;

    private View viewNextButton;
    private View viewReadTerms;
    private View viewReadPrivacy;

    public AgbActivity_ViewBinding(final AgbActivity target, View source)
    {
        this.target = target;

        View view;
        // The description string names the binding in the exception raised when the view is
        // missing or has the wrong type.
        target.termsAndPolicyAccepted = Utils.findRequiredViewAsType(source, R.id.agb_accept, "field 'termsAndPolicyAccepted'", CheckBox.class);
        // One view serves as both the nextButton field and the login click target, so it is looked
        // up once and kept in viewNextButton.
        view = Utils.findRequiredView(source, R.id.agb_next_button, "field 'nextButton' and method 'login'");
        target.nextButton = Utils.castView(view, R.id.agb_next_button, "field 'nextButton'", Button.class);
        viewNextButton = view;

        // The debouncing listener drops a click that follows right after another, so a double tap
        // does not start two login requests.
        view.setOnClickListener(new DebouncingOnClickListener()
            {
            @Override
            public void doClick(View clicked)
            {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.agb_read_terms, "method 'showTerms'");
        viewReadTerms = view;
        view.setOnClickListener(new DebouncingOnClickListener()
            {
            @Override
            public void doClick(View clicked)
            {
                target.showTerms();
            }
        });
        view = Utils.findRequiredView(source, R.id.agb_read_privacy, "method 'showPrivacy'");
        viewReadPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener()
            {
            @Override
            public void doClick(View clicked)
            {
                target.showPrivacy();
            }
        });
    }

    @Override
    public void unbind()
    {
        AgbActivity target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so a repeated call hits the check above and throws.
        this.target = null;

        target.termsAndPolicyAccepted = null;
        target.nextButton = null;

        // Removing the listeners means the views no longer hold the activity through their click
        // callbacks.
        viewNextButton.setOnClickListener(null);
        viewNextButton = null;
        viewReadTerms.setOnClickListener(null);
        viewReadTerms = null;
        viewReadPrivacy.setOnClickListener(null);
        viewReadPrivacy = null;
    }
}
