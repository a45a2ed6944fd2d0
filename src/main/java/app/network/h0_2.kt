package app.network

/** A record that app/crypto/CipherOps encrypts and decrypts. */
class h0_2
