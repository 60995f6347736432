package de.elletec.plus.ui.mobile.braze.iam
