/*
 * Implements several callback interfaces in one class and chooses behavior by the kind code fixed
 * at construction. Most methods switch on kind and cast their argument unchecked, so callers must
 * pass the type that kind expects. The log filter ignores kind.
 */
package app.support

import app.time.HttpApiException
import android.os.Build
import java.nio.charset.Charset
import o7.Callback
import o7.ItemSpec
import o7.PlayerHandle
import q.Transformer
import r7.Executor
import r7.Marker
import r7.SettingsSource
import rh.Payload
import sh.Serializer
import td.Provider
import u0.Route
import v7.PlayerMessage
import vg.Binder
import logging.LogFilter
import logging.LogLevel
import w7.ConfigController
import w7.EventListener

class MultiRoleAdapter(val kind: Int) : Transformer, Binder, Executor, Marker, Provider, LogFilter
{
    override fun apply(from: Any?): Any?
    {
        // Kind 3 ignores its input and yields Route.DEFAULT; kind 8 wraps a settings source; every
        // other kind falls through to encoding.
        return when (kind)
        {
            3 ->
            {
                from as Void?
                Route.DEFAULT
            }
            8 -> ConfigController(
                from as SettingsSource?)
            else ->
            {
                // Serializes the payload with the shared serializer and returns the text as UTF-8
                // bytes.
                Serializer.INSTANCE.encode(
                    from as Payload?).toByteArray(
                    Charset.forName(
                        "UTF-8"))
            }
        }
    }
    override fun bind(protocol: Any?, cb: Callback)
    {
        // Only kind 9 registers the callback on the player, wrapped in an ItemSpec.
        if (kind == 9)
        {
            (protocol as PlayerHandle).onEvents(
                ItemSpec(cb))
        }
        else
        {
            protocol as EventListener?
        }
    }
    override fun invoke(receiver: Any?)
    {
        when (kind)
        {
            // Kind 10 reports a release timeout to the player as an error message carrying an
            // HttpApiException.
            10 ->
            {
                (receiver as PlayerHandle).onError(
                    PlayerMessage(
                        2,
                        HttpApiException(
                            "Player release timed out."),
                        1003))
            }
            11 ->
            {
                (receiver as PlayerHandle).onEvent()
            }
            else ->
            {
                receiver as EventListener
            }
        }
    }
    override fun accepts(level: LogLevel, tag: String): Boolean
    {
        // Any level whose value is 6 or more passes, whatever the tag.
        if (level.value >= 6)
        {
            return true
        }
        return false
    }
    companion object
    {
        @JvmStatic
        fun getSocManufacturer(): String
        {
            return Build.SOC_MANUFACTURER
        }
    }
    // The extra value is discarded; only the kind is kept.
    constructor(n: Int, value: Any?) : this(n)
}
