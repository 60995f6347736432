/*
 * Adds dependency injection to a view-binding fragment base. On attach it wraps the host context
 * and then, only once per instance, asks the fragment component, viewed as
 * MagazineDiscoverFragment_GeneratedInjector, to fill the subclass's fields. The component manager
 * is built lazily under a lock and backs generatedComponent, so the first inject also creates the
 * component. getContext and the layout inflater hand out the wrapped context rather than the raw
 * host context. Default view-model creation is routed through DefaultViewModelFactories.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view;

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

public abstract class Hilt_MagazineDiscoverFragment<B extends ViewBinding>
    extends BaseFragment<B>
    implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context. It is set by the first initComponentContext call and then
   * reused, and later onAttach(Activity) calls check its activity.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. getContext returns
   * null without a host context only while this is false.
   */
  private boolean contextFixEnabled;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second attach skips injection.
   */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The outer unlocked read avoids locking once the manager exists. The inner check stops two
   * threads that both saw null from each building a manager.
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

  /**
   * The cast assumes the runtime object is a MagazineDiscoverFragment; any other subclass fails
   * when the component calls inject.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MagazineDiscoverFragment_GeneratedInjector) generatedComponent()).inject((MagazineDiscoverFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this behaves like a detached fragment. Otherwise
    // the same cached wrapper is returned on every call.
    if (super.getContext() == null && !contextFixEnabled) {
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
    // Both calls are no-ops after their first run, so it is harmless when this override and
    // onAttach(Activity) both fire.
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater receive the wrapped context instead of the plain
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity. Reattaching a
    // retained instance to a new activity throws IllegalStateException here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
