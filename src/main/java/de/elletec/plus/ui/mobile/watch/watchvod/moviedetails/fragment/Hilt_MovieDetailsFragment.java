/*
 * Android fragment base that links a view-binding fragment to Hilt's fragment component before the
 * subclass uses its injected fields. On attach, either onAttach overload first wraps the host
 * context in a component-aware ContextWrapper, then calls injectFragment. injectFragment gets the
 * component from a lazily created FragmentComponentManager and injects the concrete
 * MovieDetailsFragment once. getContext, the layout inflater and the default ViewModel factory all
 * go through the same component, so views and view models created later see the same bindings.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment;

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

public abstract class Hilt_MovieDetailsFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach by ensureComponentContext and reused after that;
     * onAttach(Activity) checks its activity against the one now attaching.
     */
    private ContextWrapper componentContextWrapper;
    private boolean contextFixEnabled;
    /**
     * Volatile so that a manager published under the lock in componentManager() is fully visible
     * to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Only the first call, while the wrapper is still null, builds it and reads the flag, so later
     * calls keep the first host context.
     */
    private void ensureComponentContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The second null test inside the lock stops two racing threads from each creating a
        // manager.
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

    protected void injectFragment() {
        if (!this.injected) {
            // Set before injecting because both onAttach overloads call this method, so the second
            // call does nothing.
            this.injected = true;
            ((MovieDetailsFragment_GeneratedInjector) generatedComponent()).injectMovieDetailsFragment((MovieDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, null is returned instead of building a wrapper
        // around a missing context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
