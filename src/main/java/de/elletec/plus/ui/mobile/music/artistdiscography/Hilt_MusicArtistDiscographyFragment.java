/*
 * Connects MusicArtistDiscographyFragment to Hilt. It lazily creates one FragmentComponentManager
 * and wraps the host context, so getContext and inflated views resolve through the fragment's
 * component. It injects the fragment once on attach. Both onAttach overloads build the wrapper
 * before injectIfNeeded asks the component for the injector. The wrapper and the injected flag
 * last for the whole instance, so a second attach to a different activity is rejected.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography;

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

public abstract class Hilt_MusicArtistDiscographyFragment<B extends ViewBinding> extends BaseFragment<B>
    implements GeneratedComponentManagerHolder {
  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Builds the wrapper only once and reads contextFixed from the same context at that moment;
   * getContext relies on that flag later.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the Hilt {@link FragmentComponentManager} for this Fragment. */
  public final FragmentComponentManager componentManager() {
    // The first check runs outside the lock, so later calls skip synchronization. The second check
    // inside the lock keeps two threads from creating two managers, and volatile makes the
    // finished manager visible to every thread.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this Fragment. Subclasses can override to modify the
   * component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public Context getContext() {
    // When the host context is gone, this returns null like a detached fragment. The exception is
    // when the flag reported the fix disabled; then the wrapper built earlier is returned.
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
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity, otherwise the check
    // fails. The component and injected state would still point at the old host.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so a second onAttach call during the same attach does not
    // inject again.
    if (!injected) {
      injected = true;
      ((MusicArtistDiscographyFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
