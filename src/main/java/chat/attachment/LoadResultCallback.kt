package chat.attachment

import o7.h0_2
import o7.l0_2

class LoadResultCallback(
    val onLoadingChange: (Boolean) -> Unit,
    val onError: (h0_2) -> Unit
) : l0_2 {
    /**
     * State 2 reports loading true; every other state reports false.
     */
    override fun i(playbackState: Int) {
        val callback = onLoadingChange
        if (playbackState == 2) {
            callback(true)
            return
        }
        callback(false)
    }

    override fun k(error: h0_2) {
        onError(error)
    }
}
