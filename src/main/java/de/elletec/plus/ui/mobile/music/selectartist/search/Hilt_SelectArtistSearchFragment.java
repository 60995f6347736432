/*
 * Connects the artist-search fragment to Hilt's fragment component and injects its fields once it
 * is attached. The component manager is built lazily, and the host context is wrapped so that the
 * fragment and the views it inflates resolve dependencies through that component. Control enters
 * through onAttach, which wraps the context first and then calls inject. After that, getContext
 * and onGetLayoutInflater hand out the wrapped context. View models requested through the default
 * factory are routed through Hilt's factory, and B passes the view binding type on to
 * BaseFragment.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search;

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

public abstract class Hilt_SelectArtistSearchFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Assigned only while null, so every later caller gets the same wrapper, even after the fragment
   * detaches.
   */
  private ContextWrapper componentContext;

  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Reads super.getContext() rather than this class's getContext(), because the override calls
   * back into this method and would recurse.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock keeps two threads from each creating one.
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Guards against a second injection. When a host activity exists, androidx's
      // onAttach(Context) calls the Activity overload through super, so inject is reached twice in
      // one attach.
      injected = true;
      ((SelectArtistSearchFragment_GeneratedInjector) generatedComponent()).injectFragment((SelectArtistSearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, or after a detach while the flag is false, this returns null as a
    // plain Fragment would.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // On the first attach componentContext is still null and the check passes. On a later attach,
    // the old wrapper must belong to this same activity instance.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
