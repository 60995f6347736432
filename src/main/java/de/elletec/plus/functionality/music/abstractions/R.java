package de.elletec.plus.functionality.music.abstractions;

public final class R {
    private R() {}
}
