package de.elletec.plus.ui.mobile.favorites.podcasts;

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

/**
 * Base for PodcastDownloadRowFragment. It holds the fragment's component manager and context
 * wrapper, and injects the fragment's fields once, on the first attach.
 */
public abstract class Hilt_PodcastDownloadRowFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
  /**
   * The component manager for this Fragment, created lazily.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * ContextWrapper holding the Hilt component; created once and reused by getContext().
   */
  private ContextWrapper componentContext;

  /**
   * See explanation on {@link FragmentGetContextFix}.
   */
  private boolean contextFixEnabled;

  /**
   * Lock ensuring the component manager is created only once.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Whether or not Fragment injection in the this Fragment has occurred.
   */
  private boolean injected = false;

  /**
   * Creates the component context wrapper if it does not exist yet.
   */
  private void initComponentContext() {
    // This runs at most once per instance. Later attaches reuse the first wrapper, which is why
    // onAttach(Activity) checks the stored wrapper against the new activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns The component managing the lifecycle of this fragment.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking. The volatile field makes a manager stored by one thread visible to
      // the others, so createComponentManager runs at most once.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component
   * manager if the default implementation is not suitable for some use cases.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if it hasn't been injected yet.
   */
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting. The framework's onAttach(Context) also calls
      // onAttach(Activity), and without the flag the fields would be injected twice.
      injected = true;
      ((PodcastDownloadRowFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The flag can only be true after the wrapper exists. With the fix on, a detached fragment
    // keeps returning the cached wrapper instead of null.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(/* fragment= */ this,  super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned, so the inherited inflater is left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Re-attaching to a different activity is not allowed.
    ContextWrapper wrappedContext = componentContext;
    // The first attach always passes because no wrapper is stored yet.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
