package de.elletec.plus.functionality.player.audiofocus.entities;

@SuppressWarnings("ALL")
public final class R {

    private R() {
    }
}
