/*
 * Builds one helper object that plays many roles: which role it plays depends on `kind`, fixed at
 * construction, and on what `target` holds. The roles are main-thread Handler creation, choosing
 * and loading font files, Glide loader and fetcher factories, SHA-256 digest and engine task
 * creation, rewriting failed app set ID tasks, scheduling cascading submenus on hover, and
 * handling the main activity's drawer menu. Each interface method casts `target` to the type it
 * needs. So a caller must build the helper with the kind and target matching the methods it will
 * call, or those calls fail with ClassCastException. The font path runs from best-match scoring,
 * through a temporary file, to a Typeface, then records its native handle in the shared map.
 */
package app.util;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.g3_2;
import androidx.appcompat.widget.u1_2;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.TypefaceCompatUtil;

import app.appmanager.ui.AdEventCallback;
import app.appmanager.ui.HideClickListener;
import app.appmanager.ui.MultiCallback;
import app.appmanager.ui.RecyclerItemListener;

import ads.BannerLoader;
import api.ApiError;
import appset.AppSetClient;
import callback.StatusCallback;
import client.ClientAdapter;
import connection.ConnectionFailedListener;
import digest.DigestHolder;
import engine.EngineTask;
import engine.JobListener;
import engine.ReleaseListener;
import executor.TaskExecutor;
import factory.PoolFactory;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fonts.FontFile;
import interstitial.InterstitialAdHandle;
import listeners.SortSaveListener;
import loaders.StreamLoader;
import model.ByteConverter;
import model.ConverterLoader;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.PassThroughLoader;
import model.ResourceUriLoader;
import model.UriFetcherFactory;
import navigation.NavigationItemListener;
import overlay.AdOverlay;
import pools.ObjectPool;
import status.ConnectionStatus;
import taskutil.TaskUtils;
import tasks.TaskContinuation;
import tasks.TaskState;
import typeface.TypefaceHelper;
import typeface.WeightExtractor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.hz0;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.zz0;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.brivifen.appmanager.MainActivity;
import com.brivifen.appmanager.R;
import com.brivifen.appmanager.SavedApkActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Multi-purpose helper whose behaviour is selected by {@code kind}.
 */
