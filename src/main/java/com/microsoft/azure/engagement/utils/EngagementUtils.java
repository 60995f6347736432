/*
 * Reads the application's manifest meta-data through the package manager and returns it, with an
 * empty Bundle on a missing block or any failure, so the result is never null.
 */
package com.microsoft.azure.engagement.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class EngagementUtils {

  public static Bundle a(Context context) {
    Bundle metaData;
    try {
      metaData = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      if (metaData == null) {
        metaData = new Bundle();
      }
    }
    catch (Exception e) {
      metaData = new Bundle();
    }
    return metaData;
  }
}
