/*
 * Builds a KeyframeTimeline from a KeyframesConfig: each keyframe's value goes through the
 * context's vector converter and is stored with its easing under its timestamp, and the sorted
 * timestamp list is passed on with the duration and EasingPresets.fallback.
 */
package app.animation

import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap

class KeyframeIndexBuilder(
    val source: KeyframesConfig
) : KeyframeIndex {

    override fun build(modifierContext: ModifierContext): KeyframeTimeline {
        val group = source.keyframes

        // The two spare slots cover the start and end timestamps that may be added below.
        val indices = MutableIntList(group.size + 2)
        val map = MutableIntObjectMap<KeyframeSpecElementInfo>(group.size)

        group.forEach { key, value ->
            indices.add(key)

            val vector = modifierContext.vectorConverter().invoke(value.value)
            map[key] = KeyframeSpecElementInfo(vector as AnimationVector, value.easing)
        }

        // The timestamps always include the start (0) and the full duration.
        if (!group.containsKey(0)) {
            indices.add(0, 0)
        }

        if (!group.containsKey(source.durationMillis)) {
            indices.add(source.durationMillis)
        }

        indices.sort()

        return KeyframeTimeline(indices, map, source.durationMillis, EasingPresets.fallback)
    }

}
