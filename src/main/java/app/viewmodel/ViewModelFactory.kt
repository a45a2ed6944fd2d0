/*
 * Resolves an instance for a requested class: one specific class is built from the app container's
 * dependencies, and any other class is delegated to the inherited resolution.
 */
package app.viewmodel

import androidx.lifecycle.t0_2
import androidx.lifecycle.w0_2
import container.AppContainer
import holder.ValueHolder
import kotlin.reflect.KClass

class ViewModelFactory(val dependencies: AppContainer) : ValueHolder(2, ArrayList()) {
    override fun resolve(clazz: KClass<*>): Any? =
        when {
            clazz == t0_2::class -> {
                // The whole container is passed, so this branch depends on whatever it exposes.
                w0_2.b(dependencies)
            }

            else -> {
                super.resolve(clazz)
            }
        }
}
