package g1

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.models.User
import theme.LocalAvatarRenderer
import theme.LocalShapes
import theme.LocalTextStyles
import users.initials

/**
 * The items of app/chat4/MemberListSection.kt's member row (its kind 27, the one the file builds):
 * each member's avatar with the name under it. currentUser is the signed-in user the row is shown to.
 */
class d3_2(
  @JvmField val kind: Int,
  @JvmField val members: List<User>,
  @JvmField val currentUser: User?,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.items(members) { member ->
      Column(Modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        LocalAvatarRenderer.current.Avatar(
          DpOffset(0.dp, 0.dp),
          Modifier.size(60.dp),
          member.image,
          member.initials(),
          null,
          LocalShapes.current.avatar,
          member.name,
          LocalTextStyles.current.avatarInitials,
        )
        Text(member.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
      }
    }
  }
}
