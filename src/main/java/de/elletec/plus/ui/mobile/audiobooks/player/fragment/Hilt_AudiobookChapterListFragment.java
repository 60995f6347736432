/*
 * Gives AudiobookChapterListFragment Hilt injection on top of the fullscreen bottom sheet base
 * class. Attaching first wraps the host context and then injects the fragment through a fragment
 * component that is created lazily and only once. After that, getContext, inflated views and the
 * default view model factory all resolve through that wrapper and component.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment;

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

public abstract class Hilt_AudiobookChapterListFragment<B extends ViewBinding> extends BaseFullscreenBottomSheetDialogFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call and never replaced, so every later call returns
   * the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the cached wrapper even after the base context has
   * become null.
   */
  private boolean needsContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectFragment, because a single attach can reach both onAttach overloads.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // needsContextFix stays false until a wrapper exists, so a call without a base context before
    // the first attach returns null.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds view models registered with the component and hands all other classes
    // to the base factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The null check is repeated under the lock so two racing threads cannot each create a
      // manager.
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

  /**
   * Both casts assume this object is an AudiobookChapterListFragment and that the component
   * implements the matching injector interface.
   */
  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so a second call returns early even if the first injection threw.
      injected = true;
      ((AudiobookChapterListFragment_GeneratedInjector) generatedComponent()).inject(((AudiobookChapterListFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Deprecated
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A first attach always passes. A later attach must come from the activity the existing
    // wrapper holds; otherwise an IllegalStateException with this message is thrown. The local
    // copy is read before initializeComponentContext can set the field.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
