/*
 * One f_2 wrapping CreateChannelIconContent.INSTANCE, built once at class load and shared.
 */
package app.compose;

import app.compose.lambda.f_2;

public abstract class CreateChannelIconLambdas {
    public static final f_2 createChannelIconLambda = new f_2(CreateChannelIconContent.INSTANCE, false, -1668559219);
}
