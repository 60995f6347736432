/*
 * Base for the live events overview fragment that hooks it into Hilt: on attach it wraps the host
 * context in a component context and injects the fragment's fields, and it routes getContext,
 * layout inflation and the default view model factory through Hilt. The component manager is
 * created lazily on first use and shared by generatedComponent and inject. The fields
 * componentContext and injected carry state across the two onAttach overloads, so work done by one
 * is not repeated by the other.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment;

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

public abstract class Hilt_LiveEventsOverviewFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

  /**
   * Marked volatile so that a thread which sees the field non-null outside the lock also sees the
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that field injection runs only once per instance, even when both onAttach
   * overloads fire.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled for the host context; getContext reads it
   * to decide whether to report null once the fragment has no host context.
   */
  private boolean contextFixed;

  private void initComponentContext() {
    // Built only on the first call; later calls keep the first wrapper, which onAttach(Activity)
    // then checks against the new activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, reports null like a detached fragment; with the
    // flag true it falls through to the component wrapper instead.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models registered with Hilt are built from the
    // component, and all other view models fall back to the default.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a component context so that views inflated for this fragment can
    // reach fragment-level bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing component context must belong to the same activity
    ContextWrapper componentContext = this.componentContext;
    // A fragment reattached to a different activity fails here, because its component context
    // still points at the old activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call that re-enters inject during injection does
      // not inject a second time.
      injected = true;
      ((LiveEventsOverviewFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
