package screenargs

import navigation.NavArgs

/** The arguments of a full screen shown outside the tabs, such as the language choice. */
interface ScreenArgs : NavArgs
