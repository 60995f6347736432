/*
 * Connects SpecialToTopicWorldForwardingFragment, a plain Fragment, to Hilt's fragment component.
 * The first onAttach builds a component ContextWrapper around the host context, then injects the
 * fragment once through injectSpecialToTopicWorldForwardingFragment. The FragmentComponentManager
 * behind generatedComponent is created on first use and kept. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return component-aware replacements for the framework
 * defaults.
 */
package de.elletec.plus.ui.mobile.music.discover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpecialToTopicWorldForwardingFragment extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * Written under componentManagerLock but read without it; volatile makes that first read safe.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean contextFixNeeded;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_SpecialToTopicWorldForwardingFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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

    /**
     * Creates a new component manager that resolves the component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only on the first call, when the wrapper is created, and kept for the fragment's
            // lifetime.
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // Marks injection done before calling the injector, so a second onAttach overload skips
        // it.
        if (!injected) {
            injected = true;
            ((SpecialToTopicWorldForwardingFragment_GeneratedInjector) generatedComponent()).injectSpecialToTopicWorldForwardingFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // The wrapper is built lazily here as well, so getContext works even if it runs before
        // onAttach has set it up.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework factory so Hilt-registered view models get their dependencies while
        // others still fall back to the default.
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
        // Views inflated through this fragment's inflater get a context that carries the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The stored wrapper must belong to the activity now attaching; a mismatch means the
        // instance was reused across hosts.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
