package app.chat.ui;

import app.chat.ChatLambda;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLProtocol;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RequestBuilder {
   public static final RequestBuilderCompanion Companion = new RequestBuilderCompanion();

   public final URLBuilder buildRequest(String lang, Function1 configure) {
      URLBuilder builder = new URLBuilder();
      builder.setProtocol(URLProtocol.Companion.getHTTPS());
      builder.setHost("extranet.store.example");
      builder.getEncodedParameters().append("lang", lang);
      // configure runs after host and lang are set, so it can add to them or override them.
      configure.invoke(builder);
      return builder;
   }

   public final String buildExtranetUrl(String lang, String path) {
      ChatLambda lambda = new ChatLambda(13);
      // Differs from buildPublicUrl only in the ChatLambda kind, 13 here and 14 there.
      return this.buildRequest(lang, new SwitchFunction(2, path, lambda)).buildString();
   }

   public final String buildLocationUrl(Pair location, Function1 configure) {
      URLBuilder builder = new URLBuilder();
      builder.setProtocol(URLProtocol.Companion.getHTTPS());
      builder.setHost("store.example");
      // Latitude and longitude are added only when a location is given. X and Y are cast to
      // String, so other types throw.
      if (location != null) {
         builder.getEncodedParameters().append("latitude", (String)location.getFirst());
         builder.getEncodedParameters().append("longitude", (String)location.getSecond());
      }

      configure.invoke(builder);
      return builder.buildString();
   }

   public final String buildPublicUrl(String lang, String path) {
      ChatLambda lambda = new ChatLambda(14);
      return this.buildRequest(lang, new SwitchFunction(2, path, lambda)).buildString();
   }
}
