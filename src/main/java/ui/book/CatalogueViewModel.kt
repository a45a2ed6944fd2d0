package ui.book

import android.content.Context
import androidx.lifecycle.ViewModel
import be.facq.pro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The catalogues screen's model: the screen title and the catalogues shown in the carousel, the
 * general one (green) and the professional one (red), each opening its page on the site.
 */
class CatalogueViewModel(context: Context) : ViewModel() {
    val title: StateFlow<String> =
        MutableStateFlow(context.getString(R.string.FacqPRO_NEW_CATALOGUES_TITLE)).asStateFlow()

    val items: StateFlow<List<CatalogueItem>> = MutableStateFlow(
        listOf(
            CatalogueItem(R.string.FacqPRO_NEW_NAV_CATALOGUES, R.string.FacqPRO_NEW_CATALOGUES_DESCRIPTION, ItemColor.GREEN, "$SITE/catalogues"),
            CatalogueItem(R.string.FacqPRO_NEW_NAV_CATALOGUES_PRO, R.string.FacqPRO_NEW_CATALOGUES_DESCRIPTION, ItemColor.RED, "$SITE/catalogues/pro"),
        )
    ).asStateFlow()

    private companion object {
        /** The public site the catalogue pages live on (the home content links there too). */
        const val SITE = "https://www.store.example"
    }
}
