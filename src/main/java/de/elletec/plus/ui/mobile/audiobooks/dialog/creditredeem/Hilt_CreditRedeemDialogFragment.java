/*
 * Base class for CreditRedeemDialogFragment that connects it to Hilt. It lazily creates a
 * FragmentComponentManager, wraps the host context so getContext and the layout inflater hand out
 * a context tied to the fragment's component, and injects the fragment's fields on attach. On
 * attach the order is super.onAttach, then ensureContext, then inject, so the wrapper is built
 * from the newly attached context before injection. Both onAttach overloads share the injected
 * flag, so fields are injected only once per fragment object. A later attach to a different
 * activity fails the state check.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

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

public abstract class Hilt_CreditRedeemDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first ensureContext from the context present at that point, then reused for the
   * life of the fragment object.
   */
  private ContextWrapper contextWrapper;

  /**
   * Snapshot of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
   * returning the wrapper even after super.getContext() becomes null.
   */
  private boolean contextFixed;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads and never reset, so a re-attached fragment is not injected
   * again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContext() {
    // Only a call that finds no wrapper builds one; later calls, including calls after detach,
    // keep the first wrapper.
    if(contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if(componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; componentManager calls it at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() is null and contextFixed is still
    // false, so this returns null. After a detach with the fix enabled (flag false) it again
    // returns null; with the fix disabled it returns the retained wrapper.
    if(super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so view models registered in Hilt's key set are built from the
    // component, while other view models fall back to the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // super.onAttach(context) can itself call onAttach(Activity) when there is a host activity, so
    // inject may run twice here; the injected flag turns the second call into a no-op.
    inject();
  }

  // Injects this fragment's dependencies only once.
  protected void inject() {
    if(!injected) {
      // Set before the injector runs, so a failed injection is not retried on a later attach.
      injected = true;
      ((CreditRedeemDialogFragment_GeneratedInjector)generatedComponent())
          .injectFragment(UnsafeCasts.<CreditRedeemDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a fragment-bound wrapper so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes when no wrapper exists yet or the wrapper's activity is this same activity; a
    // fragment re-attached to a different activity fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
