package de.elletec.plus.functionality.watch.common.data;

public final class BuildConfig {}
