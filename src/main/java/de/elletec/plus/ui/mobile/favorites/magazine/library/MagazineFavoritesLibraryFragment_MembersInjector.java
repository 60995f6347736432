/*
 * Sets the fragment's three injected fields: the view model assisted factory, the discover teasers
 * adapter and the teaser row title provider. Each has its own static setter that takes the
 * fragment and assigns the field directly. Those fields must therefore be visible from this
 * package.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;

@QualifierMetadata
@DaggerGenerated
public final class MagazineFavoritesLibraryFragment_MembersInjector implements MembersInjector<MagazineFavoritesLibraryFragment> {
  @Override
  public void injectMembers(MagazineFavoritesLibraryFragment instance) {
    // The component writes the fields through the static methods below.
  }

  /**
   * Injects {@link MagazineFavoritesLibraryFragment#assistedFactory}.
   */
  public static void injectAssistedFactory(MagazineFavoritesLibraryFragment instance,
      MagazineFavoritesLibraryViewModelAssistedFactory assistedFactory) {
    // A second call overwrites the earlier value; no null check is made.
    instance.assistedFactory = assistedFactory;
  }

  /**
   * Injects {@link MagazineFavoritesLibraryFragment#discoverTeasersAdapter}.
   */
  public static void injectDiscoverTeasersAdapter(MagazineFavoritesLibraryFragment instance,
      BindableItemAdapter adapter) {
    instance.discoverTeasersAdapter = adapter;
  }

  /**
   * Injects {@link MagazineFavoritesLibraryFragment#teaserRowTitleProvider}.
   */
  public static void injectTeaserRowTitleProvider(MagazineFavoritesLibraryFragment instance,
      TeaserRowTitleProvider titleProvider) {
    instance.teaserRowTitleProvider = titleProvider;
  }
}
