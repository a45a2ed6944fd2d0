package material

/** The elevation of a surface, handed to [SurfaceLayout]; nothing reads it, so it holds nothing. */
class LayoutElevation
