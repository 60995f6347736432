/*
 * Contexts a flow mood request can name, each carrying its raw string.
 */
package de.elletec.plus.functionality.music.entities

enum class DeezerFlowMoodContextInput(val rawValue: String) {
    DYNAMIC_PAGE("DYNAMIC_PAGE"),

    FLOW_WHEEL("FLOW_WHEEL"),

    HARDWARE("HARDWARE"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Private lookup from raw string to constant.
         */
        private val map = entries.associateBy(DeezerFlowMoodContextInput::rawValue)
    }
}
