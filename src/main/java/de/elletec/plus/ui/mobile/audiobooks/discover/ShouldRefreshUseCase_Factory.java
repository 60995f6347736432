/*
 * Dagger factory that builds ShouldRefreshUseCase from a single dependency. create() stores the
 * provider, and each get() asks it for a GetSelectedProfileUseCase and passes that to
 * newInstance(), which calls the constructor.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ShouldRefreshUseCase_Factory implements Factory<ShouldRefreshUseCase> {
  private Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  public ShouldRefreshUseCase_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
  }

  public static ShouldRefreshUseCase_Factory create(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    return new ShouldRefreshUseCase_Factory(getSelectedProfileUseCaseProvider);
  }

  @Override
  public ShouldRefreshUseCase get() {
    // A new use case is built on every call; this class does not enforce the singleton scope
    // recorded in the annotation.
    return newInstance(getSelectedProfileUseCaseProvider.get());
  }

  public static ShouldRefreshUseCase newInstance(GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new ShouldRefreshUseCase(getSelectedProfileUseCase);
  }
}
