/*
 * Builds a MiniPlayerErrorHandlerFragment with newInstance and then sets its navigation handler
 * through MiniPlayerErrorHandlerFragment_MembersInjector, so field injection always follows
 * construction.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniPlayerErrorHandlerFragment_Factory implements Factory<MiniPlayerErrorHandlerFragment> {
  private Provider navigationHandlerProvider;

  public MiniPlayerErrorHandlerFragment_Factory() {
  }

  public static MiniPlayerErrorHandlerFragment newInstance() {
    return new MiniPlayerErrorHandlerFragment();
  }

  @Override
  public MiniPlayerErrorHandlerFragment get() {
    MiniPlayerErrorHandlerFragment instance = newInstance();
    // The provider is raw, so its result is cast to NavigationHandler before being written into
    // the new fragment.
    MiniPlayerErrorHandlerFragment_MembersInjector.injectNavigationHandler(instance, (NavigationHandler) navigationHandlerProvider.get());
    return instance;
  }
}
