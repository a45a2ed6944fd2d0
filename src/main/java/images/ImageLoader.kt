package images

import android.content.Context

/**
 * Reads the device's images and files for the attachments picker, through [context]'s content
 * resolver; app/chat/flow2/ProviderFactory.java builds one for app/chat/flow2/ChannelStateViewModel.kt.
 */
class ImageLoader(val context: Context)
