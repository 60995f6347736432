package de.elletec.plus.functionality.core.topicworld
