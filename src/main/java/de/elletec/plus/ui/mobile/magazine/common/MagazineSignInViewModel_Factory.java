/*
 * Builds MagazineSignInViewModel by pulling a LogInUseCase from its provider on each get call, so
 * every call yields a new view model.
 */
package de.elletec.plus.ui.mobile.magazine.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.LogInUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MagazineSignInViewModel_Factory implements Factory<MagazineSignInViewModel> {
  /**
   * Resolved only when get runs, not at construction.
   */
  private Provider<LogInUseCase> liucProvider;

  public MagazineSignInViewModel_Factory(Provider<LogInUseCase> liucProvider) {
    this.liucProvider = liucProvider;
  }

  public static MagazineSignInViewModel_Factory create(Provider<LogInUseCase> liucProvider) {
    return new MagazineSignInViewModel_Factory(liucProvider);
  }

  /**
   * Static path for callers that already hold a LogInUseCase; get delegates here.
   */
  public static MagazineSignInViewModel newInstance(LogInUseCase liuc) {
    return new MagazineSignInViewModel(liuc);
  }

  @Override
  public MagazineSignInViewModel get() {
    return newInstance(liucProvider.get());
  }
}
