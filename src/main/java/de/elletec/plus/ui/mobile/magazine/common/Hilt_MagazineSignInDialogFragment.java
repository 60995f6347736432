/*
 * Hilt base for the magazine sign-in dialog: it wraps the fragment's context in a Hilt component
 * context, creates one FragmentComponentManager on demand, and injects the fragment once on first
 * attach. Both onAttach overloads run initializeContext before injectIfNeeded, so the wrapper
 * exists before the component is read. View model creation goes through Hilt's fragment factory.
 */
package de.elletec.plus.ui.mobile.magazine.common;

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

public abstract class Hilt_MagazineSignInDialogFragment<B extends ViewBinding>
    extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Built once by initializeContext and reused by getContext afterwards.
   */
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  /**
   * Volatile so the unsynchronized first check in componentManager sees a fully published
   * instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Creates the component manager once, guarded by double-checked locking.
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
    // Returns null only when there is no base context and the stored flag is false; otherwise the
    // wrapper is built on demand.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }

    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a later call, such as from the other onAttach
      // overload, does not inject again.
      injected = true;
      ((MagazineSignInDialogFragment_GeneratedInjector) generatedComponent())
          .inject(UnsafeCasts.<MagazineSignInDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt context wrapper so views inflated for this dialog see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // Throws IllegalStateException if an existing wrapper belongs to a different activity than the
    // one now attaching.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
