package androidx.lifecycle;

public final class l_2 implements la.b_2 {

}
