/*
 * Static setters that write the discover fragment's three injected fields: the view-model assisted
 * factory, the in-app message handler and the hero carousel row adapter. Each assigns the field
 * directly, so those fields must be visible from this package.
 */
package de.elletec.plus.ui.mobile.music.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.adapter.BindableItemAdapter;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MusicDiscoverFragment_MembersInjector implements MembersInjector<MusicDiscoverFragment> {
  @Override
  public void injectMembers(MusicDiscoverFragment instance) {
    // Fields are injected through the static methods below.
  }

  public static void injectAssistedFactory(MusicDiscoverFragment instance,
      MusicDiscoverViewModelAssistedFactory viewModelFactory) {
    // The parameter is named viewModelFactory, but the value ends up in assistedFactory.
    instance.assistedFactory = viewModelFactory;
  }

  public static void injectBrazeInAppMessageHandler(MusicDiscoverFragment instance,
      BrazeInAppMessageHandler inAppMessageHandler) {
    instance.brazeInAppMessageHandler = inAppMessageHandler;
  }

  public static void injectSkeletonHeroCarouselRowAdapter(MusicDiscoverFragment instance,
      BindableItemAdapter adapter) {
    instance.skeletonHeroCarouselRowAdapter = adapter;
  }
}
