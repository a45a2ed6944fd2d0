/*
 * Two helpers: one resolves a path when followSymlinks is set, and one builds a Config from a
 * builder lambda.
 */
package app.chat.support

import app.config.Config
import app.config.ConfigBuilder
import app.chat4.kd_2

@Suppress("NAME_SHADOWING")
fun resolveRealPath(path: oc.q_2, followSymlinks: Boolean): oc.q_2 {
    var path = path
    if (followSymlinks) {
        val metadata = path.k0()
        if (metadata.C(0L, rc.f_2.b) || metadata.C(0L, rc.f_2.a)) {
            return kd_2.b(
                j30.b_2.c(sc.a_2(path.k0())),
                path.fileSystem
            )
        }
    }
    return path
}

/**
 * The lambda runs on a fresh builder, and isBuilt is set before Config reads the builder.
 */
fun createConfig(changeOptions: ConfigBuilder.() -> Unit): Config {
    val configBuilder = ConfigBuilder().apply(changeOptions)
    configBuilder.isBuilt = true
    return Config(configBuilder)
}
