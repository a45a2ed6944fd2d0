/*
 * Works as a factory over Scope and ParametersHolder and returns one application-level object,
 * chosen by the index fixed at construction; the application is used as the Context for every
 * choice.
 */
package app.di2

import android.content.Context
import app.channels.ChannelService
import io.uad.template.UApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppServiceFactory(
    private val application: UApplication,
    private val index: Int,
) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        val context: Context = application
        // Index 0 builds a new ChannelService on every call, index 1 returns the application
        // context, and every other index, including negative ones, returns the content resolver.
        return when (index) {
            0 -> ChannelService(context = context.applicationContext)
            1 -> context.applicationContext
            else -> context.contentResolver
        }
    }
}
