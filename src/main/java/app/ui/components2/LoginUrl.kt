package app.ui.components2

/** Whether this URL is the site's sign-in page (see [isLoginUrl]). */
val String.isLoginUrl: Boolean
    get() = isLoginUrl(this)
