package model

/** A value that app/types2/Node.java chains. */
class ModelValue
