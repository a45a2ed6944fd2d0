package statevalues

/** A value a screen state holds, which app/ui/components/LazyValueProvider.java requires to be set. */
interface StateValue
