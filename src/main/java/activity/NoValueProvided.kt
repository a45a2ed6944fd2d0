package activity

/**
 * The default of a static CompositionLocal with no default value (CompositionLocals,
 * CompositionLocalsB): reading the local where no provider gave it a value fails, naming it.
 */
class NoValueProvided(private val name: String) : () -> Nothing {
  override fun invoke(): Nothing = error("CompositionLocal $name not present: no value provided")
}
