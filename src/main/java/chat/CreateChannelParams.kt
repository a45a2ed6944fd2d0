/*
 * Holds channel members and extra data; memberIds is computed once, at construction, from each
 * member's userId.
 */
package chat

import io.getstream.chat.android.models.MemberData

public data class CreateChannelParams(public val members: ArrayList<MemberData>, public val extraData: Map<String, Any>) {
    public val memberIds: List<String> = members.map(MemberData::userId)
}
