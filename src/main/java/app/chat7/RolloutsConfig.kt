package app.chat7

/** The rollouts subscription's mapper (a RolloutsMapper) and the executor (an Executor) updates are delivered on. */
class RolloutsConfig(@JvmField val mapper: Any, @JvmField val executor: Any)
