/*
 * A single function object whose integer kind picks one of many behaviours, applied to whatever
 * argument is passed to invoke. Some kinds convert between value types and animation vectors, such
 * as packed pixel sizes and bounds. Others are configuration blocks for request defaults, response
 * validation, logging, JSON settings and dependency registration. A few are predicates or side
 * effects: event-type filtering, dispatching a connecting event, and writing a length-prefixed
 * packet. Each branch casts its argument to the type it expects, so passing the wrong type throws
 * ClassCastException. Side-effect kinds return Unit.
 */
package app.animation

import account.AccountRepository
import android.net.Uri
import app.chat.support.HeaderUtils
import app.chat.support.SourceDecoder
import auth.AuthRepository
import cart.CartRepository
import catalog.CatalogRepository
import client.RequestDefaults
import client.ResponseValidation
import client.ToggleOptions
import config.ParserRegistry
import connection.ConnectionScope
import contacts.ContactRepository
import content.ContentRepository
import definition.Definition
import definition.Kind
import delivery.DeliveryRepository
import app.encoding.DefinitionModule
import diagnostics.AppLogger
import effects.CleanupHandle
import events.ConnectingEvent
import favorites.FavoriteRepository
import features.FeatureDefinitions
import geometry.Bounds
import http.ApiMediaType
import http.CmsMediaType
import http.HeaderNames
import http.Protocols
import instance.NewFactory
import instance.SingleFactory
import invoices.InvoiceRepository
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.PushMessage
import io.getstream.chat.android.models.User
import jsonconfig.JsonSettings
import logging.LogDetail
import logging.LoggingSettings
import network.NetworkDefinitions
import news.NewsRepository
import notifications.NotificationRepository
import orders.OrderRepository
import packets.PacketBuilder
import packets.io.PacketOps
import products.ProductRepository
import quotes.QuoteRepository
import registry.Scopes
import returns.ReturnRepository
import scanner.ScanRepository
import search.SearchRepository
import session.SessionRepository
import settings.SettingsRepository
import setup.SetupScope
import socket.EventDispatcher
import storage.RawSource
import storage.SourceReader
import storage.StorageSystem
import stores.StoreRepository
import unit.PixelSize
import validation.ErrorMapping
import java.io.File
import java.util.Date

/**
 * The kind is fixed per instance and checked on every call. Example: kind 21 passes
 * ConfigLambda(25) onward as the header predicate.
 */
class ConfigLambda(val kind : Int) : (Any?) -> Any? {

    /**
     * The second argument is ignored; only the kind is kept.
     */
    constructor(kind: Int, unused: Any?) : this(kind)

