/*
 * Sets dependencies on a BrazeInitializer that already exists, by assigning its fields directly
 * through four static methods, one per field. injectMembers cannot be used for this, so each field
 * must be set through its static method, and a field not set this way is left as it was.
 */
package de.elletec.plus.ui.common.braze;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.core.braze.EnableBrazeSdkHandler;
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;

import java.util.Optional;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeInitializer_MembersInjector implements MembersInjector<BrazeInitializer> {
  @Override
  public void injectMembers(BrazeInitializer instance) {
    // No providers are held here; members are set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectInAppMessageHandler(BrazeInitializer instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }

  public static void injectEnableBrazeSdkHandler(BrazeInitializer instance,
      EnableBrazeSdkHandler enableBrazeSdkHandler) {
    instance.enableBrazeSdkHandler = enableBrazeSdkHandler;
  }

  // The raw Optional is stored in inAppMessageViewFactory, not in a field named after the
  // parameter; nothing here checks whether it is empty.
  public static void injectOptionalCallback(BrazeInitializer instance,
      Optional optionalCallback) {
    instance.inAppMessageViewFactory = optionalCallback;
  }

  // Stores the raw Optional in inAppMessageViewWrapperFactory exactly as given, with no check for
  // emptiness.
  public static void injectOptionalHandler(BrazeInitializer instance,
      Optional optionalHandler) {
    instance.inAppMessageViewWrapperFactory = optionalHandler;
  }
}
