/*
 * Connects the playlist details fragment, a MusicPlayableDetailsFragment, to Hilt's fragment
 * component. Attaching wraps the host context, builds one FragmentComponentManager on demand, and
 * injects the concrete fragment once through MusicPlaylistDetailsFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater return wrapped contexts, and
 * getDefaultViewModelProviderFactory sends view model creation through Hilt. Either onAttach
 * overload may run first, and the injected flag makes any repeat harmless.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails;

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

import de.elletec.plus.ui.mobile.music.common.MusicPlayableDetailsFragment;

public abstract class Hilt_MusicPlaylistDetailsFragment <B extends ViewBinding> extends MusicPlayableDetailsFragment<B> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Copied from FragmentGetContextFix on the first init. While false, getContext returns null
   * after the fragment's own context goes away; while true, it keeps returning the cached wrapper.
   */
  private boolean contextFixApplied;
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  private boolean injected = false;
  
  /**
   * The wrapper is created once and reused on every later attach. The activity check in
   * onAttach(Activity) compares against it.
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
   * The volatile field plus a second check inside the lock guarantee a single manager even when
   * threads race. The first check avoids locking once it is set.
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
  
  @Override
  public Context getContext() {
    // When detached, super.getContext() is null. Returning null here avoids wrapping a null
    // context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the inherited default factory, so Hilt view models and plain ones both
    // resolve.
    return  DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  protected void inject() {
    // Both onAttach overloads reach this method, and the flag keeps injection to one pass.
    if (injected) {
      return;
    }
    injected = true;
    MusicPlaylistDetailsFragment_GeneratedInjector androidInjector = (MusicPlaylistDetailsFragment_GeneratedInjector) this.generatedComponent();
    MusicPlaylistDetailsFragment fragment = UnsafeCasts.unsafeCast(this);
    androidInjector.inject(fragment);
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
    // Views inflated with this cloned inflater see the wrapped context, so they can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Attaching to a second, different activity would keep the first activity's wrapper, so it is
    // rejected here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
