/*
 * Fills the view model assisted factory and binder fields of AudiobookChapterListFragment from two
 * providers, either together through injectMembers or one at a time through the static helpers.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.ui.mobile.audiobooks.player.binder.AudiobookChapterListBinder;
import de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookChapterListViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class AudiobookChapterListFragment_MembersInjector implements MembersInjector<AudiobookChapterListFragment> {
  /**
   * Each provider is asked once per injectMembers call; whether that gives a new or a shared
   * instance depends on the provider's scope.
   */
  private final Provider<AudiobookChapterListViewModelAssistedFactory> assistedFactoryProvider;

  private final Provider<AudiobookChapterListBinder> binderProvider;

  public AudiobookChapterListFragment_MembersInjector(
      Provider<AudiobookChapterListViewModelAssistedFactory> assistedFactoryProvider,
      Provider<AudiobookChapterListBinder> binderProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.binderProvider = binderProvider;
  }

  @Override
  public void injectMembers(AudiobookChapterListFragment instance) {
    // The factory field is set before the binder field.
    injectViewModelFactory(instance, assistedFactoryProvider.get());
    injectBinder(instance, binderProvider.get());
  }

  public static void injectViewModelFactory(AudiobookChapterListFragment instance,
      AudiobookChapterListViewModelAssistedFactory assistedFactory) {
    // Writes straight to the fragment's assistedFactory field, which has to be reachable from this
    // package.
    instance.assistedFactory = assistedFactory;
  }

  public static void injectBinder(AudiobookChapterListFragment instance,
      AudiobookChapterListBinder binder) {
    instance.binder = binder;
  }
}
