/*
 * Connects the live TV fast overview fragment to Hilt's fragment component. onAttach first creates
 * a context wrapper, then injects the fragment's fields once through the injector interface
 * reached via the lazily created component manager. getContext and onGetLayoutInflater return
 * wrappers bound to this fragment, and default view model creation goes through Hilt's fragment
 * factory. Injection depends on the wrapper, so the wrapper is set up before injectFragment in
 * both attach paths.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.fragment;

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

public abstract class Hilt_LiveTvFastOverviewFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean contextFixApplied;
    /**
     * Volatile is paired with the lock below, so a thread that skips the lock still reads a
     * completed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Runs its body only once; the wrapper and the context-fix flag are both fixed by whichever
     * call comes first.
     */
    private void ensureContextInitialized() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Checks null outside and again inside the lock, so concurrent first callers build exactly one
     * manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Guarded by the flag, so fields are written once even though onAttach(Context) and
     * onAttach(Activity) can both call this.
     */
    protected void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LiveTvFastOverviewFragment_GeneratedInjector) generatedComponent()).injectLiveTvFastOverviewFragment((LiveTvFastOverviewFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, the superclass context is null and null is returned, unless the fix flag
        // captured at first initialisation is true; in that case the old wrapper is returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextInitialized();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt, which builds view models registered in its key
        // set and leaves other classes to that superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInitialized();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views get this
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if an existing wrapper belongs to a different activity than the one being
        // attached, because a retained instance would keep the old host's component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        injectFragment();
    }
}
