/*
 * Stores the three CacheMedia fields, rejecting a null id or type in the constructor, and bases
 * equality, hashing and text on them.
 */
package com.garlemex.sdk.internal.cachemedia;

abstract class CacheMediaBase extends CacheMedia {
  private final String id;
  private final String type;
  private final boolean cached;

  CacheMediaBase(String id, String type, boolean cached) {
    // The checks run in field order, so when both id and type are null the exception names id.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.cached = cached;
  }

  @Override
  String getId() {
    return id;
  }

  @Override
  String getType() {
    return type;
  }

  @Override
  boolean isCached() {
    return cached;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CacheMedia, so objects of different subclasses with the same three fields are
    // equal.
    if (o instanceof CacheMedia) {
      CacheMedia that = (CacheMedia) o;
      return (this.id.equals(that.getId()))
           && (this.type.equals(that.getType()))
           && (this.cached == that.isCached());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR in each field's hash; the flag adds 1231 for true or 1237 for
    // false.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.cached ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "CacheMedia{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "cached=" + cached
         + "}";
  }
}
