package de.elletec.plus.functionality.core.legal.text.entities;

public final class BuildConfig {
}
