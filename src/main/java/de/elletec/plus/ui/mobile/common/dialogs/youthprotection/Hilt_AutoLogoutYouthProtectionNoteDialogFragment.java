package de.elletec.plus.ui.mobile.common.dialogs.youthprotection;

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

public abstract class Hilt_AutoLogoutYouthProtectionNoteDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
	/**
	 * Cached context wrapper, so that multiple calls to getContext() return the same Context
	 * instance.
	 */
	private ContextWrapper contextWrapper;

	/**
	 * Flag read from {@link FragmentGetContextFix}; when set, getContext() keeps returning the
	 * wrapper even after the super context is gone.
	 */
	private boolean contextFixApplied;

	/**
	 * Volatile, so the double-checked creation in componentManager hands other threads a fully
	 * built manager.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	/**
	 * Set before the first injection, so repeated onAttach calls inject members only once.
	 */
	private boolean injected = false;

	Hilt_AutoLogoutYouthProtectionNoteDialogFragment() {}

	/**
	 * Initialize {@code contextWrapper} if it has not been initialized yet.
	 */
	private void initContext() {
		// The wrapper is built once and then kept. A later attach with another context does not
		// replace it, and the flag is read only at that moment.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/**
	 * Lazily creates the component manager of this fragment, guarded by a double check.
	 *
	 * @return the component manager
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

	/**
	 * Creates the component manager for this fragment.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Hilt injects the Fragment.
	 */
	protected void inject() {
		// Both onAttach overloads reach this method, and this check keeps the second call from
		// injecting again.
		if (!injected) {
			injected = true;
			((AutoLogoutYouthProtectionNoteDialogFragment_GeneratedInjector) generatedComponent()).injectAutoLogoutYouthProtectionNoteDialogFragment(UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// Without a super context the wrapper is only returned when the flag is set.
		if (super.getContext() == null && !contextFixApplied) {
			return null;
		}
		initContext();
		return contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater into a context wrapped for this fragment.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Routes default view model creation through Hilt, which falls back to the superclass
		// factory.
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Builds the context wrapper before members are injected.
		initContext();
		inject();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedContext = contextWrapper;
		// An already cached wrapper must belong to this activity.
		Preconditions.checkState((wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity),
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		// Runs only after the check above has passed, so a cached wrapper always belongs to this
		// activity.
		initContext();
		inject();
	}
}
