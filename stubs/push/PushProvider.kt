// Stands in for the push provider enum of Stream's push library (io.getstream.android.push, not
// served), under the name push/PushDevice.kt uses; only the provider that file names.
package push

enum class PushProvider { FIREBASE }
