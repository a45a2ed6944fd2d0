// Stands in for the Stream Chat SDK's User.initials extension (not served), under the name the tree's
// avatars (app/chat4/UserListKt.kt, g1/d3_2.kt) call it by.
package users

import io.getstream.chat.android.models.User

/** The user's initials for an avatar without image: the first letters of the first two words of the name (or of the id). */
fun User.initials(): String =
  name.ifBlank { id }.trim().split(' ').filter { it.isNotEmpty() }.take(2)
    .joinToString("") { it.first().uppercase() }
