/*
 * Builds one Koin module that tells the dependency container how to create the app's shared
 * services and its view models. The module is created in a static field initializer:
 * ModuleDSLKt.module runs defineModule, which registers seven singleton definitions backed by the
 * static provide methods below and eight factory definitions backed by separate Function2 factory
 * classes. getAppModule hands out that same Module. Providers that need Android resources take the
 * Context from the Koin scope, so Koin's androidContext lookup fails unless an Android context was
 * registered before they are resolved.
 */
package app.di;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import android.speech.tts.TextToSpeech;

import androidx.room.Room;

import app.camera.info.DeviceInfoViewModel;
import app.camera.info.SimilarDevicesViewModel;
import app.core.ContextManager;
import app.core.ContextService;
import app.data.GcamRepository;
import app.gcam.advisor.CalteTroRepository;
import app.gcam.advisor.CalteTroSync;
import app.gcam.advisor.GCamStatusRepository;
import app.gcam.advisor.GcamAdvisorViewModel;
import app.gcam.advisor.HistoryViewModel;
import app.gcam.advisor.ThresholdFlagRepository;
import app.storage.ContextStore;

import com.example.gcamatorv5.room.GCamatorDatabase;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModules {

    private static final OkHttpClient client;

    /**
     * The false argument is createdAtStart, so get_createdAtStart() in defineModule returns false
     * and every singleton is built lazily on its first lookup, not when Koin starts. module()
     * invokes defineModule at once, so all fifteen definitions are indexed before this field is
     * assigned.
     */
    private static final Module appModule = ModuleDSLKt.module(false, module -> defineModule(module));

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        client = builder.readTimeout(15L, timeUnit).callTimeout(15L, timeUnit).connectTimeout(15L, timeUnit).writeTimeout(15L, timeUnit).connectionSpecs(CollectionsKt.listOf(ConnectionSpec.MODERN_TLS)).build();
    }

    /**
     * Returns the one Module created at class load; calling it again neither rebuilds nor
     * re-registers any definition.
     */
    public static final Module getAppModule() {
        return appModule;
    }

    /**
     * Every block follows the same order: wrap a provider in a Function2, build a bean definition
     * keyed by the class given to Reflection.getOrCreateKotlinClass, wrap it in an instance factory,
     * then hand it to module.indexPrimaryType. Consumers look definitions up with the same
     * getOrCreateKotlinClass(X.class) form, so changing a key here must be matched at those lookups.
     */
    private static final Unit defineModule(Module module) {
        // Koin calls this wrapper with the resolving Scope and the caller's ParametersHolder; the
        // casts restore the types that the raw Function2 interface erases.
        Function2 definition = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return provideHttpClient((Scope) obj, (ParametersHolder) obj2);
            }
        };
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // All fifteen definitions use the root scope qualifier, so none of them is tied to a named
        // scope.
        Qualifier qualifier = registry.getRootScopeQualifier();
        // Kind.Singleton is reused for the first seven definitions; paired with
        // SingleInstanceFactory it means each provider runs once and every later lookup returns
        // that same object.
        Kind singleton = Kind.Singleton;
        // An empty secondary type list means each definition is found only by its exact primary
        // class, not by any supertype or interface it implements.
        List secondaryTypes = CollectionsKt.emptyList();
        // The null argument is the definition's own qualifier, so the HTTP client is registered
        // unnamed and is requested with a plain lookup of HttpClient.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HttpClient.class), null, definition, singleton, secondaryTypes);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // indexPrimaryType stores the factory in the module under a key built from the primary
        // class, the qualifier and the scope qualifier; without this call the definition could
        // never be found.
        module.indexPrimaryType(instanceFactory);
        // Only the Singleton definitions take this get_createdAtStart()/prepareForCreationAtStart
        // step; the Factory definitions further down never do.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory);
        }
        // The KoinDefinition built here is discarded; only the factory definitions further down
        // pass theirs on, to onOptions.
        new KoinDefinition(module, instanceFactory);
        Function2 definition2 = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return provideGcamRepository((Scope) obj, (ParametersHolder) obj2);
            }
        };
        Qualifier qualifier2 = registry.getRootScopeQualifier();
        List secondaryTypes2 = CollectionsKt.emptyList();
        // CalteTroSyncFactory resolves GcamRepository by exactly this class.
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GcamRepository.class), null, definition2, singleton, secondaryTypes2);
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        module.indexPrimaryType(instanceFactory2);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory2);
        }
        new KoinDefinition(module, instanceFactory2);
        Function2 definition3 = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return provideTextToSpeech((Scope) obj, (ParametersHolder) obj2);
            }
        };
        Qualifier qualifier3 = registry.getRootScopeQualifier();
        List secondaryTypes3 = CollectionsKt.emptyList();
        // Because TextToSpeech is a singleton, every consumer shares one engine and whatever
        // language is set on it.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier3, Reflection.getOrCreateKotlinClass(TextToSpeech.class), null, definition3, singleton, secondaryTypes3);
        SingleInstanceFactory instanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        module.indexPrimaryType(instanceFactory3);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory3);
        }
        new KoinDefinition(module, instanceFactory3);
        Function2 definition4 = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return provideContextService((Scope) obj, (ParametersHolder) obj2);
            }
        };
        Qualifier qualifier4 = registry.getRootScopeQualifier();
        List secondaryTypes4 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier4, Reflection.getOrCreateKotlinClass(ContextService.class), null, definition4, singleton, secondaryTypes4);
        SingleInstanceFactory instanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        module.indexPrimaryType(instanceFactory4);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory4);
        }
        new KoinDefinition(module, instanceFactory4);
        Function2 definition5 = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return provideDatabase((Scope) obj, (ParametersHolder) obj2);
            }
        };
        Qualifier qualifier5 = registry.getRootScopeQualifier();
        List secondaryTypes5 = CollectionsKt.emptyList();
        // CalteTroRepositoryFactory resolves GCamatorDatabase by exactly this class.
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier5, Reflection.getOrCreateKotlinClass(GCamatorDatabase.class), null, definition5, singleton, secondaryTypes5);
        // As a singleton, one database object and its connections are shared by every consumer
        // that resolves GCamatorDatabase.
        SingleInstanceFactory instanceFactory5 = new SingleInstanceFactory(beanDefinition5);
        module.indexPrimaryType(instanceFactory5);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory5);
        }
        new KoinDefinition(module, instanceFactory5);
        Function2 definition6 = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return provideContextStore((Scope) obj, (ParametersHolder) obj2);
            }
        };
        Qualifier qualifier6 = registry.getRootScopeQualifier();
        List secondaryTypes6 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier6, Reflection.getOrCreateKotlinClass(ContextStore.class), null, definition6, singleton, secondaryTypes6);
        SingleInstanceFactory instanceFactory6 = new SingleInstanceFactory(beanDefinition6);
        module.indexPrimaryType(instanceFactory6);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory6);
        }
        new KoinDefinition(module, instanceFactory6);
        Function2 definition7 = new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                return provideContextManager((Scope) obj, (ParametersHolder) obj2);
            }
        };
        Qualifier qualifier7 = registry.getRootScopeQualifier();
        List secondaryTypes7 = CollectionsKt.emptyList();
        // ContextStore, ContextService and ContextManager are three separate singletons, even
        // though all three are built from the same Android context.
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier7, Reflection.getOrCreateKotlinClass(ContextManager.class), null, definition7, singleton, secondaryTypes7);
        SingleInstanceFactory instanceFactory7 = new SingleInstanceFactory(beanDefinition7);
        module.indexPrimaryType(instanceFactory7);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(instanceFactory7);
        }
        new KoinDefinition(module, instanceFactory7);
        // The key is the type the factory class returns.
        Function2 definition8 = new SimilarDevicesViewModelFactory();
        Qualifier qualifier8 = registry.getRootScopeQualifier();
        // From here on the kind is Factory: FactoryInstanceFactory runs the factory's invoke on
        // every lookup, so each request for one of the remaining eight types gets a new object
        // that Koin does not keep.
        Kind factory = Kind.Factory;
        List secondaryTypes8 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition8 = new BeanDefinition(qualifier8, Reflection.getOrCreateKotlinClass(SimilarDevicesViewModel.class), null, definition8, factory, secondaryTypes8);
        FactoryInstanceFactory instanceFactory8 = new FactoryInstanceFactory(beanDefinition8);
        module.indexPrimaryType(instanceFactory8);
        // Factory-kind definitions are passed to onOptions instead of going through
        // module.prepareForCreationAtStart.
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory8), null);
        // Every lookup of CalteTroSync constructs a fresh object through CalteTroSyncFactory's
        // invoke.
        Function2 definition9 = new CalteTroSyncFactory();
        Qualifier qualifier9 = registry.getRootScopeQualifier();
        List secondaryTypes9 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition9 = new BeanDefinition(qualifier9, Reflection.getOrCreateKotlinClass(CalteTroSync.class), null, definition9, factory, secondaryTypes9);
        FactoryInstanceFactory instanceFactory9 = new FactoryInstanceFactory(beanDefinition9);
        module.indexPrimaryType(instanceFactory9);
        // With a null option block onOptions changes nothing and returns the same KoinDefinition,
        // which is not kept here.
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory9), null);
        // Each CalteTroRepository lookup yields a new repository, while the GCamatorDatabase
        // singleton above is created at most once.
        Function2 definition10 = new CalteTroRepositoryFactory();
        Qualifier qualifier10 = registry.getRootScopeQualifier();
        List secondaryTypes10 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition10 = new BeanDefinition(qualifier10, Reflection.getOrCreateKotlinClass(CalteTroRepository.class), null, definition10, factory, secondaryTypes10);
        FactoryInstanceFactory instanceFactory10 = new FactoryInstanceFactory(beanDefinition10);
        module.indexPrimaryType(instanceFactory10);
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory10), null);
        Function2 definition11 = new DeviceInfoViewModelFactory();
        Qualifier qualifier11 = registry.getRootScopeQualifier();
        List secondaryTypes11 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition11 = new BeanDefinition(qualifier11, Reflection.getOrCreateKotlinClass(DeviceInfoViewModel.class), null, definition11, factory, secondaryTypes11);
        FactoryInstanceFactory instanceFactory11 = new FactoryInstanceFactory(beanDefinition11);
        module.indexPrimaryType(instanceFactory11);
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory11), null);
        Function2 definition12 = new HistoryViewModelFactory();
        Qualifier qualifier12 = registry.getRootScopeQualifier();
        List secondaryTypes12 = CollectionsKt.emptyList();
        // HistoryViewModelFactory.create is declared to return ViewModel, yet the key is
        // HistoryViewModel; the object create builds is a HistoryViewModel, so lookups by that
        // class receive it.
        BeanDefinition beanDefinition12 = new BeanDefinition(qualifier12, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, definition12, factory, secondaryTypes12);
        FactoryInstanceFactory instanceFactory12 = new FactoryInstanceFactory(beanDefinition12);
        module.indexPrimaryType(instanceFactory12);
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory12), null);
        // ThresholdFlagRepository and GCamStatusRepository are factories, so state held in one
        // instance is not seen by the next lookup.
        Function2 definition13 = new ThresholdFlagRepositoryFactory();
        Qualifier qualifier13 = registry.getRootScopeQualifier();
        List secondaryTypes13 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition13 = new BeanDefinition(qualifier13, Reflection.getOrCreateKotlinClass(ThresholdFlagRepository.class), null, definition13, factory, secondaryTypes13);
        FactoryInstanceFactory instanceFactory13 = new FactoryInstanceFactory(beanDefinition13);
        module.indexPrimaryType(instanceFactory13);
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory13), null);
        Function2 definition14 = new GCamStatusRepositoryFactory();
        Qualifier qualifier14 = registry.getRootScopeQualifier();
        List secondaryTypes14 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition14 = new BeanDefinition(qualifier14, Reflection.getOrCreateKotlinClass(GCamStatusRepository.class), null, definition14, factory, secondaryTypes14);
        FactoryInstanceFactory instanceFactory14 = new FactoryInstanceFactory(beanDefinition14);
        module.indexPrimaryType(instanceFactory14);
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory14), null);
        Function2 definition15 = new GcamAdvisorViewModelFactory();
        Qualifier qualifier15 = registry.getRootScopeQualifier();
        List secondaryTypes15 = CollectionsKt.emptyList();
        // Registration order does not matter for dependencies, since Koin resolves a definition by
        // key only when an instance is requested, not while the module is built.
        BeanDefinition beanDefinition15 = new BeanDefinition(qualifier15, Reflection.getOrCreateKotlinClass(GcamAdvisorViewModel.class), null, definition15, factory, secondaryTypes15);
        FactoryInstanceFactory instanceFactory15 = new FactoryInstanceFactory(beanDefinition15);
        module.indexPrimaryType(instanceFactory15);
        OptionDSLKt.onOptions(new KoinDefinition(module, instanceFactory15), null);
        // module() takes a Kotlin lambda that returns Unit, so defineModule returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /**
     * All providers take the (scope, parameters) pair that the anonymous Function2 wrappers pass on;
     * none of them reads the parameters argument.
     */
    private static final ContextManager provideContextManager(Scope single, ParametersHolder it) {
        // ModuleExtKt.androidContext(single) yields a Context, as the TextToSpeech constructor below requires; every
        // service here that takes a context gets it this way.
        return new ContextManager(ModuleExtKt.androidContext(single));
    }

    private static final HttpClient provideHttpClient(Scope single, ParametersHolder it) {
        // Builds a ktor HttpClient on the OkHttp engine; the config lambda runs once during
        // construction, and since the definition is a singleton only one client and engine exist.
        return HttpClientKt.HttpClient(OkHttp.INSTANCE, config -> configureHttpClient(config));
    }

    private static final Unit configureHttpClient(HttpClientConfig<?> config) {
        // ContentNegotiation lets request and response bodies be converted to and from Kotlin
        // objects; its settings come from configureContentNegotiation.
        config.install(ContentNegotiationKt.getContentNegotiation(), plugin -> configureContentNegotiation(plugin));
        return Unit.INSTANCE;
    }

    private static final Unit configureContentNegotiation(ContentNegotiationConfig contentNegotiation) {
        // The JSON builder is passed in through configureJson, starting from Json.Default, and the
        // content type is application/json.
        JsonSupportKt.json(contentNegotiation, JsonKt.Json(Json.Default, builder -> configureJson(builder)), ContentType.Application.INSTANCE.getJson());
        return Unit.INSTANCE;
    }

    private static final Unit configureJson(JsonBuilder json) {
        // With ignoreUnknownKeys true, a response such as {"id":1,"extra":2} decodes into a class
        // that has only id; with the default false, kotlinx.serialization throws on the unknown
        // extra key.
        json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    private static final GcamRepository provideGcamRepository(Scope single, ParametersHolder it) {
        // GcamRepository takes no constructor arguments and needs nothing from Koin, so both
        // parameters go unused.
        return new GcamRepository();
    }

    private static final TextToSpeech provideTextToSpeech(Scope single, ParametersHolder it) {
        // The constructor starts binding to the system speech engine and reports the outcome later
        // through onInit on the listener, not through a return value.
        TextToSpeech textToSpeech = new TextToSpeech(ModuleExtKt.androidContext(single), new TextToSpeech.OnInitListener() {
            @Override
            public final void onInit(int status) {
                AppModules.onTtsInit(status);
            }
        });
        // Locale.UK is requested as the speaking language of the one shared engine.
        textToSpeech.setLanguage(Locale.UK);
        return textToSpeech;
    }

    // The initialization status is ignored.
    private static final void onTtsInit(int status) {
    }

    private static final ContextService provideContextService(Scope single, ParametersHolder it) {
        return new ContextService(ModuleExtKt.androidContext(single));
    }

    private static final GCamatorDatabase provideDatabase(Scope single, ParametersHolder it) {
        // Room.databaseBuilder takes the context, the abstract database class Room generates an
        // implementation for, and a name used as the database file name; build() returns the
        // instance without opening the file yet.
        return Room.databaseBuilder(ModuleExtKt.androidContext(single), GCamatorDatabase.class, "GCamator").build();
    }

    private static final ContextStore provideContextStore(Scope single, ParametersHolder it) {
        return new ContextStore(ModuleExtKt.androidContext(single));
    }
}
