package app.network

/** The failure app/crypto/CipherOps.decrypt may throw besides the JCE ones. */
class e0_2 : Exception()
