/*
 * Bundles many unrelated one-argument callbacks into a single function object. The constructor
 * fixes an integer tag and a captured payload, and every invoke call switches on the tag, casts
 * the payload and the argument to the types that branch expects, and runs it. A mismatched payload
 * or argument fails with a ClassCastException or NullPointerException from the casts and !!
 * operators instead of being skipped. The class keeps no state of its own: whatever a branch
 * changes lives in the payload, such as Ref counters, border caches or scroll remainders, so
 * repeated calls through one instance build on each other. Most branches return Unit; the others
 * return a new object, a string, a Boolean or a Float.
 */
package app.chat.flow

import android.widget.Toast

import activity.LaunchHandle

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.runtime.SnapshotMutationPolicy

import anim.AnimationFrame
import app.animation.ConfigLambda
import anim.Converters

import attributes.AttributeMap

import be.facq.pro.R

import binding.PermissionBinder

import buffers.Packet
import buffers.PacketBuilder

import bytes.BufferWriter

import chatevents.ChatEvent

import client.ClientScope

import clientplugins.ClientPlugin
import clientplugins.PluginKeys

import collection.ReadMap

import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.y3_2

import connection.ConnectedState
import chat.connection.ConnectionState2

import drawcache.CacheScope

import drawing.CanvasScope
import drawing.DrawStyle
import drawing.Drawer
import drawing.FillStyles
import drawing.StrokeStyle

import drawlambdas.OutlineDraw

import app.time.HttpApiException

import events.EventDispatch

import foundation.BorderCache
import foundation.BorderMath
import foundation.BorderNode
import foundation.PathBorderDraw
import foundation.RectBorderDraw
import foundation.RoundedBorderDraw
import foundation.ScrollPosition

import frames.FrameEvent

import geometry.RoundedBounds
import geometry.SizeMath

import graphics.BitmapImage
import graphics.Colors
import graphics.DrawCanvas
import graphics.GraphicsPath
import graphics.ImageConfig
import graphics.ImageConfigs
import graphics.PathFactory
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.TintFilter

import handlers.HandlerList

import http.WeightedSize

import inspection.InspectionState

import install.PluginInstaller

import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import io.getstream.chat.android.models.Poll

import kotlin.jvm.internal.Ref

import lambdas.MapFactory

import listeners.EventListener

import logging.LogPriority

import mathutil.Ranges
import mathutil.ShapeChecks
import mathutil.SizeConversions

import navigation.Destination

import permission.PermissionState

import plugins.PluginBuilder

import pointer.PointerChange
import pointer.PointerMath

import polls.PollViewModel

import registry.ValueFilter

import runtime.SavedStateCell

import saving.StateSaver

import setup.InstallSpec

import snapshots.MutableCell
import snapshots.StateObserver

import status.PermissionStatus

import text.SelectionAdjustments
import text.TextFieldState

import tls.CipherEntry
import app.network.HttpTransport
import tls.NavDestination

import tlscipher.CipherState

import tlsext.NamedCurveEntry
import tlsext.PointFormatEntry
import tlsext.PointFormats
import tlsext.SignatureAlgorithms
import tlsext.SignaturePair
import tlsext.SupportedCurves

import transforms.TransformOps

import units.LengthCompare

/**
 * One-argument function whose behaviour is selected by [tag]; [payload] is the captured value the selected branch
 * works on.
 */
