/*
 * Fills the binder field of an AudiobooksDownloadsRowFragment. injectMembers() takes a binder from
 * binderProvider and passes it to injectRowBinder(), which writes the field directly.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AudiobooksDownloadsRowFragment_MembersInjector implements MembersInjector<AudiobooksDownloadsRowFragment> {
  private Provider<AudiobooksDownloadsRowBinder> binderProvider;

  public AudiobooksDownloadsRowFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(AudiobooksDownloadsRowFragment instance) {
    injectRowBinder(instance, binderProvider.get());
  }

  /**
   * Static, so code that already holds a binder can set the field without a provider.
   */
  public static void injectRowBinder(AudiobooksDownloadsRowFragment instance,
      AudiobooksDownloadsRowBinder binder) {
    instance.binder = binder;
  }
}
