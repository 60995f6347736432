package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MagazineArticleViewModelAssistedFactory_Impl implements MagazineArticleViewModelAssistedFactory {
   private MagazineArticleViewModelImpl_Factory factory;

   @Override
   public MagazineArticleViewModelImpl create(String first, String second) {
      return this.factory.create(first, second);
   }
}
