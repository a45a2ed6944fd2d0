// Stands in for the Stream Chat SDK's Disposable (not served here): a ChatClient event subscription, ended by dispose().
package io.getstream.chat.android.client.utils.observable

interface Disposable {
    val isDisposed: Boolean

    fun dispose()
}
