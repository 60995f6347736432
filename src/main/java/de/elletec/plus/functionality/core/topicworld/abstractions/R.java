package de.elletec.plus.functionality.core.topicworld.abstractions;

public final class R {
  private R() {
  }
}
