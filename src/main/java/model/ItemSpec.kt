package model

/** The description of a model item that app/types2's queries return and compare. */
interface ItemSpec
