// Stands in for the Stream Chat Compose UI kit's MessagesLazyListState (not served), the message list's
// scroll state, under the name the tree's message list content (messagelist/MessageListContent2.kt) keeps it by;
// that file reads none of its members.
package messagelist

class ItemList
