package app.cards

/** A page of cards as the backend gives it: its [items] (app/dispatch5/DispatchingContinuation.kt keeps them, null when empty). */
data class CardsPage(val items: List<Any?>)
