/*
 * Two constants naming what started a finalization: a purchase or a restore.
 */
package de.elletec.plus.functionality.inapppurchase.entities

enum class FinalizeTrigger {
    PURCHASE, RESTORE
}
