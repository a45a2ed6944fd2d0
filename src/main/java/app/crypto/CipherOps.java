/*
 * Contract for turning one h0_2 into another, forward by encrypt and back by decrypt, with JCA
 * failures (bad key, algorithm or parameters, padding, block size, short buffer) thrown as checked
 * exceptions to the caller rather than wrapped.
 */
package app.crypto;

import app.network.e0_2;
import app.network.h0_2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public interface CipherOps {
    /**
     * Unlike encrypt, decrypt may also throw e0_2 on top of the JCA exceptions.
     */
    h0_2 decrypt(h0_2 input)
            throws e0_2, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException;

    h0_2 encrypt(h0_2 input)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException;
}
