/*
 * Injection base for a view-binding fragment. On attach it wraps the host context and then, at
 * most once per instance, asks the fragment component, viewed as
 * IssueDetailsFragment_GeneratedInjector, to fill IssueDetailsFragment's fields. The component
 * manager is created on first demand under a lock and supplies generatedComponent, so the first
 * inject also builds the component. getContext and onGetLayoutInflater expose the wrapper instead
 * of the bare host context. Default view-model creation goes through DefaultViewModelFactories.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.view;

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

public abstract class Hilt_IssueDetailsFragment<B extends ViewBinding>
    extends BaseFragment<B>
    implements GeneratedComponentManagerHolder {
  /**
   * Built by the first initComponentContext call and kept afterwards. onAttach(Activity) compares
   * its activity with the new host.
   */
  private ContextWrapper componentContext;

  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
   * keeps returning the wrapper even after the host context is null.
   */
  private boolean contextFixEnabled;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call, so repeated attaches inject only once.
   */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The lock is taken only while the manager is still null. The recheck inside it keeps concurrent
   * first callers from creating two managers.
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

  /**
   * The unchecked cast to IssueDetailsFragment relies on this base being extended only by that
   * class.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IssueDetailsFragment_GeneratedInjector) generatedComponent()).inject((IssueDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless the flag is true. Otherwise callers always get the
    // cached wrapper object.
    if (super.getContext() == null && !contextFixEnabled) {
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
    // Wrap first, then inject. Both steps return early on later calls, so the two onAttach
    // overloads may both run.
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater keeps its settings but attaches the wrapper, so views inflated here see
    // the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when no wrapper exists yet or its activity is the one now attaching. A retained
    // fragment moved to another activity throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
