/*
 * Builds paging QueryOptions for a message list: a main region of limit items, optionally set to
 * fetch the latest or anchored at messageId, plus previous and next regions.
 */
package app.chat.query

import paging.AnchorFilter
import paging.PagedQuery
import paging.QueryOptions

class MessageListQuery(private val limit: Int) : PagedQuery() {
    var anchorFilter: AnchorFilter? = null
    private val prevLimit: Int = 30
    private val nextLimit: Int = 30
    var messageId = ""

    override fun buildQueryOptions(fetchLatest: Boolean): QueryOptions {
        val offset = 0
        val queryOptions = QueryOptions()

        queryOptions.setMainRegion(regionLimit = limit)

        if (fetchLatest) {
            // fetches latest elements
            queryOptions.setGetLatest()
        }

        // With an anchor set, setMainRegion is called a second time, adding messageId and the
        // anchor's direction to the plain call above.
        anchorFilter?.let {
            // If anchorFilter exists, get messages starting from the given message id in the anchor's direction
            queryOptions.setMainRegion(regionLimit = limit, id = messageId, direction = it.direction)
        }

        // Previous and next regions are always added, each with limit 30 and offset 0, whatever
        // fetchLatest or the anchor.
        queryOptions.setPrevRegion(regionLimit = prevLimit, regionOffset = offset)
        queryOptions.setNextRegion(regionLimit = nextLimit, regionOffset = offset)

        return queryOptions
    }
}
