// Stands in for the Stream Chat SDK's ReactionSorting (not served): the order a message's reaction
// groups are shown in.
package io.getstream.chat.android.models

fun interface ReactionSorting : Comparator<ReactionGroup>
