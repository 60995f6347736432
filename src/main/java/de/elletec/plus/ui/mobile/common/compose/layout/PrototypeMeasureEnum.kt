package de.elletec.plus.ui.mobile.common.compose.layout

/**
 * Just [Enum] which holds types of sub compose nodes.
 */
internal enum class PrototypeMeasureEnum {
    /**
     * Slot ids for subcompose. Each must differ so both compositions stay separate.
     */
    Prototype,
    Content
}
