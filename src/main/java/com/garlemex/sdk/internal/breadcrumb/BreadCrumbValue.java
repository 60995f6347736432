/*
 * Concrete BreadCrumb and its builder: the builder collects key and isScreen, rejects a null key
 * at once, and build reports every missing property in one exception before creating the immutable
 * value. Equality, hashing and text follow the two fields.
 */
package com.garlemex.sdk.internal.breadcrumb;

final class BreadCrumbValue extends BreadCrumb {
  private final String key;
  private final boolean isScreen;

  private BreadCrumbValue(String key, boolean isScreen) {
    this.key = key;
    this.isScreen = isScreen;
  }

  @Override
  public final String getKey() {
    return this.key;
  }

  @Override
  public final boolean isScreen() {
    return this.isScreen;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BreadCrumb, not only this class, so two implementations with equal
    // fields are equal.
    if (o instanceof BreadCrumb) {
      BreadCrumb that = (BreadCrumb) o;
      return (this.key.equals(that.getKey()))
           && (this.isScreen == that.isScreen());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is mixed by multiplying by 1000003 and then XORing its hash; the flag adds 1231
    // for true or 1237 for false, the same values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= this.isScreen ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    return "BreadCrumb{"
         + "key=" + key + ", "
         + "isScreen=" + isScreen
         + "}";
  }

  static final class BreadCrumbBuilderImpl extends BreadCrumbBuilder {
    private String key;
    /**
     * Boxed so build can tell an unset flag, which is null, from false.
     */
    private Boolean isScreen;

    public final BreadCrumbBuilder setIsScreen(boolean isScreen) {
      this.isScreen = isScreen;
      return this;
    }

    @Override
    public final BreadCrumbBuilder setKey(String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    @Override
    public final BreadCrumb build() {
      if (this.key == null
          || this.isScreen == null) {
        // With neither field set, the message reads "Missing required properties: key isScreen".
        StringBuilder missing = new StringBuilder();
        if (this.key == null) {
          missing.append(" key");
        }
        if (this.isScreen == null) {
          missing.append(" isScreen");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new BreadCrumbValue(
          this.key,
           this.isScreen);
    }
  }
}
