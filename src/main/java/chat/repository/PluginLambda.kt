/*
 * Acts as one function whose body is picked by kind, from small casts and property reads to full
 * plugin setup. Kind 4 wires HTTP logging: it reads the logging config, registers request,
 * response, body and call steps on the builder's hooks, and may install a body-capture plugin
 * whose filter is this class with kind 3. Kind 14 reads a BodyCaptureConfig's filter and handler
 * and registers one BodyCaptureStep. Other kinds rebuild pager state or a pane destination from
 * saved lists, describe five JSON element kinds, format a JSON map entry, or return fixed values
 * and Unit.
 */
package chat.repository

import adaptive.PaneDestination
import adaptive.PaneRole
import app.coroutines2.MultiCaseSuspendLambda
import app.io.HttpLogger
import app.io.HttpLoggingConfig
import app.io.LogBodyStep
import app.io.LogCallStep
import app.io.LogConstants
import app.io.LogFormat
import app.io.LogRequestStep
import app.io.LogResponseStep
import app.io.LoggingHooks
import app.io.LoggingLevel
import attributes.PluginKey
import bodycapture.BodyCaptureConfig
import bodycapture.BodyCaptureHooks
import bodycapture.BodyCapturePlugin
import bodycapture.BodyCaptureStep
import components.ItemFormatter
import descriptors.DescriptorBuilder
import http.HttpExchange
import io.getstream.chat.android.models.Message
import items.ListItem
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import jsonserial.DeferredDescriptor
import jsonstrings.JsonStrings
import kotlinx.serialization.json.JsonElement
import labels.LabeledItem
import lambdas.IndexedLambda
import listfns.ListLambda
import material.Dimensions
import material.ParentSemanticsHolder
import media.MediaTypes
import navigation.NavigateOptions
import nodes.NodeLookup
import paging.SavedPagerState
import payloads.Payload
import payloads.PayloadHolder
import plugins.PluginBuilder
import plugins.PluginInstance
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import serializers.DescriptorLambda
import transitions.TransitionPair
import transitions.TransitionPairs
import transitions.Transitions
import values.ValueItem
import wrapping.ElementHolder
import wrapping.ElementValue

