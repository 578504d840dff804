package app.di;

import io.ktor.client.HttpClient;
import D5.j_2;
import D5.n_2;

import F6.p_2;

import G6.I_2;

import K7.e_2;

import P7.a_2;

import U7.d_2;

import Y7.b_2;

import android.speech.tts.TextToSpeech;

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

import o7.y_2;

import r6.J_2;

import r7.f_2;

import s6.q_2;

/**
 * Wires the app's dependency module: seven services registered with the Singleton kind and eight
 * view model definitions registered with the Factory kind, all in defineModule.
 */
public abstract class AppModules {

    private static final r7.m_2 client;

    /**
     * Created once when the class loads; getAppModule always returns this same object, so callers
     * never rebuild the definitions.
     */
    private static final a_2 appModule = b_2.b(false, module -> defineModule((a_2) module), 1, null);

    static {
        r7.m_2.a_2 builder = new r7.m_2.a_2();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        client = builder.I(15L, timeUnit).b(15L, timeUnit).c(15L, timeUnit).J(15L, timeUnit).d(q_2.e(f_2.j)).a();
    }

    public static final a_2 getAppModule() {
        return appModule;
    }

    /**
     * Every block follows the same order: wrap a provider in p_2, build a bean definition keyed by
     * the class given to I_2.b, wrap it in an instance factory, then hand it to module.f.
     * Consumers look definitions up with the same I_2.b(X.class) form, so changing a key here must
     * be matched at those lookups.
     */
    private static final J_2 defineModule(a_2 module) {
        p_2 definition = new p_2() {
            @Override
            public Object l(Object obj, Object obj2) {
                return provideHttpClient((W7.a_2) obj, (S7.a_2) obj2);
            }
        };
        d_2.a_2 registry = d_2.e;
        T7.c_2 qualifier = registry.a();
        K7.d_2 singleton = K7.d_2.Singleton;
        List secondaryTypes = q_2.k();
        K7.b_2 beanDefinition = new K7.b_2(qualifier, I_2.b(HttpClient.class), null, definition, singleton, secondaryTypes);
        N7.f_2 instanceFactory = new N7.f_2(beanDefinition);
        module.f(instanceFactory);
        // Only the Singleton definitions take this module.e()/module.h step; the Factory
        // definitions further down never do.
        if (module.e()) {
            module.h(instanceFactory);
        }
        new e_2(module, instanceFactory);
        p_2 definition2 = new p_2() {
            @Override
            public Object l(Object obj, Object obj2) {
                return provideGcamRepository((W7.a_2) obj, (S7.a_2) obj2);
            }
        };
        T7.c_2 qualifier2 = registry.a();
        List secondaryTypes2 = q_2.k();
        // SettingsViewModelFactory resolves GcamRepository by exactly this class.
        K7.b_2 beanDefinition2 = new K7.b_2(qualifier2, I_2.b(GcamRepository.class), null, definition2, singleton, secondaryTypes2);
        N7.f_2 instanceFactory2 = new N7.f_2(beanDefinition2);
        module.f(instanceFactory2);
        if (module.e()) {
            module.h(instanceFactory2);
        }
        new e_2(module, instanceFactory2);
        p_2 definition3 = new p_2() {
            @Override
            public Object l(Object obj, Object obj2) {
                return provideTextToSpeech((W7.a_2) obj, (S7.a_2) obj2);
            }
        };
        T7.c_2 qualifier3 = registry.a();
        List secondaryTypes3 = q_2.k();
        K7.b_2 beanDefinition3 = new K7.b_2(qualifier3, I_2.b(TextToSpeech.class), null, definition3, singleton, secondaryTypes3);
        N7.f_2 instanceFactory3 = new N7.f_2(beanDefinition3);
        module.f(instanceFactory3);
        if (module.e()) {
            module.h(instanceFactory3);
        }
        new e_2(module, instanceFactory3);
        p_2 definition4 = new p_2() {
            @Override
            public Object l(Object obj, Object obj2) {
                return provideContextService((W7.a_2) obj, (S7.a_2) obj2);
            }
        };
        T7.c_2 qualifier4 = registry.a();
        List secondaryTypes4 = q_2.k();
        K7.b_2 beanDefinition4 = new K7.b_2(qualifier4, I_2.b(ContextService.class), null, definition4, singleton, secondaryTypes4);
        N7.f_2 instanceFactory4 = new N7.f_2(beanDefinition4);
        module.f(instanceFactory4);
        if (module.e()) {
            module.h(instanceFactory4);
        }
        new e_2(module, instanceFactory4);
        p_2 definition5 = new p_2() {
            @Override
            public Object l(Object obj, Object obj2) {
                return provideDatabase((W7.a_2) obj, (S7.a_2) obj2);
            }
        };
        T7.c_2 qualifier5 = registry.a();
        List secondaryTypes5 = q_2.k();
        // DatabaseViewModelFactory resolves GCamatorDatabase by exactly this class.
        K7.b_2 beanDefinition5 = new K7.b_2(qualifier5, I_2.b(GCamatorDatabase.class), null, definition5, singleton, secondaryTypes5);
        N7.f_2 instanceFactory5 = new N7.f_2(beanDefinition5);
        module.f(instanceFactory5);
        if (module.e()) {
            module.h(instanceFactory5);
        }
        new e_2(module, instanceFactory5);
        p_2 definition6 = new p_2() {
            @Override
            public Object l(Object obj, Object obj2) {
                return provideContextStore((W7.a_2) obj, (S7.a_2) obj2);
            }
        };
        T7.c_2 qualifier6 = registry.a();
        List secondaryTypes6 = q_2.k();
        K7.b_2 beanDefinition6 = new K7.b_2(qualifier6, I_2.b(ContextStore.class), null, definition6, singleton, secondaryTypes6);
        N7.f_2 instanceFactory6 = new N7.f_2(beanDefinition6);
        module.f(instanceFactory6);
        if (module.e()) {
            module.h(instanceFactory6);
        }
        new e_2(module, instanceFactory6);
        p_2 definition7 = new p_2() {
            @Override
            public Object l(Object obj, Object obj2) {
                return provideContextManager((W7.a_2) obj, (S7.a_2) obj2);
            }
        };
        T7.c_2 qualifier7 = registry.a();
        List secondaryTypes7 = q_2.k();
        K7.b_2 beanDefinition7 = new K7.b_2(qualifier7, I_2.b(ContextManager.class), null, definition7, singleton, secondaryTypes7);
        N7.f_2 instanceFactory7 = new N7.f_2(beanDefinition7);
        module.f(instanceFactory7);
        if (module.e()) {
            module.h(instanceFactory7);
        }
        new e_2(module, instanceFactory7);
        // The key is the type the factory class returns, not the factory's own name:
        // HomeViewModelFactory builds SimilarDevicesViewModel.
        p_2 definition8 = new HomeViewModelFactory();
        T7.c_2 qualifier8 = registry.a();
        // Definitions from here on use the Factory kind instead of Singleton.
        K7.d_2 factory = K7.d_2.Factory;
        List secondaryTypes8 = q_2.k();
        K7.b_2 beanDefinition8 = new K7.b_2(qualifier8, I_2.b(SimilarDevicesViewModel.class), null, definition8, factory, secondaryTypes8);
        N7.a_2 instanceFactory8 = new N7.a_2(beanDefinition8);
        module.f(instanceFactory8);
        // Factory-kind definitions are passed to Q7.a_2.a instead of going through module.h.
        Q7.a_2.a(new e_2(module, instanceFactory8), null);
        p_2 definition9 = new SettingsViewModelFactory();
        T7.c_2 qualifier9 = registry.a();
        List secondaryTypes9 = q_2.k();
        K7.b_2 beanDefinition9 = new K7.b_2(qualifier9, I_2.b(CalteTroSync.class), null, definition9, factory, secondaryTypes9);
        N7.a_2 instanceFactory9 = new N7.a_2(beanDefinition9);
        module.f(instanceFactory9);
        Q7.a_2.a(new e_2(module, instanceFactory9), null);
        p_2 definition10 = new DatabaseViewModelFactory();
        T7.c_2 qualifier10 = registry.a();
        List secondaryTypes10 = q_2.k();
        K7.b_2 beanDefinition10 = new K7.b_2(qualifier10, I_2.b(CalteTroRepository.class), null, definition10, factory, secondaryTypes10);
        N7.a_2 instanceFactory10 = new N7.a_2(beanDefinition10);
        module.f(instanceFactory10);
        Q7.a_2.a(new e_2(module, instanceFactory10), null);
        p_2 definition11 = new ScanViewModelFactory();
        T7.c_2 qualifier11 = registry.a();
        List secondaryTypes11 = q_2.k();
        K7.b_2 beanDefinition11 = new K7.b_2(qualifier11, I_2.b(DeviceInfoViewModel.class), null, definition11, factory, secondaryTypes11);
        N7.a_2 instanceFactory11 = new N7.a_2(beanDefinition11);
        module.f(instanceFactory11);
        Q7.a_2.a(new e_2(module, instanceFactory11), null);
        p_2 definition12 = new HistoryViewModelFactory();
        T7.c_2 qualifier12 = registry.a();
        List secondaryTypes12 = q_2.k();
        K7.b_2 beanDefinition12 = new K7.b_2(qualifier12, I_2.b(HistoryViewModel.class), null, definition12, factory, secondaryTypes12);
        N7.a_2 instanceFactory12 = new N7.a_2(beanDefinition12);
        module.f(instanceFactory12);
        Q7.a_2.a(new e_2(module, instanceFactory12), null);
        p_2 definition13 = new ProfileViewModelFactory();
        T7.c_2 qualifier13 = registry.a();
        List secondaryTypes13 = q_2.k();
        K7.b_2 beanDefinition13 = new K7.b_2(qualifier13, I_2.b(ThresholdFlagRepository.class), null, definition13, factory, secondaryTypes13);
        N7.a_2 instanceFactory13 = new N7.a_2(beanDefinition13);
        module.f(instanceFactory13);
        Q7.a_2.a(new e_2(module, instanceFactory13), null);
        p_2 definition14 = new ExportViewModelFactory();
        T7.c_2 qualifier14 = registry.a();
        List secondaryTypes14 = q_2.k();
        K7.b_2 beanDefinition14 = new K7.b_2(qualifier14, I_2.b(GCamStatusRepository.class), null, definition14, factory, secondaryTypes14);
        N7.a_2 instanceFactory14 = new N7.a_2(beanDefinition14);
        module.f(instanceFactory14);
        Q7.a_2.a(new e_2(module, instanceFactory14), null);
        p_2 definition15 = new ReportViewModelFactory();
        T7.c_2 qualifier15 = registry.a();
        List secondaryTypes15 = q_2.k();
        K7.b_2 beanDefinition15 = new K7.b_2(qualifier15, I_2.b(GcamAdvisorViewModel.class), null, definition15, factory, secondaryTypes15);
        N7.a_2 instanceFactory15 = new N7.a_2(beanDefinition15);
        module.f(instanceFactory15);
        Q7.a_2.a(new e_2(module, instanceFactory15), null);
        return J_2.a;
    }

