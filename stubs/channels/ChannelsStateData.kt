// Stands in for the Stream Chat SDK's channels state (ChannelsStateData, not served), the base of
// the tree's channels/ChannelsState.java and channels/ChannelsStateResult.kt.
package channels

abstract class ChannelsStateData
