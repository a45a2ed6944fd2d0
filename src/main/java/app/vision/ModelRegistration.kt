package app.vision

/**
 * A remote-model manager registration (ML Kit's RemoteModelManagerRegistration): the key
 * ComponentRegistrar asks the component container for; the app registers none.
 */
class ModelRegistration
