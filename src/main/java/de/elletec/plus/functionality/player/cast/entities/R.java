package de.elletec.plus.functionality.player.cast.entities;

@SuppressWarnings("ALL")
public final class R {

    private R() {
    }
}
