/*
 * Adapts an HttpClient to CoroutineRunner by returning the held client from getCoroutineContext.
 */
package app.signin2;

import app.coroutines.CoroutineRunner;

import io.ktor.client.HttpClient;

public final class ClientHolder implements CoroutineRunner {
   public final HttpClient client;

   public ClientHolder(HttpClient client) {
      this.client = client;
   }

   @Override
   public final HttpClient getCoroutineContext() {
      return this.client;
   }
}
