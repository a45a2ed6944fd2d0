package ht

/** The state app/network/interceptor/StateSource.kt hands out; no file reads a member of it. */
class i_2
