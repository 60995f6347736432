/*
 * Base class for MagazineArticleFragment (inject() casts this to that type), which gets its
 * dependencies from a per-fragment component. When the fragment attaches, it wraps the host
 * context, builds a FragmentComponentManager on first use, and runs inject() once. inject() passes
 * the fragment to the component through MagazineArticleFragment_GeneratedInjector. The same
 * wrapper is then returned by getContext() and installed into the layout inflater, so views
 * inflated later see the component context.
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

import de.elletec.plus.ui.mobile.common.BaseFragment;

public abstract class Hilt_MagazineArticleFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean componentContextFixed;
   /**
    * Volatile so that the double-checked locking in componentManager() makes a fully built manager
    * visible to other threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Stays true after the first injection, so later onAttach calls through either overload do not
    * inject the fields again.
    */
   private boolean injected;

   public Hilt_MagazineArticleFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Reads super.getContext() rather than the override, since the override calls this method
         // and would recurse.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.componentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // The first null check skips the lock once the manager exists; the second stops two
         // threads that both saw null from each building a manager.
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
      // The flag is only set inside initializeComponentContext, so before the first attach a
      // detached fragment returns null like a plain one; once the stored flag is true, the cached
      // wrapper is returned even after super.getContext() goes null.
      if (super.getContext() == null && !this.componentContextFixed) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The framework's default factory is handed to DefaultViewModelFactories, and whatever it
      // returns serves this fragment's view models.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so a nested call during injection returns at once.
         // The casts hold only if this object is a MagazineArticleFragment and the component
         // implements the injector interface.
         this.injected = true;
         (
            (MagazineArticleFragment_GeneratedInjector)this.generatedComponent()).injectFragment((MagazineArticleFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      // super.onAttach runs first so that super.getContext() is set before the wrapper is built
      // from it.
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // A wrapper kept from an earlier attach must belong to this same activity; reattaching to a
      // different activity fails with this message instead of reusing a wrapper bound to the old
      // one.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned onto a component wrapper, so every view it inflates gets a context
      // that can reach this fragment's component.
      Context contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(contextWrapper);
   }
}
