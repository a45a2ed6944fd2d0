/*
 * Produces one of many unrelated values chosen by the caseIndex fixed at construction, so a single
 * ActionCallback class can back several holders and defaults: java.time offset and year-month
 * formatters, step-built format objects, a window layout backend, request clients, users, a random
 * ID and constants. invoke runs the chosen case's code on every call, so most cases build a fresh
 * object each time. Callers in this document wrap cases 1 to 4 in LazyUtils.lazyOf and pass case 0
 * to TextStyleHolder. Several cases yield null, and an index with no case reaches the default.
 */
package app.chat.flow;

import androidx.window.extensions.layout.WindowLayoutComponent;

import app.animation.ConfigLambda;
import app.callback.ActionCallback;
import app.callback.ParamCallback;
import app.chat.ChatLambda;
import app.chat4.ColumnItem;
import app.chat4.RouteResolver;
import app.chat4.SerializationUtils;
import app.client.ClientWrapper;
import app.core.VoidValue;
import app.defaults.DefaultValue;
import app.dispatch.DefaultConfig;
import app.extensions.ExtensionsInfo;
import app.format.AbstractFormatBuilder;
import app.format.BuilderAction;
import app.format.BundleArgs;
import app.format.BundleArgsKt;
import app.format.CacheEntry;
import app.format.CompositeBuilder;
import app.format.CompositeFormat;
import app.format.DayField;
import app.format.FormatBuilder;
import app.format.ItemList;
import app.format.ModifierWrapper;
import app.format.NavRoutes;
import app.format.Navigator;
import app.format.OffsetBuilder;
import app.format.OffsetFormat;
import app.format.PaddingMode;
import app.format.TimeFormatBuilder;
import app.format.UrlUtils;
import app.format.directive.FieldDirective;
import app.format.directive.FormatStructure;
import app.httpclient.BuiltRequest;
import app.httpclient.RequestBuilder;
import app.interceptor.CacheControlInterceptor;
import app.observe.StateObserver;
import app.reflection.ClassLoaderAdapter;
import app.storage.CacheStore;
import app.uistate.Composables;
import app.windowlayout.ExtensionLoader;
import app.windowlayout.LayoutTracker;

import db.LayoutBackend;
import db.LayoutBackendV1;
import db.LayoutBackendV2;
import db.LayoutBackendV6;
import db.LayoutBackendV9;

import io.getstream.chat.android.models.User;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.UUID;

public final class ValueSupplier implements ActionCallback {
    /**
     * Fixed per instance, so an instance always returns the same kind of value; 0 to 28 select
     * explicit cases.
     */
    public final int caseIndex;

    public ValueSupplier(int caseIndex) { this.caseIndex = caseIndex; }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 0, 5, 20 and 21 return null, so callers of those instances must accept null.
            case 0:
                return null;
            case 1:
                // Offset ID form: "Z" for a zero offset, otherwise +HH:MM, with seconds added when
                // they are nonzero; case-insensitive parsing also accepts "z".
                DateTimeFormatter formatter = new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
                return formatter;
            case 2:
                // Compact form: hours always, minutes and seconds only when nonzero, so +01:30
                // prints as "+0130" and a zero offset prints as "Z".
                DateTimeFormatter formatter2 = new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();

                return formatter2;
            case 3:
                // Hours and minutes always, with no colon; a zero offset prints as "+0000" rather
                // than "Z".
                DateTimeFormatter formatter3 = new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();

                return formatter3;
            case 4:
                // A year of 4 to 10 digits, a hyphen and a two-digit month; EXCEEDS_PAD adds a '+'
                // only when the year needs more than four digits, and negative years always carry
                // '-'.
                DateTimeFormatter formatter4 = new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();

                return formatter4;
            case 5:
                return null;
            case 6:
                // A User whose id is "!anon", with the other arguments null, false or zero except
                // the final integer.
                return new User("!anon", null, null, null, null, null, null, null, null, false, null, null, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, 33554430, null);
            case 7:
                return RouteResolver.getInstance().defaultValue();
            case 8:
                // Steps run in call order, so the built pattern is year, '-', month, '-', day;
                // case 9 repeats it without the separators.
                NavRoutes dateBuilder = new NavRoutes(new FormatStructure(0));
                ModifierWrapper.addYear(dateBuilder);
                ColumnItem.addChar(dateBuilder, '-');
                ModifierWrapper.addMonth(dateBuilder);
                ColumnItem.addChar(dateBuilder, '-');
                DayField.addDay(dateBuilder);

                return new UrlUtils(dateBuilder.build());
            case 9:
                NavRoutes compactDateBuilder = new NavRoutes(new FormatStructure(0));
                ModifierWrapper.addYear(compactDateBuilder);
                ModifierWrapper.addMonth(compactDateBuilder);
                DayField.addDay(compactDateBuilder);

