/*
 * Implements MagazineArticleViewModelAssistedFactory by passing both strings unchanged to
 * MagazineArticleViewModelImpl_Factory, which adds the injected use cases.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class MagazineArticleViewModelAssistedFactory_Impl implements MagazineArticleViewModelAssistedFactory {
   private MagazineArticleViewModelImpl_Factory factory;

   MagazineArticleViewModelAssistedFactory_Impl(MagazineArticleViewModelImpl_Factory factory) {
      this.factory = factory;
   }

   @Override
   public MagazineArticleViewModelImpl create(String first, String second) {
      return this.factory.create(first, second);
   }

   public static Provider<MagazineArticleViewModelAssistedFactory> createFactoryProvider(
      MagazineArticleViewModelImpl_Factory factory
   ) {
      // Wraps the one assisted factory object in InstanceFactory, so every request through this
      // provider returns that same object.
      return InstanceFactory.create(new MagazineArticleViewModelAssistedFactory_Impl(factory));
   }
}
