/*
 * Fills BrandDetailFragment's two injected fields, the view model assisted factory and the in-app
 * message handler, through static setters that the component calls during injection.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel.BrandDetailViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class BrandDetailFragment_MembersInjector implements MembersInjector<BrandDetailFragment> {
  @Override
  public void injectMembers(BrandDetailFragment instance) {
    // The component writes the fields through the static methods below.
  }

  /**
   * Assigns the field directly with no null check, so a second call replaces the earlier value.
   */
  public static void injectViewModelAssistedFactory(BrandDetailFragment instance,
      BrandDetailViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  /**
   * Same direct, overwriting assignment as above, for the message handler field.
   */
  public static void injectBrazeInAppMessageHandler(BrandDetailFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }
}
