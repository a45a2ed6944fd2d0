package material

/** The colours of a surface, handed to [SurfaceLayout]; nothing reads it, so it holds nothing. */
class LayoutColors
