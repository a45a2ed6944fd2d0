package app.chat7

/** Holds an action (a Function0) that app/threadlocal/LazyThreadLocal.java runs for each thread's first value. */
class ActionHolder(@JvmField val action: Any)
