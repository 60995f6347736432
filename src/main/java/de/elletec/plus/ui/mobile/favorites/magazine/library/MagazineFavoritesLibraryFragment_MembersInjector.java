package de.elletec.plus.ui.mobile.favorites.magazine.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;

/**
 * Each method assigns one field directly and overwrites any earlier value, so those fields must
 * stay visible within this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class MagazineFavoritesLibraryFragment_MembersInjector implements MembersInjector<MagazineFavoritesLibraryFragment> {
  /**
   * Injects {@link MagazineFavoritesLibraryFragment#assistedFactory}.
   */
  public static void injectViewModelFactory(MagazineFavoritesLibraryFragment instance,
      MagazineFavoritesLibraryViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  /**
   * Injects {@link MagazineFavoritesLibraryFragment#adapter}.
   */
  public static void injectAdapter(MagazineFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Injects {@link MagazineFavoritesLibraryFragment#titleProvider}.
   */
  public static void injectTitleProvider(MagazineFavoritesLibraryFragment instance,
      TeaserRowTitleProvider titleProvider) {
    instance.titleProvider = titleProvider;
  }
}
