/*
 * Trigger whose subclasses decide through match whether a nullable State fits.
 */
package de.cyletra.vp2gen.broker.trigger

import de.cyletra.vp2gen.model.meta.State

abstract class StateTrigger : Trigger() {
    abstract fun match(state: State?): Boolean
}
