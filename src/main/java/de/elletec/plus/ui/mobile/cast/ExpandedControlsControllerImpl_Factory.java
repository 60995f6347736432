/*
 * Dagger factory for ExpandedControlsControllerImpl. It holds a Context provider; each get fetches
 * a context and hands it to newInstance, which builds a new controller per call.
 */
package de.elletec.plus.ui.mobile.cast;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpandedControlsControllerImpl_Factory implements Factory<ExpandedControlsControllerImpl> {
  /**
   * Looked up on every get, so each controller receives whatever Context the provider supplies at
   * that moment.
   */
  private Provider<Context> contextProvider;

  public ExpandedControlsControllerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpandedControlsControllerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ExpandedControlsControllerImpl newInstance(Context context) {
    return new ExpandedControlsControllerImpl(context);
  }
}
