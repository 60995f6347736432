package de.elletec.plus.functionality.core.braze.data;

public final class BuildConfig {}
