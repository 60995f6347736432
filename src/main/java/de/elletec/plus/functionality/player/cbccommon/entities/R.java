package de.elletec.plus.functionality.player.cbccommon.entities;

public final class R {
    private R() {
        // Empty constructor to hide default constructor.
    }
}
