/*
 * Turns a pair of untyped arguments into a result, with the operation chosen by the id fixed at
 * construction. Id 0 unwraps the source held in a ChatSourceHolder. Id 1 copies non-empty saved
 * states from a registry map into a mutable map, removing keys whose state is empty. Ids 3 to 7
 * combine maps of messages, users, reads or members. Id 4 derives a MessagesState from a loading
 * flag and a message list. From id 8 upward, p1 is the hl.a_2 mapper and p2 a Stream API response
 * DTO, which is converted to a domain model.
 */
package app.core.handlers

import io.getstream.chat.android.client.api2.model.dto.AttachmentDto
import io.getstream.chat.android.client.api2.model.requests.UpdateMemberPartialResponse
import io.getstream.chat.android.client.api2.model.response.AppSettingsResponse
import io.getstream.chat.android.client.api2.model.response.BlockUserResponse
import io.getstream.chat.android.client.api2.model.response.FlagResponse
import io.getstream.chat.android.client.api2.model.response.MessageResponse
import io.getstream.chat.android.client.api2.model.response.MessagesResponse
import io.getstream.chat.android.client.api2.model.response.PollOptionResponse
import io.getstream.chat.android.client.api2.model.response.PollResponse
import io.getstream.chat.android.client.api2.model.response.PollVoteResponse
import io.getstream.chat.android.client.api2.model.response.QueryMembersResponse
import io.getstream.chat.android.client.api2.model.response.QueryPollVotesResponse
import io.getstream.chat.android.client.api2.model.response.ReactionResponse
import io.getstream.chat.android.models.App
import io.getstream.chat.android.models.AppSettings
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Flag
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.MessagesState
import io.getstream.chat.android.models.PollOption
import io.getstream.chat.android.models.QueryPollVotesResult
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.UserBlock

/**
 * p1 and p2 must have the types that the branch for this id casts to, otherwise invoke throws
 * ClassCastException.
 */
