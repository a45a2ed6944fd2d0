/*
 * Reads the login view model's text fields on demand: caseIndex 0, 1 or 2 returns that single
 * field, and any other index returns a three-element list in field order.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class SummaryTextProvider implements Function0 {
    public final int caseIndex;
    public final LoginViewModel viewModel;

    public SummaryTextProvider(LoginViewModel loginViewModel, int caseIndex) {
        this.viewModel = loginViewModel;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return (String)viewModel.firstField.getValue();
            case 1: return (String)viewModel.secondField.getValue();
            case 2: return (String)viewModel.thirdField.getValue();
            // Reading all three in one call lets a snapshot observer record every field, so a
            // change to any of them is picked up.
            default: String[] textFields = new String[3];
                LoginViewModel model = viewModel;
                textFields[0] = (String)model.firstField.getValue();
                textFields[1] = (String)model.secondField.getValue();
                textFields[2] = (String)model.thirdField.getValue();

                return CollectionsKt.listOf(textFields);
        }
    }
}
