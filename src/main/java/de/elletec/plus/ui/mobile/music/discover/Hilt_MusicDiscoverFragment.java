/*
 * Connects MusicDiscoverFragment to Hilt's fragment component while keeping BaseFragment's binding
 * type B. onAttach wraps the host context in a component-aware ContextWrapper and then calls
 * inject. inject gets the component from a lazily created FragmentComponentManager and passes the
 * fragment to injectMusicDiscoverFragment. getContext and the layout inflater hand out wrapped
 * contexts, and the default view-model factory is swapped for one that can build Hilt view models.
 * Each state field is filled once and never reset.
 */
package de.elletec.plus.ui.mobile.music.discover;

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

public abstract class Hilt_MusicDiscoverFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * volatile, so the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean contextFixNeeded;

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the inner check
     * keeps two threads from each creating one.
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

    /**
     * Creates a new component manager that resolves the component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored together with the wrapper; getContext reads it to decide what to return once
            // the host context is gone.
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag keeps the fields from being set twice.
        if (!injected) {
            injected = true;
            ((MusicDiscoverFragment_GeneratedInjector) generatedComponent()).injectMusicDiscoverFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context this returns null, as a detached fragment does, unless
        // contextFixNeeded is set. In that case the earlier wrapper keeps being returned.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component wrapper, so views inflated for this fragment carry
        // its component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws if a wrapper already exists for a different activity, that is, when one instance
        // is attached to a second host.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
