package de.elletec.plus
