/*
 * Composes the login screen body: a full-width, padded column holding a two-tab row and a pager
 * that share one PageState. invoke either builds or reuses the column's layout node, then writes
 * its measure policy, locals, key hash and modifier. It then emits the tabs and the pager, whose
 * page content is a PagerContent built from the captured text fields, buttons, callbacks and
 * enabled flag. When the composer reports nothing to do, the whole group is skipped.
 */
package app.ui.components;

import be.facq.pro.R;

import functions.ActionCallback;
import functions.Function2;

import immutable.FrozenList;
import immutable.PersistentLists;

import app.ui.components2.TextFieldInteraction;
import app.ui.components2.UiComponentsKt;

import lambdas.LambdaFactory;

import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.LayoutSpec;
import layout.ModifierFactory;
import layout.PaddingModifiers;

import listutil.Lists;

import paging.PageState;

import runtime.Composables;
import runtime.Composer;
import runtime.CompositionLocalMap;

import screens.Pagers;
import screens.StringResources;

import uimodifiers.Alignments;
import uimodifiers.BoxKt;
import uimodifiers.EmptyModifier;
import uimodifiers.Modifier2;

import uinodes.NodeConstructor;
import uinodes.NodeFactory;
import uinodes.NodeSetters;

import units.Unit;

public final class LoginScreenContent implements Function2 {
    public final LayoutSpec modifier;

    public final TextFieldInteraction firstField;
    public final TextFieldInteraction secondField;
    public final TextFieldInteraction thirdField;

    public final ButtonInteraction firstButton;
    public final ButtonInteraction secondButton;
    public final ButtonInteraction thirdButton;

    public final ActionCallback firstCallback;

    public final ActionCallback secondCallback;
    public final ActionCallback thirdCallback;

    public final PageState layout;

    public final boolean enabled;

    /**
     * Each parameter fills the field it is assigned to. For instance, loadingStatus becomes
     * secondButton, state becomes thirdButton and bool becomes thirdCallback.
     */
    public LoginScreenContent(final LayoutSpec apparatus, final PageState factory, final TextFieldInteraction field, final TextFieldInteraction field1, final TextFieldInteraction field2, final ButtonInteraction selectedField, final ButtonInteraction loadingStatus, final ActionCallback userAttributeController, final ButtonInteraction state, final ActionCallback keyboardController, final boolean autofillEligible, final ActionCallback bool) {
        this.modifier = apparatus;
        this.layout = factory;
        this.firstField = field;
        this.secondField = field1;
        this.thirdField = field2;
        this.firstButton = selectedField;
        this.secondButton = loadingStatus;
        this.firstCallback = userAttributeController;
        this.thirdButton = state;
        this.secondCallback = keyboardController;
        this.enabled = autofillEligible;
        this.thirdCallback = bool;
    }

    @Override
    public final Object invoke(final Object that, final Object o2) {
        final Composer composer2 = (Composer) that;
        final int i2 = ((Integer) o2).intValue();

        // The low bits of the changed flags feed the skip check. With i2 = 2, (i2 & 3) != 2 is
        // false and i2 & 1 is 0; any other low-bit pattern passes true as the second argument.
        if (composer2.shouldExecute(i2 & 0x1, (i2 & 0x3) != 2)) {
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The width fills the parent fully (fraction 1.0) before the padding from modifier is
            // applied.
            final Modifier2 paddedModifier = PaddingModifiers.padding(ModifierFactory.fillWidth(emptyModifier, 1.0f), this.modifier);
            // Children stack from the top and align to the start edge.
            final ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composer2, 0);
            final int hash = Long.hashCode(composer2.compoundKeyHash);
            final CompositionLocalMap currentCompositionLocalMap = composer2.currentLocals();
            final Modifier2 rememberedValue = BoxKt.materialize(paddedModifier, composer2);
            NodeFactory.INSTANCE.getClass();
            final NodeConstructor constructor = NodeSetters.constructor;
            // startNode must be matched by endNode below. In between, the node is created when the
            // composer is inserting and reused otherwise.
            composer2.startNode();

            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }

            // These writes need the node from createNode or useNode to be current, so they come
            // after that branch.
            Composables.update(columnPolicy, NodeSetters.setMeasurePolicy, composer2);
            Composables.update(currentCompositionLocalMap, NodeSetters.setLocals, composer2);
            Composables.updateHash(composer2, hash, NodeSetters.setKeyHash);
            Composables.applyDefaults(composer2, NodeSetters.defaultsHook);
            Composables.update(rememberedValue, NodeSetters.setModifier, composer2);

            // Tab titles come from string resources, the log-in title first and the create-account
            // title second.
            final String[] titles = {StringResources.string(R.string.FacqPRO_NEW_COMMON_LOG_IN, composer2), StringResources.string(R.string.FacqPRO_NEW_LOGIN_CREATE_ACCOUNT, composer2)};

            // The titles go into an immutable list built from the empty persistent list, keeping
            // their order.
            final FrozenList tabProvider$1 = PersistentLists.EMPTY.addAll(Lists.listOf(titles));

            final PageState pageState = this.layout;
            // tabRow and the pager below get the same pageState, which ties both to one page
            // state.
            UiComponentsKt.tabRow(pageState, tabProvider$1, null, composer2, 0);

            Pagers.pager(pageState, ModifierFactory.fillWidth(emptyModifier, 1.0f),
            null, null, 0.0f, null, null, false, null, null, null,
            LambdaFactory.create(1568741248, new PagerContent(
            this.firstField, this.secondField, this.thirdField,
            this.firstButton, this.secondButton, this.firstCallback, this.thirdButton, this.secondCallback, this.enabled, this.thirdCallback), composer2), composer2, 48, 24576, 16380);

            composer2.endNode(true);
        } else {
            // Skipping keeps the composer's position consistent without emitting the column again.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
