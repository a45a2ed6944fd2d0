/*
 * Abstract subtype of ChatBase that adds no members of its own.
 */
package messages;

import app.chat4.ChatBase;

public abstract class MessageBase extends ChatBase {

}
