package registry

/** The type of bootstrap/Bootstrap's registry field, which nothing sets yet. */
class Registry
