package de.elletec.plus.environment;

public final class R {
    private R() {
    }
}
