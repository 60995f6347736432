/*
 * Makes the lyrics bottom sheet fragment injectable: the attach callbacks wrap the base context
 * for Hilt, then inject the fragment once through MusicPlayerLyricsFragment_GeneratedInjector. The
 * fragment component comes from a lazily created manager that both injection and componentManager
 * callers share. getContext and onGetLayoutInflater hand out the wrapped context, and injection
 * runs only after super.onAttach, so the host is set when the component is first built.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics;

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
 * defined in {@link MusicPlayerLyricsFragment}.
 */
public abstract class Hilt_MusicPlayerLyricsFragment<B extends ViewBinding>
    extends BaseFullscreenBottomSheetDialogFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first non-null base context and never reset, so a later detach does not
   * clear it.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, which getContext reads to decide what a
   * fragment without a base context returns.
   */
  private boolean contextFixApplied;

  /**
   * volatile so the unlocked first check in componentManager sees a fully built manager, not a
   * partly constructed one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second attach callback, or an injection that threw, never
   * injects again.
   */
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
    // With no base context, for example before attach or after detach, null is returned unless the
    // flag is true; in that case the wrapper cached at attach is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Hilt's factory builds view models that are registered in its key set and passes any other
   * class to the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Runs after initComponentContext so the wrapper exists; the injected flag turns this into a
    // no-op when onAttach(Activity) has already injected.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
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
      injected = true;
      ((MusicPlayerLyricsFragment_GeneratedInjector) generatedComponent()).injectMusicPlayerLyricsFragment(UnsafeCasts.<MusicPlayerLyricsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must belong to the same activity; reattaching to another
    // activity fails here, because componentContext is never rebuilt.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }
}
