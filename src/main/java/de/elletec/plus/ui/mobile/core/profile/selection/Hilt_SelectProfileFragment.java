/*
 * Base layer for SelectProfileFragment that connects it to Hilt's fragment component and fills its
 * fields when it attaches. Either onAttach overload first wraps the host context once through
 * initComponentContext, then calls inject, which reaches the component via the lazily built
 * FragmentComponentManager and injects the concrete subclass. The componentContext and injected
 * fields are shared by both overloads, so whichever runs first does the work and the other call
 * changes nothing. getContext, onGetLayoutInflater and the default ViewModel factory all hand out
 * Hilt-aware versions of what the superclass would return.
 */
package de.elletec.plus.ui.mobile.core.profile.selection;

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

public abstract class Hilt_SelectProfileFragment<B extends ViewBinding> extends BaseFragment<B> implements
    GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set from isFragmentGetContextFixDisabled when the wrapper is created. When true, getContext
   * keeps returning the wrapper after the host is gone; otherwise it returns null.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  /**
   * Lazily creates the component manager using double-checked locking.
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

  protected void inject() {
    // The flag is set before injecting, so the second onAttach overload, or any later call, skips
    // the injector.
    if (!injected) {
      injected = true;
      SelectProfileFragment_GeneratedInjector injector = ((SelectProfileFragment_GeneratedInjector) generatedComponent());
      SelectProfileFragment unsafeCasted = UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeCasted);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host and the flag false, this returns null rather than the wrapper from an earlier
    // attachment.
    if (super.getContext() == null && !contextFixApplied) {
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
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means this is the first attach, and the check passes. Otherwise the wrapper
    // must belong to this same activity, so a retained fragment moved to a new activity throws.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
