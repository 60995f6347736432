/*
 * Immutable breadcrumb holding a key and a screen flag; newBuilder returns BreadCrumbValue's
 * builder with isScreen preset to false, so only the key must be set before build.
 */
package com.garlemex.sdk.internal.breadcrumb;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BreadCrumb {
  public abstract String getKey();

  public abstract boolean isScreen();

  public static BreadCrumbBuilder newBuilder() {
    return new BreadCrumbValue.BreadCrumbBuilderImpl()
        .setIsScreen(false);
  }

  @AutoValue.Builder
  public abstract static class BreadCrumbBuilder {

    public abstract BreadCrumbBuilder setKey(String key);

    public abstract BreadCrumb build();
  }
}
