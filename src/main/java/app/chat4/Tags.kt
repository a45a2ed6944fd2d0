package app.chat4

import logs.TaggedLogger

/** Loggers by tag (tagOf): each built on first use, writing under its tag. */
object Tags {
    fun wrap(tag: () -> String): Lazy<TaggedLogger> = lazy { TaggedLogger(tag()) }
}
