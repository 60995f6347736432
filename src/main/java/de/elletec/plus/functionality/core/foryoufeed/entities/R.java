package de.elletec.plus.functionality.core.foryoufeed.entities;

public final class R {
    private R() {
    }
}
