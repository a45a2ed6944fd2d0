package theming

/**
 * The message composer's recording actions, in the place app/channels/ChatComponentRenderer.kt's
 * composer (D0) takes them; like that composer, app/ui/render/ScreenLayout.kt's renderIndexed hands
 * recording to its audio recording slot and reads no member of it.
 */
class Theme
