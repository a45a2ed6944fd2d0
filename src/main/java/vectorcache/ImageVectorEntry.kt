/*
 * Pairs a cached vector image with an Int of configuration flags.
 */
package vectorcache

import vector.VectorImage

data class ImageVectorEntry(val imageVector: VectorImage, val configFlags: Int)
