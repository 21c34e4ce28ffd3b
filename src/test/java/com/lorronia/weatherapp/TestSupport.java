package com.lorronia.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorronia.weatherapp.db.CityDatabaseHelper;
import com.lorronia.weatherapp.db.DatabaseHelper;
import com.lorronia.weatherapp.entity.AddCityCallback;
import com.lorronia.weatherapp.presenter.AddMyCityPresenter;
import com.lorronia.weatherapp.presenter.IAddMyCityPresenter;
import com.lorronia.weatherapp.widget.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.server.StandInServer;

/**
 * Shared by the job tests: the stand-in server, the main looper and screenshots. Job tests run with
 * {@code @RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
 * @Config(qualifiers = "w360dp-h640dp-xhdpi")} and call {@link #server()} in their {@code @Before}.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the stand-in server once per JVM and forgets what earlier tests stored in it. Each test gets a fresh
     * application, so the process-wide database singletons and ButterKnife's click debounce are reset too.
     */
    public static void server() {
        StandInServer.start();
        StandInServer.reset();
        try {
            for (Class<?> c : new Class<?>[]{DatabaseHelper.class, CityDatabaseHelper.class}) {
                Field instance = c.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves a member city on the stand-in server (status 1: the located one) and waits for the answer. */
    public static void addCity(String id, String name, int status) {
        boolean[] done = {false};
        new AddMyCityPresenter(RuntimeEnvironment.getApplication(), new IAddMyCityPresenter() {
            public void addCitySuccess(AddCityCallback c) { done[0] = true; }
            public void addCityFail(String msg) { throw new AssertionError(msg); }
        }).addMyCity(id, name, status, 0);
        waitFor(() -> done[0]);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            sleep(20);
        }
    }

    /** Waits until no outside call is in flight, so answers that an earlier step or test left have arrived. */
    public static void answersArrived() {
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper one task at a time (its clock moves to each task) until done holds, calling check after
     * every task; waits for the network while nothing is due. Fails after 10 s.
     */
    public static void step(BooleanSupplier done, Runnable check) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            if (looper.isIdle()) {
                sleep(10);
            }
            if (!looper.getNextScheduledTaskTime().isZero()) {
                looper.runOneTask();
                check.run();
            }
        }
    }

    /** Destroys and rebuilds the fragment's view with the fragment kept, as a return from the back stack does. */
    public static void rebuildView(Fragment f) {
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
    }

    /** Whether a loading dialog (定位中, 加载中) shows. */
    public static boolean loadingShows() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** With {@code @Config(shadows = TestSupport.Places.class)}, Android's Geocoder names every fix with the place set here. */
    @Implements(Geocoder.class)
    public static class Places {
        private static Address place;

        public static void set(String district, String poi) {
            place = new Address(Locale.CHINA);
            place.setSubLocality(district);
            place.setFeatureName(poi);
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(place);
        }
    }

    /** Lets the network answer for a while and idles the looper meanwhile. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The shown view in any window, popups included, whose text is text (or starts with it, given prefix); null if none. */
    public static View find(String text, boolean prefix) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View v = find(wm.getRootView(name), text, prefix);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View find(View v, String text, boolean prefix) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (prefix ? shown.startsWith(text) : shown.equals(text)) {
                return v;
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, prefix);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * The next screen the app started, checked to be of this class. Intents without a component (a
     * permission request, which the 今日 tab makes whenever its ad switches answer) are skipped.
     */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent = nextScreen();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The next started intent that names a screen (permission requests skipped); null if none. */
    public static Intent nextScreen() {
        Intent intent;
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Draws the activity's window into target/screens/NAME.png (NATIVE graphics gives real text). */
    public static void screenshot(Activity activity, String name) {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a laid-out view, such as a popup's content, into target/screens/NAME.png. */
    public static void screenshot(View view, String name) {
        if (view.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
