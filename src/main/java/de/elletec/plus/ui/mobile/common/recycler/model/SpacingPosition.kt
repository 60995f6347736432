/*
 * Enumerates single sides, or pairs of sides, where spacing can apply.
 */
package de.elletec.plus.ui.mobile.common.recycler.model

enum class SpacingPosition { TOP, BOTTOM, TOP_BOTTOM, LEFT, RIGHT, LEFT_RIGHT }
