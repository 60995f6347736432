/*
 * Base fragment that sets up dependency injection for the favorites library screen before its
 * subclass runs. On attach it wraps the host context in a component context, then injects the
 * fragment once through MagazineFavoritesLibraryFragment_GeneratedInjector. The injector comes
 * from a component manager that is created lazily under a lock. getContext returns the wrapper,
 * and onGetLayoutInflater clones the inflater into a wrapper too, so views inflated here see the
 * same component. The default view model factory is routed through DefaultViewModelFactories so
 * injected view models can be built.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library;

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

public abstract class Hilt_MagazineFavoritesLibraryFragment<Binding extends ViewBinding> extends BaseFragment<Binding> implements GeneratedComponentManagerHolder {
  /**
   * The context wrapper returned by {@link #getContext}.
   */
  private ContextWrapper componentContext;

  /**
   * Whether {@link #getContext} returns the wrapper even when the fragment itself has no context.
   */
  private boolean contextFixApplied;

  /**
   * The lazily-created component manager for this Fragment.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the lazy creation of {@link #componentManager}.
   */
  private final Object lock = new Object();

  /**
   * Whether this Fragment has been injected.
   */
  private boolean injected = false;

  /**
   * Runs only while componentContext is null, so the wrapper and the flag are computed once, from
   * the host context that super.onAttach has set by the time onAttach calls this.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager for this Fragment, creating it once on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unsynchronized read of the volatile field skips the lock once
    // the manager exists, and the second check inside the lock stops two threads from each
    // creating one.
    if (componentManager == null) {
      synchronized (lock) {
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
   * In AndroidX, onAttach(Context) can reach onAttach(Activity) through super, so both paths may
   * call this during one attach; the flag limits injection to a single run.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MagazineFavoritesLibraryFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless contextFixApplied is true; otherwise it returns the
    // component wrapper, creating it if needed.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component context, so views inflated through it can be injected from
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects an attach to a different activity: if a wrapper already exists, the activity found
    // behind it must be the one now given, or checkState throws with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
