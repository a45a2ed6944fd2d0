package material

/** The state of a surface, handed to [SurfaceLayout]; nothing reads it, so it holds nothing. */
class LayoutState
