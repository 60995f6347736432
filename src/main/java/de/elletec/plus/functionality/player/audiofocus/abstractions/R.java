package de.elletec.plus.functionality.player.audiofocus.abstractions;

@SuppressWarnings("ALL")
public final class R {

    private R() {
    }
}
