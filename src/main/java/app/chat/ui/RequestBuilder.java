package app.chat.ui;

import app.chat.ChatLambda;

import cy.l_2;

import wt.c0_2;
import wt.e0_2;

public final class RequestBuilder {
   public static final RequestBuilderCompanion Companion = new RequestBuilderCompanion();

   public final c0_2 buildRequest(String lang, ry.l_2 configure) {
      c0_2 builder = new c0_2();
      builder.g(e0_2.r0);
      builder.a = "extranet.store.example";
      builder.j.r0("lang", lang);
      // configure runs after host and lang are set, so it can add to them or override them.
      configure.invoke(builder);
      return builder;
   }

   public final String buildExtranetUrl(String lang, String path) {
      ChatLambda lambda = new ChatLambda(13);
      // Differs from buildPublicUrl only in the ChatLambda kind, 13 here and 14 there.
      return this.buildRequest(lang, new SwitchFunction(2, path, lambda)).c();
   }

   public final String buildLocationUrl(l_2 location, ry.l_2 configure) {
      c0_2 builder = new c0_2();
      builder.g(e0_2.r0);
      builder.a = "store.example";
      // Latitude and longitude are added only when a location is given. X and Y are cast to
      // String, so other types throw.
      if (location != null) {
         builder.j.r0("latitude", (String)location.X);
         builder.j.r0("longitude", (String)location.Y);
      }

      configure.invoke(builder);
      return builder.c();
   }

   public final String buildPublicUrl(String lang, String path) {
      ChatLambda lambda = new ChatLambda(14);
      return this.buildRequest(lang, new SwitchFunction(2, path, lambda)).c();
   }
}
