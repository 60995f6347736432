package com.garlemex.sdk.internal.cache2;

import android.os.Environment;

import java.io.IOException;

/**
 * Exception to be thrown when the storage is unavailable.
 */
public class StorageException extends IOException {

    /**
     * Mount point of the storage.
     */
    private final String mountPoint;

    /**
     * State of the storage.
     */
    private final String state;

    /**
     * Constructor with the mount point and the state.
     *
     * @param pMountPoint the mount point of the storage.
     * @param pState      the state of the storage.
     */
    public StorageException(final String pMountPoint, final String pState) {
        // No message is passed up; getMessage derives the text from the state.
        super();
        this.mountPoint = pMountPoint;
        this.state = pState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMessage() {
        // The Environment constants are on the left, so a null state is not dereferenced.
        if (Environment.MEDIA_BAD_REMOVAL.equals(this.state)
                || Environment.MEDIA_REMOVED.equals(this.state)) {
            return "Storage is not present.";
        }
        if (Environment.MEDIA_CHECKING.equals(this.state)) {
            return "Storage is not available yet.";
        }
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(this.state)) {
            return "Storage is set as read only.";
        }
        // Storage that is present but unusable for filesystem or mount reasons shares one message.
        if (Environment.MEDIA_NOFS.equals(this.state)
                || Environment.MEDIA_UNMOUNTABLE.equals(this.state)
                || Environment.MEDIA_UNMOUNTED.equals(this.state)) {
            return "Storage is present but can't be accessed.";
        }
        if (Environment.MEDIA_SHARED.equals(this.state)) {
            return "Storage is shared through USB.";
        }
        // Any state not listed above, including MEDIA_MOUNTED or a null state, ends here; the
        // mount point never appears in the message.
        return "Storage is in an unknown state.";
    }


}
