/*
 * Connects the playlist create/update fragment to Hilt's fragment component. On attach it wraps
 * the host context, builds a single FragmentComponentManager on demand, and injects the concrete
 * fragment once through MusicPlaylistCreateUpdateFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater return wrapped contexts, so lookups and inflated views resolve through that
 * component. getDefaultViewModelProviderFactory sends view model creation through Hilt's factory.
 * Either onAttach overload may run, and the injected flag turns any later call into a no-op.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate;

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

public abstract class Hilt_MusicPlaylistCreateUpdateFragment <B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Set from FragmentGetContextFix when the wrapper is first built. While false, getContext
   * returns null once the fragment's own context is gone; while true, it keeps returning the
   * cached wrapper.
   */
  private boolean contextFixApplied;
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  private boolean injected = false;
  
  /**
   * Builds the wrapper only once, so it stays tied to the first context it saw. The
   * onAttach(Activity) check depends on this.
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
   * Double-checked locking on the volatile field means racing threads still create only one
   * manager. The outer check skips the lock once the manager is set.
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
  
  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. Without this early return, initComponentContext
    // could try to wrap a null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  
  protected void inject() {
    // Both onAttach overloads call inject, so the guard keeps fields from being assigned twice.
    if (injected) {
      return;
    }
    injected = true;
    MusicPlaylistCreateUpdateFragment_GeneratedInjector androidInjector = (MusicPlaylistCreateUpdateFragment_GeneratedInjector) this.generatedComponent();
    MusicPlaylistCreateUpdateFragment fragment = UnsafeCasts.unsafeCast(this);
    androidInjector.inject(fragment);
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return  DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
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
    // The clone carries a wrapped context, so views inflated for this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The cached wrapper was built for the first activity. Re-attaching to a different one would
    // hand out a stale component, so the call fails instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
