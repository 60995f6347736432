/*
 * Base fragment that, on attach, wraps the host context and injects the
 * MiniPlayerErrorHandlerFragment subclass through a fragment-level component. Both onAttach
 * overloads run initContext and then injectMembers, so the wrapper exists before injection, and
 * the injected flag limits injection to one pass even if both overloads run. getContext and
 * onGetLayoutInflater hand out wrappers tied to this fragment, and view model creation is routed
 * through Hilt's default fragment factory. The component manager is shared state, created on first
 * use by componentManager.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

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

public abstract class Hilt_MiniPlayerErrorHandlerFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package, such as the concrete fragment, can extend
   * it.
   */
  Hilt_MiniPlayerErrorHandlerFragment() {
  }

  private void initContext() {
    // Built once; later calls keep the first wrapper, and onAttach(Activity) checks that any
    // re-attach targets the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same base context, and getContext uses it to decide whether a
      // null base context yields null.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectMembers() {
    if (!injected) {
      // Set before the call so that a second onAttach path skips injection; it is never reset, so
      // a re-attached instance is not injected again.
      injected = true;
      ((MiniPlayerErrorHandlerFragment_GeneratedInjector) generatedComponent()).injectMiniPlayerErrorHandlerFragment(UnsafeCasts.<MiniPlayerErrorHandlerFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, the base context is null; unless the flag is set, null is returned here
    // instead of building a wrapper around it.
    if (super.getContext() == null && !contextFixApplied) {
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
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper that carries this fragment gives inflated views a
    // context tied to the fragment rather than to the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily created once, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; componentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached to a different activity than the one its existing
    // wrapper belongs to; a first attach passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectMembers();
  }
}
