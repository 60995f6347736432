package de.elletec.plus.functionality.watch.common.entities;

public final class R {

  private R() {}
}
