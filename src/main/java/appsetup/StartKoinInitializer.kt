/*
 * Acts as a callback whose branch is picked by switchId. Id 0 opens private shared preferences
 * named by the argument. Any other id treats the argument as a KoinApplication and registers seven
 * modules on it. The first and last modules bind Context, ContentResolver and ChannelService
 * through AppServiceFactory, and the rest come from module holders.
 */
package appsetup

import android.content.ContentResolver
import android.content.Context
import app.channels.ChannelService
import common.CommonModule
import app.di.KoinModules
import extra.ExtraModule
import app.di2.AppServiceFactory
import io.uad.template.UApplication
import org.koin.core.KoinApplication
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import app.registry.RegistryHolder
import shared.SharedModule

class StartKoinInitializer(private val application: UApplication,
                           private val switchId: Int): Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (switchId) {
            0->{
                // The argument must be a String here, or the cast throws ClassCastException.
                return application.getSharedPreferences(o as String, Context.MODE_PRIVATE)
            }
            else->{
                val `this`: KoinApplication = o as KoinApplication
                val modules = arrayOfNulls<Module>(7)
                modules[0] = Module().apply {
                    // AppServiceFactory ids map as shown here: 1 gives Context, 2 ContentResolver,
                    // 0 ChannelService.
                    single<Context>(definition = AppServiceFactory(application, 1) as Definition<Context>)
                    single<ContentResolver>(definition = AppServiceFactory(application, 2) as Definition<ContentResolver>)
                }
                modules[1] = RegistryHolder.moduleRegistry
                modules[2] = CommonModule.module
                modules[3] = SharedModule.module
                modules[4] = ExtraModule.module
                modules[5] = KoinModules.modules
                modules[6] = Module().apply {
                    single<ChannelService>(definition = AppServiceFactory(application, 0) as Definition<ChannelService>)
                }

                // Turns the nullable array into a List of modules for modules(), keeping slot
                // order.
                val list = modules.filterNotNull()
                `this`.modules(list)
            }
        }
        // Only id 0 returns a value, its preferences; the Koin branch falls through to Unit.
        return Unit
    }
}
