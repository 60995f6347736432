/*
 * Gives the queue bottom sheet fragment the same attach-time injection as the lyrics sheet. The
 * first attach callback wraps the base context, builds the fragment component through a lazily
 * created manager and injects MusicPlayerQueueFragment once through its injector interface. After
 * that, getContext and inflated views see the wrapped context, and view models come from Hilt's
 * wrapping factory.
 */
package de.elletec.plus.ui.mobile.music.player.queue;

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

import de.elletec.plus.ui.mobile.common.BaseFullscreenBottomSheetDialogFragment;

/**
 * Hilt generated base class to ensure Hilt Fragment injection happens before creating the views
 * defined in {@link MusicPlayerQueueFragment}.
 */
public abstract class Hilt_MusicPlayerQueueFragment<B extends ViewBinding>
    extends BaseFullscreenBottomSheetDialogFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept for the fragment's lifetime; onAttach(Activity) checks
   * any new host activity against it.
   */
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  /**
   * volatile, so a thread that passes the unlocked null check in componentManager sees the manager
   * only after it is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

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

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and the fix-disabled flag is false;
    // otherwise it returns the wrapper, possibly one kept from an earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext is set before the wrapper is built from
    // it.
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater's own context together with this
    // fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Lazily creates the component manager, double-checked under a lock.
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

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injection, so injection is not retried even if the injector throws.
      injected = true;
      ((MusicPlayerQueueFragment_GeneratedInjector) generatedComponent()).injectMusicPlayerQueueFragment(UnsafeCasts.<MusicPlayerQueueFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when the fragment is attached again to a different activity
    // from the one its wrapper was made for.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }
}
