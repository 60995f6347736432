/*
 * Pairs an item id with a type. equals, hashCode and toString all use both fields, so instances
 * with equal id and type compare equal and hash alike.
 */
package com.garlemex.sdk.internal.engine.sync

public class SynchronizableItem(public final val id: String, public final val type: String) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SynchronizableItem) return false
      if (this.id != other.id) return false
      if (this.type != other.type) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = this.id.hashCode()
      // Example: if the id and type hashes are 1 and 2, the result is 31 * 1 + 2 = 33.
      result = 31 * result + this.type.hashCode()
      return result
    }

    public override fun toString(): String = "SynchronizableItem(id=${this.id}, type=${this.type})"
  }
