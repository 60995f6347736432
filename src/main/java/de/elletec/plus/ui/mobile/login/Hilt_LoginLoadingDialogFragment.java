/*
 * Abstract base that connects the login loading dialog to Hilt, using the same attach,
 * context-wrapping and injection sequence as the login fragment base but built on DialogFragment.
 * onAttach first wraps the context, then injects the subclass once through
 * LoginLoadingDialogFragment_GeneratedInjector. That interface is obtained from a lazily created
 * FragmentComponentManager. Here the component-manager fields are declared after the methods that
 * use them.
 */
package de.elletec.plus.ui.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginLoadingDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean needsContextFix;

    /**
     * Package-private constructor, so only classes in this package can extend this base.
     */
    Hilt_LoginLoadingDialogFragment() {
    }

    /**
     * The wrapper is built on the first call while super.getContext() is non-null. Later calls
     * leave both the wrapper and the flag unchanged.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on componentManagerLock. The volatile field lets the unsynchronised
     * first check see a manager that is fully constructed.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Null until componentManager() first runs. After that the same instance is returned every
     * time.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The injected flag is set before the component call, so a repeat onAttach skips injection.
     * The cast requires the fragment component to implement
     * LoginLoadingDialogFragment_GeneratedInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoginLoadingDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no base context and needsContextFix is false.
        // Otherwise the wrapper cached by initContext() is returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped for this dialog, so inflated views share
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity than the one already wrapped, through
        // Preconditions.checkState.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
