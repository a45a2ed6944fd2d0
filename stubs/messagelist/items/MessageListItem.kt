// Stands in for the Stream Chat Compose UI kit's MessageListItemState (not served), one item of the message
// list (a message, a date separator, ...), under the name the tree's message list files use: its list key.
package messagelist.items

interface MessageListItem {
    val key: String
}
