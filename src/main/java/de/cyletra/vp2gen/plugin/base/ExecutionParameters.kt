/*
 * Pairs a plugin with the event types, reasons and conditions under which it runs. An active flag,
 * toggled by disable and enable, overrides every condition.
 */
package de.cyletra.vp2gen.plugin.base

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.broker.condition.AbstractCondition
import de.cyletra.vp2gen.model.meta.PlayerState
import kotlin.reflect.KClass

data class ExecutionParameters(
  val plugin: Plugin,
  val events: Set<KClass<out Event>>,
  val reasons: List<Any> = emptyList(),
  val conditions: List<AbstractCondition> = emptyList(),
  val durable: Boolean = true
) {
  private var isActive: Boolean = true

  /**
   * Returns false while disabled and true when there are no conditions. Otherwise it checks the
   * conditions in order, and the return inside forEach exits at the first unmet one, so later
   * conditions are not evaluated.
   */
  suspend fun conditionsMet(state: PlayerState?): Boolean = when {
    isActive.not() -> false
    conditions.isNullOrEmpty() -> true
    else -> conditions.forEach { condition ->
      if (condition.isMet(state).not()) return false
    }.run { true }
  }

  internal fun disable() {
    isActive = false
  }

  internal fun enable() {
    isActive = true
  }

  override fun toString(): String =
    """
      Plugin: ${plugin::class.simpleName}
      PluginType: $pluginType
      Events: ${events.map { it.simpleName }}
      Reasons: ${reasons.map { it::class.simpleName }}
      Conditions: ${conditions.map { it::class.simpleName }}
      Durable: $durable
    """.trimIndent()

  /**
   * A plugin that is neither a SynchronousPlugin nor an AsynchronousPlugin is reported as
   * "undefined (synchronous)".
   */
  private val pluginType: String
    get() = when (plugin) {
      is SynchronousPlugin -> "synchronous"
      is AsynchronousPlugin -> "asynchronous"
      else -> "undefined (synchronous)"
    }
}
