/*
 * Supplies the Braze in-app message manager for injection by calling the BrazeIAMModule
 * singleton's provider method. get() and the static method share one path, and
 * checkNotNullFromProvides throws if the module returns null, so a null manager is never passed
 * on.
 */
package de.elletec.plus.ui.common.braze.iam.di;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeIAMModule_BrazeInAppMessageManagerFactory implements Factory<BrazeInAppMessageManager> {
  @Override
  public BrazeInAppMessageManager get() {
    return provideBrazeInAppMessageManager();
  }

  public static BrazeInAppMessageManager provideBrazeInAppMessageManager() {
    return Preconditions.checkNotNullFromProvides(BrazeIAMModule.INSTANCE.provideBrazeInAppMessageManager());
  }

  // Lazily holds a single factory, which is created the first time INSTANCE is read.
  private static final class InstanceHolder {
    static final BrazeIAMModule_BrazeInAppMessageManagerFactory INSTANCE = new BrazeIAMModule_BrazeInAppMessageManagerFactory();
  }
}