    override fun invoke(it: Any?): Any? {
        when(kind) {
            0 -> {
                // Unpacks the width from the high 32 bits and the height from the low 32 bits.
                // Example: a packed value of (10 shl 32) or 20 gives (10f, 20f).
                val v = (it as PixelSize).packedValue
                return ModifierWrapper(
                    (v shr 32).toInt().toFloat(),
                    (v and 0xffffffffL).toInt().toFloat()
                )
            }
            1 -> {
                val vector = it as ModifierWrapper
                // Reverse of kind 0: it rounds, floors negatives at 0 and then repacks. Example:
                // (10.6, -2.0) becomes width 11 and height 0, giving 11 shl 32.
                val width = Math.round(vector.v1).coerceAtLeast(0)
                val height = Math.round(vector.v2).coerceAtLeast(0)
                return PixelSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
            }
            2 -> {
                val bounds = it as Bounds
                // Kinds 2 and 3 map Bounds and Vector4 in the same order, left, top, right,
                // bottom, so a round trip keeps every field.
                return Vector4(bounds.left, bounds.top, bounds.right, bounds.bottom)
            }
            3 -> {
                val vector = it as Vector4
                return Bounds(vector.v1, vector.v2, vector.v3, vector.v4)
            }
            4 -> {
                // Unwraps a one-dimensional vector to its plain value.
                return (it as Vector1).value
            }
            // Kinds 5 and 6 take any argument and do nothing.
            5 -> return Unit
            6 -> return Unit
            7 -> {
                // Sends a connecting event, stamped with the current time, to the scope's
                // dispatcher as a side effect and returns Unit.
                val shared = (it as ConnectionScope).dispatcher
                EventDispatcher.dispatch(shared, ConnectingEvent("connection.connecting", Date(), null))
                return Unit
            }
            8 -> {
                return (it as Class<*>).simpleName
            }
            9 -> {
                val file = it as File
                // Turns a file path into a file URI string using the platform Uri.fromFile.
                return Uri.fromFile(file).toString()
            }
            10 -> {
                // Wraps the raw source in a reader and decodes it. If the registry has no current
                // entry, null settings are passed to the decoder.
                val reader = SourceReader(it as RawSource)
                val options = ParserRegistry.current
                return SourceDecoder.decode(reader, options?.settings)
            }
            11 -> {
                val g3 = it as RequestDefaults

                // Points request defaults at the primary protocol and a fixed host, then sets the
                // content type. Kind 23 does the same with another host and media type.
                g3.url.setProtocol(Protocols.PRIMARY)
                g3.url.host = "cms.company.example"
                HeaderUtils.applyContentType(g3, CmsMediaType.VALUE)
                return Unit
            }
            12 -> {
                // Kinds 12 and 24 both install the same error mapping on the response validation.
                ErrorMapping.install(it as ResponseValidation)
                return Unit
            }
            13 -> {
                val it = it as DefinitionModule
                // Registers repositories in the root scope. StorageSystem, SessionRepository and
                // SettingsRepository use SingleFactory with Kind.Singleton, and the rest use
                // NewFactory with Kind.Factory. Each definition carries a NetworkDefinitions or
                // FeatureDefinitions built from its own index.
                it.register(SingleFactory(Definition(Scopes.root, StorageSystem::class, null, NetworkDefinitions(27), Kind.Singleton)))
                it.register(NewFactory(Definition(Scopes.root, CatalogRepository::class, null, FeatureDefinitions(12), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, OrderRepository::class, null, FeatureDefinitions(13), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, ProductRepository::class, null, FeatureDefinitions(14), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, CartRepository::class, null, FeatureDefinitions(15), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, AccountRepository::class, null, FeatureDefinitions(16), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, StoreRepository::class, null, FeatureDefinitions(17), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, AuthRepository::class, null, FeatureDefinitions(18), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, InvoiceRepository::class, null, FeatureDefinitions(19), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, DeliveryRepository::class, null, FeatureDefinitions(20), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, FavoriteRepository::class, null, FeatureDefinitions(2), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, NewsRepository::class, null, FeatureDefinitions(3), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, QuoteRepository::class, null, FeatureDefinitions(4), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, ContactRepository::class, null, FeatureDefinitions(5), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, SearchRepository::class, null, FeatureDefinitions(6), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, ContentRepository::class, null, FeatureDefinitions(7), Kind.Factory)))
                it.register(SingleFactory(Definition(Scopes.root, SessionRepository::class, null, FeatureDefinitions(0), Kind.Singleton)))
                it.register(SingleFactory(Definition(Scopes.root, SettingsRepository::class, null, FeatureDefinitions(1), Kind.Singleton)))
                it.register(NewFactory(Definition(Scopes.root, NotificationRepository::class, null, FeatureDefinitions(8), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, ReturnRepository::class, null, FeatureDefinitions(9), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, ScanRepository::class, null, FeatureDefinitions(10), Kind.Factory)))
                it.register(NewFactory(Definition(Scopes.root, InvoiceRepository::class, null, FeatureDefinitions(11), Kind.Factory)))
                return Unit
            }
            14 -> {
                // Filters event types: only "notification.reminder_due" yields false, and every
                // other string, listed or not, yields true.
                return when ((it as String)) {
                    "message.new", "message.updated", "reaction.new" -> true
                    "notification.reminder_due" -> false
                    else -> true
                }
            }
            15 -> {
                val it = it as PushMessage
                // Every push message yields false.
                return false
            }
            16 -> {
                // Kinds 16, 17 and 19 only cast their argument and return Unit, while kind 18
                // returns its Int argument unchanged.
                val it = it as Channel
                return Unit
            }
            17 -> {
                val it = it as User
                return Unit
            }
            18 -> {
                val it = it as Int
                return it
            }
            19 -> {
                val it = it as SetupScope
                return Unit
            }
            20 -> {
                val it = it as PacketBuilder

                // Measures a new builder and writes that size as a three-byte prefix before
                // appending the builder. Example: size 70000 writes byte 1 and then the short
                // 4464, since 1 × 65536 + 4464 = 70000.
                val byteBuffer = PacketBuilder()
                val generatedSnowflake =  PacketOps.size(byteBuffer).toInt()
                // 24-bit length: high byte first, then the low 16 bits.
                it.writeByte((generatedSnowflake.shr(16).and(255)).toUByte().toByte())
                it.writeShort(generatedSnowflake.and(65535).toUShort().toShort())

                PacketOps.writePacket(it, byteBuffer)
                return Unit
            }
            21 -> {
                val it = it as LoggingSettings
                // Sets the logger and the ALL level, then hides the headers that the kind-25
                // predicate selects.
                it.logger = AppLogger(5)
                it.level = LogDetail.ALL
                LoggingSettings.sanitizeHeaders(it, ConfigLambda(25))
                return Unit
            }
            22 -> {
                (it as ToggleOptions).enabled = false
                return Unit
            }
            23 -> {
                val g3 = it as RequestDefaults

                g3.url.setProtocol(Protocols.PRIMARY)
                g3.url.host = "api.company.example"
                HeaderUtils.applyContentType(g3, ApiMediaType.VALUE)
                return Unit
            }
            24 -> {
                ErrorMapping.install(it as ResponseValidation)
                return Unit
            }
            25 -> {
                val str = it as String
                val allowed = HeaderNames.all
                // A case-insensitive match, so "authorization" and "AUTHORIZATION" are both
                // selected for sanitizing.
                return str.equals("Authorization", ignoreCase = true)
            }
            26 -> {
                val thisHttpClientOptions = it as JsonSettings
                // Switches the JSON settings to relaxed parsing.
                thisHttpClientOptions.relaxed = true
                return Unit
            }
            27 -> {
                (it as CleanupHandle).run()
                return Unit
            }
            28 -> {
                // Kind 28 takes any argument and does nothing.
                return Unit
            }
            else -> {
                (it as Long)::class.java
                return Unit
            }
        }
    }
}
