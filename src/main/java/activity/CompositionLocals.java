package activity;

public abstract class CompositionLocals {
    /**
     * Created once at class load; every reader shares this key.
     */
    public static final t2.b0_2 LocalTextStyle = new t2.b0_2(
            new b20.a1_2(13)
    );
}
