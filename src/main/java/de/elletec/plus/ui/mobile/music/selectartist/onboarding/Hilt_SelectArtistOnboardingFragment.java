/*
 * Provides dependency injection for the onboarding fragment. On attach, it wraps the host context
 * in the fragment's component context, then injects the fragment once through
 * SelectArtistOnboardingFragment_GeneratedInjector. The component manager is created lazily and
 * used by both generatedComponent() and inject(). getContext() and the layout inflater both return
 * the wrapped context, so views inflated by the fragment see the same component. Before attach,
 * the base context is null and getContext() returns null.
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding;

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

public abstract class Hilt_SelectArtistOnboardingFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
    /**
     * Created once, on the first attach or getContext() call after a context exists, and never
     * cleared afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * True when FragmentGetContextFix is disabled; getContext() then keeps returning the wrapper
     * even after the base context is gone.
     */
    private boolean contextCreated;

    /**
     * volatile so the unlocked null check in componentManager() sees a fully built manager that
     * another thread has published.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Never reset, so a repeated attach, or both onAttach overloads running, injects the fields
     * only once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // The null check keeps a single wrapper for the fragment's lifetime, so repeated calls
        // from getContext() and both onAttach methods are cheap.
        if (componentContext == null) {
          componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two racing threads from each building one.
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
     * The cast works only if generatedComponent() is a component that includes
     * SelectArtistOnboardingFragment_GeneratedInjector, and only if this object is a
     * SelectArtistOnboardingFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SelectArtistOnboardingFragment_GeneratedInjector) generatedComponent()).injectFragment((SelectArtistOnboardingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach when the fix is enabled, there is no base context, so
        // callers get null instead of a wrapper around null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection happens after the component context exists, because generatedComponent() may
        // need the attached host.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over the component context, so views inflated for this fragment get
        // that context rather than the plain host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // A retained fragment attached again to a different activity fails here, because
        // componentContext is never rebuilt and would still point at the first activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initializeComponentContext();

        inject();
    }
}
