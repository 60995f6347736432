/*
 * Base of the smart track playlist details fragment that ties it to the fragment-level dependency
 * graph while keeping its playable-details superclass. Each onAttach overload first wraps the host
 * context once, then injects. The component manager is built lazily and yields the component,
 * which is cast to the injector interface to set the subclass's fields a single time. getContext
 * and the layout inflater hand out wrapped contexts, and the default view model factory is
 * replaced by one that knows registered view models.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist;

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

public abstract class Hilt_MusicSmartTrackPlaylistDetailsFragment<B extends ViewBinding> extends MusicPlayableDetailsFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext around the host context and never cleared here; getContext returns
   * it instead of the raw host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until initContext runs, then holds isFragmentGetContextFixDisabled for the host
   * context.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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
    // Before the first attach the host context is null and the flag is still false, so null comes
    // back. Once the wrapper exists with the flag true, a null host context, for example after
    // detach, still returns the old wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    } else {
      initContext();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the injector call, so a second onAttach, or both overloads in one attach, skip
      // injection; an injection that throws is not retried.
      injected = true;
      ((MusicSmartTrackPlaylistDetailsFragment_GeneratedInjector) generatedComponent()).injectMusicSmartTrackPlaylistDetailsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }
}
