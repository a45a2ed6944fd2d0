/*
 * Helpers for chat messages and screen arguments: a fixed-height caption for reactions, functions
 * that return a copy of a Message with reactions added or removed, and readers that pull typed
 * values out of a Bundle. addReaction and removeOwnReactions both keep reactionScores,
 * reactionCounts and reactionGroups in step, keyed by reaction type, and update latestReactions
 * and ownReactions in the same copy. The Bundle readers route every absent value to keyNotFound,
 * so callers get a non-null result or never reach the next line.
 */
package app.chat4

import android.os.Build
import android.os.Bundle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.AppFonts
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.ReactionGroup
import java.util.Date

/**
 * The receiver is not read; each access builds a new 9sp medium-weight style in the app font.
 */
private val Typography.reactionLabel: TextStyle
    get() = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.family,
        lineHeight = 10.8.sp,
    )

@Composable
fun ReactionLabel(text: String, modifier: Modifier = Modifier) {
    // Taken from the current theme's typography, though the result does not depend on it.
    val style = MaterialTheme.typography.reactionLabel
    // With minLines and maxLines both 2, every label takes two lines of height, so a row of labels
    // with one- and two-line text still lines up.
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        maxLines = 2,
        minLines = 2,
        style = style,
    )
}

/**
 * With enforceUnique, all of this message's own reactions are removed first, so the new reaction
 * replaces rather than adds to them.
 */
fun Message.addReaction(reaction: Reaction, enforceUnique: Boolean): Message {
    val message = if (enforceUnique) removeOwnReactions(reaction.userId, null) else this
    // Example: reactionScores {like: 2} plus a like of score 1 gives {like: 3}, and reactionCounts
    // goes up by exactly one for that type.
    val score = (message.reactionScores[reaction.type] ?: 0) + reaction.score
    val reactionScores = message.reactionScores + (reaction.type to score)
    val count = (message.reactionCounts[reaction.type] ?: 0) + 1
    val reactionCounts = message.reactionCounts + (reaction.type to count)
    // An existing group gains one count and the reaction's score, and its last time becomes the
    // reaction's server time, else its local time, else now; a new group gets that same time for
    // both date arguments.
    val reactionGroup = message.reactionGroups[reaction.type]?.let { group ->
        group.copy(
            count = group.count + 1,
            sumScore = group.sumScore + reaction.score,
            lastReactionAt = reaction.createdAt ?: reaction.createdLocallyAt ?: Date(),
        )
    } ?: ReactionGroup(
        reaction.type,
        1,
        reaction.score,
        reaction.createdAt ?: reaction.createdLocallyAt ?: Date(),
        reaction.createdAt ?: reaction.createdLocallyAt ?: Date(),
    )
    // The maps and lists are replaced by new ones with the added entries, so the receiver itself
    // stays unchanged.
    return message.copy(
        reactionCounts = reactionCounts,
        reactionScores = reactionScores,
        reactionGroups = message.reactionGroups + (reaction.type to reactionGroup),
        latestReactions = message.latestReactions + reaction,
        ownReactions = message.ownReactions + reaction,
    )
}

// A stored value equal to the first sentinel is told apart from a missing key by reading again with a second sentinel.
fun requireDouble(key: String, bundle: Bundle): Double {
    val value = bundle.getDouble(key, Double.MIN_VALUE)
    if (value == Double.MIN_VALUE && bundle.getDouble(key, Double.MAX_VALUE) == Double.MAX_VALUE) {
        keyNotFound(key)
    }
    return value
}

fun requireFloat(key: String, bundle: Bundle): Float {
    // Same two-sentinel check as requireDouble, using Float limits.
    val value = bundle.getFloat(key, Float.MIN_VALUE)
    if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
        keyNotFound(key)
    }
    return value
}

fun requireInt(key: String, bundle: Bundle): Int {
    // A stored Int.MIN_VALUE reads back unchanged with the Int.MAX_VALUE default, so only a truly
    // absent key reaches keyNotFound.
    val value = bundle.getInt(key, Int.MIN_VALUE)
    if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        keyNotFound(key)
    }
    return value
}

