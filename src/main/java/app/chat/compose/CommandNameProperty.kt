/*
 * Property reference that reads Command.name; get casts its receiver to Command, so any other
 * receiver throws ClassCastException.
 */
package app.chat.compose

import io.getstream.chat.android.models.Command

class CommandNameProperty(
	c: Class<*>,
	name: String,
	signature: String,
	flags: Int,
) : kotlin.jvm.internal.PropertyReference1Impl(c, name, signature, flags) {

	override fun get(receiver: Any?): Any? {
		return (receiver as Command).name
	}

	companion object {
		@JvmField
		val INSTANCE = CommandNameProperty(Command::class.java, "name", "getName()Ljava/lang/String;", 0)
	}
}
