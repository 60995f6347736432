package de.seltato.everest.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the program's own screens (splash, login, registration, terms, service, cast).
 */
open class BaseActivity : AppCompatActivity()
