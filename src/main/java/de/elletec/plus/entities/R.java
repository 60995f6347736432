package de.elletec.plus.entities;

public final class R {
    private R() {
    }
}
