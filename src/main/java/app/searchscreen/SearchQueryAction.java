package app.searchscreen;

import app.chat.ui.RequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import viewmodels.BaseViewModel;

/**
 * Callback of the search screen. Index 0 builds the public URL for the current route and
 * the connected user; any other index delegates to the view model.
 */
public final class SearchQueryAction implements Function0 {

    public final int index;
    public final SearchScreenState viewModel;

    public SearchQueryAction(SearchScreenState viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Index 0 is the only case handled here. Every other index falls through to the view
        // model.
        switch (index) {
            case 0: {
                SearchScreenState screenState = viewModel;
                RequestBuilder builder = screenState.requestBuilder;
                String route = BaseViewModel.currentLanguage();
                String userId = (String) screenState.signer.getConnectedUidFlow().getValue();
                // A missing connected user id becomes an empty string, so buildPublicUrl never
                // receives null for the user.
                builder.buildPublicUrl(route, userId == null ? "" : userId);
                return Unit.INSTANCE;
            }
            default:
                return viewModel.performAction();
        }
    }
}
