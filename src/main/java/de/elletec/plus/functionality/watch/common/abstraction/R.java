package de.elletec.plus.functionality.watch.common.abstraction;

public final class R {

  private R() {}
}
