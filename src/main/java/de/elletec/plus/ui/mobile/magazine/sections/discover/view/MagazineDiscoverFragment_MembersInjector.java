/*
 * Static setters that write MagazineDiscoverFragment's four injected dependencies straight into
 * its fields: the view-model assisted factory, the in-app message handler and two adapters. Each
 * one assigns without checks, so a null argument leaves that field null. The fields must be
 * non-private for this class in the same package to reach them.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MagazineDiscoverFragment_MembersInjector implements MembersInjector<MagazineDiscoverFragment> {
  @Override
  public void injectMembers(MagazineDiscoverFragment instance) {
    // The component writes the fields through the static methods below.
  }

  public static void injectAssistedFactory(MagazineDiscoverFragment instance,
      MagazineDiscoverViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectBrazeInAppMessageHandler(MagazineDiscoverFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  /**
   * Both adapters share the type BindableItemAdapter, so nothing in the type separates them. Only
   * the choice of setter decides which field gets which instance.
   */
  public static void injectTeaserRowItemsAdapter(MagazineDiscoverFragment instance,
      BindableItemAdapter teaserRowItemsAdapter) {
    instance.teaserRowItemsAdapter = teaserRowItemsAdapter;
  }

  public static void injectHeroCarouselRowAdapter(MagazineDiscoverFragment instance,
      BindableItemAdapter heroCarouselRowAdapter) {
    instance.heroCarouselRowAdapter = heroCarouselRowAdapter;
  }
}
