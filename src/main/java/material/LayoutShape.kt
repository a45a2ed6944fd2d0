package material

/** The shape of a surface, handed to [SurfaceLayout]; nothing reads it, so it holds nothing. */
class LayoutShape
