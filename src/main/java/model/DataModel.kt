package model

/** What the backend's answers decode to in the data layer. */
interface DataModel
