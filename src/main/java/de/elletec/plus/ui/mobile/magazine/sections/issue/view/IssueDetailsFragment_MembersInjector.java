/*
 * Static setters that assign IssueDetailsFragment's injected fields directly: its own view-model
 * factory, the in-app message handler and the favorites view-model factory. There are no checks,
 * so null arrives unchanged. The fields need package or wider visibility for these writes to
 * compile.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineFavoritesViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel.IssueDetailViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class IssueDetailsFragment_MembersInjector implements MembersInjector<IssueDetailsFragment> {
  @Override
  public void injectMembers(IssueDetailsFragment instance) {
    // The component writes the fields through the static methods below.
  }

  public static void injectViewModelFactory(IssueDetailsFragment instance,
      IssueDetailViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBrazeInAppMessageHandler(IssueDetailsFragment instance,
      BrazeInAppMessageHandler brazeHandler) {
    instance.brazeInAppMessageHandler = brazeHandler;
  }

  /**
   * The favorites factory type lives in the article view-model package, so this fragment draws on
   * two view-model factories of different kinds.
   */
  public static void injectFavoritesViewModelFactory(IssueDetailsFragment instance,
      MagazineFavoritesViewModelAssistedFactory favoritesViewModelFactory) {
    instance.favoritesViewModelFactory = favoritesViewModelFactory;
  }
}
