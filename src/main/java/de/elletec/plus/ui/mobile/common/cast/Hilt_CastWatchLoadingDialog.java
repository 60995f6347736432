/*
 * Base for CastWatchLoadingDialog that wires the fragment into dependency injection. On attach it
 * wraps the host context, gets the fragment component from a lazily created
 * FragmentComponentManager and injects the dialog through
 * CastWatchLoadingDialog_GeneratedInjector, at most once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views and lookups reach the fragment's
 * component. The default view model factory is replaced by the Hilt one.
 */
package de.elletec.plus.ui.mobile.common.cast;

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

public abstract class Hilt_CastWatchLoadingDialog<B extends ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and then reused; wraps the host context together with this fragment.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stores the result of isFragmentGetContextFixDisabled, which getContext reads when the fragment
   * has no context.
   */
  private boolean contextFixApplied;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second onAttach call (either overload) does not inject again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager is set. The inner check, under the lock,
    // stops two threads from each creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Overridable hook for supplying a different manager; the double-checked locking calls it at
   * most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments report no context unless the context fix is turned off
    if (super.getContext() == null && !this.contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, which stays as the fallback for view models that Hilt does not
    // register.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      // The cast relies on the component installed in FragmentComponent implementing this entry
      // point.
      CastWatchLoadingDialog_GeneratedInjector injector = (CastWatchLoadingDialog_GeneratedInjector) generatedComponent();
      // unsafeCast performs an unchecked cast from this abstract base to the concrete dialog type.
      CastWatchLoadingDialog castWatchLoadingDialog = UnsafeCasts.unsafeCast(this);
      injector.injectCastWatchLoadingDialog(castWatchLoadingDialog);
    }
  }

  @Override
  public void onAttach(Context context) {
    // Super runs first so the fragment has its context before the wrapper reads it.
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper around itself, so inflated views can reach the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attachment to a different activity, because the wrapper and the injected members are
    // tied to the first one.
    Preconditions.checkState(this.contextWrapper == null
        || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }
}
