package app.chat4

import android.content.Context
import android.content.Intent
import events.Signal

/**
 * The signal listener backed by a Context: while the settings allow it, each signal goes out as
 * a broadcast named after it, kept inside the app's own package.
 */
class ContextSignalListener(private val context: Context, private val settings: ListenerSettings) : SignalListener {
    override fun dispatch(signal: Signal) {
        if (settings.enabled) context.sendBroadcast(Intent(signal.name).setPackage(context.packageName))
    }
}
