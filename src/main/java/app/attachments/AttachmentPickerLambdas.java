package app.attachments;

public abstract class AttachmentPickerLambdas {
    public static final b3.f_2 composable;

    static {
        AttachmentLambdas lambdas = AttachmentLambdas.PICKER;
        // The key is passed unchanged. The buttons holder uses a different value.
        composable = new b3.f_2(lambdas, false, -1628000097);
    }
}
