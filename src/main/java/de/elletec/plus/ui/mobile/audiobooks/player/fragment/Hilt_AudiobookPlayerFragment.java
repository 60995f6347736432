/*
 * Adds Hilt injection to AudiobookPlayerFragment on top of BaseFragment. On attach it wraps the
 * host context once and then asks the lazily built fragment component to inject the fragment,
 * doing so at most once per instance. getContext, the layout inflater and the default view model
 * factory are all tied to that wrapped context and component.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment;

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

public abstract class Hilt_AudiobookPlayerFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Cached context wrapper; once set it stays, so initializeComponentContext does real work only
   * on its first run.
   */
  private ContextWrapper componentContext;

  /**
   * Read when the wrapper is created; when FragmentGetContextFix reports disabled, getContext
   * still returns the wrapper after the base context is gone.
   */
  private boolean needsContextFix;

  /**
   * volatile together with the lock gives one lazily created manager that is safely visible across
   * threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, and this flag lets only the first of those calls
   * inject.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Only the thread that wins the lock creates the manager; the others find the field already
      // set on this inner check.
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

  protected void injectFragment() {
    if (!injected) {
      // Flipped before the inject call, so a failed injection is not retried on a later attach.
      injected = true;
      ((AudiobookPlayerFragment_GeneratedInjector) generatedComponent()).inject(((AudiobookPlayerFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context this yields null, unless the wrapper was created while
    // FragmentGetContextFix reported disabled.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models registered with Hilt come from the component; other classes fall back to the
    // base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater can resolve this fragment's component from their
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Deprecated
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A later attach to an activity other than the one held by the existing wrapper throws
    // IllegalStateException. The local copy is taken before initializeComponentContext may set the
    // field.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
