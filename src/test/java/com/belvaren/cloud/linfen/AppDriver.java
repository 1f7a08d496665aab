/*
 * Drives app screens under Robolectric for the tests. freshApp resets the shared singletons, and
 * put writes the answer files. start, startNextActivity and runStartedServices launch activities
 * and services, and each one ends by running the main looper so that queued work lands. idleUntil
 * is the common wait: it steps the main looper's clock one frame at a time and sleeps in real time
 * between steps so that worker threads can post their results. It stops when a condition holds or
 * the time runs out. texts, withText and row read what a screen shows by walking its view tree,
 * and show prints and renders a screen.
 */
package com.belvaren.cloud.linfen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaren.cloud.linfen.standin.ApiStandIn;
import com.belvaren.cloud.linfen.utils.SPUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays the launcher and the user for the start and the tests: builds the activities and services
 * that the app starts as Android would, lets the main looper and the app's background threads run,
 * and reads back what a screen shows.
 */
public final class AppDriver {
    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private AppDriver() {
    }

    /**
     * A fresh launch for each test: the app's singletons (SPUtil and its stores) outlive a test in
     * Robolectric's sandbox, and ButterKnife ignores clicks until the looper re-enables them after
     * the last one, which a previous test may have ended before.
     */
    public static void freshApp() throws ReflectiveOperationException {
        // Sets both static fields to null by reflection, so nothing cached by an earlier test
        // stays in them. If either field is renamed, getDeclaredField throws NoSuchFieldException
        // and the test fails before it starts.
        for (String name : new String[]{"mSPutil", "sp"}) {
            Field f = SPUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // The flag is static (set is called with a null target), so one reset covers every
        // ButterKnife click listener in the app at once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Writes the API stand-in's answer {@code <data>/<host>/<path>[@params]} and returns its file. */
    public static File put(File data, String hostPath, String body) throws java.io.IOException {
        // hostPath may hold subfolders followed by an '@params' file name, and mkdirs creates the
        // folders. Files.write truncates by default, so writing the same hostPath twice leaves
        // only the second body.
        File f = new File(data, hostPath);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, giving background work (network, database) up to {@code ms} to land. */
    public static boolean idleUntil(long ms, BooleanSupplier done) {
        // The deadline uses the wall clock because background threads run in real time, not on the
        // looper's clock.
        long end = System.currentTimeMillis() + ms;
        do {
            // One frame's worth of the main looper's clock, so layout passes and the app's own
            // delayed messages run as they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The condition is checked after each frame, so a condition that is already true costs
            // one 16 ms step rather than the whole timeout.
            if (done.getAsBoolean()) return true;
            try {
                // This real sleep gives the app's worker threads time to post their results to the
                // main looper before the next frame runs them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        // After the deadline, anything now due on the looper runs once more, so a result posted
        // during the last sleep is still seen. The boolean tells callers whether done held;
        // callers that ignore it carry on regardless.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    public static void settle() {
        // The condition never holds, so this always runs to the deadline: about eight rounds of 16
        // ms looper time plus 20 ms sleep, roughly 130 ms of looper clock in about 300 ms of real
        // time.
        idleUntil(300, () -> false);
    }

    /** Starts {@code cls} with {@code intent} as Android would (the intent names cls where it names none). */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // An intent taken from the app already names its component and is used as is. A bare new
        // Intent() gets cls filled in, so the activity reads the same intent it would get from a
        // launch.
        if (intent.getComponent() == null) intent.setClass(app(), cls);
        // setup() runs create, start, postCreate, resume and visible, so the view tree is attached
        // before settle lets its layout and first requests run.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** The parameters of the last request to a path ending in {@code pathEnd}; fails when there is none. */
    public static Map<String, String> lastParams(ApiStandIn api, String pathEnd) {
        // The last entry wins, so a repeated call to the same path reports its latest parameters.
        // A test that needs an earlier call indexes requestsTo itself.
        List<ApiStandIn.Request> r = api.requestsTo(pathEnd);
        if (r.isEmpty()) throw new AssertionError("no request to " + pathEnd);
        return r.get(r.size() - 1).params();
    }

    /** Starts, as Android would, the activity that the app asked for last, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNextActivity() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call
        // consumes one start. The result is null when the app started nothing.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) return null;
        try {
            // The unchecked cast trusts the caller's T. A wrong T shows up as a ClassCastException
            // where the caller assigns the result.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs every service that the app started, as Android would, and waits for IntentServices. */
    public static void runStartedServices() {
        Intent intent;
        // The loop runs until the queue is empty, so a service started while another service's
        // work is being waited on is run as well.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                // startCommand is given no flags and start id 1, as for a first start.
                Service s = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
                if (s instanceof android.app.IntentService) {
                    // An IntentService stops itself once its work is done.
                    idleUntil(10000, () -> shadowOf(s).isStoppedBySelf());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The row at {@code pos}, scrolled into view as a user would. */
    public static View row(RecyclerView rv, int pos) {
        // Items arrive asynchronously, so the adapter must hold at least pos + 1 items before
        // scrolling. Scrolling then makes the RecyclerView bind that row. If either wait times
        // out, the view holder lookup returns null and the next line throws, failing the test.
        idleUntil(10000, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.scrollToPosition(pos);
        idleUntil(10000, () -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The texts of the visible TextViews (buttons included) under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view cuts off its whole subtree, so text under a GONE or INVISIBLE parent never
        // appears, even when the child itself is VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Whitespace-only texts are dropped and kept texts are trimmed, so a label padded with
            // spaces compares equal to the bare word.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited depth first in index order, which gives the layout order the
            // result follows.
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Prints the screen's visible texts and writes a PNG of it to target/screens/NAME.png. */
    public static void show(String name, View root) {
        System.out.println("== " + name + ": " + String.join(" | ", texts(root)));
        // A view that was never laid out reports zero size, so a 720 by 1280 canvas is used and
        // the PNG still has something to draw on.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bitmap is erased to white so that transparent parts of the screen don't come out
        // black in the PNG.
        b.eraseColor(Color.WHITE);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A file with the same name is replaced. The folder is relative to the process's working
        // directory.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first view under {@code root} that shows exactly {@code text}, or null. */
    public static View withText(View root, String text) {
        // Unlike texts, this matches exactly with no trimming, and it also searches hidden views.
        // contentEquals accepts any CharSequence, so styled text matches on its characters alone.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = withText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