                return new UrlUtils(compactDateBuilder.build());
            case 10:
                // ChatLambda(19) fills the builder before build(), so whatever it appends becomes
                // part of the OffsetFormat.
                ChatLambda offsetAction = new ChatLambda(19);
                FormatBuilder offsetBuilder = new OffsetBuilder(new FormatStructure(0));
                offsetAction.invoke(offsetBuilder);
                return new OffsetFormat(offsetBuilder.build());
            case 11:
                // Two zero-padded field directives joined by ':', followed by the alternatives
                // from ChatLambda 22 and 23, in that order.
                FormatBuilder timeBuilder = new TimeFormatBuilder(new FormatStructure(0));
                ((AbstractFormatBuilder) timeBuilder).addDirective(new FieldDirective(new Navigator(PaddingMode.ZERO)));
                ColumnItem.addChar(timeBuilder, ':');
                ((AbstractFormatBuilder) timeBuilder).addDirective(new FieldDirective(new ItemList(PaddingMode.ZERO)));
                ColumnItem.addAlternatives(timeBuilder, new ParamCallback[]{new ChatLambda(22)}, new ChatLambda(23));

                return new CacheEntry(timeBuilder.build());
            case 12:
                FormatBuilder compositeBuilder = new CompositeBuilder(new FormatStructure(0));
                // Cases 12 and 13 differ only in the callbacks handed to addAlternatives.
                ColumnItem.addAlternatives(compositeBuilder, new ParamCallback[]{new BuilderAction(2)}, new BuilderAction(3));

                return new CompositeFormat(compositeBuilder.build());
            case 13:
                FormatBuilder alternativeBuilder = new CompositeBuilder(new FormatStructure(0));
                ColumnItem.addAlternatives(alternativeBuilder, new ParamCallback[]{new ChatLambda(26)}, new ChatLambda(27));

                return new CompositeFormat(alternativeBuilder.build());
            case 14:
                CompositeBuilder fullBuilder = new CompositeBuilder(new FormatStructure(0));
                CompositeBuilder.addPrimaryPart(fullBuilder);
                CompositeBuilder.addSecondaryPart(fullBuilder);
                return new CompositeFormat(fullBuilder.build());
            case 15:
                BundleArgsKt yearMonthBuilder = new BundleArgsKt(new FormatStructure(0));
                ModifierWrapper.addYear(yearMonthBuilder);
                ColumnItem.addChar(yearMonthBuilder, '-');
                ModifierWrapper.addMonth(yearMonthBuilder);
                return new BundleArgs(yearMonthBuilder.build());
            case 16:
                // Returns null when the class loader is null, when no WindowLayoutComponent is
                // available, or when any Throwable is thrown while loading; otherwise returns a
                // backend matched to the extension API level.
                LayoutBackend backend = null;
                try {
                    ClassLoader loader = LayoutTracker.class.getClassLoader();
                    ExtensionLoader factory = loader != null ? new ExtensionLoader(loader, new ClassLoaderAdapter(loader, 1)) : null;
                    WindowLayoutComponent component = factory != null ? factory.windowLayoutComponent() : null;
                    if (component != null) {
                        ClassLoaderAdapter adapter = new ClassLoaderAdapter(loader, 1);
                        // For example, level 7 picks LayoutBackendV6, level 1 picks
                        // LayoutBackendV1, and 0 or below falls to the plain LayoutBackend.
                        int apiLevel = ExtensionsInfo.apiLevel();
                        // Pick the newest backend the installed extensions support.
                        backend = apiLevel >= 9 ? new LayoutBackendV9(component, adapter)
                                : apiLevel >= 6 ? new LayoutBackendV6(component, adapter)
                                : apiLevel >= 2 ? new LayoutBackendV2(component, adapter)
                                : apiLevel == 1 ? new LayoutBackendV1(component, adapter) : new LayoutBackend();
                    }
                } catch (Throwable throwable) { }
                return backend;
            case 17:
                BuiltRequest defaultClient = new BuiltRequest();
                return new ClientWrapper(defaultClient);
            case 18:
                // A new random 36-character UUID string on every call, because this case keeps
                // nothing between calls.
                String randomId = UUID.randomUUID().toString();
                return randomId;
            case 19:
                return VoidValue.INSTANCE;
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                // The observer is started before it is returned, so callers receive it already
                // running.
                StateObserver observer = new StateObserver(new BuilderAction(16));
                observer.start();
                return observer;
            case 23:
                return DefaultValue.INSTANCE;
            case 24:
                // fallbackUser is used only when currentUser returns null.
                User currentUser = RouteResolver.getInstance().currentUser();
              return currentUser == null ? RouteResolver.getInstance().fallbackUser() : currentUser;
            case 25:
                return true;
            case 26:
                return Composables.stateOf((Boolean)false);
            case 27:
                // Builds a new client on each call: maxRequests is set to 64 under the config's
                // lock before applyDefaults runs, and the cache-control interceptor is added to
                // the builder before BuiltRequest is created from it.
                CacheControlInterceptor interceptor = new CacheControlInterceptor();
                DefaultConfig config = new DefaultConfig();
                synchronized(config){}

                synchronized(config) {
                    config.maxRequests = 64;
                }

                DefaultConfig.applyDefaults(config, null, null, null, 7);
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.dispatchConfig = config;
                requestBuilder.interceptors.add(interceptor);
                BuiltRequest client = new BuiltRequest(requestBuilder);

                return client;

            case 28:
                return SerializationUtils.createJson(new ConfigLambda(26));
            default:
              // Any other index, including negatives and values above 28, yields a new
              // CacheStore(1).
              return new CacheStore(1);


        }
    }
}