fun requireLong(key: String, bundle: Bundle): Long {
    val value = bundle.getLong(key, Long.MIN_VALUE)
    if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
        keyNotFound(key)
    }
    return value
}

fun requireBundle(key: String, bundle: Bundle): Bundle {
    // A missing key and a key stored with null both fall through to keyNotFound.
    return bundle.getBundle(key) ?: keyNotFound(key)
}

fun requireBundleList(key: String, bundle: Bundle): ArrayList<Bundle> {
    val parcelableClass = Bundle::class
    // From API 34 the typed overload is used; earlier releases use the untyped, deprecated call.
    val list = if (Build.VERSION.SDK_INT >= 34) {
        bundle.getParcelableArrayList(key, parcelableClass.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelableArrayList<Bundle>(key)
    }
    return list ?: keyNotFound(key)
}

fun requireString(key: String, bundle: Bundle): String {
    return bundle.getString(key) ?: keyNotFound(key)
}

fun requireStringArray(key: String, bundle: Bundle): Array<String> {
    return bundle.getStringArray(key) ?: keyNotFound(key)
}

@Suppress("DEPRECATION")
fun isNullValue(key: String, bundle: Bundle): Boolean {
    // True only when the key exists and holds null; an absent key gives false.
    return bundle.containsKey(key) && bundle.get(key) == null
}

fun Message.removeReaction(reaction: Reaction): Message {
    // Removes only this user's reactions of this one type.
    return removeOwnReactions(reaction.userId, reaction.type)
}

/**
 * When reactionType is null, every entry in ownReactions is removed from the totals and
 * ownReactions becomes empty, while latestReactions loses only entries with this userId.
 */
fun Message.removeOwnReactions(userId: String, reactionType: String?): Message {
    val ownReactionsToRemove = if (reactionType != null) {
        ownReactions.filter { it.type == reactionType && it.userId == userId }.toSet()
    } else {
        ownReactions.toSet()
    }
    val newReactionScores = reactionScores.toMutableMap()
    val newReactionCounts = reactionCounts.toMutableMap()
    val newReactionGroups = reactionGroups.toMutableMap()

    // Each removed reaction lowers its type's score and count; a type whose value reaches zero or
    // below is dropped from the map rather than kept at zero.
    for (reaction in ownReactionsToRemove) {
        val existingScore = newReactionScores[reaction.type]
        if (existingScore != null) {
            val score = existingScore - reaction.score
            // Example: score 3 minus a reaction of 1 leaves 2 and is kept; 1 minus 1 leaves 0 and
            // the key is removed.
            if (score > 0) {
                newReactionScores[reaction.type] = score
            } else {
                newReactionScores.remove(reaction.type)
            }
        }
        val existingCount = newReactionCounts[reaction.type]
        if (existingCount != null) {
            val count = existingCount - 1
            if (count > 0) {
                newReactionCounts[reaction.type] = count
            } else {
                newReactionCounts.remove(reaction.type)
            }
        }
        val reactionGroup = newReactionGroups[reaction.type]
        if (reactionGroup != null) {
            val updatedGroup = reactionGroup.copy(
                count = reactionGroup.count - 1,
                sumScore = reactionGroup.sumScore - reaction.score,
            )
            // The group is dropped if either its count or its summed score is no longer positive.
            if (updatedGroup.sumScore > 0 && updatedGroup.count > 0) {
                newReactionGroups[reaction.type] = updatedGroup
            } else {
                newReactionGroups.remove(reaction.type)
            }
        }
    }
    val ownReactionsRemaining = if (reactionType != null) {
        ownReactions - ownReactionsToRemove
    } else {
        emptyList()
    }
    val remainingLatestReactions = if (reactionType != null) {
        latestReactions.filterNot { it.type == reactionType && it.userId == userId }
    } else {
        latestReactions.filterNot { it.userId == userId }
    }
    return copy(
        reactionCounts = newReactionCounts,
        reactionScores = newReactionScores,
        reactionGroups = newReactionGroups,
        latestReactions = remainingLatestReactions,
        ownReactions = ownReactionsRemaining,
    )
}
