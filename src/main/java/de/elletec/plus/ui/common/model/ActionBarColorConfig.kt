/*
 * Sealed hierarchy of two data-free singleton variants, Default and Search, allowing exhaustive
 * when checks.
 */
package de.elletec.plus.ui.common.model

sealed class ActionBarColorConfig {
    object Default : ActionBarColorConfig()
    object Search : ActionBarColorConfig()
}
