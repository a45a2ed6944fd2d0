// Stands in for the Stream Chat SDK's QueryChannelsRequest (not served here): the filter and page
// of a channel list query.
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.FilterObject

data class QueryChannelsRequest(val filter: FilterObject, val offset: Int = 0, val limit: Int = 30)
