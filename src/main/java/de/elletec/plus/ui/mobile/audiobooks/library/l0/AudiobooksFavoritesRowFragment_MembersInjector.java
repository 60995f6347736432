/*
 * Injects two fields of an AudiobooksFavoritesRowFragment: a teaser builder and a row binder.
 * injectMembers() pulls one value from each provider, builder first and then binder, and writes
 * them through static setters that can also be called on their own.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder;

@QualifierMetadata
@DaggerGenerated
public final class AudiobooksFavoritesRowFragment_MembersInjector implements MembersInjector<AudiobooksFavoritesRowFragment> {
  private Provider<AudiobookTeaserWidgetTrackableTeaserBuilder> teaserBuilderProvider;

  private Provider<AudiobooksFavoritesRowBinder> binderProvider;

  public AudiobooksFavoritesRowFragment_MembersInjector(
      Provider<AudiobookTeaserWidgetTrackableTeaserBuilder> teaserBuilderProvider,
      Provider<AudiobooksFavoritesRowBinder> binderProvider) {
    this.teaserBuilderProvider = teaserBuilderProvider;
    this.binderProvider = binderProvider;
  }

  @Override
  public void injectMembers(AudiobooksFavoritesRowFragment instance) {
    // Each provider is called at injection time, so the fragment's builder and the one inside its
    // binder are the same object only if the provider returns a shared instance.
    injectBuilder(instance, teaserBuilderProvider.get());
    injectRowBinder(instance, binderProvider.get());
  }

  public static void injectBuilder(AudiobooksFavoritesRowFragment instance,
      AudiobookTeaserWidgetTrackableTeaserBuilder builder) {
    instance.builder = builder;
  }

  /**
   * Writes the field directly, so the binder is visible to the fragment once injectMembers()
   * returns.
   */
  public static void injectRowBinder(AudiobooksFavoritesRowFragment instance,
      AudiobooksFavoritesRowBinder binder) {
    instance.binder = binder;
  }
}
