/*
 * Builds backend URL strings with Ktor's URLBuilder. buildRequest starts from backendUrl for the
 * extranet host, appends lang, then applies the caller's configure step. Every builder except
 * buildLocationUrl goes through buildRequest. withSession wraps a configure step so that uid,
 * appname and osname are appended before it runs, which fixes the query order as lang, then
 * session values, then page-specific parameters.
 */
package app.chat.ui;

import io.ktor.http.CodecsKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLUtilsKt;

import java.util.Map;

import shared.BackendClientsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestBuilder {
   public static final RequestBuilderCompanion Companion = new RequestBuilderCompanion();

   public final URLBuilder buildRequest(String lang, Function1 configure) {
      // The host behind the one backend setting (shared/BackendClients.kt).
      URLBuilder builder = URLUtilsKt.URLBuilder(BackendClientsKt.backendUrl("extranet.store.example", ""));
      // Encoded parameters are taken as already escaped, so lang must be safe to place in a query
      // string as it is.
      builder.getEncodedParameters().append("lang", lang);
      // Runs after lang is appended, so any parameters it adds come after lang in the query.
      configure.invoke(builder);
      return builder;
   }

   public final String buildExtranetUrl(String lang, String path) {
      // ChatLambda kind 13 is app/chat/ChatLambda.kt's introUrl: the plain intro.aspx page.
      Function1<URLBuilder, Unit> lambda = builder -> { URLBuilderKt.setEncodedPath(builder, "intro.aspx"); return Unit.INSTANCE; };
      // The second argument is what withSession URL-encodes into uid; the path itself is always
      // intro.aspx.
      return this.buildRequest(lang, withSession(path, lambda)).buildString();
   }

   /**
    * Does not use buildRequest, so no lang is added, and a null location adds no coordinates. Both
    * Pair halves are cast to String and appended unescaped.
    */
   public final String buildLocationUrl(Pair location, Function1 configure) {
      URLBuilder builder = URLUtilsKt.URLBuilder(BackendClientsKt.backendUrl("store.example", ""));
      if (location != null) {
         builder.getEncodedParameters().append("latitude", (String)location.getFirst());
         builder.getEncodedParameters().append("longitude", (String)location.getSecond());
      }

      configure.invoke(builder);
      return builder.buildString();
   }

   public final String buildPublicUrl(String lang, String path) {
      // ChatLambda kind 14 is app/chat/ChatLambda.kt's molliePaymentIntroUrl.
      Function1<URLBuilder, Unit> lambda = builder -> { URLBuilderKt.setEncodedPath(builder, "intro.aspx"); builder.getParameters().append("redirectUrl", "addin_mollie_payment"); return Unit.INSTANCE; };
      return this.buildRequest(lang, withSession(path, lambda)).buildString();
   }

   // An extranet page at path: lang, then (for a user) uid, appname and osname, then the parameters.
   public final String buildPageUrl(String lang, String userId, String path, Map<String, String> parameters) {
      Function1<URLBuilder, Unit> page = builder -> {
         URLBuilderKt.setEncodedPath(builder, path);
         // These values go through getParameters, which escapes them at build time, and they
         // follow the map's iteration order.
         for (Map.Entry<String, String> parameter : parameters.entrySet()) builder.getParameters().append(parameter.getKey(), parameter.getValue());
         return Unit.INSTANCE;
      };
      // A null userId skips withSession, so the URL carries only lang and the page parameters.
      return this.buildRequest(lang, userId == null ? page : withSession(userId, page)).buildString();
   }

   // SwitchFunction kind 2 (app/chat/ui/SwitchFunction.kt): the user id, app name and OS name as
   // parameters, then configure.
   private static Function1<URLBuilder, Unit> withSession(String userId, Function1<URLBuilder, Unit> configure) {
      return builder -> {
         // The id is encoded by hand because the encoded parameter list would otherwise keep it
         // verbatim.
         builder.getEncodedParameters().append("uid", CodecsKt.encodeURLParameter(userId, false));
         builder.getEncodedParameters().append("appname", "ACMEAPP");
         builder.getEncodedParameters().append("osname", "ANDROID");
         configure.invoke(builder);
         return Unit.INSTANCE;
      };
   }
}
