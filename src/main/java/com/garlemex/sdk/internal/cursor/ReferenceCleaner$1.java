/*
 * Runnable whose run calls cleanUp on the cleaner it holds.
 */
package com.garlemex.sdk.internal.cursor;

class ReferenceCleaner$1 implements Runnable {
   ReferenceCleaner cleaner;

   @Override
   public void run() {
      cleaner.cleanUp();
   }
}