public class CompatHelper implements u1_2, MenuCallback, PoolFactory, ByteConverter, LoaderFactory, UriFetcherFactory,
        cv, hz0, ConnectionFailedListener, TaskContinuation, StatusCallback, RecyclerItemListener {
    /**
     * Read by the switches in the one-argument constructor, create, build, onMenuModeChanged and
     * handleMenuItem to pick a branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on the constructor used. It stays null for kind 19 and for the
     * SwipeDismissBehavior constructor, so methods that dereference it must not be called on those
     * instances.
     */
    public Object target;

    /**
     * Builds target from the kind alone: 6 gives a main-looper Handler, 13 a HashMap, 12 and 16
     * MultiCallback instances, 19 nothing, and every other kind a ConcurrentHashMap.
     */
    public CompatHelper(int i) {
        kind = i;
        switch (kind){
            case 6:
                // Work posted to this handler runs on the main thread.
                Looper looper = Looper.getMainLooper();

                // From API 28 the public factory gives a handler whose messages are asynchronous,
                // so they are not held back by synchronization barriers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    target =Handler.createAsync(looper);
                    break;
                };
                Handler handler;
                try {
                    // Below API 28, the same asynchronous handler is reached through the hidden
                    // constructor, passing true as its async flag.
                    Constructor<Handler> constructor =
                            Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class,
                                    boolean.class);
                    handler = constructor.newInstance(looper, null, true);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    handler = new Handler(looper);
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    } else if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        throw new RuntimeException(cause);
                    }
                };
                target = handler;
                break;
            case 13:
                target =new HashMap();
                break;
            case 16:
                target=new MultiCallback();
                break;
            case 12:
                target =new MultiCallback(8,this);
                break;
            case 19:
                // No target for this kind.
                break;
            default:
                // createFromProvider expects this map, keyed by native typeface handle.
                target =new ConcurrentHashMap();
        }

    }

    /**
     * The caller supplies target directly, and it must match the casts made by whichever methods
     * will be called.
     */
    public CompatHelper(int i,Object o) {
        kind = i;
        target=o;
    }

    public CompatHelper(Glide glide) {
        kind = 2;
        target = glide;
    }

    /**
     * Configures the passed behaviour at once: the view fades between 10% and 60% of its width of
     * swipe, and only start-to-end swipes dismiss. The behaviour is not stored.
     */
    public CompatHelper(SwipeDismissBehavior behavior) {
        kind = 27;
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    /**
     * Loads the best matching font of the family from resources and remembers the family
     * under the typeface's native instance.
     */
    public Typeface createFromProvider(Context context, FontFamilyEntry fontFamilyResult, Resources resources, int style) {
        // This instance is the WeightExtractor that findBestMatch uses to score each entry.
        MultiCallback extractor = new MultiCallback(2,this);
        FontFileEntry entry = (FontFileEntry) findBestMatch(fontFamilyResult.entries, style, extractor);

        // A family with no entries makes findBestMatch return null, so no resource is touched.
        if (entry == null) {
            return null;
        }
        Typeface typeface = TypefaceHelper.impl.createFromResources(context, resources, entry.resourceId, entry.fileName, style);

        // Only successful loads are cached, so a failed load is retried on the next call. The key
        // combines the resources, resource id and style.
        if (typeface != null) {
            // Register the loaded font to the cache.
            TypefaceHelper.cache.put(TypefaceHelper.createCacheKey(resources, entry.resourceId, style), typeface);
        }

        // A null typeface or a failed reflective read gives 0, and such results are not recorded.
        // Two families yielding the same handle leave only the later one in the map.
        long ptr = getNativeInstance(typeface);

        if (ptr != 0){
            ((ConcurrentHashMap<Long, FontFamilyEntry>) target).put(ptr,fontFamilyResult);
        }
        return typeface;
    }

    /**
     * Uses the same scoring as createFromProvider, with a kind-2 CallbackAdapter as extractor. The
     * result is null only for an empty array.
     */
    public FontFile select(int style, FontFile[] fontFiles) {
        return (FontFile) findBestMatch(fontFiles, style,  new CallbackAdapter(2,this));
    }

    /**
     * Picks the best file, opens its content URI and converts the stream through a temporary file.
     * It returns null for an empty array, an IOException or a failed conversion. The stream is
     * closed in every path, including the early returns.
     */
    public Typeface createFromFiles(Context context,FontFile [] fonts, int style){
        // Try to create a typeface with an available font file.
        if (fonts.length < 1) {
            return null;
        }
        FontFile font = select(style, fonts);

        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(font.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(stream);
        }
    }

    /**
     * The typeface is built from a file path, so the stream is first copied to a temporary file.
     */
    public Typeface createFromStream(Context context, InputStream in ) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            // A failed copy returns null, and the finally block still deletes the temporary file.
            if (!TypefaceCompatUtil.copyToFile(file, in)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            // There was a problem creating the Typeface from disk.
            return null;
        } finally {
            // Runs on success and on failure alike, so temporary font files do not pile up in the
            // cache directory.
            file.delete();
        }
    }

    /**
     * Same temporary-file route as createFromStream, but the bytes come from the raw resource with
     * the given id.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            // There was a problem creating the Typeface from disk.
            return null;
        } finally {
            file.delete();
        }
    }


    /**
     * Score is twice the weight distance plus 1 for an italic mismatch, and the lowest score wins.
     * Example: style BOLD|ITALIC targets weight 700 italic. An upright 700 scores 0+1=1, and an
     * italic 600 scores 200+0=200, so the upright 700 is chosen. Any weight gap outweighs italics.
     */
    public static Object findBestMatch(Object[] fonts, int style, WeightExtractor extractor) {
        // The BOLD bit selects weight 700; without it the target is the normal weight, 400.
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean desiredItalic = (style & Typeface.ITALIC) != 0;
        int bestScore = Integer.MAX_VALUE;
        Object bestMatch = null;

        for (Object currentFont : fonts) {
            int currentScore = 2 * (Math.abs(extractor.getWeight(currentFont) - targetWeight))
                    + (extractor.isItalic(currentFont) == desiredItalic ? 0 : 1);
            // The first font is always taken. Because the comparison is strict, a later font with
            // an equal score never replaces it, so ties keep array order.
            if (bestMatch == null || bestScore > currentScore) {
                bestScore = currentScore;
                bestMatch = currentFont;
            }
        }
        return bestMatch;
    }

    /**
     * Reads the private native_instance field through reflection. It returns 0 for a null typeface
     * or when the field is missing or inaccessible, and callers treat 0 as "no handle".
     */
    public static long getNativeInstance(Typeface paramTypeface) {
        if (paramTypeface == null) {
            return 0;
        }
        try {
            Field field = Typeface.class.getDeclaredField("native_instance");
            field.setAccessible(true);
            return ((Number) field.get(paramTypeface)).longValue();
        }catch (NoSuchFieldException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
        } catch (IllegalAccessException e2) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
        }
        return 0;
    }


    /**
     * Loads and instantiates the named class; any outcome ends in an exception.
     * @param glideModuleName fully qualified class name
     */
    public static void instantiateModule(String glideModuleName){
        Class<?> clazz;
        try {
            // A class name that cannot be loaded becomes an IllegalArgumentException that keeps
            // the original cause.
            clazz = Class.forName(glideModuleName);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            // The class must declare a no-argument constructor.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            // throwInstantiationError never returns. The module = null assignments only satisfy
            // Java's definite-assignment rule.
            throwInstantiationError(clazz, e);
            module = null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            module = null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            module = null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            module = null;
        }

        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Always throws, naming the class and keeping the reflective exception as the cause.
     */
    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e){
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    @Override
    public final zz0 a_5() {
        // target must be a BannerLoader. The request passes the loader's own ad source and the
        // "BANNER" format, with every other argument null.
        BannerLoader loader = (BannerLoader) target;
        return (zz0) loader.requestAd(loader.adSource, null, "BANNER", null, null).result.get();
    }

    @Override
    public final void setCallback(ConnectionStatus status) {
        ((ClientAdapter) target).setCallback(status);
    }

    /**
     * Matches wrapBytes, which returns a ByteBuffer.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Object wrapBytes(byte[] bArr) {
        // ByteBuffer.wrap shares the array rather than copying it, so later writes to bArr show
        // through the buffer.
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 9: {
                g3_2 holder = (g3_2) target;
                // The seven values are taken from the holder's j through p fields in that order,
                // each cast to the matching constructor parameter.
                return new EngineTask((TaskExecutor) holder.j, (TaskExecutor) holder.k, (TaskExecutor) holder.l,
                        (TaskExecutor) holder.m, (JobListener) holder.n, (ReleaseListener) holder.o,
                        (ObjectPool) holder.p);
            }
            default:
                try {
                    // Each call returns a fresh digest, so no hashing state is shared between
                    // callers. SHA-256 is a required algorithm on the Java platform, so the
                    // wrapped exception is not expected in practice.
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        // Kinds 12 and 16 hold an MultiCallback target, and kind 14 must hold Resources. Any other kind
        // reaching the default branch needs an MultiCallback target too, or the cast fails.
        switch (kind) {
            case 12:
                return new ConverterLoader(1, (MultiCallback) target);
            case 14:
                // Only this branch uses the registry, asking it for a Uri-to-InputStream loader to
                // delegate to.
                return new ResourceUriLoader((Resources) target, registry.build(Uri.class, InputStream.class));
            case 15:
                return new PassThroughLoader(this);
            default:
                return new StreamLoader((MultiCallback) target);
        }
    }

    /**
     * Nothing is released, and target is left as it is.
     */
    @Override
    public final void teardown() {}

    @Override
    public final DataFetcher createFetcher(Uri uri) {
        // target must be a ContentResolver. Each call creates a new fetcher bound to the given
        // uri.
        return new StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public final Object apply(TaskState task) {
        // Successful or canceled tasks pass through unchanged, as do failures whose error is not
        // an ApiError.
        AppSetClient client = (AppSetClient) target;
        if (!task.isSuccessful() && !task.canceled) {
            Exception error = task.getError();
            if (error instanceof ApiError) {
                int code = ((ApiError) error).status.code;
                // Codes 43001, 43002, 43003 and 17 skip this block and retry through the fallback
                // client. Codes 43000 and 15 are replaced by a failed task with a readable
                // message. Any other code returns the original task. Example: code 15 yields a
                // task failed with the timeout message.
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    Exception replacement;
                    if (code == 43000) {
                        replacement = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (code != 15) {
                            return task;
                        }
                        replacement = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = TaskUtils.forError(replacement);
                } else {
                    // Fall back to the secondary client for these status codes.
                    task = client.fallbackClient.requestInfo();
                }
            }
        }
        return task;
    }

    @Override
    public final void e(boolean value) {
        // The flag is ignored. Without a web view on the overlay the call does nothing.
        ku webView = ((AdOverlay) target).adWebView;
        if (webView != null) {
            webView.l0();
        }
    }

    @Override
    public final void onItemClick(int position) {
        // The target must be a SavedApkActivity.
        Toast.makeText((SavedApkActivity) target, "App Path: " + ((SavedApkActivity) target).savedPath, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onItemLongPress() {
        // A long press carries no position, so it selects nothing here.
    }

    public final void notifyFragmentHost() {
        ((androidx.fragment.app.h_2) target).L.W();
    }

    /**
     * Schedules the submenu following the hovered menu, 200 ms from now.
     */
    @Override
    public final void i(MenuModel menu, MenuItemModel item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(null);
        // All callbacks on the handler were cleared just before, so only this hover's action can
        // be pending. The scan finds the position of the hovered menu among the showing menus.
        Iterator it = ((CascadingPopup) target).showingMenus.iterator();
        int i = 0;
        int i2 = -1;
        while (true) {
            if (it.hasNext()) {
                if (menu == ((MenuInfo) it.next()).menu) {
                    i2 = i;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        // A menu that is not showing leaves i2 at -1, and nothing is scheduled.
        if (i2 != -1) {
            int i3 = i2 + 1;
            // Example: with three showing menus and the hovered one at index 2, i3 is 3, so next
            // is null.
            MenuInfo next = i3 < ((CascadingPopup) target).showingMenus.size()
                    ? (MenuInfo) ((CascadingPopup) target).showingMenus.get(i3) : null;
            DeferredAction action = new DeferredAction(this, next, item, menu, 0);
            // postAtTime uses the uptime clock, so the delay is measured from
            // SystemClock.uptimeMillis.
            long uptime = SystemClock.uptimeMillis() + 200L;
            ((CascadingPopup) target).handler.postAtTime(action, menu, uptime);
        }
    }

    /**
     * Cancels only the actions posted with this menu as their token, leaving other menus' pending
     * actions alone.
     */
    @Override
    public final void f(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onMenuModeChanged(MenuModel menu) {
        switch (kind) {
            // Only kind 1 forwards, and only when the view has a callback set. Every other kind
            // does nothing.
            case 1:
                MenuCallback callback = ((ActionMenuView) target).E;
                if (callback != null) {
                    callback.onMenuModeChanged(menu);
                    return;
                }
                break;
        }

    }

    @Override
    public final boolean handleMenuItem(MenuModel menu, MenuItem menuItem) {
        switch (kind) {
            case 1: {
                androidx.appcompat.widget.s_2 itemListener = ((ActionMenuView) target).J;
                if (itemListener != null) {
                    ((Toolbar) ((CallbackAdapter) itemListener).target).getClass();
                }
                // Kind 1 never consumes the item.
                return false;
            }
            default: {
                // target must be the MainActivity, and a null target reports false.
                NavigationItemListener listener = (NavigationItemListener) target;
                if (listener == null) {
                    return false;
                }
                MainActivity  mContext = (MainActivity) listener;
                switch (menuItem.getItemId()) {
                    case R.id.menu_feedback:
                        mContext.drawerLayout.closeDrawers();
                        mContext.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.example.appmanager")));
                        break;
                    case R.id.menu_saved:
                        mContext.drawerLayout.closeDrawers();
                        // The saved-APK screen needs storage permission. Without it, the
                        // permission is requested with request code 22, and the result arrives in
                        // the activity's permission callback.
                        if (mContext.checkStoragePermission()) {
                            InterstitialAdHandle interstitialAd = MainActivity.interstitialAd;
                            // When an interstitial is loaded it is shown and given an
                            // AdEventCallback of kind 1. Otherwise SavedApkActivity is opened
                            // directly.
                            if (interstitialAd != null) {
                                interstitialAd.show(mContext);
                                MainActivity.interstitialAd.setContentCallback(new AdEventCallback(1, mContext));
                            } else {
                                Log.d("ttt", "The interstitial ad wasn't ready yet.");
                                mContext.startActivity(new Intent(mContext, SavedApkActivity.class));
                            }
                        } else {
                            ActivityCompat.requestPermissions(mContext,
                                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 22);
                        }
                        break;
                    case R.id.menu_sort:
                        mContext.drawerLayout.closeDrawers();
                        Dialog dialog = new Dialog(mContext);
                        // FEATURE_NO_TITLE removes the title bar. It must be requested before
                        // setContentView, otherwise the window rejects it.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog);
                        // A non-cancelable dialog ignores the back key and outside touches, so
                        // only its own buttons act on it.
                        dialog.setCancelable(false);
                        final RadioGroup fieldGroup = dialog.findViewById(R.id.radioGroup1);
                        final RadioGroup orderGroup = dialog.findViewById(R.id.radioGroup2);
                        TextView buttonSave = dialog.findViewById(R.id.button_save);
                        TextView button_cancel = dialog.findViewById(R.id.button_cancel);
                        RadioButton nameButton = fieldGroup.findViewById(R.id.gButtonName);
                        RadioButton sizeButton = fieldGroup.findViewById(R.id.gButtonSize);
                        RadioButton dateButton = fieldGroup.findViewById(R.id.gButtonDate);
                        RadioButton ascendingButton = orderGroup.findViewById(R.id.gButtonAscending);
                        RadioButton descendingButton =orderGroup.findViewById(R.id.gButtonDescending);

                        // Pre-select the stored sort field
                        String str = MainActivity.sortBy;
                        // Maps the stored field to 0, 1 or 2, and any other value to 65535, which
                        // checks no button. Example: "size" gives 2, so the size button is
                        // checked. A null sortBy would throw in the string switch.
                        char c;
                        switch (str) {
                            case "date":
                                c = 0;
                                break;
                            case "name":
                                c = 1;
                                break;
                            case "size":
                                c = 2;
                                break;
                            default:
                                c = 65535;
                        }
                        if (c != 0) {
                            if (c != 1) {
                                if (c == 2) {
                                    sizeButton.setChecked(true);
                                }
                            } else {
                                nameButton.setChecked(true);
                            }
                        } else {
                            dateButton.setChecked(true);
                        }

                        // Pre-select the stored sort order
                        String str2 = MainActivity.orderBy;
                        // orderBy must be non-null. A value other than the two known ones leaves
                        // both order buttons unchecked.
                        if (!str2.equals("descending")) {
                            if (str2.equals("ascending")) {
                                ascendingButton.setChecked(true);
                            }
                        } else {
                            descendingButton.setChecked(true);
                        }

                        // The save listener receives both radio groups and the dialog. Cancel uses
                        // HideClickListener with mode 2.
                        buttonSave.setOnClickListener(new SortSaveListener(mContext, fieldGroup, orderGroup, dialog));
                        button_cancel.setOnClickListener(new HideClickListener(mContext, dialog, 2));
                        dialog.show();
                        break;

                    case R.id.menu_privacy:
                        // A failure to start the viewer is caught and printed, and the drawer
                        // closes afterwards either way.
                        try {
                            mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/appmanager")));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        mContext.drawerLayout.closeDrawers();
                        break;
                    case R.id.menu_share:
                        // Sends plain text with an empty subject and the store link as the body.
                        // The toast appears as soon as the chooser is started.
                        Intent sharingIntent = new Intent("android.intent.action.SEND");
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra("android.intent.extra.SUBJECT", "");
                        sharingIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.appmanager");
                        mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        Toast.makeText(mContext, "Sharing ....", Toast.LENGTH_SHORT).show();
                        mContext.drawerLayout.closeDrawers();
                        break;
                    default:
                        // Items not handled here report true.
                        return true;
                }
                // Items handled above report false.
                return false;
            }
        }
    }
}
