/*
 * Base class that gives the PIN code service error dialog fragment Hilt injection. Attaching wraps
 * the host context, lazily creates one FragmentComponentManager and injects the concrete
 * PinCodeServiceErrorDialogFragment through its entry point, at most once per instance. The
 * wrapped context also backs getContext and the layout inflater, and the default view model
 * factory is routed through Hilt's fragment factory. Both onAttach overloads run initContext and
 * then inject, in that order.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol;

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

import de.elletec.plus.ui.mobile.common.BaseDialogFragment;

public abstract class Hilt_PinCodeServiceErrorDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept for the fragment's life, so later calls reuse the same
   * wrapper.
   */
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  /**
   * Volatile, which lets componentManager read it without locking once it has been set.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject from running twice when both onAttach overloads fire for the same attach.
   */
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking creates exactly one manager per fragment even if several threads ask
    // at once.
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
    // With no host yet and the stored flag false, null is returned, matching the base Fragment
    // behaviour before attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The component is cast to the entry point interface, and the cast to
   * PinCodeServiceErrorDialogFragment throws ClassCastException if the concrete class is not one.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PinCodeServiceErrorDialogFragment_GeneratedInjector) generatedComponent()).inject((PinCodeServiceErrorDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned instead of modified, so the base inflater keeps its own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when the existing wrapper points at a different activity than the one now attaching,
    // because componentContext is never reset.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
