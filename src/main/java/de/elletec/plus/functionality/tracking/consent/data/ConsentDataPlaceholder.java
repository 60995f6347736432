/*
 * Empty abstract type with no members, so it cannot be instantiated directly.
 */
package de.elletec.plus.functionality.tracking.consent.data;

public abstract class ConsentDataPlaceholder {
}