    /**
     * All providers take the (scope, parameters) pair that the anonymous p_2 wrappers pass on;
     * none of them reads the parameters argument.
     */
    private static final ContextManager provideContextManager(W7.a_2 single, S7.a_2 it) {
        // G7.e_2.a(single) yields a Context, as the TextToSpeech constructor below requires; every
        // service here that takes a context gets it this way.
        return new ContextManager(G7.e_2.a(single));
    }

    private static final HttpClient provideHttpClient(W7.a_2 single, S7.a_2 it) {
        // The configuration callback installs exactly one plugin, which
        // configureContentNegotiation sets up.
        return n_2.c(H5.a_2.a, config -> configureHttpClient((j_2) config));
    }

    private static final J_2 configureHttpClient(j_2 config) {
        config.o(M5.e_2.i(), plugin -> configureContentNegotiation((M5.b_2) plugin));
        return J_2.a;
    }

    private static final J_2 configureContentNegotiation(M5.b_2 contentNegotiation) {
        // The JSON builder is passed in through configureJson; the two nulls and the 1 and 2
        // arguments come with the call form used here.
        d6.d_2.d(contentNegotiation, y_2.b(null, builder -> configureJson((o7.f_2) builder), 1, null), null, 2, null);
        return J_2.a;
    }

    /**
     * Only this one flag is changed on the builder.
     */
    private static final J_2 configureJson(o7.f_2 json) {
        json.f(true);
        return J_2.a;
    }

