/*
 * Abstract class with no members, adding no state or behavior to subclasses.
 */
package de.elletec.plus.ui.common;

public abstract class CommonUiBase {
}
