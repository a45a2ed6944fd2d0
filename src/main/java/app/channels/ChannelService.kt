package app.channels

import android.content.Context

/** The app-wide service that Koin registers as ChannelManager, built on the application context. */
class ChannelService(val context: Context)
