package screens

/** A route type; channels2/WindowHostView.java extends it without adding members. */
open class NavRoute
