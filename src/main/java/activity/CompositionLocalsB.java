package activity;

public abstract class CompositionLocalsB {

    /**
     * Created once at class load; every reader shares this key.
     */
    public static final t2.b0_2 LocalValue = new t2.b0_2(new a2.m_2(20));

}
