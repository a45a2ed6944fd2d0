package app.signin2;

import app.network.interceptor.e_2;

/**
 * Every call returns the same client given to the constructor. Nothing is created lazily.
 */
public final class ClientHolder implements gv.c_2 {
   public final e_2 client;

   public ClientHolder(e_2 client) {
      this.client = client;
   }

   @Override
   public final e_2 b() {
      return this.client;
   }
}
