/*
 * Empty abstract class; it carries no members and cannot be instantiated itself.
 */
package de.elletec.plus.ui.common;

public abstract class CommonUiMarker {
}
