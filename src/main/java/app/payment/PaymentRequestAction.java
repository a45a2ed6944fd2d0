/*
 * Builds a payment request from a template form state when the callback is invoked. It reads the
 * current item from the item spec and a value from the provider, and hands the updated state and
 * the fixed target to the handler found in the callback holder. The template state is used as a
 * base for copies on every call.
 */
package app.payment;

import items.Item;

import items.TargetItem;

import providers.ValueProvider;

import specs.ItemSpec;

import specs.Alias;

import holders.CallbackHolder;

import app.chat7.RequestHandler;

import functions.ActionCallback;

/**
 * Callback that fills the base form state with the current item's alias and the provider's
 * value and passes it with the target to the request handler.
 */
public final class PaymentRequestAction implements ActionCallback {

    public final CallbackHolder source;

    public final TargetItem target;

    public final PaymentFormState baseConfig;

    public final ItemSpec itemSpec;
    public final ValueProvider provider;

    public PaymentRequestAction(CallbackHolder source, TargetItem target, PaymentFormState baseConfig, ItemSpec itemSpec, ValueProvider provider) {
        this.source = source;
        this.target = target;
        this.baseConfig = baseConfig;
        this.itemSpec = itemSpec;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // The holder's callback must be a RequestHandler; any other type fails this cast when the
        // action runs.
        RequestHandler session = (RequestHandler) source.callback;
        Item item = itemSpec.current();

        // When the spec has no current item, the form is filled with a null alias and the request
        // still goes ahead.
        Alias alias = item != null ? item.alias() : null;

        // The inner copy sets the alias and the outer copy sets the provider's value, so a new
        // state is built on each call.
        PaymentFormState updated = PaymentFormState.copy(PaymentFormState.copy(baseConfig,
                null, false,
                null, alias, 31), null, provider.get(), null, null, 59);

        return session.handle(target, updated);
    }
}
