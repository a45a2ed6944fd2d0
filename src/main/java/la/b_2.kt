package la

/** A marker type with no members (androidx/lifecycle/l_2.java is one). */
interface b_2
