/*
 * Supplies a MagazineRepository for injection by taking a MagazineRepositoryImpl from its provider
 * and passing it through the module's bindRepository method. The factory is built through
 * create(), and get() forwards to the static provideMagazineRepository. That static method holds
 * the whole binding step, so code that already has an implementation can call it without a factory
 * instance.
 */
package de.elletec.plus.functionality.magazine.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.MagazineRepository;
import de.elletec.plus.functionality.magazine.data.MagazineRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MagazineRepositoryModule_ProvideMagazineRepositoryFactory implements Factory<MagazineRepository> {
  private Provider<MagazineRepositoryImpl> implProvider;

  public MagazineRepositoryModule_ProvideMagazineRepositoryFactory(
      Provider<MagazineRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  public static MagazineRepositoryModule_ProvideMagazineRepositoryFactory create(
      Provider<MagazineRepositoryImpl> implProvider) {
    return new MagazineRepositoryModule_ProvideMagazineRepositoryFactory(implProvider);
  }

  /**
   * The implementation is requested again on each call, so whether the same repository comes back
   * depends on how the MagazineRepositoryImpl provider is scoped.
   */
  @Override
  public MagazineRepository get() {
    return provideMagazineRepository(implProvider.get());
  }

  public static MagazineRepository provideMagazineRepository(MagazineRepositoryImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if bindRepository returns null, so a
    // null binding fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(MagazineRepositoryModule.INSTANCE.bindRepository(impl));
  }
}
