package de.elletec.plus.startup
