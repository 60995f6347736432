/*
 * Abstract base that connects the login fragment to Hilt. On attach it wraps the host context and
 * then injects the concrete subclass through LoginFragment_GeneratedInjector, once per instance. A
 * single lazily built FragmentComponentManager backs generatedComponent(), inject() and
 * componentManager(). getContext() and onGetLayoutInflater() return contexts wrapped by
 * FragmentComponentManager, so views inflated here resolve against the fragment's component. View
 * models are created through Hilt's fragment factory layered over the base default factory.
 */
package de.elletec.plus.ui.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.elletec.plus.ui.mobile.common.BaseFragment;

public abstract class Hilt_LoginFragment<B extends ViewBinding> extends BaseFragment<B>
        implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean needsContextFix;
    /**
     * Volatile so that the double-checked lock in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that a second onAttach call does not inject the fields again.
     */
    private boolean injected = false;

    /**
     * Wraps the context only the first time, while super.getContext() is non-null. Later calls
     * keep the same wrapper and flag.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
     * Sets the flag before injecting. The cast works only if the component returned for this
     * fragment implements LoginFragment_GeneratedInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoginFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only when the base fragment has no context and the flag read in
        // initContext() is false. Otherwise the cached wrapper is returned, which may be one
        // created during an earlier attach.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the base default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a context wrapped for this fragment, so views it inflates
        // see the same component as getContext().
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, a later attach must resolve to the same activity as the wrapper.
        // Otherwise checkState throws with the message below.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
