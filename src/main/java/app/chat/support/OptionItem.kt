/*
 * Renders an option's icon as an image and lazily resolves the SLF4J MDC adapter. The adapter
 * comes from the logging provider on first access and is cached in cachedMdcAdapter for later
 * reads.
 */
package app.chat.support

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.options.Option
import org.slf4j.LoggerFactory
import org.slf4j.helpers.NOPMDCAdapter
import org.slf4j.helpers.Reporter
import org.slf4j.helpers.SubstituteServiceProvider
import org.slf4j.spi.MDCAdapter

@Composable
fun OptionItem(option: Option, modifier: Modifier) {
    Image(
        painter = option.icon,
        contentDescription = null,
        modifier = modifier,
    )
}

var cachedMdcAdapter: MDCAdapter? = null

// Resolved once from the logging provider, then reused
val mdcAdapter: MDCAdapter?
    get() {
        // Resolution runs only while the cache is null. A provider adapter that is itself null is
        // stored as null, so a later read resolves it again.
        if (cachedMdcAdapter == null) {
            val provider = LoggerFactory.getProvider()
            val resolvedAdapter = if (provider != null) {
                val adapter = provider.getMDCAdapter()
                // A substitute provider's adapter is still returned and cached. Only debug
                // messages are logged for it.
                if (provider is SubstituteServiceProvider) {
                    Reporter.debug("Temporary mdcAdapter given by SubstituteServiceProvider.")
                    Reporter.debug("This mdcAdapter will be replaced after backend initialization has completed.")
                }
                adapter
            } else {
                // With no provider, errors are reported and a no-operation adapter is used
                // instead.
                Reporter.error("Failed to find provider.")
                Reporter.error("Defaulting to no-operation MDCAdapter implementation.")
                NOPMDCAdapter()
            }
            cachedMdcAdapter = resolvedAdapter
        }
        return cachedMdcAdapter
    }
