/*
 * Wires AirtimeRestrictedDialogFragment into Hilt's fragment component on top of
 * BaseDialogFragment. Attaching builds a context wrapper tied to this fragment and injects the
 * fragment once through AirtimeRestrictedDialogFragment_GeneratedInjector. The injector comes from
 * casting the lazily created component. The wrapped context is what getContext() and the cloned
 * layout inflater hand out, and Hilt's factory replaces the default one for view models. Neither
 * the wrapper nor the injected flag is ever cleared.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted;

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

public abstract class Hilt_AirtimeRestrictedDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() so that building the wrapper does not recurse into the overridden
      // getContext().
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextFixed stays false until this first runs, which lets getContext() return null before
      // any host context exists.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock keeps two racing threads from building two managers;
      // volatile lets the unlocked read see a finished one.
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
    // After a wrapper exists with contextFixed true, a missing host context still returns that
    // earlier wrapper instead of null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models registered with Hilt come from Hilt's factory; the superclass factory is passed
    // in for every other view model.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      // Setting the flag first keeps the second onAttach overload, and any nested call, from
      // injecting the same instance again.
      injected = true;
      ((AirtimeRestrictedDialogFragment_GeneratedInjector) generatedComponent())
          .injectAirtimeRestrictedDialogFragment(UnsafeCasts.<AirtimeRestrictedDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapped with this fragment, so views inflated for this dialog
    // see it instead of the bare host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An earlier wrapper tied to a different activity makes this throw IllegalStateException,
    // because the wrapper from the first attach is kept for the life of the instance.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }
}
