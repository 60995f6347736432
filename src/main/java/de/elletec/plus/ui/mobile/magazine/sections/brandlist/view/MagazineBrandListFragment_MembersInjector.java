/*
 * Holds the static setters that fill MagazineBrandListFragment's assisted view model factory and
 * in-app message handler fields, each a plain assignment the component calls during injection.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel.MagazineBrandListViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MagazineBrandListFragment_MembersInjector implements MembersInjector<MagazineBrandListFragment> {
  @Override
  public void injectMembers(MagazineBrandListFragment instance) {
    // The component writes the fields through the static methods below.
  }

  /**
   * Writes the package-visible field directly with no null check, and a later call overwrites the
   * value.
   */
  public static void injectViewModelAssistedFactory(MagazineBrandListFragment instance,
      MagazineBrandListViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  /**
   * Same plain assignment for the message handler field.
   */
  public static void injectBrazeInAppMessageHandler(MagazineBrandListFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }
}
