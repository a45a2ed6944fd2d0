/*
 * Builds a value chosen by a fixed index each time it is invoked: Compose states with preset
 * defaults, timestamps, serializers for object-typed screen arguments, view-model plumbing, a
 * coroutine scope, on-disk caches, or a network client for any other index. Most branches
 * construct a new object on every call, so a caller that needs one shared instance must keep the
 * result. The suppression lets the file reference internal declarations such as ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.searchscreen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelStore
import app.analytics.AnalyticsTracker
import storage.FileCache
import app.defaults.DefaultValues
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.di2.StoragePaths
import app.ktor.KtorNetworkClient
import app.shared.DefaultFactory
import app.shared.SharedInstances
import app.state.StateHolder
import androidx.navigation.NavControllerViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.ktor.client.HttpClient
import io.uad.template.presentation.screens.services.ServicesScreenArgs
import io.uad.template.presentation.screens.settings.SettingsScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenEcommerceArgs
import io.uad.template.presentation.screens.webview.WebviewScreenPaymentArgs
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The index is fixed at construction, so one instance always produces the same kind of value.
 */
class ServiceFactory(val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Indexes 0 to 28 are mapped explicitly, and any other value, negative ones included,
        // falls through to the network client.
        return when (index) {
            // Each call returns an independent state. For example, index 1 gives a new state
            // starting at 25 dp.
            0 -> mutableStateOf(Dp(0f))
            1 -> mutableStateOf(Dp(25f))
            2 -> mutableStateOf(null)
            // The time is taken when invoked, not when the factory is created, and index 6 behaves
            // the same way.
            3 -> System.currentTimeMillis()
            // This serializes the ServicesScreenArgs object under its qualified name with no class
            // annotations, and indexes 10, 27 and 28 do the same for the other argument objects.
            4 -> ObjectSerializer(
                "io.uad.template.presentation.screens.services.ServicesScreenArgs",
                ServicesScreenArgs,
                emptyArray<Annotation>()
            )
            5 -> StateHolder()
            6 -> System.currentTimeMillis()
            7 -> ArrayList<Any>()
            8 -> ArrayList<Any>()
            9 -> AnalyticsTracker(Firebase.analytics)
            10 -> ObjectSerializer(
                "io.uad.template.presentation.screens.settings.SettingsScreenArgs",
                SettingsScreenArgs,
                emptyArray<Annotation>()
            )
            11 -> ViewModelStore()
            // The factory built here has a single initializer, which creates
            // NavControllerViewModel.
            12 -> {
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(NavControllerViewModel::class) { NavControllerViewModel() }
                builder.build()
            }
            // This index yields null, so callers of invoke must accept a null result.
            13 -> null
            14 -> DefaultValues
            // Each call creates a new scope on the main dispatcher, and cancelling it is left to
            // whoever receives it.
            15 -> CoroutineScope(Dispatchers.Main)
            16 -> mutableStateOf(false)
            17 -> 2
            18 -> {
                // The shared instance is read and discarded; only the result of
                // DefaultFactory.create() is returned.
                SharedInstances.instance
                DefaultFactory.create()
            }
            19 -> {
                val file = File(StoragePaths.cacheDirectory, "kmp.cache")
                // An existing path is used as it is, and a missing folder that mkdirs cannot
                // create throws IOException. Index 20 repeats this under the cache directory, and
                // indexes 21 and 22 repeat it under the files directory.
                if (!file.exists() && !file.mkdirs()) {
                    throw IOException("[CACHE] Couldn't create folder for cache " + file.absolutePath)
                }
                FileCache(file)
            }
            20 -> {
                val file = File(StoragePaths.cacheDirectory, "kmp_user.cache")
                if (!file.exists() && !file.mkdirs()) {
                    throw IOException("[CACHE] Couldn't create folder for user cache " + file.absolutePath)
                }
                FileCache(file)
            }
            21 -> {
                val file = File(StoragePaths.filesDirectory, "kmp.data")
                if (!file.exists() && !file.mkdirs()) {
                    throw IOException("[CACHE] Couldn't create folder for storage " + file.absolutePath)
                }
                FileCache(file)
            }
            22 -> {
                val file = File(StoragePaths.filesDirectory, "kmp_user.data")
                if (!file.exists() && !file.mkdirs()) {
                    throw IOException("[CACHE] Couldn't create folder for user storage " + file.absolutePath)
                }
                FileCache(file)
            }
            23 -> mutableStateOf(true)
            24 -> mutableStateOf(false)
            25 -> mutableStateOf(false)
            26 -> mutableStateOf(true)
            27 -> ObjectSerializer(
                "io.uad.template.presentation.screens.webview.WebviewScreenEcommerceArgs",
                WebviewScreenEcommerceArgs,
                emptyArray<Annotation>()
            )
            28 -> ObjectSerializer(
                "io.uad.template.presentation.screens.webview.WebviewScreenPaymentArgs",
                WebviewScreenPaymentArgs,
                emptyArray<Annotation>()
            )
            else -> KtorNetworkClient(HttpClient())
        }
    }
}
