/*
 * Base class for MagazineFullscreenImageFragment, built on the fullscreen bottom sheet dialog
 * base. It connects that dialog fragment to a per-fragment dependency component. Attaching sets up
 * a wrapped context and injects the fields exactly once through
 * MagazineFullscreenImageFragment_GeneratedInjector. The component manager is created lazily and
 * shared for the fragment's lifetime. The wrapper is also returned from getContext() and used to
 * clone the layout inflater.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view;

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

public abstract class Hilt_MagazineFullscreenImageFragment<B extends ViewBinding> extends BaseFullscreenBottomSheetDialogFragment<B> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean componentContextFixed;
   /**
    * Volatile because componentManager() reads it outside the lock; without it, a thread could see
    * a manager that is not fully constructed.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Guards against a second injection when onAttach runs again or both onAttach overloads are
    * called.
    */
   private boolean injected;

   public Hilt_MagazineFullscreenImageFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Built only once; a later attach keeps this wrapper, which is why onAttach(Activity)
         // checks it still points at the same activity.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.componentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // Locked double check: only the first caller that finds null creates the manager, and
         // later calls return the stored one without locking.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null is returned only when the fragment is detached and the stored flag is false, which
      // includes the time before any attach; otherwise the wrapper is created or reused.
      if (super.getContext() == null && !this.componentContextFixed) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The view model factory is obtained by passing the base class's default to
      // DefaultViewModelFactories.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // Marking the flag first makes the call run once even if injection re-enters inject().
         // The cast to MagazineFullscreenImageFragment requires the concrete class to be that
         // fragment.
         this.injected = true;
         (
            (MagazineFullscreenImageFragment_GeneratedInjector)this.generatedComponent()).injectFragment((MagazineFullscreenImageFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // With no earlier wrapper the check passes; otherwise the wrapper's activity must be this
      // one, else attaching fails with the message.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      // This overload has no activity check and only sets up the context after super.onAttach,
      // then injects.
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater itself rather than the fragment context means layouts inflated
      // through it resolve the component from the view's context.
      Context contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(contextWrapper);
   }
}
