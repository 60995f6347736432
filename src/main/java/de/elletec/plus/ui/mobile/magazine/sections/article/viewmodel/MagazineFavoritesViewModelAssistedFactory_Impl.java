/*
 * Implements MagazineFavoritesViewModelAssistedFactory by handing the caller's value and type to
 * MagazineFavoritesViewModel_Factory, which adds the injected use cases.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType;

@DaggerGenerated
public final class MagazineFavoritesViewModelAssistedFactory_Impl implements MagazineFavoritesViewModelAssistedFactory {
   private MagazineFavoritesViewModel_Factory factory;

   MagazineFavoritesViewModelAssistedFactory_Impl(MagazineFavoritesViewModel_Factory factory) {
      this.factory = factory;
   }

   @Override
   public MagazineFavoritesViewModel create(String value, MagazineFavoritesType type) {
      // Value and type keep the same order as the factory's create(); neither is checked or
      // changed here.
      return this.factory.create(value, type);
   }

   public static Provider<MagazineFavoritesViewModelAssistedFactory> createFactoryProvider(
      MagazineFavoritesViewModel_Factory factory
   ) {
      // One wrapped instance, so every request from this provider receives the same assisted
      // factory.
      return InstanceFactory.create(new MagazineFavoritesViewModelAssistedFactory_Impl(factory));
   }
}
