/*
 * An onboarding screen in Compose: a footer column holds a skip button, a pager of slides with a
 * step indicator and an optional message, and a next button. The footer creates the pager state
 * and passes it down, so the next button and the indicator read the same current page. Onboarding
 * ends either through skip or through next on the last page, and both call one callback. The route
 * wires that callback to the view model's next step, followed by navigating up.
 */
@file:JvmName("OnboardingScreens")
package app.chat.support

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import be.facq.pro.R
import widgets.FormattedText
import buttons.PrimaryButton
import components.SkipButton
import app.theme.AppColors
import app.theme.AppDimens
import app.dispatch5.StepIndicator
import io.getstream.chat.android.client.api.models.UploadFileResponse
import io.getstream.chat.android.models.UploadedFile
import kotlinx.coroutines.launch
import app.dispatch5.SlideItem
import model.OnboardingState
import app.scaffold.MainScaffoldScope
import onboarding.OnboardingViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun UploadedFilesContent(state: OnboardingState, pagerState: PagerState) {
    val density = LocalDensity.current
    // Height of the error text, measured once it is laid out
    val errorHeight = remember { mutableStateOf(20.dp) }
    val spacing = AppDimens.spacing
    Box(
        modifier = Modifier
            .padding(bottom = spacing)
            .wrapContentHeight(),
    ) {
        // Every slide reserves bottom space equal to the measured message height, which is 20dp
        // until the message is first laid out; the aspect ratio sets the pager's height from its
        // width.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .aspectRatio(0.7785714f)
                .clip(RoundedCornerShape(16.dp)),
        ) { page ->
            SlideItem(slide = state.pages[page], bottomPadding = errorHeight.value)
        }
        StepIndicator(
            count = state.pages.size,
            currentPage = pagerState.currentPage,
            activeColor = AppColors.primary,
            inactiveColor = AppColors.neutral,
            modifier = Modifier
                .padding(spacing)
                .align(Alignment.BottomCenter),
        )
        // A blank message counts as absent, so no text is drawn and the height is not remeasured.
        val message = state.message.takeUnless { it.isBlank() }
        if (message != null) {
            FormattedText(
                text = message,
                modifier = Modifier
                    .padding(start = spacing, top = spacing, end = spacing)
                    .onGloballyPositioned { coordinates ->
                        errorHeight.value = with(density) { coordinates.size.height.toDp() }
                    },
            )
        }
    }
}

@Composable
internal fun MainScaffoldScope.OnboardingRoute(navController: NavHostController) {
    // An enabled handler with an empty callback consumes the system back press, so back does
    // nothing on this screen.
    BackHandler(
        enabled = true,
        onBack = {},
    )
    val onboardingViewModel: OnboardingViewModel = koinViewModel()
    val state = onboardingViewModel.uiState.content
    // The callback is remembered per view model and controller, so recomposition keeps the same
    // lambda; it advances the view model before leaving the screen.
    OnboardingFooter(
        state = state,
        onNext = remember(onboardingViewModel, navController) {
            {
                onboardingViewModel.onNextStep()
                navController.navigateUp()
            }
        },
    )
}

@Composable
fun OnboardingFooter(state: OnboardingState, onNext: () -> Unit) {
    val spacing = AppDimens.spacing
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = spacing)
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp)),
    ) {
        // Skip ends onboarding at once, through the same callback used when finishing the last
        // page.
        SkipButton(
            modifier = Modifier
                .padding(start = spacing, top = spacing, end = spacing)
                .align(Alignment.End),
            onClick = onNext,
            isLoading = false,
        )
        val coroutineScope = rememberCoroutineScope()
        // The page count is read from state through a lambda, so it follows changes to the page
        // list.
        val pagerState = rememberPagerState(
            pageCount = {
                state.pages.size
            },
        )
        UploadedFilesContent(state = state, pagerState = pagerState)
        PrimaryButton(
            text = stringResource(id = R.string.FacqPRO_NEW_ONBOARDING_NEXT),
            onClick = {
                coroutineScope.launch {
                    // With 3 pages, pages 0 and 1 scroll one page forward; on page 2 the check 2 <
                    // 2 fails and onNext runs.
                    if (pagerState.currentPage < pagerState.pageCount - 1) {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    } else {
                        onNext()
                    }
                }
            },
            modifier = Modifier.padding(bottom = spacing),
        )
    }
}

fun UploadFileResponse.toUploadedFile(): UploadedFile {
    // Copies the response's file and thumbnail URL into the chat model.
    return UploadedFile(file, thumbUrl)
}
