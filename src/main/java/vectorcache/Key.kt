/*
 * Cache key whose data-class equality combines a theme and an id.
 */
package vectorcache

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)
