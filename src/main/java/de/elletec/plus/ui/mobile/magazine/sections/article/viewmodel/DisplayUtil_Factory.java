/*
 * Supplies DisplayUtil, which needs no constructor arguments, so get() and newInstance() both
 * construct a new instance on every call.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplayUtil_Factory implements Factory<DisplayUtil> {
   @Override
   public DisplayUtil get() {
      return newInstance();
   }

   public static DisplayUtil newInstance() {
      return new DisplayUtil();
   }

   /**
    * The single factory is created when this holder class is first loaded.
    */
   private static final class InstanceHolder {
      static final DisplayUtil_Factory INSTANCE = new DisplayUtil_Factory();
   }
}
