/*
 * Callback2 whose success and error methods both do nothing, so every outcome passed to it is
 * discarded.
 */
package com.garlemex.sdk.internal.async;

class NoOpCallback implements Callback2<Object> {
   @Override
   public void onSuccess(Object result) {
   }

   @Override
   public void onError(Exception error, Task2<Object> task) {
   }
}