class DomainMapper(
    val id: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Id 0 takes the else branch and returns p2.source.requireSource().
        return if (id != 0) {
            when (id) {
                1 -> {
                    val holder = p2 as e3.e_2
                    // The map in holder.X is changed in place and also becomes the return value.
                    val savedStates = holder.X as MutableMap<Any?, Any?>
                    val registries = holder.Y
                    val keys = registries.b
                    val values = registries.c
                    val metadata = registries.a
                    // lastIndex is the index of the last metadata word that is scanned; with fewer
                    // than two words it is negative and the scan is skipped.
                    val lastIndex = metadata.size - 2
                    // Scans the registry map eight slots per metadata word; a slot byte below 0x80 is occupied.
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // -0x7f7f7f7f7f7f7f80L is the bit pattern 0x8080808080808080
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For group < lastIndex the difference is negative, its inverse
                                // has bit 31 clear, and the result is 8; for group == lastIndex
                                // the inverse is -1, giving 8 - 1 = 7.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((0xffL and slots) < 128L) {
                                        // Each group covers eight slots, so for example group 2,
                                        // slot 3 is index 19.
                                        val index = (group shl 3) + slot
                                        val key = keys[index]
                                        // The entry's current state comes from c(); an empty
                                        // result removes the key so that stale state does not
                                        // remain.
                                        val saved = (values[index] as e3.g_2).c()
                                        if (saved.isEmpty()) {
                                            savedStates.remove(key)
                                        } else {
                                            savedStates[key] = saved
                                        }
                                    }
                                    // Shifting by 8 bits brings the next slot's byte into the low
                                    // byte for the next check.
                                    slots = slots shr 8
                                }
                                // A count of 7 only happens on the last group, so the scan ends
                                // there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // An empty map yields null rather than an empty map.
                    if (savedStates.isEmpty()) null else savedStates
                }

                // Id 2 returns p2 unchanged and ignores p1.
                2 ->
                    p2

                3 -> {
                    xl.a_2.c((p1 as Map<String, Message>).values, p2 as Map<String, User>)
                }

                4 -> {
                    val list = p2 as List<Message>
                    // The loading flag wins over the list, so true with a non-empty list still
                    // gives Loading; false with an empty list gives OfflineNoResults.
                    if (p1 as Boolean) {
                        MessagesState.Loading
                    } else if (list.isEmpty()) {
                        MessagesState.OfflineNoResults
                    } else {
                        MessagesState.Result(list)
                    }
                }

                5 ->
                    ff.o1_2.b((p1 as Map<String, User>).values, p2 as Map<String, User>)

                6 -> {
                    // A null user, a null id, or an id with no read entry all give null.
                    val user = p2 as User?
                    user?.id?.let { it2 ->
                        (p1 as Map<String, ChannelUserRead>)[it2]
                    }
                }

                7 -> {
                    ff.i1_2.c((p1 as Map<String, Member>).values, p2 as Map<String, User>)
                }

                // From here on, p1 is cast to hl.a_2, and each branch picks the mapper method that
                // matches its response type.
                8 -> {
                    (p1 as hl.a_2).p((p2 as PollVoteResponse).vote)
                }

                9 ->
                    (p1 as hl.a_2).l((p2 as PollResponse).poll)

                10 ->
                    (p1 as hl.a_2).m((p2 as ReactionResponse).reaction)

                11 -> {
                    val mapper = p1 as hl.a_2
                    val flag = (p2 as FlagResponse).flag
                    // The arguments are passed by position in the order of Flag's constructor, and
                    // a missing target message id becomes an empty string.
                    Flag(
                        mapper.o(flag.user),
                        flag.target_user?.let { mapper.o(it) },
                        flag.target_message_id ?: "",
                        flag.created_at,
                        flag.created_by_automod,
                        flag.approved_at,
                        flag.updated_at,
                        flag.reviewed_at,
                        flag.approved_at,
                        flag.rejected_at,
                    )
                }

                // Ids 12, 13, 21 to 24 and 27 all map a single MessageResponse through j with a
                // null second argument.
                12 -> {
                    (p1 as hl.a_2).j((p2 as MessageResponse).message, null)
                }

                13 ->
                    (p1 as hl.a_2).j((p2 as MessageResponse).message, null)

                14 -> {
                    // Ids 14, 16 and 17 map every message in the response with the same call used
                    // for single messages.
                    val mapper = p1 as hl.a_2
                    (p2 as MessagesResponse).messages.map { mapper.j(it, null) }
                }

                15 -> {
                    // The cast only checks p1's type; the conversion itself uses the static
                    // hl.a_2.e.
                    p1 as hl.a_2
                    hl.a_2.e(p2 as AttachmentDto)
                }

                16 -> {
                    val mapper = p1 as hl.a_2
                    (p2 as MessagesResponse).messages.map { mapper.j(it, null) }
                }

                17 -> {
                    val mapper = p1 as hl.a_2
                    (p2 as MessagesResponse).messages.map { mapper.j(it, null) }
                }

                18 ->
                    (p1 as hl.a_2).l((p2 as PollResponse).poll)

                19 -> {
                    val mapper = p1 as hl.a_2
                    (p2 as QueryMembersResponse).members.map { mapper.i(it) }
                }

                20 -> {
                    val mapper = p1 as hl.a_2
                    val response = p2 as QueryPollVotesResponse
                    // The next cursor from the response is kept so that the result can drive the
                    // next page request.
                    QueryPollVotesResult(response.votes.map { mapper.p(it) }, response.next)
                }

                21 ->
                    (p1 as hl.a_2).j((p2 as MessageResponse).message, null)

                22 ->
                    (p1 as hl.a_2).j((p2 as MessageResponse).message, null)

                23 -> {
                    (p1 as hl.a_2).j((p2 as MessageResponse).message, null)
                }

                24 -> {
                    (p1 as hl.a_2).j((p2 as MessageResponse).message, null)
                }

                25 -> {
                    p1 as hl.a_2
                    val app = (p2 as AppSettingsResponse).app
                    // Both upload configs go through the same static hl.a_2.c conversion.
                    AppSettings(
                        App(
                            app.name,
                            hl.a_2.c(app.file_upload_config),
                            hl.a_2.c(app.image_upload_config),
                        ),
                    )
                }

                26 -> {
                    (p1 as hl.a_2).i((p2 as UpdateMemberPartialResponse).channel_member)
                }

                27 ->
                    (p1 as hl.a_2).j((p2 as MessageResponse).message, null)

                28 -> {
                    p1 as hl.a_2
                    val response = p2 as BlockUserResponse
                    // The three response fields are copied directly, without going through the
                    // mapper.
                    UserBlock(response.blocked_by_user_id, response.blocked_user_id, response.created_at)
                }

                else -> {
                    // Every id from 29 upward, and any negative id, lands here and is treated as a
                    // PollOptionResponse.
                    p1 as hl.a_2
                    val option = (p2 as PollOptionResponse).poll_option
                    // A null extraData becomes an empty map.
                    PollOption(option.id, option.text, option.extraData ?: emptyMap())
                }
            }
        } else {
            (p2 as ChatSourceHolder).source.requireSource()
        }
    }
}
