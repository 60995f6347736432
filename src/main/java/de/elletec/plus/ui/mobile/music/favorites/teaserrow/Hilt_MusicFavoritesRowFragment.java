/*
 * Links MusicFavoritesRowFragment to Hilt's fragment component. onAttach wraps the host context
 * for this fragment and then triggers a single member injection. Injection goes through a
 * component manager that is created lazily under a lock. getContext hands out the cached wrapper,
 * the inflater is cloned so inflated views see the component context, and ViewModel creation goes
 * through Hilt's fragment factory.
 */
package de.elletec.plus.ui.mobile.music.favorites.teaserrow;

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

public abstract class Hilt_MusicFavoritesRowFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Stores what isFragmentGetContextFixDisabled reported; when true, a detached fragment still
   * returns its wrapper from getContext.
   */
  private boolean contextFixApplied;

  /**
   * Volatile together with the lock gives double-checked creation, so concurrent callers share
   * exactly one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no host context and the flag unset, the fragment is not attached, so it reports null
    // rather than building a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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

  protected void injectOnce() {
    if (!injected) {
      // Marking the flag first means reentry or a second onAttach overload cannot run injection
      // again.
      injected = true;
      ((MusicFavoritesRowFragment_GeneratedInjector) generatedComponent()).injectMusicFavoritesRowFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // This accepts the first attach (the cached wrapper is null) or the same activity again;
    // attaching to another activity fails with the given message.
    boolean isOnAttachCalledMulti = (componentContext == null) || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(isOnAttachCalledMulti, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