    private static final GcamRepository provideGcamRepository(W7.a_2 single, S7.a_2 it) {
        return new GcamRepository();
    }

    private static final TextToSpeech provideTextToSpeech(W7.a_2 single, S7.a_2 it) {
        TextToSpeech textToSpeech = new TextToSpeech(G7.e_2.a(single), new TextToSpeech.OnInitListener() {
            @Override
            public final void onInit(int status) {
                AppModules.onTtsInit(status);
            }
        });
        // The language is fixed to Locale.UK whatever the device locale is.
        textToSpeech.setLanguage(Locale.UK);
        return textToSpeech;
    }

    // The initialization status is ignored.
    private static final void onTtsInit(int status) {
    }

    private static final ContextService provideContextService(W7.a_2 single, S7.a_2 it) {
        return new ContextService(G7.e_2.a(single));
    }

    private static final GCamatorDatabase provideDatabase(W7.a_2 single, S7.a_2 it) {
        // The name "GCamator" is passed unchanged on every build, so changing it changes which
        // database the builder targets.
        return t0.o_2.a(G7.e_2.a(single), GCamatorDatabase.class, "GCamator").d();
    }

    private static final ContextStore provideContextStore(W7.a_2 single, S7.a_2 it) {
        return new ContextStore(G7.e_2.a(single));
    }
}
