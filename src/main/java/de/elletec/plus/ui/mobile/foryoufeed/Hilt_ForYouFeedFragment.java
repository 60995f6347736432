/*
 * Base for the feed fragment that connects it to a Hilt fragment component. On attach it wraps the
 * host context and then injects the fragment exactly once through the component's entry point. The
 * same wrapped context backs getContext and the layout inflater, so views inflated here can reach
 * the component. View models are created through Hilt's factory. The component manager is created
 * lazily and shared between threads under a lock.
 */
package de.elletec.plus.ui.mobile.foryoufeed;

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

public abstract class Hilt_ForYouFeedFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, created on the first attach and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Guards injectOnce. Both onAttach overloads call it, and AndroidX calls onAttach(Activity) from
   * onAttach(Context) when the host is an activity. Without this flag the fragment would be
   * injected twice on one attach.
   */
  private boolean injected = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean contextCreated;

  /**
   * Double-checked locking. The volatile field lets later calls skip the lock, and the second null
   * check inside the block stops two threads from each creating a manager.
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

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether getContext should keep returning the wrapper after super.getContext() has
      // become null.
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: when FragmentGetContextFix.isFragmentGetContextFixDisabled is false, contextCreated
    // is false, so after detach super.getContext() is null and this returns null. When it is true,
    // the old wrapper keeps being returned.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  protected void injectOnce() {
    if (injected) {
      return;
    }
    injected = true;
    ((ForYouFeedFragment_GeneratedInjector) generatedComponent()).injectFragment(((ForYouFeedFragment) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-wrapped context lets views inflated through it reach
    // the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The wrapped context stays tied to the first activity, so a later attach to a different
    // activity fails this check with IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
