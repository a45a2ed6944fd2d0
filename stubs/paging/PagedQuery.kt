// Stands in for the Stream Chat SDK's channel query request pieces (not served) under the names the tree's
// app/chat/query/MessageListQuery.kt (Stream's channel pagination request) uses: its base, the query request it
// builds (the messages, members and watchers each page holds) and the anchor (the direction from a message id).
package paging

/** A paginated channel request that builds the query of its next page. */
abstract class PagedQuery {
    abstract fun buildQueryOptions(fetchLatest: Boolean): QueryOptions
}

/** The direction of the messages asked for, from an anchor message id. */
class AnchorFilter(val direction: String)

/** A channel query: how many messages (from which message id, in which direction), members and watchers. */
class QueryOptions {
    private var messageLimit = 0
    private var messageId: String? = null
    private var direction: String? = null
    private var latest = false
    private var membersLimit = 0
    private var membersOffset = 0
    private var watchersLimit = 0
    private var watchersOffset = 0

    fun setMainRegion(regionLimit: Int, id: String? = null, direction: String? = null) {
        messageLimit = regionLimit
        messageId = id
        this.direction = direction
    }

    fun setGetLatest() {
        latest = true
    }

    fun setPrevRegion(regionLimit: Int, regionOffset: Int) {
        membersLimit = regionLimit
        membersOffset = regionOffset
    }

    fun setNextRegion(regionLimit: Int, regionOffset: Int) {
        watchersLimit = regionLimit
        watchersOffset = regionOffset
    }
}
