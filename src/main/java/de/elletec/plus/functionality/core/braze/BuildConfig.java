package de.elletec.plus.functionality.core.braze;

public final class BuildConfig {}
