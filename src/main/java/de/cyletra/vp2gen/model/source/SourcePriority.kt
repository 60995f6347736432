/*
 * Manifest picks the first MAIN source, or index 0 if none.
 */
package de.cyletra.vp2gen.model.source

enum class SourcePriority {
    MAIN,
    FALLBACK
}
