package app.attachments;

public abstract class AttachmentButtonsLambdas {
    public static final b3.f_2 composable;

    static {
        AttachmentLambdas lambdas = AttachmentLambdas.BUTTONS;
        // The key is passed unchanged. The picker holder uses a different value.
        composable = new b3.f_2(lambdas, false, 1823419467);
    }
}
