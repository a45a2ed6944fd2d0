/*
 * Builds the catalogue screen, a command suggestion popup and a reflective lookup of a WebView
 * provider factory. The catalogue path reads the view model's title and items as Compose state. It
 * turns each item into a UIBook with three localized names, a colour and a file name. It then
 * hands the list to a banner that shows the books in a horizontally snapping row under a scrolling
 * heading. The suggestion popup wraps a lazy command list under a fixed header row and passes the
 * item renderer down unchanged, while the factory lookup is plain reflection sharing no state with
 * the composables.
 */
package app.chat4

import android.os.Build
import android.webkit.WebView
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.scaffold.renderTopBar
import app.scaffold.MainScaffoldScope
import app.theme.AppColors
import app.theme.AppDimens
import common.TrackScreen
import app.topbar.TopBarConfig
import app.topbar.getLocalizedString
import be.facq.pro.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import ui.book.CatalogueItem
import ui.book.CatalogueViewModel
import ui.book.ItemColor
import ui.book.UIBook
import androidx.navigation.NavHostController
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Locale

/**
 * Each catalogue item becomes a UIBook whose name follows the device language, with the French and
 * Dutch names filled in as subtitle and localName.
 */
@Composable
fun MainScaffoldScope.CatalogueScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: CatalogueViewModel = koinViewModel(),
) {
    // Context is needed only to resolve the French and Dutch strings through getLocalizedString;
    // stringResource covers the device language.
    val context = LocalContext.current
    val title = viewModel.title.collectAsState()
    // The title goes in as a lambda, so whoever calls it reads the latest collected value rather
    // than the one seen at this composition.
    TrackScreen({ title.value }, "_cata", null)
    val items = viewModel.items.collectAsState()
    // The mapping is not remembered, so it reruns, resource lookups included, on every
    // recomposition of this screen; an empty item list simply gives an empty banner row.
    val mapped = items.value.map { item: CatalogueItem ->
        val titleRes = item.titleRes
        val color = item.color
        val name = stringResource(titleRes)
        // The catalogue name is needed in both Belgian languages
        val subtitle = getLocalizedString(context, titleRes, Locale("fr", "BE"))
        val localName = getLocalizedString(context, titleRes, Locale("nl", "BE"))
        val desc = stringResource(item.descriptionRes)
        // Neither when expression has an else branch, so a new ItemColor case must get both a
        // background and a file name here before this compiles.
        val background = when (color) {
            ItemColor.GREEN -> AppColors.green
            ItemColor.RED -> AppColors.red
        }
        val link = item.link
        val fileName = when (color) {
            ItemColor.GREEN -> "_cata_green"
            ItemColor.RED -> "_cata_red"
        }
        // Arguments are positional: device-language name, French name, Dutch name, description,
        // background, link, file name.
        UIBook(name, subtitle, localName, desc, background, link, fileName)
    }
    // The click lambda reads title.value when it runs, so openCatalogue gets the title current at
    // click time, not at composition.
    NewCataloguesBanner(mapped.toImmutableList(), modifier) { book, position ->
        openCatalogue(book, position, title.value)
    }
}

/**
 * Lays out a fixed top bar over a vertically scrolling area holding a heading, a description and a
 * horizontal row of catalogue cards; onAction is not called here and only reaches each card.
 */
