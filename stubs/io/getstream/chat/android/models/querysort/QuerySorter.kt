// Stands in for the Stream Chat SDK's QuerySorter (not served here): the sort of a query, the type
// chat/QueryChannelsSpec.kt names; the chat server stand-in sorts nothing.
package io.getstream.chat.android.models.querysort

interface QuerySorter<T : Any>
