/*
 * Builds the home screen. The view model is created lazily through ViewModelCreator, and its
 * device GCam LiveData decides what appears in fragmentContainer. onCreateView binds the layout
 * and starts watching the ready pair for locale requests. onViewCreated then wires the buttons,
 * subscribes to the GCam data, loads a native ad and labels the language button. A GCam value
 * shows a bound GcamItemFragment, and null shows GcamNotFoundFragment. Picking a language stores
 * it, relabels the button and recreates the activity.
 */
package home;

import app.ads.NativeAdHolder;
import app.camera.info.DeviceInfoViewModel;
import app.gcam.ui.GcamViewController;
import app.caltetro.GcamNotFoundFragment;
import app.ui.binding.FragmentHostBinding;
import app.ui.binding.NativeAdLayoutBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import com.example.gcamatorv5.AiCompatibilityCheckerActivity;
import com.example.gcamatorv5.R;
import com.example.gcamatorv5.fragments.GcamItemFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import locale.LanguagePrefs;
import locale.LocaleUpdater;

import model.GCam;

/**
 * Home screen host. It swaps either a GCam item or a not-found fragment into
 * fragmentContainer, depending on whether this device has a GCam.
 */
public final class HomeFragment extends Fragment {
    /**
     * Created with LazyThreadSafetyMode.NONE, so access is not synchronized; it is only read from
     * the fragment's callbacks and listeners, which run on the main thread.
     */
    private final Lazy viewModelLazy;
    public GcamNotFoundFragment gcamNotFoundFragment;
    public FragmentHostBinding homeBinding;

    public HomeFragment() {
        super(R.layout.fragment_host);
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // The store owner producer returns this fragment, so the view model lives in this
        // fragment's ViewModelStore rather than the activity's; qualifier, extras and parameters
        // are left null.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, null, ownerProvider, null, null));
    }

    public final DeviceInfoViewModel getViewModel() {
        return (DeviceInfoViewModel) this.viewModelLazy.getValue();
    }

    public final FragmentHostBinding getHomeBinding() {
        FragmentHostBinding fragmentHostBinding = this.homeBinding;
        if (fragmentHostBinding != null) {
            return fragmentHostBinding;
        }
        // Works like a Kotlin lateinit read: it throws UninitializedPropertyAccessException until
        // setHomeBinding has run, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
        return null;
    }

