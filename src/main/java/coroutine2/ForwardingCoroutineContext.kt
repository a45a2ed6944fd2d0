/*
 * Wraps a coroutine context so that adding or removing elements yields another wrapper. When that
 * changes the ContextElement entry, it resets the old ResettableElement's resolution to 0.
 * Equality and hashing defer to the wrapped context.
 */
package coroutine2

import dispatch.ContextElement
import kotlin.coroutines.CoroutineContext

class ForwardingCoroutineContext(private val delegate: CoroutineContext) : CoroutineContext by delegate {

  override fun equals(other: Any?) = delegate == other

  override fun hashCode() = delegate.hashCode()

  override fun plus(context: CoroutineContext): CoroutineContext {
    val resolved = delegate + context
    val element = delegate[ContextElement] as? ResettableElement
    if (element != null) {
      val resolvedElement = resolved[ContextElement]
      // Compared with equals; the reset applies to the old element, not to the one in the result.
      if (element != resolvedElement) element.resolution = 0
    }
    return ForwardingCoroutineContext(resolved)
  }

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    val removed = delegate.minusKey(key)
    val element = delegate[ContextElement] as? ResettableElement
    if (element != null) {
      val removedElement = removed[ContextElement]
      if (element != removedElement) element.resolution = 0
    }
    return ForwardingCoroutineContext(removed)
  }

  override fun toString() = "ForwardingCoroutineContext(delegate=$delegate)"
}
