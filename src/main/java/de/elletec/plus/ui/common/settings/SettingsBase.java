/*
 * Declares an empty abstract base type with no members or behavior.
 */
package de.elletec.plus.ui.common.settings;

public abstract class SettingsBase {
}
