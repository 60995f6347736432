/*
 * Plain mutable link from a source id to a target id, carrying a text label. toString shows the
 * direction, so source 3 and target 7 print as "Sync.RelationshipEntry [#3 -> #7]".
 */
package com.garlemex.sdk.internal.c.sync;

final class RelationshipEntry {
   private int targetId;
   private int sourceId;
   private String label;

   public final void setSourceId(int sourceId) {
      this.sourceId = sourceId;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final int getTargetId() {
      return this.targetId;
   }

   public final void setTargetId(int targetId) {
      this.targetId = targetId;
   }

   public final String getLabel() {
      return this.label;
   }

   public final int getSourceId() {
      return this.sourceId;
   }

   public final String toString() {
      return String.format("Sync.RelationshipEntry [#%d -> #%d]", this.sourceId, this.targetId);
   }
}
