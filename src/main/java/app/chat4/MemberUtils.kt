/*
 * Holds member and UI helpers. attachUsers swaps fresher User objects into members by id.
 * ChatTextField passes its text to the styled-text renderer. instantiateViewModel builds a
 * ViewModel by reflection through a public no-argument constructor and wraps every checked
 * reflection failure in a RuntimeException naming the class.
 */
package app.chat4

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User
import styledtext.renderStyledText
import theme.defaultTextStyle
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier as JavaModifier

/**
 * Returns a new list in the same order and of the same size, and leaves the receiver unchanged.
 * For example, members [a, b] with map {a→U} give [a copied with user U, b as is]. Members whose
 * userId is missing from the map are added as the same instance.
 */
internal fun Collection<Member>.attachUsers(userMap: Map<String, User>): ArrayList<Member> {
    return ArrayList<Member>(size).apply {
        for (element in this@attachUsers) {
            val member = element
            if (userMap.containsKey(member.userId)) {
                add(member.copy(user = userMap.get(member.userId) ?: member.user))
            } else {
                add(member)
            }
        }
    }
}

@Composable
public fun ChatTextField(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = defaultTextStyle(MaterialTheme.typography),
) {
    // The default style comes from MaterialTheme typography, so it follows the current theme
    // unless the caller overrides it.
    renderStyledText(
        modifier = modifier,
        text = text,
        style = textStyle,
    )
}

/**
 * The class must declare a no-argument constructor that is itself public. If c is not a ViewModel
 * subclass, the final cast throws ClassCastException. Exceptions thrown inside the constructor
 * come out as InvocationTargetException, which is not caught here.
 */
internal fun instantiateViewModel(c: Class<*>): ViewModel {
    val constructor: Constructor<*>
    try {
        val declaredConstructor = c.getDeclaredConstructor()
        if (!JavaModifier.isPublic(declaredConstructor.getModifiers())) {
            throw RuntimeException("Cannot create an instance of " + c)
        }
        constructor = declaredConstructor
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of " + c, e)
    }
    try {
        val newInstance = constructor.newInstance()
        return newInstance as ViewModel
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of " + c, e)
    } catch (e2: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of " + c, e2)
    }
}
