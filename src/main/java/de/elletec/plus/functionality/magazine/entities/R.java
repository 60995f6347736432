package de.elletec.plus.functionality.magazine.entities;

public final class R {

    private R() {
    }
}