class DispatchFunction(val tag: Int, val payload: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Tags 0 to 28 have their own branches; any other tag, negative ones included, reaches the
        // else branch at the end.
        when (tag) {
            0 -> {
                val viewModelCopy = payload as DeliveriesViewModelHost
                // Returns a new tagged object around the same view model instead of acting on it;
                // the argument is ignored.
                return ReleaseTask(0, viewModelCopy)
            }

            1 -> {
                val coordinates = payload as Pair<*, *>?
                val request2 = p1 as WeightedSize
                y3_2.e(request2, "intro.aspx")
                request2.parameters.append("redirectUrl", "addin_facq_app_product_list")
                // Coordinates are optional: with a null pair only redirectUrl is added; otherwise
                // both halves must be Strings, and a non-String half throws ClassCastException at
                // the cast.
                if (coordinates != null) {
                    request2.parameters.append("lat", coordinates.first as String)
                    request2.parameters.append("lon", coordinates.second as String)
                }
                return Unit
            }

            2 -> {
                val context = payload as MediaPreviewActivity
                // The activity serves as the toast's context and is finished right after, so this
                // branch reports the error and closes the preview screen.
                Toast.makeText(context, R.string.stream_ui_message_list_attachment_display_error, Toast.LENGTH_SHORT).show()
                context.finish()
                return Unit
            }

            3 -> {
                val map = payload as (Any?, Any?) -> Any?
                val s = Converters.converter
                val toolbarFrom = p1 as AnimationFrame
                // The frame's vector is turned back into a value by the shared converter; the
                // callback receives the frame's current value state first and that converted value
                // second.
                map.invoke(toolbarFrom.valueState.value, s.fromVector.invoke(toolbarFrom.vector))
                return Unit
            }

            4 -> {
                val inspectionState = payload as InspectionState
                // The argument must be a FrameEvent; it is handed to the captured inspection state
                // and Unit is returned.
                inspectionState.record(p1 as FrameEvent)
                return Unit
            }

            5 -> {
                val binder = payload as PermissionBinder
                val m21 = p1 as PermissionStatus
                val logger = binder.logger()
                val validator = logger.validator
                val priority = LogPriority.INFO
                val tag = logger.tag
                // The validator gates logging, so the message string is only built when INFO is
                // loggable for this tag.
                if (validator.isLoggable(priority, tag)) {
                    logger.sink.log(priority, tag, "[onPermissionStatus] status: " + m21, null)
                }
                // The binder's owner must be a PermissionState; any other owner type throws at the
                // cast.
                val handler = (binder.owner as PermissionState).handler
                // Dispatch goes by ordinal, so the declaration order of the PermissionStatus
                // constants decides which handler runs; an ordinal past 3 throws
                // HttpApiException(0).
                when (m21.ordinal) {
                    0 -> handler.onPermissionRequested()
                    1 -> handler.onPermissionGranted()
                    2 -> handler.onPermissionDenied()
                    3 -> handler.onPermissionRationale()
                    else -> throw HttpApiException(0)
                }
                return Unit
            }

            6 -> {
                val channelState = payload as ChatEvent
                // The listener's callback receives the captured event; the argument supplies only
                // the listener.
                EventDispatch.dispatch((p1 as EventListener).callback, channelState)
                return Unit
            }

            7 -> {
                val channelState = payload as ConnectionState2
                // The captured state must be a ConnectedState at call time; any other connection
                // state throws ClassCastException instead of dispatching.
                EventDispatch.dispatch((p1 as EventListener).callback, (channelState as ConnectedState).event)
                return Unit
            }

            8 -> {
                val poll = payload as Poll
                // Each call builds a fresh PollViewModel for the captured poll; nothing is cached
                // here.
                return PollViewModel(poll)
            }

            9 -> {
                val callFactory = payload as InstallSpec
                val client = p1 as PluginBuilder
                // Tags 9, 14 and 26 run this same step: the argument builder is configured with
                // the spec's block.
                PluginInstaller.configure(client, callFactory.block)
                return Unit
            }

            10 -> {
                val handlers = payload as HandlerList
                // Handlers run in list order, each with the same argument and its own stored
                // second value; an exception from one stops the rest.
                handlers.entries.forEach({ handlerEntry -> handlerEntry.handler.handle(p1, handlerEntry.argument) })
                return Unit
            }

            11 -> {
                val name = payload as Ref.IntRef
                val destination = p1 as Destination
                // Post-increment makes keys unique per counter: with the counter at 0 and route
                // "home", the result is "0:home" and the counter becomes 1, so the next call
                // yields "1:" plus its route.
                return name.element++.toString() + ":" + destination.route
            }

            12 -> {
                // Client hello: version, random, empty session id, cipher suites, compression and extensions.
                val client = payload as HttpTransport
                // Fields go straight into the builder in wire order, so moving any write call
                // changes the message layout.
                val output = p1 as PacketBuilder
                val clientHello = client.config
                val cipherSuites = clientHello.s0 as List<*>
                val keyShareEntries = client.random
                val sessionId = ByteArray(32)
                val pskIdentity = clientHello.t0 as String?
                output.writeShort(771.toShort())
                BufferWriter.writeBytes(output, keyShareEntries, 0, keyShareEntries.size)
                // Session id: a length byte of 32 followed by the 32 bytes of the new array, so
                // both numbers must stay equal.
                output.writeByte(32.toByte())
                BufferWriter.writeBytes(output, sessionId, 0, 32)
                // The cipher suite list length counts bytes, two per suite: three suites give 6,
                // followed by three two-byte codes.
                output.writeShort((cipherSuites.size * 2).toShort())
                cipherSuites.forEach({ cipherSuite -> output.writeShort((cipherSuite as CipherEntry).code) })
                // Compression methods: a count byte of one followed by a single method byte.
                output.writeByte(1.toByte())
                output.writeByte(0.toByte())
                // Each extension is built in its own builder first, because the total extensions
                // length must be written ahead of all of them.
                val extensionPayloads = ArrayList<Packet>()
                val algorithms = SignatureAlgorithms.list
                val supportedGroups = PacketBuilder()
                // Extension layout is type code, data length, then list length in bytes; each
                // signature pair takes two bytes, hash then signature, so four pairs give list
                // length 8 and data length 10.
                supportedGroups.writeShort(13.toShort())
                val length = algorithms.size * 2
                supportedGroups.writeShort((length + 2).toShort())
                supportedGroups.writeShort(length.toShort())
                (algorithms as List<SignaturePair>).forEach { group ->
                    supportedGroups.writeByte(group.hash.code)
                    supportedGroups.writeByte(group.signature.code)
                }
                extensionPayloads.add(supportedGroups)
                val supportedCurves = SupportedCurves.list
                val namedCurves = PacketBuilder()
                // At two bytes per curve, 16382 curves give list length 32764 and data length
                // 32766, the largest that still fits a signed short; one more would overflow the
                // toShort conversions.
                if (supportedCurves.size > 16382) {
                    throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                }
                namedCurves.writeShort(10.toShort())
                val curvesLength = supportedCurves.size * 2
                namedCurves.writeShort((curvesLength + 2).toShort())
                namedCurves.writeShort(curvesLength.toShort())
                supportedCurves.forEach({ curve -> namedCurves.writeShort((curve as NamedCurveEntry).code) })
                extensionPayloads.add(namedCurves)
                val pointFormats = PointFormats.list
                val builder = PacketBuilder()
                builder.writeShort(11.toShort())
                val formatCount = pointFormats.size
                // Point formats use a one-byte count instead of a two-byte length, so the data
                // length is count plus 1: two formats give 3, then the count byte 2 and one byte
                // per format.
                builder.writeShort((formatCount + 1).toShort())
                builder.writeByte(formatCount.toByte())
                pointFormats.forEach({ format -> builder.writeByte((format as PointFormatEntry).code) })
                extensionPayloads.add(builder)
                // The server-name extension is added only when the config holds a name; without
                // one, three extensions are sent.
                if (pskIdentity != null) {
                    val supportedGroups1 = PacketBuilder()
                    // A name of at most 32761 characters keeps length + 5 at 32766, within a
                    // signed short.
                    if (pskIdentity.length >= 32762) {
                        throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                    }
                    supportedGroups1.writeShort(0.toShort())
                    // Nested lengths: data length is name + 5, list length is name + 3, then a
                    // one-byte name type and the two-byte name length; a 10-character name gives
                    // 15, 13 and 10.
                    supportedGroups1.writeShort((pskIdentity.length + 5).toShort())
                    supportedGroups1.writeShort((pskIdentity.length + 3).toShort())
                    supportedGroups1.writeByte(0.toByte())
                    supportedGroups1.writeShort(pskIdentity.length.toShort())
                    BufferWriter.writeText(supportedGroups1, pskIdentity, 0, 14)
                    extensionPayloads.add(supportedGroups1)
                }
                var pskMode = 0
                // The total sums the remaining bytes of every builder, each already including its
                // own four-byte type and length header.
                extensionPayloads.forEach({ extensionEncoder -> pskMode += BufferWriter.remaining(extensionEncoder).toInt() })
                output.writeShort(pskMode.toShort())
                // Builders are appended in the order they were added, matching the total just
                // written.
                extensionPayloads.forEach({ extensionEncoder -> BufferWriter.writeBuffer(output, extensionEncoder) })
                return Unit
            }

            13 -> {
                val location = payload as NavDestination
                // Closes the destination's connection; the argument is ignored.
                location.connection.close()
                return Unit
            }

            14 -> {
                val callFactory1 = payload as InstallSpec
                val client = p1 as PluginBuilder
                PluginInstaller.configure(client, callFactory1.block)
                return Unit
            }

            15 -> {
                // Renders one collection element, printing a marker instead of recursing when the
                // collection contains itself.
                return if (p1 === payload) "(this Collection)" else p1.toString()
            }

            16 -> {
                val map1 = payload
                val mapEntry = p1 as Map.Entry<*, *>
                val sb = StringBuilder()
                val key = mapEntry.key
                // Key and value are each compared by identity with the map, so a self-referencing
                // entry prints "(this Map)" instead of recursing; a null key or value prints
                // "null".
                val append = sb.append(if (key === map1) "(this Map)" else key.toString()).append('=')
                val value = mapEntry.value
                return append.append(if (value !== map1) value.toString() else "(this Map)").toString()
            }

            17 -> {
                val selectable = payload as BorderNode
                val density = p1 as CacheScope
                val result: Any?
                if (density.densityValue() * selectable.width >= 0.0f && SizeMath.minDimension(density.params.size()) > 0.0f) {
                    // A width equal to 0 still draws one pixel; any other width is scaled by
                    // density and rounded up, so 1.5 at density 2 gives 3.
                    val size = if (LengthCompare.same(selectable.width, 0.0f)) {
                        1.0f
                    } else {
                        Math.ceil((density.densityValue() * selectable.width).toDouble()).toFloat()
                    }
                    val minDimension = SizeMath.minDimension(density.params.size())
                    // The stroke is capped at half the smaller side, rounded up: on a 100 by 41
                    // area the cap is 21, so a 30-pixel border becomes 21.
                    val w = Math.min(size, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                    val halfWidth = w / 2f
                    // Offsets and sizes are packed as two floats in one Long, x bits in the high
                    // 32 and y bits in the low 32; topLeft holds halfWidth in both.
                    val topLeft = (halfWidth.toRawBits().toLong() shl 32) or (halfWidth.toRawBits().toLong() and 0xffffffffL)
                    val right = Float.fromBits((density.params.size() shr 32).toInt()) - w
                    val bottom = Float.fromBits((density.params.size() and 0xffffffffL).toInt()) - w
                    // Inset size: on a 100 by 40 area with w = 4 this packs 96 by 36, used with
                    // topLeft (2, 2) so a centred stroke of width 4 spans the whole area.
                    val size2 = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val doubledWidth = w * 2f
                    // True when the two border halves would meet across the middle, as with w = 21
                    // on a 41-pixel side (42 > 41); each branch below then covers the whole shape
                    // instead of stroking an inset.
                    val shouldScale = doubledWidth > SizeMath.minDimension(density.params.size())
                    // The outline is built for the full draw size, layout direction and density;
                    // its kind picks one of three branches.
                    val transition = selectable.shape.createOutline(density.params.size(), density.params.layoutDirection, density)
                    if (transition is PathOutline) {
                        val strokeWidth = selectable.brush
                        val outline = transition.path
                        if (shouldScale) {
                            result = density.onDraw(OutlineDraw(21, transition, strokeWidth))
                        } else {
                            // Generic outlines are drawn into a cached offscreen bitmap.
                            val imageConfig: Int
                            val stroke: TintFilter?
                            if (strokeWidth != null) {
                                val tint = Colors.withAlpha(1.0f, strokeWidth.color)
                                stroke = TintFilter(tint, 5)
                                imageConfig = 1
                            } else {
                                imageConfig = 0
                                stroke = null
                            }
                            val outline1 = outline.bounds()
                            val top = outline1.top
                            val left = outline1.left
                            // The cache and its path are created on first use and reused across
                            // draws; the path is reset before each rebuild.
                            if (selectable.cache == null) {
                                selectable.cache = BorderCache()
                            }
                            val resource = selectable.cache!!
                            var offArr = resource.path
                            if (offArr == null) {
                                offArr = PathFactory.create()
                                resource.path = offArr
                            }
                            offArr.reset()
                            GraphicsPath.addBounds(offArr, outline1)
                            // The path becomes the outline's bounds rectangle combined with the
                            // outline by operation 0; it feeds the second, scaled stroke below.
                            offArr.combine(offArr, outline, 0)
                            val informationStorage = Ref.ObjectRef<BitmapImage>()
                            // Bitmap size is the bounds width and height rounded up and packed as
                            // integers: bounds 49.9 wide give 50.
                            val bitmapSize = (Math.ceil((outline1.right - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                                    (Math.ceil((outline1.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            val cache = selectable.cache!!
                            val previousImage = cache.image
                            val previousCanvas = cache.imageCanvas
                            val currentConfig = if (previousImage != null) {
                                ImageConfig(ImageConfigs.fromConfig(previousImage.bitmap.config!!))
                            } else {
                                null
                            }
                            val isSameSizeAndColor: Boolean
                            // A cached bitmap whose config value is 0 counts as compatible;
                            // otherwise its config must equal the one chosen above, and with no
                            // cached bitmap the check is false.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val otherConfig = if (previousImage != null) {
                                    ImageConfig(ImageConfigs.fromConfig(previousImage.bitmap.config!!))
                                } else {
                                    null
                                }
                                isSameSizeAndColor = otherConfig != null && imageConfig == otherConfig.value
                            } else {
                                isSameSizeAndColor = true
                            }
                            val image: BitmapImage
                            val imageCanvas: DrawCanvas
                            // The cached bitmap and canvas are reused only if both exist, the full
                            // draw size fits inside the bitmap and the config check passed;
                            // otherwise a new bitmap and canvas replace them in the cache.
                            if (previousImage != null && previousCanvas != null &&
                                !(Float.fromBits((density.params.size() shr 32).toInt()) > previousImage.bitmap.width) &&
                                !(Float.fromBits((density.params.size() and 0xffffffffL).toInt()) > previousImage.bitmap.height) &&
                                isSameSizeAndColor
                            ) {
                                image = previousImage
                                imageCanvas = previousCanvas
                            } else {
                                image = ShapeOutline.createBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), imageConfig, 24)
                                cache.image = image
                                imageCanvas = ShapeOutline.canvasFor(image)
                                cache.imageCanvas = imageCanvas
                            }
                            var drawScope = cache.scope
                            if (drawScope == null) {
                                drawScope = CanvasScope()
                                cache.scope = drawScope
                            }
                            val drawingFrame = drawScope.context
                            val drawParams = drawScope.params
                            val floatSize = SizeConversions.toSize(bitmapSize)
                            val layoutDirection = density.params.layoutDirection
                            // The shared draw parameters are pointed at the offscreen canvas for
                            // this draw and set back afterwards, so later draws through this scope
                            // keep their own density, direction, target and extent.
                            val previousDensity = drawParams.density
                            val previousDirection = drawParams.direction
                            val previousTarget = drawParams.target
                            val previousExtent = drawParams.extent
                            drawParams.density = density
                            drawParams.direction = layoutDirection
                            drawParams.target = imageCanvas
                            drawParams.extent = floatSize
                            imageCanvas.save()
                            // Fills the whole bitmap first, which covers whatever a reused bitmap
                            // still held.
                            Drawer.fillRect(drawScope, Colors.fillColor, 0L, floatSize, 0.0f, null, 0, 58)
                            val offsetX = -left
                            val offsetY = -top
                            (drawingFrame.transform as TransformOps).translate(offsetX, offsetY)
                            try {
                                Drawer.strokePath(drawScope, transition.path, strokeWidth, 0.0f, StrokeStyle(doubledWidth, 0.0f, 0, 0, 30), 52)
                                val one = 1f
                                // The scale grows the draw size by one pixel per axis around its
                                // centre: a scope 50 wide gives 51 / 50 = 1.02.
                                val scaleX = (Float.fromBits((drawScope.drawSize() shr 32).toInt()) + one) /
                                        Float.fromBits((drawScope.drawSize() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.drawSize() and 0xffffffffL).toInt()) + one) /
                                        Float.fromBits((drawScope.drawSize() and 0xffffffffL).toInt())
                                val center = drawScope.drawCenter()
                                val savedSize = drawingFrame.currentSize()
                                // The inner finally restores the canvas and size after the scaled
                                // stroke even if it throws; the outer finally undoes the
                                // translation the same way.
                                drawingFrame.canvas().save()
                                try {
                                    (drawingFrame.transform as TransformOps).scale(scaleX, scaleY, center)
                                    Drawer.strokePath(drawScope, offArr, strokeWidth, 0.0f, null, 28)
                                } finally {
                                    drawingFrame.canvas().restore()
                                    drawingFrame.setCurrentSize(savedSize)
                                }
                            } finally {
                                (drawingFrame.transform as TransformOps).translate(-offsetX, -offsetY)
                            }
                            // Restores the canvas save taken before the fill, then the four saved
                            // parameters.
                            imageCanvas.restore()
                            drawParams.density = previousDensity
                            drawParams.direction = previousDirection
                            drawParams.target = previousTarget
                            drawParams.extent = previousExtent
                            image.bitmap.prepareToDraw()
                            // The bitmap travels in an ObjectRef, together with the bounds, packed
                            // size and optional tint filter, to the cached-image draw.
                            informationStorage.element = image
                            result = density.onDraw(PathBorderDraw(outline1, informationStorage, bitmapSize, stroke))
                        }
                    } else if (transition is RoundedOutline) {
                        val strokeWidth1 = selectable.brush
                        val outline2 = transition.bounds
                        // Rounded rectangles that ShapeChecks.isSimple accepts are drawn directly
                        // with the top-left radius, the inset offset and size, and a stroke of
                        // width w.
                        if (ShapeChecks.isSimple(outline2)) {
                            val topLeftRadius = outline2.topLeftRadius
                            val style = StrokeStyle(w, 0.0f, 0, 0, 30)
                            result = density.onDraw(RoundedBorderDraw(shouldScale, strokeWidth1, topLeftRadius, halfWidth, w, topLeft, size2, style))
                        } else {
                            if (selectable.cache == null) {
                                selectable.cache = BorderCache()
                            }
                            val resource = selectable.cache!!
                            var offArr1 = resource.path
                            if (offArr1 == null) {
                                offArr1 = PathFactory.create()
                                resource.path = offArr1
                            }
                            offArr1.reset()
                            GraphicsPath.addRounded(offArr1, outline2)
                            // Unless the border covers the shape, an inner rounded rectangle inset
                            // by w is combined into the outer path by operation 0: on 100 by 40
                            // with w = 4 it runs from (4, 4) to (96, 36), each corner radius
                            // passed through BorderMath.shrinkRadius with w.
                            if (!shouldScale) {
                                val roundRect = PathFactory.create()
                                val left1 = outline2.width() - w
                                val top1 = outline2.height() - w
                                val horizontalPadding2 = BorderMath.shrinkRadius(w, outline2.topLeftRadius)
                                val paddingEdges3 = BorderMath.shrinkRadius(w, outline2.topRightRadius)
                                val paddingEdges1 = BorderMath.shrinkRadius(w, outline2.bottomLeftRadius)
                                val horizontalPadding3 = BorderMath.shrinkRadius(w, outline2.bottomRightRadius)
                                GraphicsPath.addRounded(
                                    roundRect,
                                    RoundedBounds(w, w, left1, top1, horizontalPadding2, paddingEdges3, horizontalPadding3, paddingEdges1)
                                )
                                offArr1.combine(offArr1, roundRect, 0)
                            }
                            result = density.onDraw(OutlineDraw(20, offArr1, strokeWidth1))
                        }
                    } else {
                        // Only the three outline kinds are handled; any other kind throws
                        // HttpApiException(0).
                        if (transition !is RectOutline) {
                            throw HttpApiException(0)
                        }
                        val strokeWidth2 = selectable.brush
                        // When the border covers the shape, the rectangle is filled from the
                        // origin over the full size; otherwise it is stroked with width w at the
                        // inset offset and size.
                        val topLeft2 = if (shouldScale) 0L else topLeft
                        val size4 = if (shouldScale) density.params.size() else size2
                        val dash: DrawStyle = if (shouldScale) FillStyles.fill else StrokeStyle(w, 0.0f, 0, 0, 30)
                        result = density.onDraw(RectBorderDraw(strokeWidth2, topLeft2, size4, dash))
                    }
                } else {
                    result = density.onDraw(ConfigLambda(27))
                }
                return result
            }

            18 -> {
                val canScroll = payload as Ref.BooleanRef
                // Once the flag is true it stays true and the node is no longer read; until then
                // it takes the node's C0 value. The result is the negated flag, so it is false
                // from the first true onward.
                val found = if (!canScroll.element) (p1 as ScrollableContainerNode).C0 else true
                canScroll.element = found
                return !found
            }

            19 -> {
                val retainScope = payload as ScrollPosition
                val invocation = p1 as Float
                val position = retainScope.position
                // The fraction stored by earlier calls is added back, so sub-pixel deltas are not
                // lost between calls.
                val offset = position.get() + invocation + retainScope.remainder
                val roundedValue = Ranges.clamp(offset, 0.0f, retainScope.limit.get().toFloat())
                val rotationAmount = offset != roundedValue
                val adjustedAngle = roundedValue - position.get()
                // Only whole pixels move the position and the rest is kept: position 10, delta 2.7
                // and remainder 0.4 give 13.1, so the position becomes 13, the remainder 0.1, and
                // 2.7 is returned.
                val savedAngle = Math.round(adjustedAngle)
                position.set(position.get() + savedAngle)
                retainScope.remainder = adjustedAngle - savedAngle
                // When clamping changed the offset, the clamped delta is returned instead: with
                // limit 12 in the same example the position becomes 12, the remainder 0, and 2 is
                // returned.
                return (if (!rotationAmount) invocation else adjustedAngle)
            }

            20 -> {
                val pointerData = payload as h4_2
                val pointerInputScope = p1 as PointerChange
                val position = pointerInputScope.position
                val fieldState = pointerData.r0 as TextFieldState
                var handled = true
                // The change is passed on only when the field has focus, non-empty text and a
                // layout result; otherwise it is left unconsumed.
                if (fieldState.hasFocus() && fieldState.value().annotated.text.length != 0 &&
                    fieldState.layoutHolder?.result() != null
                ) {
                    pointerData.o(fieldState.value(), position, false, SelectionAdjustments.standard)
                } else {
                    handled = false
                }
                if (handled) {
                    pointerInputScope.consume()
                }
                return Unit
            }

            21 -> {
                val mdata = payload as StateSaver
                val state = p1
                // Only MutableCell states can be saved; anything else fails with "Failed
                // requirement.".
                if (!(state is MutableCell)) {
                    throw IllegalArgumentException("Failed requirement.")
                }
                // A null value is stored as null without calling the saver; a non-null one goes
                // through saveValue.
                val saved = if (state.value != null) {
                    val value = state.value!!
                    (mdata.saveValue as (Any?) -> Any?).invoke(value)
                } else {
                    null
                }
                val policy = state.policy() as SnapshotMutationPolicy<Any?>
                // The saved cell keeps the original mutation policy.
                return SavedStateCell(saved, policy)
            }

            22 -> {
                val value = payload as ValueFilter
                // With no predicate every value passes.
                return value.predicate?.test(p1) ?: true
            }

            23 -> {
                val value = payload as ClientPlugin
                val cookies = p1 as ClientScope
                // The installed-plugin map is read from the client attributes and created on first
                // use.
                val size = cookies.attributes.computeIfAbsent(PluginKeys.installedPlugins, MapFactory(12)) as AttributeMap
                // The config must hold a block for this plugin's key; a missing one throws
                // NullPointerException at !!.
                val plugin = cookies.config.pluginBlocks[value.key]!!
                val flushDuration = value.prepare(plugin as (Any?) -> Any?)
                value.install(flushDuration, cookies)
                // The prepared value is recorded under the plugin key only after install returns,
                // so a failing install leaves no entry.
                size.put(value.key, flushDuration)
                return Unit
            }

            24 -> {
                val destdir = payload as java.io.Closeable
                // Closes the captured resource; the argument is ignored.
                destdir.close()
                return Unit
            }

            25 -> {
                val callFactory2 = payload as CipherState
                val client = p1 as PacketBuilder
                val factory = callFactory2.cipher
                val iv = factory.iv
                // Writes the cipher's whole iv into the builder and nothing else.
                BufferWriter.writeBytes(client, iv, 0, iv.size)
                return Unit
            }

            26 -> {
                val callFactory3 = payload as InstallSpec
                val client = p1 as PluginBuilder
                PluginInstaller.configure(client, callFactory3.block)
                return Unit
            }

            27 -> {
                val semanticNode = payload as StateObserver
                // Reads are recorded under the observer's lock; the current scope and its key must
                // be set, or !! throws.
                synchronized(semanticNode.lock) {
                    val scope = semanticNode.currentScope!!
                    val key = scope.currentKey!!
                    val token = scope.token
                    var reads = scope.currentReads
                    // The read map is created on the first read and also registered in scopeMap
                    // under the current key, so later reads in that scope reuse it.
                    if (reads == null) {
                        reads = ReadMap()
                        scope.currentReads = reads
                        scope.scopeMap.put(key, reads)
                    }
                    scope.recordRead(p1, token, key, reads)
                }
                return Unit
            }

            28 -> {
                val callFactory3 = payload as LaunchHandle?
                val predicate = p1 as Boolean
                val unit = Unit
                // Launches only for true with a non-null handle; the handle receives Unit, and
                // Unit is returned either way.
                if (predicate && callFactory3 != null) {
                    callFactory3.launch(unit)
                }
                return unit
            }

            else -> {
                val second = payload as ItemList2
                val itemList = p1 as PointerChange
                // Every unmatched tag lands here. The high 32 bits of the packed position delta
                // are read as the x delta and passed on with the change, which is then consumed.
                second.invoke(itemList, Float.fromBits((PointerMath.positionDelta(itemList, false) shr 32).toInt()))
                itemList.consume()
                return Unit
            }
        }
    }
}
