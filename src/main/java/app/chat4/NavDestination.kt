package app.chat4

/** The type of each level of the ClassChain encoders' descriptor chains. */
class NavDestination
