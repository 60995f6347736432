/*
 * Base class for AudiobooksDownloadsRowFragment that connects it to its dependency component. On
 * attach it wraps the host context in a component-aware ContextWrapper, then injects the fragment
 * at most once through the component cast to AudiobooksDownloadsRowFragment_GeneratedInjector. The
 * component manager is created lazily under a lock and backs injection and generatedComponent().
 * getContext(), the layout inflater and the default view model factory all hand out
 * component-aware versions.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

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

public abstract class Hilt_AudiobooksDownloadsRowFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is first built and false before that;
   * getContext() uses it to decide whether it may return a wrapper once the host context is gone.
   */
  private boolean contextFixApplied;

  /**
   * Set before the inject call, so a second onAttach, from either overload or a later attach,
   * never injects again, even if the first attempt threw.
   */
  private boolean injected = false;

  public Hilt_AudiobooksDownloadsRowFragment() {
    super();
    contextFixApplied = false;
    componentManager = null;
    componentLock = new Object();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No host context and a false flag, which is the state before any attach, gives null;
    // otherwise the wrapper is returned, built now if needed.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // The wrapper is never rebuilt, so a repeat attach is allowed only to the activity it already
    // wraps; any other activity fails this check.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock;

  /**
   * The second null test inside the lock stops two threads that both saw null from each creating a
   * manager; volatile makes the stored manager visible without the lock.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AudiobooksDownloadsRowFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context tied to this fragment, so they can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
