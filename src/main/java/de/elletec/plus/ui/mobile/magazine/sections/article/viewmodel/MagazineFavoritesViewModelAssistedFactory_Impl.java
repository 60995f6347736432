package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel;

import dagger.internal.DaggerGenerated;

import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType;

@DaggerGenerated
public final class MagazineFavoritesViewModelAssistedFactory_Impl implements MagazineFavoritesViewModelAssistedFactory {
   private MagazineFavoritesViewModel_Factory factory;

   @Override
   public MagazineFavoritesViewModel create(String value, MagazineFavoritesType type) {
      return this.factory.create(value, type);
   }
}