// One function object for many small lambdas; kind selects the body that runs.
class PluginLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Each kind casts p1 to the type it needs; a wrong argument type throws
            // ClassCastException rather than being ignored.
            0 -> (p1 as Message).poll
            1 -> ItemFormatter.format(p1 as ListItem)
            // Kinds 2, 5, 11, 12, 20, 21 and 27 ignore their argument and just return Unit.
            2 -> Unit
            // True when the exchange's content type does not match; kind 4 installs this kind as
            // the body-capture filter.
            3 -> !MediaTypes.matches((p1 as HttpExchange).contentType())
            4 -> {
                val builder: PluginBuilder = p1 as PluginBuilder
                val configSetter: HttpLoggingConfig = builder.pluginConfig as HttpLoggingConfig
                var logger: HttpLogger? = configSetter.logger
                if (logger == null) {
                    // no logger configured: fall back to the default one
                    LogConstants.INIT
                    logger = IndexedLambda(12)
                }
                // Every step gets the same level and okHttpFormat flag, and the request and
                // response steps also get the same logger and sanitizedHeaders, so all hooks log
                // consistently.
                val level: LoggingLevel = configSetter.level
                val filters: ArrayList<*> = configSetter.filters
                val sanitizedHeaders: ArrayList<*> = configSetter.sanitizedHeaders
                // True only for LogFormat.OkHttp; the flag goes into all four steps and also
                // decides whether body capture is installed below.
                val okHttpFormat: Boolean = configSetter.format == LogFormat.OkHttp
                builder.on(
                    LoggingHooks.requestHook,
                    LogRequestStep(
                        okHttpFormat,
                        logger,
                        filters,
                        sanitizedHeaders,
                        level,
                        builder,
                        null,
                    ),
                )
                builder.on(
                    LoggingHooks.responseHook,
                    LogResponseStep(
                        okHttpFormat,
                        logger,
                        sanitizedHeaders,
                        level,
                        builder,
                        null,
                    ),
                )
                builder.on(
                    LoggingHooks.bodyHook,
                    LogBodyStep(
                        okHttpFormat,
                        level,
                        sanitizedHeaders,
                        null,
                    ),
                )
                builder.on(
                    LoggingHooks.callHook,
                    LogCallStep(
                        okHttpFormat,
                        level,
                        null,
                    ),
                )
                // Body capture is added only for non-OkHttp formats whose level logs bodies: a
                // fresh config is built, given the kind-3 filter and a handler bound to the level,
                // then installed on the builder's client.
                if (!okHttpFormat && level.logsBody) {
                    val plugin = BodyCapturePlugin.plugin
                    val pluginConfig = (plugin.createConfiguration as () -> Any?).invoke()
                    val captureConfig = pluginConfig as BodyCaptureConfig
                    captureConfig.filter = PluginLambda(3)
                    captureConfig.handler = MultiCaseSuspendLambda(level, null, 15)
                    plugin.install(
                        PluginInstance(
                            plugin.key as PluginKey,
                            pluginConfig,
                            plugin.body as (Any?) -> Any?,
                        ),
                        builder.client,
                    )
                }
                Unit
            }

            5 -> Unit
            // Forces single-top navigation on the options it is handed; nothing else on them is
            // changed.
            6 -> {
                (p1 as NavigateOptions).singleTop = true
                Unit
            }

            // Expects a list holding the page as Int and the offset as Float, e.g. [2, 0.5f] gives
            // page 2 and offset 0.5; a shorter list throws IndexOutOfBoundsException.
            7 -> {
                val list = p1 as List<*>
                SavedPagerState.saver
                val page = list[0] as Int
                val offset = list[1] as Float
                SavedPagerState(page, offset, ListLambda(2, list))
            }

            8 -> {
                val list = p1 as List<*>
                // The first element must be a PaneRole; the second is passed on without a cast.
                PaneDestination(list[0] as PaneRole, list[1])
            }

            // Adds five named elements in a fixed order, each wrapped in a DeferredDescriptor
            // whose factory is a DescriptorLambda of kinds 2 to 6 in turn.
            9 -> {
                val descriptorBuilder: DescriptorBuilder = p1 as DescriptorBuilder
                val primitiveFactory = DescriptorLambda(2)
                val primitiveDescriptor = DeferredDescriptor(primitiveFactory)
                descriptorBuilder.element("JsonPrimitive", primitiveDescriptor)
                val nullFactory = DescriptorLambda(3)
                val nullDescriptor = DeferredDescriptor(nullFactory)
                descriptorBuilder.element("JsonNull", nullDescriptor)
                val literalFactory = DescriptorLambda(4)
                val literalDescriptor = DeferredDescriptor(literalFactory)
                descriptorBuilder.element("JsonLiteral", literalDescriptor)
                val objectFactory = DescriptorLambda(5)
                val objectDescriptor = DeferredDescriptor(objectFactory)
                descriptorBuilder.element("JsonObject", objectDescriptor)
                val arrayFactory = DescriptorLambda(6)
                val arrayDescriptor = DeferredDescriptor(arrayFactory)
                descriptorBuilder.element("JsonArray", arrayDescriptor)
                Unit
            }

            // Builds a key-value pair: the key is written by JsonStrings.appendQuoted, then a
            // colon, then the value's toString, so key id with a value printing as 5 yields the
            // quoted id, a colon and 5.
            10 -> {
                val entry = p1 as Map.Entry<*, *>
                val key: String = entry.key as String
                val value: JsonElement = entry.value as JsonElement
                val builder = StringBuilder()
                JsonStrings.appendQuoted(key, builder)
                builder.append(':').append(value).toString()
            }

            11 -> Unit
            12 -> Unit
            13 -> (p1 as ListItem).text()
            // The handler is cast to a two-argument function when the step is built, so a config
            // with another handler type fails here.
            14 -> {
                val builder: PluginBuilder = p1 as PluginBuilder
                val config: BodyCaptureConfig = builder.pluginConfig as BodyCaptureConfig
                val handler = config.handler
                val filter: PluginLambda = config.filter
                val apply: BodyCaptureStep =
                    BodyCaptureStep(
                        filter,
                        builder,
                        handler as (Any?, Any?) -> Any?,
                        null,
                    )
                builder.on(
                    BodyCaptureHooks.hook,
                    apply,
                )
                Unit
            }

            // Kind 22 builds its pair from the same enter and exit transitions but also passes 12.
            15 -> TransitionPairs.combine(Transitions.enter(null, 3), Transitions.exit(null, 3))
            // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
            16 -> (p1 as LabeledItem).label.uppercase(Locale.ROOT)
            17 -> ElementHolder(p1 as ElementValue)
            18 -> p1 as ValueItem
            // Only the pair's second element is returned, and it must be a Date.
            19 -> (p1 as Pair<*, *>).second as Date
            20 -> Unit
            21 -> Unit
            22 -> TransitionPair(Transitions.enter(null, 3), Transitions.exit(null, 3), 12)
            23 -> {
                (p1 as SemanticsReceiver).set(SemanticsKeys.flag, Unit)
                Unit
            }

            // Returns the constant 300 whatever the argument.
            24 -> 300L
            25 -> {
                Dimensions.base
                Unit
            }

            // Marks the node inactive, refreshes its layout node so the change takes effect, and
            // answers false.
            26 -> {
                val node = p1 as ParentSemanticsHolder
                node.active = false
                NodeLookup.layoutNode(node).refresh()
                false
            }

            27 -> Unit
            // Kind 28 and every unlisted kind wrap the payload the same way.
            28 -> PayloadHolder(p1 as Payload)
            else -> PayloadHolder(p1 as Payload)
        }
}
