/*
 * Builds three ScreenContent wrappers around LambdaHolder's first, second and third instances,
 * each with its own fixed key and false as the second argument. Only the second and third are
 * kept, as inputLambda and outputLambda.
 */
package app.chat.ui6;

public abstract class ComposableSingletons {
    public static final app.compose.lambda.ScreenContent inputLambda;
    public static final app.compose.lambda.ScreenContent outputLambda;

    static {
        LambdaHolder first = LambdaHolder.first;
        new app.compose.lambda.ScreenContent(first, false, -44043384);
        LambdaHolder second = LambdaHolder.second;
        inputLambda = new app.compose.lambda.ScreenContent(second, false, 658159279);
        LambdaHolder third = LambdaHolder.third;
        outputLambda = new app.compose.lambda.ScreenContent(third, false, 53755575);
    }
}
