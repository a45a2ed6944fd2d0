package model

/** Marks a model decoded from a backend answer. */
interface DataModel
