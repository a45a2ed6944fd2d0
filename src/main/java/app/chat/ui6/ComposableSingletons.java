package app.chat.ui6;

/**
 * Each holder is built once when the class loads and is shared by every use of these fields.
 */
public abstract class ComposableSingletons {
    public static final b3.f_2 inputLambda;
    public static final b3.f_2 outputLambda;

    static {
        LambdaHolder first = LambdaHolder.first;
        new b3.f_2(first, false, -44043384);
        LambdaHolder second = LambdaHolder.second;
        inputLambda = new b3.f_2(second, false, 658159279);
        LambdaHolder third = LambdaHolder.third;
        outputLambda = new b3.f_2(third, false, 53755575);
    }
}
