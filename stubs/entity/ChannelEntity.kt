// Stands in for the Stream Chat SDK's channel (not served) as its member listener interface (the tree's
// chat/events/MemberEventHandler) takes it, under the name the tree gives it. No file reads its members.
package entity

/** The channel a member or typing event belongs to. */
interface ChannelEntity
