package com.garlemex.sdk.internal.core.store

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class ObservableStore<T>(private val value: Store<T>): Observable<T> {

  /**
   * Copy-on-write lets notification iterate without locking while listeners are added or removed.
   */
  private val listeners = CopyOnWriteArrayList<ObserveOnListener<T>>()

  constructor(initialValue: T) : this(ValueStore(initialValue))

  override fun get(): T {
    return value.get()
  }

  override fun set(value: T) {
    notifyIfChanged { this.value.set(value) }
  }

  override fun clear() {
    notifyIfChanged { value.clear() }
  }

  /**
   * Registers a listener to observe changes on the value.
   */
  override fun addListener(executor: Executor?, listener: (T) -> Unit) {
    val observeOn = ObserveOnListener(listener, executor)
    listeners += observeOn
    // A new listener receives the current value at once, even if it never changes afterwards.
    observeOn.notifyListener(get())
  }

  /**
   * Removes the provided listener from the listeners.
   */
  override fun removeListener(listener: (T) -> Unit) {
    // Every registration of this lambda is removed, whatever executor it was added with.
    listeners.removeAll { it.listener == listener }
  }

  /**
   * Runs the given block and notifies the listeners of the new value.
   *
   * Listeners are notified only if the value has changed.
   * Otherwise, it does nothing.
   */
  private fun notifyIfChanged(block: () -> Unit) {
    // Old and new values are read under the lock, but listeners are notified after it is released.
    synchronized(this) {
      val oldValue = get()
      block()
      val newValue = get()
      // Uses equals, so writing an equal value, or clearing an already cleared store, notifies
      // nobody.
      Pair(newValue, newValue != oldValue)
    }.takeIf { it.second }?.let { changed ->
      listeners.forEach { it.notifyListener(changed.first) }
    }
  }
}
