package de.elletec.plus.functionality.watch.liveevent.abstraction;

public final class R {
  private R() { }
}
