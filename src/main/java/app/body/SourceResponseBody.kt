/*
 * Writes the wrapped source either into a sink supplied by the caller or into one built from
 * fileSystem.G(path, false).
 */
package app.body

import j30.b_2
import j30.c0_2
import j30.h_2
import j30.j
import j30.o_2

data class SourceResponseBody(
  private val source: j,
) : ResponseBodyWriter {
  override suspend fun writeTo(sink: h_2) {
    source.n0(sink)
  }

  override fun readFrom(
    fileSystem: o_2,
    path: c0_2,
    response: Response,
  ) {
    // use closes that sink afterwards, even when writing throws.
    b_2.b(fileSystem.G(path, false)).use { sink ->
      source.n0(sink)
    }
  }

  override fun close() {
    source.close()
  }
}
