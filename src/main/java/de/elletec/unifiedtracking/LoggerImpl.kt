/*
 * Forwards each Logger call to android.util.Log at the matching level.
 */
package de.elletec.unifiedtracking

import android.util.Log
import de.elletec.unifiedtracking.util.Logger

class LoggerImpl : Logger {
	/**
	 * let { Unit } drops the Int that Log returns, so each override returns Unit.
	 */
	override fun d(
		tag: String,
		msg: String
	) = Log.d(tag, msg).let { Unit }

	override fun e(
		tag: String,
		msg: String,
		throwable: Throwable?
	) = Log.e(
		tag,
		throwable?.let { "$msg: $it" } ?: msg
	).let { Unit }

	// info
	override fun i(
		tag: String,
		msg: String
	) = Log.i(tag, msg).let { Unit }

	override fun w(
		tag: String,
		msg: String
	) = Log.w(tag, msg).let { Unit }
}
