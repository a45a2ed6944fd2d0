package app.chat4

import app.chat.flow.ValueSupplier
import app.chat.ui2.ComposeLambdaDispatcher
import app.support.MultiRoleWrapper
import ktor.textio.TrieNode
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension

/**
 * Construit un arbre de caracteres a partir d'une liste non vide. [lengthOf]
 * donne la longueur d'un element et [charAt] son caractere a une position.
 */
fun <T : Any> buildCharTree(
    from: List<T>,
    lengthOf: (T) -> Int,
    charAt: (T, Int) -> Char
): MultiRoleWrapper {
    // Keeps the first of equal-length entries. The result only serves to reject an empty list.
    var longest: T? = null
    from.iterator().let { iterator ->
        if (iterator.hasNext()) {
            longest = iterator.next()
            if (iterator.hasNext()) {
                var value = lengthOf(longest!!)
                do {
                    val next = iterator.next()
                    val length = lengthOf(next)
                    if (value < length) {
                        longest = next
                        value = length
                    }
                } while (iterator.hasNext())
            }
        }
    }
    // An empty list throws NoSuchElementException.
    if (longest == null) {
        throw NoSuchElementException("Unable to build char tree from an empty list")
    }
    lengthOf(longest!!)
    // Every entry needs a length of at least 1. A zero-length entry has no character at depth 0
    // and could end on no node.
    if (from.isNotEmpty()) {
        val it = from.iterator()
        while (it.hasNext()) {
            if (lengthOf(it.next()) == 0) {
                throw IllegalArgumentException("There should be no empty entries")
            }
        }
    }
    val level = ArrayList<TrieNode>()
    addTreeLevel(level, from, 0, lengthOf, charAt)
    level.trimToSize()
    return MultiRoleWrapper(
        22,
        TrieNode(
            '\u0000',
            emptyList(),
            level
        )
    )
}

/**
 * Ajoute des noeuds a la liste [list] pour representer une couche de
 * l'arbre. Cette fonction peut s'appeler elle-meme recursivement.
 */
fun <T : Any> addTreeLevel(
    list: ArrayList<TrieNode>,
    items: List<T>,
    depth: Int,
    lengthOf: (T) -> Int,
    charAt: (T, Int) -> Char
) {
    // LinkedHashMap keeps first-seen order, so siblings follow input order. Every item must be
    // longer than depth.
    val map = LinkedHashMap<Char, ArrayList<T>>()
    items.forEach { element ->
        val char = charAt(element, depth)
        (map.getOrPut(char) {
            ArrayList<T>()
        }).add(element)
    }
    // For example, ["ab", "a", "ac"] at depth 0 gives one node 'a' that ends ["a"], with children
    // 'b' (["ab"]) and 'c' (["ac"]). Equal entries share one ending list.
    map.forEach { (key, value) ->
        val nextDepth = depth + 1
        val children = ArrayList<TrieNode>()
        val longer = ArrayList<T>()
        value.forEach { t ->
            if (lengthOf(t) > nextDepth) {
                longer.add(t)
            }
        }
        // An empty longer list adds no children and ends the recursion, so the depth never exceeds
        // the longest entry.
        addTreeLevel(children, longer, nextDepth, lengthOf, charAt)
        children.trimToSize()
        val ending = ArrayList<T>()
        value.forEach { t ->
            if (lengthOf(t) == nextDepth) {
                ending.add(t)
            }
        }
        list.add(TrieNode(key, ending, children))
    }
}

/**
 * Cree un [ComposeLambdaDispatcher] a partir d'un nom, d'une fabrique de
 * configuration et d'un bloc [body].
 */
fun newCharMatcher(
    s: String,
    createConfiguration: () -> Any,
    body: (Any) -> Any
): ComposeLambdaDispatcher {
    return ComposeLambdaDispatcher(s, createConfiguration, body)
}

/**
 * Variante simplifiee de [newCharMatcher] qui utilise la configuration
 * par defaut.
 */
fun newDefaultCharMatcher(
    s: String,
    body: (Any) -> Any
): ComposeLambdaDispatcher {
    return newCharMatcher(s, ValueSupplier(19), body)
}

/**
 * Retourne une extension de type singular si presente, sinon null.
 */
fun <M : ExtendableMessage<M>, T> ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedExtension<M, T>
): T? {
    // Returns null for an unset extension instead of its default value.
    return if (hasExtension(extension)) getExtension(extension) else null
}

/**
 * Retourne l'element a l'index [index] d'une extension repeated, ou null si
 * l'index est hors limites.
 */
fun <M : ExtendableMessage<M>, T> ExtendableMessage<M>.getRepeatedExtension(
    extension: GeneratedExtension<M, List<T>>,
    index: Int
): T? {
    // An index at or past the element count gives null.
    return if (index < getExtensionCount(extension)) getExtension(extension, index) else null
}
