/*
 * Base for ProfileMenuDialogFragment that ties a plain DialogFragment to Hilt's fragment
 * component. Attaching wraps the host context once in initComponentContext and then runs inject,
 * which gets the component from the lazily created FragmentComponentManager and injects the
 * concrete dialog fragment a single time. Both onAttach overloads share componentContext and
 * injected, so the second call only repeats guarded checks. getContext, the layout inflater and
 * the default ViewModel factory are replaced by versions that carry the component.
 */
package de.elletec.plus.ui.mobile.core.profilemenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileMenuDialogFragment extends DialogFragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  /**
   * volatile so the unlocked null check in componentManager never sees a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so any subclass must sit in this package.
   */
  Hilt_ProfileMenuDialogFragment() {
  }

  /**
   * The body runs only while componentContext is null, so the wrapper is built from the first host
   * context seen and is never replaced.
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
   * Lazily creates the component manager using double-checked locking.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ProfileMenuDialogFragment_GeneratedInjector injector = ((ProfileMenuDialogFragment_GeneratedInjector) generatedComponent());
      ProfileMenuDialogFragment unsafeCasted = UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeCasted);
    }
  }

  @Override
  public Context getContext() {
    // When the host is gone and the flag read at wrapping time is false, this returns null instead
    // of the old wrapper.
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
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views it inflates can reach this
    // fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws if a wrapper already exists for another activity, as when a retained instance is
    // reattached. A first attach has a null wrapper and passes.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
