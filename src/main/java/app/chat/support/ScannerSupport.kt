/*
 * Converts a list of barcode formats into a scan configuration for BarcodeView. It also loads a
 * built-ins package from a stream: it reads a version header, checks it against the current
 * version, then parses the package proto into a PackageFragment. The stream is closed before a
 * fragment is built or an unsupported-version error is thrown.
 */
package app.chat.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import builtins.BuiltInsProtocol
import builtins.VersionInfo
import common.readVersion
import descriptors.ModuleDescriptor
import deserialization.PackageFragment
import names.FqName
import proto.PackageProto
import protobuf.CodedInput
import protobuf.ExtensionRegistry
import protobuf.InvalidProtoException
import protobuf.ProtoMessages
import scanner.BarcodeFormat
import scanner.ScanConfig
import scanner.ScanMode
import scanner.ScanResult
import storage.StorageManager
import java.io.InputStream

@Composable
fun barcodeScanner(
    modifier: Modifier,
    onScanned: (scanned: ScanResult) -> Unit,
    formats: List<BarcodeFormat>,
    scanMode: ScanMode
) {
    // remember has no keys, so the config is built once, and later changes to formats or onScanned
    // are not seen.
    val config = remember {
        // Each format has its own bit; the sum is the combined format mask
        val format = formats.fold(0) { acc, fmt ->
            acc + when (fmt) {
                // The list [CODE_128, QR_CODE] gives 1 + 256 = 257; an empty list gives 0.
                // Duplicates add twice, so [QR_CODE, QR_CODE] gives 512.
                BarcodeFormat.CODABAR -> 8
                BarcodeFormat.CODE_39 -> 2
                BarcodeFormat.CODE_93 -> 4
                BarcodeFormat.CODE_128 -> 1
                BarcodeFormat.EAN_8 -> 64
                BarcodeFormat.EAN_13 -> 32
                BarcodeFormat.ITF -> 128
                BarcodeFormat.UPC_E -> 1024
                BarcodeFormat.AZTEC -> 4096
                BarcodeFormat.DATA_MATRIX -> 16
                BarcodeFormat.PDF_417 -> 2048
                BarcodeFormat.QR_CODE -> 256
            }
        }
        ScanConfig(format, onScanned)
    }

    BarcodeView(modifier = modifier, scan = config, scanMode)
}

internal fun loadBuiltInsPackage(
        fqName: FqName,
        storageManager: StorageManager,
        module: ModuleDescriptor,
        inputStream: InputStream
): PackageFragment {
    val version: VersionInfo
    val proto: PackageProto?
    inputStream.use { stream ->
        version = readVersion(stream)
        // With a current version of 1.4, a file at 1.3 passes, while 1.5 or 2.0 fails; a file at
        // 0.x passes only when the current major is also 0 and the minors are equal.
        val ourVersion = VersionInfo.CURRENT
        // Major 0 needs an exact match; otherwise the same major with a minor not newer than ours
        val compatible = if (version.major == 0) {
            ourVersion.major == 0 && version.minor == ourVersion.minor
        } else {
            version.major == ourVersion.major && version.minor <= ourVersion.minor
        }
        proto = if (compatible) {
            // Extensions are registered so the parser recognises the built-ins extension fields
            // instead of treating them as unknown.
            val registry = ExtensionRegistry()
            BuiltInsProtocol.registerAllExtensions(registry)
            val input = CodedInput(stream)
            // The proto is read from the same stream right after the version header, and the
            // partial parse does not yet enforce required fields.
            val message = PackageProto.PARSER.parsePartialFrom(input, registry)
            try {
                input.checkLastTagWas(0)
            } catch (e: InvalidProtoException) {
                // The partly parsed message is attached to the exception before it is rethrown, so
                // callers can inspect what was read.
                e.unfinishedMessage = message
                throw e
            }
            // Required fields are checked only here, after the end-of-input check has passed.
            ProtoMessages.checkInitialized(message)
            message
        } else {
            null
        }
    }
    // This runs after use has closed the stream, so an unsupported version fails with no stream
    // left open.
    if (proto == null) {
        throw UnsupportedOperationException(
                "Kotlin built-in definition format version is not supported: " +
                "expected ${VersionInfo.CURRENT}, actual $version. " +
                "Please update Kotlin")
    }

   return PackageFragment(fqName, storageManager, module, proto, version)
}
