/*
 * Base class for the complete-profile dialog fragment that connects it to Hilt. On attach it wraps
 * the host context in a component context and then injects the fragment's members once through the
 * fragment component. componentManager is built lazily under a lock, and generatedComponent
 * exposes that manager's component. getContext, the layout inflater and the default view model
 * factory are all routed through Hilt. getContext returns null when detached unless the fix flag
 * read at attach is set.
 */
package de.elletec.plus.ui.mobile.telekom.ssi;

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

public abstract class Hilt_TelekomSsiCompleteProfileDialogFragment extends DialogFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept afterwards; later attaches reuse it, so
   * onAttach(Activity) checks that the activity still matches.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the value of isFragmentGetContextFixDisabled read at first attach; when true, getContext
   * keeps returning the stored wrapper after detach, and when false it returns null once the base
   * context is gone.
   */
  private boolean contextFixApplied;

  /**
   * volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectOnce, and it is set before the injector runs, so only the
   * first call injects.
   */
  private boolean injected = false;

  Hilt_TelekomSsiCompleteProfileDialogFragment() {
  }

  /**
   * The null check keeps the first wrapper and the first flag value even if the fragment is
   * attached again.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The unlocked read skips the lock once the manager exists; the second check inside the lock
   * stops two threads from each creating one.
   */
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
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // Casts the fragment component to the injector interface for this fragment and injects this
      // instance as the concrete subclass.
      TelekomSsiCompleteProfileDialogFragment_GeneratedInjector injector = ((TelekomSsiCompleteProfileDialogFragment_GeneratedInjector) generatedComponent());
      injector.injectFragment(UnsafeCasts.<TelekomSsiCompleteProfileDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, returns null; otherwise builds the wrapper if
    // needed and returns it.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build view models registered with it and delegate
    // other view models to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated for this fragment get a context wrapper tied to its
    // component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if component context's activity matches the new one.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so the wrapper is only ever created for the first activity.
    initComponentContext();
    injectOnce();
  }
}
