/*
 * Implements FavoritesViewModelAssistedFactory by passing both sets straight to
 * FavoritesViewModel_Factory.get, so each create call returns whatever that factory builds.
 * createFactoryProvider wraps one such instance in an InstanceFactory, whose provider returns that
 * same instance on every request.
 */
package de.elletec.plus.ui.mobile.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import de.elletec.plus.ui.mobile.favorites.presentation.FavoritesViewModel;
import de.elletec.plus.ui.mobile.favorites.presentation.FavoritesViewModel_Factory;

import java.util.Set;

@DaggerGenerated
public final class FavoritesViewModelAssistedFactory_Impl implements FavoritesViewModelAssistedFactory {
  private FavoritesViewModel_Factory factory;

  FavoritesViewModelAssistedFactory_Impl(FavoritesViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public FavoritesViewModel create(Set firstSet, Set secondSet) {
    return factory.get(firstSet, secondSet);
  }

  public static Provider<FavoritesViewModelAssistedFactory> createFactoryProvider(
      FavoritesViewModel_Factory factory) {
    return InstanceFactory.create(new FavoritesViewModelAssistedFactory_Impl(factory));
  }
}