@Composable
fun NewCataloguesBanner(
    items: ImmutableList<UIBook>,
    modifier: Modifier,
    onAction: (Any?, Any?) -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        renderTopBar(TopBarConfig({}))
        // Only this inner column scrolls, so the top bar above it stays in place; the LazyRow
        // inside scrolls on the other axis, which nested vertical scrolling allows.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            val title = stringResource(R.string.FacqPRO_NEW_CATALOGUES_TITLE)
            val spacing = AppDimens.spacing
            // The heading alone gets a fixed 40 dp top gap; the description and the row use the
            // theme spacing.
            SectionTitle(Modifier.padding(top = 40.dp).padding(horizontal = spacing), title)
            val description = stringResource(R.string.FacqPRO_NEW_CATALOGUES_DESCRIPTION)
            SectionDescription(Modifier.padding(top = spacing).padding(horizontal = spacing), description)
            // One state drives both the row and its snap fling, so a fling settles on an item of
            // this same list.
            val listState = rememberLazyListState()
            LazyRow(
                modifier = Modifier.padding(top = spacing).wrapContentHeight().fillMaxWidth(),
                state = listState,
                flingBehavior = rememberSnapFlingBehavior(listState),
            ) {
                items(items) { book -> CatalogueCard(book, onAction) }
            }
        }
    }
}

/**
 * Shows commands in a centred lazy column; by default each entry is a CommandItem wired to
 * onCommand, and a custom content lambda replaces that, so onCommand then matters only if that
 * lambda uses it.
 */
@Composable
fun CommandList(
    list: List<Any?>,
    onCommand: (Any?) -> Unit = {},
    content: @Composable (Any?) -> Unit = { command -> CommandItem(command, onCommand) },
) {
    LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        items(list) { command -> content(command) }
    }
}

/**
 * Wraps CommandList in a popup that fills the width, is capped at the theme's maximum list height
 * and carries a test tag; onCommand and content are forwarded to the list unchanged.
 */
@Composable
fun SuggestionList(
    modifier: Modifier = Modifier,
    commands: List<Any?>,
    onCommand: (Any?) -> Unit,
    content: @Composable (Any?) -> Unit = { command -> CommandItem(command, onCommand) },
) {
    val dimens = ChatTheme.dimens
    SuggestionPopup(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = dimens.suggestionListMaxHeight)
            .padding(dimens.suggestionListPadding)
            .testTag("Stream_SuggestionList"),
        headerContent = { InstantCommandsHeader() },
        content = { CommandList(commands, onCommand, content) },
    )
}

@Composable
fun InstantCommandsHeader(modifier: Modifier = Modifier) {
    // Merging descendants makes the icon and the label a single accessibility node.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the label text beside it already names the section.
        Icon(
            painter = painterResource(R.drawable.stream_compose_ic_command),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(24.dp)
                .testTag("Stream_SuggestionListTitle"),
            tint = ChatTheme.colors.primaryAccent,
        )
        // Limited to one line so the label stays within the fixed 40 dp row.
        Text(
            text = stringResource(R.string.stream_compose_message_composer_instant_commands),
            color = ChatTheme.colors.textLowEmphasis,
            maxLines = 1,
            style = ChatTheme.typography.bodyBold,
        )
    }
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
)
/**
 * Returns an InvocationHandler produced by a static factory method of a class loaded through the
 * WebView provider's class loader.
 */
fun createProviderFactory(): InvocationHandler {
    // From API 28 the loader comes straight from WebView.getWebViewClassLoader; earlier versions
    // take it from the object returned by the non-public static getFactory, reached by reflection.
    val classLoader = if (Build.VERSION.SDK_INT >= 28) {
        WebView.getWebViewClassLoader()
    } else {
        // Failures in this block come out wrapped in RuntimeException, not as the checked types
        // listed in @Throws; those can still come from the lookup after it.
        val factory = try {
            val method = WebView::class.java.getDeclaredMethod("getFactory")
            method.isAccessible = true
            // The receiver is null because getFactory is static.
            method.invoke(null)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        factory.javaClass.classLoader
    }
    // Passing false loads the class without running its static initializer; ClassNotFoundException
    // propagates if the loader lacks it.
    val clazz = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader)
    val method = clazz.getDeclaredMethod("createWebViewProviderFactory")
    // The static method is invoked with a null receiver, and a result that is not an
    // InvocationHandler raises ClassCastException.
    return method.invoke(null) as InvocationHandler
}
