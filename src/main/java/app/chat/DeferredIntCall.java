package app.chat;

import app.chat4.IntResolver;

import extras.ExtraData;
import functions.ActionCallback;

public final class DeferredIntCall implements ActionCallback {
    public final int kind;
    public final String first;
    public final String second;
    public final ExtraData extra;

    public DeferredIntCall(String first, String second, ExtraData extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int val;
        switch (this.kind) {
            case 0:
                String second = this.second;
                ExtraData extra = this.extra;
                val = IntResolver.resolve(this.first, second, extra);
                break;
            default:
                String second1 = this.second;
                ExtraData extra1 = this.extra;
                val = IntResolver.resolve(this.first, second1, extra1);
                break;
        }
        return val;
    }
}
