/*
 * Holds only an empty companion object, so it declares no navigation actions.
 */
package de.elletec.plus.ui.mobile.music.common.offline

public class DeviceRegistrationFailedErrorDialogDirections {
    public companion object
}
