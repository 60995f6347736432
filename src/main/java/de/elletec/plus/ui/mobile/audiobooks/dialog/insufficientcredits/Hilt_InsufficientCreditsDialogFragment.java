/*
 * Hooks a dialog fragment into Hilt. Attaching wraps the host context, builds one fragment
 * component manager and injects the subclass via the InsufficientCreditsDialogFragment entry
 * point. After that, getContext, the layout inflater and the default view model factory all hand
 * out component-aware versions. The cast in injectFragment relies on this object being an
 * InsufficientCreditsDialogFragment.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits;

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

import de.elletec.plus.ui.mobile.common.BaseDialogFragment;

public abstract class Hilt_InsufficientCreditsDialogFragment<V extends ViewBinding> extends BaseDialogFragment<V> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Taken from isFragmentGetContextFixDisabled on the first initContext; if true, getContext
     * keeps returning the wrapper once the base context goes null.
     */
    private boolean fragmentContextFixed;

    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The body runs only once: later calls keep the first wrapper and flag, even across a
     * reattach.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the manager lazily and only once; the volatile read avoids locking afterwards, and
     * the lock stops two first callers from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public Context getContext() {
        // While detached the fragment reports a null base context; returning null then, unless the
        // flag is set, keeps callers away from the old wrapper.
        if (super.getContext() == null && !fragmentContextFixed) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt view models receive their dependencies, while other
        // view model classes still use the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Flipped before injecting, so onAttach running twice injects once; an inject that
            // threw is not retried.
            injected = true;
            ((InsufficientCreditsDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // When AndroidX's onAttach(Context) has already run onAttach(Activity) for an activity
        // host, both calls here do nothing.
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so the views it inflates see this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // Reattaching to a different activity than the wrapped one throws IllegalStateException;
        // the same activity passes.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
