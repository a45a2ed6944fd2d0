/*
 * Decides whether the current mention input should start a suggestion search. The search runs in
 * viewModel.scope on Constants.defaultSchedule, and this function does not wait for it.
 */
package chat.mentions

import app.events.Constants
import kotlinx.coroutines.launch
import messages.MentionOrigin

suspend fun mentionSuggestionsCoroutine(viewModel: MentionViewModel, mode: Int) {
 when(mode) {
      0->{
          val inputState = viewModel.inputState.value
          // Input that came from picking a mention clears the suggestions instead of searching again
          if (inputState.origin == MentionOrigin.SELECTION) {
            viewModel.logger.verbose(
                "[handleMentionSuggestions] rejected (messageInput came from mention selection)"
            )
            viewModel.suggestions.value = emptyList()
            return
          }
          val term = inputState.text
          val defaultSchedule = Constants.defaultSchedule
          // The term is read before the launch, so the fetch uses the text seen here even if the
          // input changes afterwards.
          viewModel.scope.launch(defaultSchedule) { viewModel.fetchMentionSuggestions(term) }
      }
      else-> {
          // Any non-zero mode starts mode 0 and viewModelCoroutine mode 4 as separate coroutines,
          // so neither waits for the other.
          viewModel.scope.launch { mentionSuggestionsCoroutine(viewModel, 0) }
          viewModel.scope.launch { viewModelCoroutine(viewModel, 4) }
        }
    }
}