    public final void setHomeBinding(FragmentHostBinding fragmentHostBinding) {
        Intrinsics.checkNotNullParameter(fragmentHostBinding, "<set-?>");
        this.homeBinding = fragmentHostBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout id given to the super constructor makes the base class inflate fragment_host
        // here, which is why view can be asserted non-null below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view is the lifecycle owner, so this observer ends when this view is destroyed.
        getViewModel().getReadyLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(value -> handleLanguageUpdate(inflater, this, (Pair) value)));
        Intrinsics.checkNotNull(view);
        // Must be set here, because onViewCreated reads the binding.
        setHomeBinding(FragmentHostBinding.bind(view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getHomeBinding().firstButton.setOnClickListener(v -> openCompatibilityChecker(this, v));
        getHomeBinding().iconView.setOnClickListener(v -> openFacebookPage(this, v));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // observeViewModel uses getViewLifecycleOwner, which is only available once the view
        // exists, so this call has to stay in or after onViewCreated.
        observeViewModel(context);
        NativeAdHolder.NativeAdLoader loader = NativeAdHolder.loader;
        NativeAdLayoutBinding nativeAdLayoutBinding = getHomeBinding().includedNativeAd;
        Intrinsics.checkNotNullExpressionValue(nativeAdLayoutBinding, "includedNativeAdview");
        // Loaded while this view is alive, into its own included layout.
        loader.loadNativeAdInto(context, nativeAdLayoutBinding);
        // The click listener is set first, so the dialog stays reachable even if reading the
        // language or setting the label throws; any such exception is swallowed and the layout's
        // own text stays.
        try {
            getHomeBinding().secondButton.setOnClickListener(v -> onLanguageClick(this, v));
            LanguagePrefs languagePrefs = LanguagePrefs.INSTANCE;
            Context languageContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(languageContext, "requireContext(...)");
            String language = languagePrefs.getLanguage(languageContext);
            // With no stored choice it uses the device locale, e.g. a device set to French gives
            // "fr" and shows EN, since only a code starting with lowercase "es" shows ES.
            if (language == null) {
                language = Locale.getDefault().getLanguage();
            }
            TextView textView = getHomeBinding().secondButton;
            Intrinsics.checkNotNull(language);
            textView.setText(StringsKt.startsWith(language, "es", false) ? "🌐 ES" : "🌐 EN");
        } catch (Exception e) {
        }
        view.setTag(Integer.valueOf(R.layout.fragment_host));
    }

    /**
     * Throws the same way as getHomeBinding until showGcamNotFound has created the fragment.
     */
    public final GcamNotFoundFragment getGcamNotFoundFragment() {
        GcamNotFoundFragment gcamNotFoundFragment = this.gcamNotFoundFragment;
        if (gcamNotFoundFragment != null) {
            return gcamNotFoundFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gcamNotFoundFragment");
        return null;
    }

    public final void setGcamNotFoundFragment(GcamNotFoundFragment gcamNotFoundFragment) {
        Intrinsics.checkNotNullParameter(gcamNotFoundFragment, "<set-?>");
        this.gcamNotFoundFragment = gcamNotFoundFragment;
    }

    private final void showGcamNotFound() {
        // getChildFragmentManager throws when detached, and the container needs a live view, so
        // this does nothing in either case.
        if (!isAdded() || getView() == null) {
            return;
        }
        // A new instance is made on every call, so each null selection replaces whatever fragment
        // the container held.
        setGcamNotFoundFragment(new GcamNotFoundFragment());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fragmentContainer, getGcamNotFoundFragment());
        // An asynchronous commit is enough here because nothing reads the new fragment's view
        // afterwards, unlike showGcamItem, which needs commitNow.
        beginTransaction.commit();
    }

    private final void observeViewModel(Context context) {
        // A new observer is added each time onViewCreated runs; it is removed when that view's
        // lifecycle is destroyed, so recreated views do not pile up observers.
        LiveData<GCam> selection = getViewModel().fetchDeviceGcam();
        LifecycleOwner owner = getViewLifecycleOwner();
        selection.observe(owner, new FunctionObserver(value -> handleSelection(this, (GCam) value)));
    }

    /**
     * Null means this device has no GCam and switches to the not-found screen; any other value
     * shows that item. It returns Unit to fit Function1.
     */
    private static final Unit handleSelection(HomeFragment fragment, GCam gcam) {
        if (gcam == null) {
            fragment.clearSelection();
        } else {
            fragment.showGcamItem(gcam);
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts only when the pair's second value is true: it applies the first value as the locale
     * through the inflater's context.
     */
    private static final Unit handleLanguageUpdate(LayoutInflater inflater, HomeFragment fragment, Pair event) {
        if (((Boolean) event.getSecond()).booleanValue()) {
            Context targetContext = inflater.getContext();
            Intrinsics.checkNotNullExpressionValue(targetContext, "getContext(...)");
            new LocaleUpdater(targetContext).updateLocale((String) event.getFirst());
            // Resetting to ("", false) makes this same observer fire again but do nothing, so one
            // request is applied only once and is not replayed to a later observer.
            fragment.getViewModel().getReadyLiveData().setValue(new Pair("", Boolean.FALSE));
        }
        return Unit.INSTANCE;
    }

    /**
     * Marks the view model ready, puts a fresh GcamItemFragment in the container and fills its
     * view with the given GCam.
     */
    private final void showGcamItem(GCam gcam) {
        getViewModel().setReady(true);
        GcamItemFragment itemFragment = new GcamItemFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fragmentContainer, itemFragment);
        // commitNow runs the transaction synchronously, so the item fragment's view already exists
        // for requireView below; with plain commit, requireView would throw.
        beginTransaction.commitNow();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        View itemView = itemFragment.requireView();
        Intrinsics.checkNotNullExpressionValue(itemView, "requireView(...)");
        // The controller gets this fragment's lifecycle scope rather than the view's, so its
        // coroutines are cancelled when the fragment is destroyed, not when the view is.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        new GcamViewController(context, itemView, lifecycleScope).bindGcam(gcam);
    }

    /**
     * Ready is set to false before the swap; if the fragment is detached or has no view, the flag
     * still changes but the screen does not.
     */
    private final void clearSelection() {
        getViewModel().setReady(false);
        showGcamNotFound();
    }

    /**
     * Starts the checker activity from this fragment; the clicked view is not used.
     */
    private static final void openCompatibilityChecker(HomeFragment fragment, View v) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, AiCompatibilityCheckerActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Tries the Facebook app deep link first. If starting it throws, for example
     * ActivityNotFoundException when no app handles the fb scheme, it opens the same page over
     * https instead.
     */
    private static final void openFacebookPage(HomeFragment fragment, View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://facebook.com/ExamplePage"));
            fragment.startActivity(intent);
        } catch (Exception e) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage"));
            fragment.startActivity(intent2);
        }
    }

    private static final void onLanguageClick(HomeFragment fragment, View v) {
        fragment.showLanguageDialog();
    }

    private final void showLanguageDialog() {
        // The order of the options matters: applyLanguage maps index 0 to "en" and 1 to "es".
        final String[] options = {getString(R.string.english), getString(R.string.spanish)};
        new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.choose_language).setItems(options, (dialog, which) -> {
            applyLanguage(this, dialog, which);
        }).show();
    }

    /**
     * Stores the picked code, then reads it back so the log and label show what was saved. If
     * nothing is stored, it falls back to the device locale. Any other index stores nothing.
     * Finally it recreates the host activity so its screens are rebuilt.
     */
    private static final void applyLanguage(HomeFragment fragment, DialogInterface dialog, int which) {
        if (which == 0) {
            LanguagePrefs prefs = LanguagePrefs.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            prefs.setLanguage(context, "en");
        } else if (which == 1) {
            LanguagePrefs prefs = LanguagePrefs.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            prefs.setLanguage(context, "es");
        }
        LanguagePrefs prefs = LanguagePrefs.INSTANCE;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String language = prefs.getLanguage(context);
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        Log.d("HomeFragment", "Language selected: " + language);
        // A failure while setting the label is ignored so that recreate below still runs.
        try {
            TextView textView = fragment.getHomeBinding().secondButton;
            Intrinsics.checkNotNull(language);
            textView.setText(StringsKt.startsWith(language, "es", false) ? "🌐 ES" : "🌐 EN");
        } catch (Exception e) {
        }
        fragment.requireActivity().recreate();
    }
}
