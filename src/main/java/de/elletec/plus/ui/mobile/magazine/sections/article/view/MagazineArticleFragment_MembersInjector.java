/*
 * Static setters that write each dependency straight into a MagazineArticleFragment field: the
 * in-app message handler, DisplayUtil, and the two assisted view model factories. They assign the
 * fields directly, so those fields must be visible from this package.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.DisplayUtil;
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineArticleViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineFavoritesViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MagazineArticleFragment_MembersInjector implements MembersInjector<MagazineArticleFragment> {
   @Override
   public void injectMembers(MagazineArticleFragment fragment) {
      // This injector holds no providers; fields are set through the static methods below.
   }

   /**
    * Each setter is a plain assignment with no null check, so passing null leaves the field null,
    * and a second call overwrites the first value.
    */
   public static void injectBrazeInAppMessageHandler(MagazineArticleFragment fragment, BrazeInAppMessageHandler brazeHandler) {
      fragment.brazeInAppMessageHandler = brazeHandler;
   }

   public static void injectDisplayUtil(MagazineArticleFragment fragment, DisplayUtil displayUtil) {
      fragment.displayUtil = displayUtil;
   }

   public static void injectFavoritesViewModelFactory(
      MagazineArticleFragment fragment, MagazineFavoritesViewModelAssistedFactory favoritesViewModelFactory
   ) {
      fragment.favoritesViewModelFactory = favoritesViewModelFactory;
   }

   public static void injectViewModelFactory(
      MagazineArticleFragment fragment, MagazineArticleViewModelAssistedFactory viewModelFactory
   ) {
      fragment.viewModelFactory = viewModelFactory;
   }
}
