/*
 * Sets TopicWorldFragment's two injected fields, the ViewModel assisted factory and the teaser
 * tracking sender, through static helpers that assign the fields directly. Because of this, those
 * fields cannot be private.
 */
package de.elletec.plus.ui.mobile.topicworld;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose.MPTeaserTrackInfoSender;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicWorldFragment_MembersInjector implements MembersInjector<TopicWorldFragment> {
  @Override
  public void injectMembers(TopicWorldFragment instance) {
    // Members are set through the static injectors below.
    throw new UnsupportedOperationException();
  }

  public static void injectAssistedFactory(TopicWorldFragment instance,
      TopicWorldViewModelAssistedFactory viewModelAssistedFactory) {
    // This is a plain field write with no null check, so a null value is stored as is.
    instance.assistedFactory = viewModelAssistedFactory;
  }

  public static void injectMpTeaserTrackInfoSender(TopicWorldFragment instance,
      MPTeaserTrackInfoSender teaserTrackInfoSender) {
    instance.mpTeaserTrackInfoSender = teaserTrackInfoSender;
  }
}
