/*
 * Builds the library view model for a given tablet flag. It passes that flag to
 * MagazineFavoritesLibraryViewModel_Factory.get, which supplies the other dependencies.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MagazineFavoritesLibraryViewModelAssistedFactory_Impl implements MagazineFavoritesLibraryViewModelAssistedFactory {
  private MagazineFavoritesLibraryViewModel_Factory delegateFactory;

  @Override
  public MagazineFavoritesLibraryViewModel create(boolean isTablet) {
    return delegateFactory.get(isTablet);
  }
}
