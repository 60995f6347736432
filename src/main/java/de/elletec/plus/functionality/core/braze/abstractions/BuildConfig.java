package de.elletec.plus.functionality.core.braze.abstractions;

public final class BuildConfig {}
