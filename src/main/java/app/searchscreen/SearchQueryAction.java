package app.searchscreen;

import app.chat.ui.RequestBuilder;
import base.Unit;
import functions.ActionCallback;
import viewmodel.ScreenModel;

/**
 * Callback of the search screen. Index 0 builds the public URL for the current route and
 * the connected user; any other index delegates to the view model.
 */
public final class SearchQueryAction implements ActionCallback {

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
                String route = ScreenModel.route();
                String userId = (String) screenState.signer.connectedUidKey.current.getValue();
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
