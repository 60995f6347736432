/*
 * Fills the four injected fields of a FormatDetailsFragment from Dagger providers. The constructor
 * keeps one provider per dependency. injectMembers then asks each provider for a value and hands
 * it to a matching static setter, which writes straight into the fragment's field. Each static
 * setter can also be called alone to set one field without the others.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.watch.watchvod.bookmark.BookmarkViewModelAssistedFactory;
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.MPTeaserTrackInfoSender;
import de.elletec.plus.ui.mobile.formatdetails.FormatDetailsViewModelAssistedFactory;

@DaggerGenerated
@QualifierMetadata
public final class FormatDetailsFragment_MembersInjector implements MembersInjector<FormatDetailsFragment> {
  private final Provider<FormatDetailsViewModelAssistedFactory> viewModelFactoryProvider;

  private final Provider<BookmarkViewModelAssistedFactory> bookmarkViewModelFactoryProvider;

  private final Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider;

  private final Provider<MPTeaserTrackInfoSender> teaserTrackInfoSenderProvider;


  /**
   * The providers are stored, not resolved, so no dependency is created until injectMembers runs.
   */
  public FormatDetailsFragment_MembersInjector(
      Provider<FormatDetailsViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<BookmarkViewModelAssistedFactory> bookmarkViewModelFactoryProvider,
      Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider,
      Provider<MPTeaserTrackInfoSender> teaserTrackInfoSenderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bookmarkViewModelFactoryProvider = bookmarkViewModelFactoryProvider;
    this.brazeInAppMessageHandlerProvider = brazeInAppMessageHandlerProvider;
    this.teaserTrackInfoSenderProvider = teaserTrackInfoSenderProvider;
  }

  /**
   * Resolves the providers in a fixed order, view model factory first and teaser tracker last, and
   * assigns each value at once. If a provider throws, the fields that come after it stay unset.
   */
  @Override
  public void injectMembers(FormatDetailsFragment instance) {
    injectAssistedFactory(instance, viewModelFactoryProvider.get());
    injectBookmarkViewModelAssistedFactory(instance, bookmarkViewModelFactoryProvider.get());
    injectBrazeInAppMessageHandler(instance, brazeInAppMessageHandlerProvider.get());
    injectTeaserTrackInfoSender(instance, teaserTrackInfoSenderProvider.get());
  }

  /**
   * Assigns to the fragment's field directly from another class, so that field must stay
   * non-private and visible within this package.
   */
  public static void injectAssistedFactory(FormatDetailsFragment instance,
      FormatDetailsViewModelAssistedFactory viewModelFactory) {
    instance.assistedFactory = viewModelFactory;
  }

  public static void injectBookmarkViewModelAssistedFactory(FormatDetailsFragment instance,
      BookmarkViewModelAssistedFactory bookmarkViewModelFactory) {
    instance.bookmarkViewModelAssistedFactory = bookmarkViewModelFactory;
  }

  public static void injectBrazeInAppMessageHandler(FormatDetailsFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  public static void injectTeaserTrackInfoSender(FormatDetailsFragment instance,
      MPTeaserTrackInfoSender teaserTrackInfoSender) {
    instance.teaserTrackInfoSender = teaserTrackInfoSender;
  }
}
