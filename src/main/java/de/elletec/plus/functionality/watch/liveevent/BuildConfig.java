package de.elletec.plus.functionality.watch.liveevent;

public final class BuildConfig {}
