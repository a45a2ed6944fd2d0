/*
 * Resumes a suspended HttpTransport.verifyCertificate call. It records the delivered result, sets
 * the top bit of label and calls verifyCertificate on the owning transport with four null
 * arguments and itself.
 */
package app.network;

import continuation.ContinuationImpl;

import java.security.cert.Certificate;

import tls.TrustAnchors;

public final class TlsContinuation extends ContinuationImpl {
    public TlsConnection L$0;
    public Certificate L$1;
    public TrustAnchors L$2;
    public Handshake L$3;
    public byte[] L$4;
    public Object result;
    public int label;
    public final HttpTransport this$0;

    public TlsContinuation(HttpTransport httpTransport, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = httpTransport;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the top bit set, label 3 becomes 0x80000003 and its low bits still read 3.
        label |= 0x80000000;
        return this$0.verifyCertificate(null, null, null, null, this);
    }
}
