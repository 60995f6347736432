/*
 * Member injector for LiveEventsOverviewFragment, whose static helper writes the in-app message
 * handler into the fragment's field.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;

@QualifierMetadata
@DaggerGenerated
public final class LiveEventsOverviewFragment_MembersInjector implements MembersInjector<LiveEventsOverviewFragment> {
  @Override
  public void injectMembers(LiveEventsOverviewFragment instance) {
    // The component injects the field through the static method below.
  }

  /**
   * Assigns the field directly, so the field must not be private; a null handler is stored as it
   * is.
   */
  public static void injectBrazeInAppMessageHandler(LiveEventsOverviewFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }
}
