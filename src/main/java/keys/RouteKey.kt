package keys

/** A key of a route table entry; each one is distinct (no two keys are equal). */
class RouteKey
