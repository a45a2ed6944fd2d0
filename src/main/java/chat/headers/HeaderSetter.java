/*
 * Deferred action over a HeaderContext, chosen by an id. Id 0 returns the context's connect URL.
 * Any other id asks the context's RequestBuilder to build a public URL from the current language
 * and the connected user id, then returns Unit.
 */
package chat.headers;

import app.chat.ui.RequestBuilder;

import viewmodels.BaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class HeaderSetter implements Function0 {
    public final int $r8$classId;
    public final HeaderContext this$0;

    public HeaderSetter(HeaderContext headerContext, int i) {
        this.$r8$classId = i;
        this.this$0 = headerContext;
    }

    @Override // ry.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.this$0.getRequest();
            default:
                HeaderContext $this$requestBuilder = this.this$0;
                RequestBuilder session = $this$requestBuilder.session;
                String name = BaseViewModel.currentLanguage();
                // The flow's value is read when invoke runs, so each call uses the id current at
                // that moment.
                String value = (String) $this$requestBuilder.context.getConnectedUidFlow().getValue();
                // A missing id is sent as an empty value.
                session.buildPublicUrl(name, value == null ? "" : value);
                return Unit.INSTANCE;
        }
    }
}
