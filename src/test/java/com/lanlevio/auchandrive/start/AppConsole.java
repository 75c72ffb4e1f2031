/*
 * Runs the app under Robolectric and plays the system around it. Each command line, read from
 * stdin by console or passed to exec by the job tests through boot, acts as the user, and settle
 * runs after each command. settle pumps the main looper and carries out what the app asked of the
 * system. stack holds the app's activities bottom to top, and outside marks a pending permission
 * dialog or another app's screen, hiding the windows while it is set. pages keeps what each
 * WebView shows, and notes gathers the events of one command for its answer. launch must run
 * before exec, and find, click and screen see only the top activity's windows.
 */
package com.lanlevio.auchandrive.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.SpeechRecognizer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanlevio.auchandrive.scan.ZXingScannerView;

import fr.lanlevio.auchandrive.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The start command: boots the app under Robolectric as a device starts it (the manifest's
 * application, then the launcher activity), with the stand-in servers running (standin.StandInLifecycle),
 * and reads commands on stdin, one a line: screen, click, type, enter, scroll, back, wait, open, web, broadcast,
 * scan, say, location, mail, allow, shot, quit (see HELP). It plays the part of the system: it starts the
 * activities and services the app asks for, delivers activity results and permission answers, loads
 * the WebViews' pages, runs the main looper and draws the frames. Not a test (its name is outside
 * surefire's includes); the job tests drive the app through the same commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {

    /**
     * Printed at start and after an unknown command; each case of the switch in exec has its word
     * here.
     */
    static final String HELP = "commands: screen | click <id-name|text|description|id-name=text|id-name#n> | type <id-name> <text> | enter <id-name>"
            + " | scroll <id-name> | back | wait | open [<uri>] | web <url> [field=value...] | broadcast <action> [key=value...]"
            + " | scan <image file> | say <sentence> | location <latitude> <longitude> | mail <address> | allow | shot <file.png> | quit";

    /**
     * The action of the intent that Activity.requestPermissions starts for a result; startActivity
     * recognises the permission dialog by it.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Real time a wait lasts at most, and the main-looper delays it lets pass (animations, timers, a
     * long toast's 3.5 s); after a toast shows, fewer than the shortest toast's 2 s.
     */
    private static final long WAIT_LIMIT_MS = 60000;
    private static final long DELAYS_MS = 4000;
    /**
     * While a fresh toast shows, one skipped delay may be at most STEP_MS and their sum at most
     * TOAST_DELAYS_MS, which is under the 2 s of a short toast, so the toast is still on screen
     * after the wait.
     */
    private static final long STEP_MS = 500;
    private static final long TOAST_DELAYS_MS = 1500;

    /**
     * The activities of the app's task, bottom first; activity() returns the last one, and each
     * entry keeps the request code its result goes back with.
     */
    private final List<Started> stack = new ArrayList<>();
    /**
     * One controller per service class, created at the first start; later starts reuse it, so
     * onStartCommand runs on the same instance.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** How many times the user denied each permission. */
    private final Map<String, Integer> denials = new HashMap<>();
    /**
     * The side events of the current command (activities started, toasts, intents sent outside the
     * app), appended to its answer and then cleared.
     */
    private final StringBuilder notes = new StringBuilder();
    /** What each WebView shows: the address it last went to, that page's text, the load the app asked, the HTML. */
    private final Map<WebView, String[]> pages = new java.util.WeakHashMap<>();
    /** An activity of another app the app waits a result from (settings...): back returns from it. */
    private Intent outside;
    /**
     * The request code of the intent held in outside; the cancelled result or the permission
     * answer goes back with it.
     */
    private int outsideRequest;
    /**
     * Start ids passed to onStartCommand, counting up from 1 across all services.
     */
    private int serviceStarts;
    /**
     * A bitmap reused by draw and reallocated only when a root's size differs from it.
     */
    private Bitmap frameBuffer;
    /**
     * How many shown Toasts screen has already printed; the next screen prints only the later
     * ones.
     */
    private int toastsSeen;
    /** The card toasts (SuperCardToast's views in the activity's card_container) already reported. */
    private final java.util.Set<View> cardToasts = Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /** A card toast showed since the last wait: the next wait leaves it on screen. */
    private boolean toastShown;
    private Application app;
    /** The device's position once `location` gave one: each pending location request gets it as a GPS fix. */
    private android.location.Location position;

    /** An activity of the stack, with the request that started it (-1 without result). */
    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Started(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Runs console as a JUnit test so that the Robolectric runner sets up the Android environment,
     * prints each failure's trace, and exits with 0 only when the run succeeded; AWT runs
     * headless, with no display.
     */
    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        org.junit.runner.Result result = JUnitCore.runClasses(AppConsole.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The start command's session: boots the app, then answers the commands read on stdin. */
    @Test
    public void console() throws Exception {
        // A UTF-8 stream on the process's stdout with auto-flush, so accented screen text prints
        // intact whatever the default charset is.
        PrintStream out = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, "UTF-8");
        launch();
        out.println("started " + HELP);
        out.print(exec("screen"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The prompt shows only when a terminal is attached; piped input gets bare answers.
        boolean typed = System.console() != null;
        while (true) {
            if (typed) {
                out.print("> ");
                out.flush();
            }
            String line = in.readLine();
            // End of input or "quit" ends the session; blank lines and lines starting with # are
            // skipped.
            if (line == null || line.trim().equals("quit")) {
                break;
            }
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                out.print(exec(line.trim()));
            }
        }
    }

    /** Boots the app from its launcher, as the job tests start it. */
    public static AppConsole boot() {
        AppConsole console = new AppConsole();
        console.launch();
        return console;
    }

    private void launch() {
        app = RuntimeEnvironment.getApplication();
        // A device's Spinner reports its selection at the next layout, not inside setSelection
        // (Robolectric's default calls the listener at once, even for a position not yet loaded).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The user taps the screen: the windows are in touch mode.
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        // A device has an ANDROID_ID (16 hex digits); Robolectric leaves it unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The launcher intent of the manifest, started with −1 because no result is awaited.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startActivity(launcher, -1);
        settle();
    }

    /** Runs one command line; returns what it answers (every line ends with a newline). */
    public String exec(String line) {
        // Splits off the command word; arg keeps the rest with its inner spaces, so "type
        // search_edit_text mes listes" gives "type" and "search_edit_text mes listes".
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        // Cleared first, so that only this command's events are appended to its answer.
        notes.setLength(0);
        String answer;
        try {
            switch (words[0]) {
                case "screen": answer = screen(); break;
                case "click": answer = click(arg); break;
                case "type": answer = type(arg); break;
                case "enter": answer = enter(arg); break;
                case "scroll": answer = scroll(arg); break;
                case "location": answer = location(arg); break;
                case "back": answer = back(); break;
                case "wait": answer = waitIdle(); break;
                case "open": answer = open(arg); break;
                case "web": answer = web(arg); break;
                case "broadcast": answer = broadcast(arg); break;
                case "scan": answer = scan(arg); break;
                case "say": answer = say(arg); break;
                case "mail": answer = mail(arg); break;
                // allow answers only a pending permission dialog, which outside holds.
                case "allow": answer = outside != null && PERMISSIONS.equals(outside.getAction())
                        ? answerPermissions(true) : "no permission request"; break;
                case "shot": answer = shot(arg); break;
                default: answer = "unknown command: " + words[0] + "\n" + HELP;
            }
            // Each command is followed by settling and by noting new card toasts, so the next
            // command finds a steady screen.
            settle();
            reportCardToasts();
        } catch (Throwable e) {
            e.printStackTrace();
            answer = "error: " + e + firstAppFrame(e);
        }
        // The answer gets a closing newline before the notes unless it already ends with one or is
        // empty.
        String result = answer + (answer.endsWith("\n") || answer.isEmpty() ? "" : "\n") + notes;
        notes.setLength(0);
        return result;
    }

    /** The activity on top, or null when the app has none left. */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    // ---------------------------------------------------------------------------------------------
    // The part of the system: main looper, activities, services

    /** Runs the main looper and what the app asked the system for until nothing more happens. */
    private void settle() {
        // Up to 100 rounds while step reports a change, one 16 ms frame, then the same again, so
        // that work queued by layout or drawing also runs; the cap keeps an app that never stops
        // changing from blocking the command.
        for (int round = 0; round < 100 && step(); round++) {
            // again
        }
        frame();
        for (int round = 0; round < 100 && step(); round++) {
            // again
        }
    }

    private boolean step() {
        // idle runs the main-looper tasks that are due without moving the clock; then the system's
        // duties follow in turn, and draw runs each round without counting as a change.
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = runServices();
        changed |= locate();
        changed |= startActivities();
        changed |= closeFinished();
        changed |= loadPages();
        draw();
        return changed;
    }

    /** Draws the changed windows as a device's frame does (scrolls and drawers move in computeScroll). */
    private void draw() {
        for (View root : windows()) {
            // Only dirty windows that have a size are drawn; a zero-size root could not back a
            // bitmap.
            if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                if (frameBuffer == null || frameBuffer.getWidth() != root.getWidth() || frameBuffer.getHeight() != root.getHeight()) {
                    frameBuffer = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frameBuffer));
            }
        }
    }

    /**
     * Runs until the app is idle, letting the clock run through its delays, so that a timed toast
     * closes; a toast shown since the last wait stays to be read and clicked until the next one.
     */
    private String waitIdle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_LIMIT_MS;
        long delays = 0;
        // A round is quiet when step changed nothing, the main looper has nothing due and no
        // background thread is working.
        int quiet = 0;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < deadline) {
            // The bitwise | evaluates all three parts each round instead of stopping at the first
            // true one.
            boolean busy = step() | !main.isIdle() | backgroundBusy();
            reportCardToasts();
            if (busy) {
                quiet = 0;
            } else if (++quiet >= 10) {
                Duration next = main.getNextScheduledTaskTime();
                long delay = next.toMillis() - SystemClock.uptimeMillis();
                // Without a toast, delays of 1000 and 2500 ms pass (sum 3500), and a further 1000
                // would make 4500 > 4000, which ends the wait; after a toast, a delay over 500 ms
                // or a sum over 1500 ms ends it; with no task scheduled it ends at once.
                if (next.isZero() || (toastShown ? delay > STEP_MS || delays + delay > TOAST_DELAYS_MS : delays + delay > DELAYS_MS)) {
                    toastShown = false;
                    return "idle\n";
                }
                // Moves the main looper's clock to the next task and runs it; a task already due
                // idles for 0 ms.
                main.idleFor(Duration.ofMillis(Math.max(delay, 0)));
                // At least 1 ms is counted, so a run of tasks that are already due still uses up
                // the budget.
                delays += Math.max(delay, 1);
                quiet = 0;
                continue;
            }
            // A real sleep lets background threads make progress between rounds.
            Thread.sleep(20);
        }
        // The wait gives up after the real-time limit has passed without the app becoming idle.
        return "still busy after " + WAIT_LIMIT_MS / 1000 + " s\n";
    }

    /** Notes the card toasts that show since the last call, with their texts. */
    private void reportCardToasts() {
        // The weak set records which card views have been reported, so each card is noted once; a
        // new one sets toastShown for the next wait.
        ViewGroup cards = activity() == null ? null : activity().findViewById(R.id.card_container);
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            if (cardToasts.add(cards.getChildAt(i))) {
                List<String> texts = new ArrayList<>();
                texts(cards.getChildAt(i), texts);
                notes.append("toast: ").append(String.join(" ", texts)).append('\n');
                toastShown = true;
            }
        }
    }

    private static void texts(View view, List<String> texts) {
        // Collects the non-empty texts of TextViews depth first; the children of a TextView are
        // not visited.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A thread of the app or of the stand-in server at work (a socket read counts; a selector or accept does not). */
    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            // Skipped: this thread, threads not runnable, threads with no frames or no group, and
            // the JVM's "system" group.
            if (thread == Thread.currentThread() || thread.getState() != Thread.State.RUNNABLE || stack.length == 0
                    || thread.getThreadGroup() == null || "system".equals(thread.getThreadGroup().getName())) {
                continue;
            }
            String top = stack[0].getClassName() + "." + stack[0].getMethodName();
            // Runnable threads whose top frame waits in an epoll selector, an accept or a
            // FileInputStream read, or that are only taking stack traces, count as idle.
            if (top.contains("EPoll") || top.contains("accept") || top.contains("FileInputStream.read")
                    || top.contains("Thread.getStackTrace") || top.contains("dumpThreads")) {
                continue;
            }
            return true;
        }
        return false;
    }

    private boolean runServices() {
        boolean any = false;
        Intent intent;
        // Drains every service start recorded by Robolectric's application shadow.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                // An implicit intent is resolved to its service through the package manager.
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                component = info == null ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
            if (component == null) {
                // An intent that resolves to no service is noted and skipped without counting as a
                // change.
                notes.append("no service for ").append(intent).append('\n');
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(component.getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> service = services.get(type);
                if (service == null) {
                    // The first start creates the service, which runs onCreate; later starts use
                    // the same instance.
                    service = Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                service.get().onStartCommand(intent, 0, ++serviceStarts);
            } catch (ClassNotFoundException e) {
                // A missing class is noted, and the start still counts as a change.
                notes.append("no service class ").append(component.getClassName()).append('\n');
            }
            any = true;
        }
        return any;
    }

    private boolean startActivities() {
        if (stack.isEmpty()) {
            return false;
        }
        ShadowActivity shadow = shadowOf(activity());
        boolean any = false;
        ShadowActivity.IntentForResult next;
        // Drains the starts that the top activity recorded; after each one the new top is read
        // next, so an activity that another starts during its setup is handled too.
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            startActivity(next.intent, next.requestCode);
            any = true;
            if (!stack.isEmpty()) {
                // When the start left the stack empty, the previous shadow stays and is drained
                // further.
                shadow = shadowOf(activity());
            }
        }
        return any;
    }

    /** Starts an activity as the system would: launch mode, CLEAR_TOP, the one below paused and stopped. */
    private void startActivity(Intent intent, int requestCode) {
        PackageManager packageManager = app.getPackageManager();
        ComponentName component = intent.getComponent();
        // An implicit intent counts as the app's own only when it resolves to an activity in the
        // app's package; otherwise component stays null and the intent goes outside the app.
        if (component == null) {
            ResolveInfo info = packageManager.resolveActivity(intent, 0);
            if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        Class<? extends Activity> type;
        ActivityInfo info;
        try {
            type = component == null ? null : Class.forName(component.getClassName()).asSubclass(Activity.class);
            info = component == null ? null : packageManager.getActivityInfo(component, 0);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            type = null;
            info = null;
        }
        if (type == null && PERMISSIONS.equals(intent.getAction()) && !stack.isEmpty()) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            boolean refused = true;
            // The dialog is skipped only when every requested name has two or more denials; any
            // name denied fewer times brings the dialog up again.
            for (String name : names) {
                refused &= denials.getOrDefault(name, 0) >= 2;
            }
            if (refused) {
                // As Android 11 and later do, a permission denied twice is denied without asking.
                notes.append(deliverPermissions(activity(), requestCode, names, false)).append('\n');
                return;
            }
            // The system's permission dialog over the paused activity: allow or back answers it.
            stack.get(stack.size() - 1).controller.pause();
            outside = intent;
            outsideRequest = requestCode;
            notes.append(permissionQuestion()).append('\n');
            return;
        }
        // Another app's activity started for a result: the top activity pauses, saves its state
        // and stops, and outside holds the intent until back.
        if (type == null && requestCode >= 0 && !stack.isEmpty()) {
            // The app waits for its result: the other app is on top until back.
            Started top = stack.get(stack.size() - 1);
            top.controller.pause().saveInstanceState(new Bundle()).stop();
            outside = intent;
            outsideRequest = requestCode;
            notes.append("outside the app: ").append(outside(intent)).append(" (back returns to the app)\n");
            return;
        }
        // Without a result to wait for, the other app's start is only noted, and the app stays on
        // screen.
        if (type == null) {
            notes.append("outside the app: ").append(outside(intent)).append('\n');
            return;
        }
        // Any launch mode other than standard acts as single top here; info is set whenever type
        // was found.
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        // CLEAR_TASK empties the whole stack first.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                remove(stack.size() - 1);
            }
        }
        // existing ends at the highest unfinished instance of the class, since later matches
        // overwrite earlier ones.
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).activity().getClass() == type && !stack.get(i).activity().isFinishing()) {
                existing = i;
            }
        }
        // With stack A B C and a CLEAR_TOP start of B, C is removed; a standard B is removed too
        // and a new B is pushed onto A, while a single-top B stays to take the new intent.
        if (existing >= 0 && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (stack.size() > existing + 1) {
                remove(stack.size() - 1);
            }
            if (!singleTop) {
                remove(existing);
            }
        }
        Started top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // When the top activity is of the same class and single top, it gets onNewIntent instead
        // of a new instance: a resumed one pauses first, a stopped one restarts.
        if (top != null && singleTop && top.activity().getClass() == type && !top.activity().isFinishing()) {
            if (top.controller.get().isResumed()) {
                top.controller.pause();
            } else {
                top.controller.restart();
            }
            top.controller.newIntent(intent).resume().topActivityResumed(true);
            notes.append("activity ").append(type.getSimpleName()).append(" (new intent)\n");
            return;
        }
        // The old top pauses before the new activity is built and stops after it, the order a
        // device follows.
        if (top != null && !top.activity().isFinishing()) {
            top.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // The request code is kept with the entry, so closeFinished can later deliver the result.
        stack.add(new Started(controller, requestCode));
        if (top != null && !top.activity().isFinishing()) {
            top.controller.saveInstanceState(new Bundle()).stop();
        }
        notes.append("activity ").append(type.getSimpleName()).append('\n');
    }

    /** Destroys finished activities; the one that comes back on top gets its result, then resumes. */
    private boolean closeFinished() {
        boolean any = false;
        // Walks from the top down, so that removing an entry does not shift the ones still to be
        // visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Started started = stack.get(i);
            if (!started.activity().isFinishing() && !started.activity().isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            remove(i);
            any = true;
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1).controller;
                below.restart();
                // Only an activity started for a result (request code 0 or more) hands its result
                // code and intent to the one below, before that one resumes.
                if (started.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(started.activity());
                    shadowOf(below.get()).callOnActivityResult(started.requestCode, finished.getResultCode(),
                            finished.getResultIntent());
                }
                below.resume().topActivityResumed(true);
                notes.append("activity ").append(below.get().getClass().getSimpleName()).append(" (back)\n");
            }
        }
        if (any && stack.isEmpty()) {
            // An empty stack is noted; the launcher intent through open starts the app again.
            notes.append("the app has no activity left (open starts it again)\n");
        }
        return any;
    }

    /**
     * Takes the entry off the stack and runs the rest of its lifecycle (finish if not yet
     * finishing, pause if resumed, then stop and destroy); an activity already destroyed is only
     * dropped.
     */
    private void remove(int index) {
        Started started = stack.remove(index);
        Activity activity = started.activity();
        if (activity.isDestroyed()) {
            return;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
        ActivityController<? extends Activity> controller = started.controller;
        if (activity.isResumed()) {
            controller.pause();
        }
        controller.stop().destroy();
    }

    // ---------------------------------------------------------------------------------------------
    // What the user sees

    /** The windows of the top activity, bottom to top (its own, then dialogs and popups). */
    private List<View> windows() {
        List<View> result = new ArrayList<>();
        Activity top = activity();
        // While another app or the permission dialog is on top, no window of the app is listed.
        if (top == null || outside != null) {
            return result;
        }
        // Reads the private view list of the global window manager, which holds every root added
        // (activities, dialogs, popups) in the order added.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && activityOf(root) == top) {
                result.add(root);
            }
        }
        return result;
    }

    private Activity activityOf(View view) {
        for (Started started : stack) {
            // A decor view is matched to its own activity first; other roots are traced through
            // their context's ContextWrapper chain to an activity, and null results when none is
            // found.
            if (started.activity().getWindow() != null && started.activity().getWindow().peekDecorView() == view) {
                return started.activity();
            }
        }
        android.content.Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private String screen() {
        StringBuilder s = new StringBuilder();
        Activity top = activity();
        if (top == null) {
            return "no activity\n";
        }
        if (outside != null) {
            return (PERMISSIONS.equals(outside.getAction()) ? permissionQuestion() : "outside the app: " + outside(outside)
                    + " (back returns to the app)") + "\n";
        }
        s.append("activity: ").append(top.getClass().getSimpleName()).append('\n');
        if (top instanceof FragmentActivity) {
            List<String> fragments = new ArrayList<>();
            List<String> dialogs = new ArrayList<>();
            listFragments(((FragmentActivity) top).getSupportFragmentManager().getFragments(), fragments, dialogs, "");
            if (!fragments.isEmpty()) {
                s.append("fragments: ").append(String.join(", ", fragments)).append('\n');
            }
            if (!dialogs.isEmpty()) {
                s.append("dialogs: ").append(String.join(", ", dialogs)).append('\n');
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Prints only the toasts shown since the last screen, then moves the mark past them.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            View view = toasts.get(i).getView();
            // A toast without a view or without a message TextView falls back to the text
            // Robolectric recorded for the latest toast.
            TextView text = view == null ? null : view.findViewById(android.R.id.message);
            s.append("toast: ").append(text != null ? text.getText() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts.size();
        for (View root : windows()) {
            s.append("window: ").append(windowKind(root)).append('\n');
            describe(root, 1, s);
        }
        return s.toString();
    }

    private static void listFragments(List<Fragment> list, List<String> fragments, List<String> dialogs, String parent) {
        for (Fragment fragment : list) {
            // Goes depth first, naming nested fragments as parent/child; a showing dialog fragment
            // goes to dialogs, a visible one with the user-visible hint goes to fragments, and any
            // other is skipped together with its children.
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            String name = parent + fragment.getClass().getSimpleName();
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialogs.add(name);
            } else if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                fragments.add(name);
            } else {
                continue;
            }
            listFragments(fragment.getChildFragmentManager().getFragments(), fragments, dialogs, name + "/");
        }
    }

    private static String windowKind(View root) {
        // A root without window layout params, or with the base application type, is the
        // activity's; the application type is a dialog, and any other type is a popup.
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return "activity";
        }
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            return "activity";
        }
        return type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : "popup";
    }

    private void describe(View view, int depth, StringBuilder s) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with a line indents its children one level deeper; a view without one lets its
        // children stay at its own depth.
        String line = line(view);
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                s.append("  ");
            }
            s.append(line).append('\n');
            depth++;
        }
        // A loaded WebView's page text is printed as "| " lines, using the text that load stored
        // in pages.
        if (view instanceof WebView && pages.containsKey(view)) {
            for (String text : pages.get(view)[1].split("\n")) {
                for (int i = 0; i < depth; i++) {
                    s.append("  ");
                }
                s.append("| ").append(text).append('\n');
            }
        }
        // A WebView's own child views are not walked, since its page text stands for them.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!offPage(group.getChildAt(i))) {
                    describe(group.getChildAt(i), depth, s);
                }
            }
        }
    }

    /** A page of a ViewPager other than the one it shows. */
    private static boolean offPage(View child) {
        // Compares the child's left edge with the pager's scroll offset; a child not yet laid out
        // (width 0) counts as shown.
        return child.getParent() instanceof android.support.v4.view.ViewPager && child.getWidth() > 0
                && child.getLeft() != ((View) child.getParent()).getScrollX();
    }

    /** "id-name Class "text" [flags]", or null for an unnamed view without text or click. */
    private static String line(View view) {
        // A TextView with id title, showing Bananes and having a click listener, gives: title
        // AppCompatTextView "Bananes" [clickable].
        String id = idName(view);
        StringBuilder s = new StringBuilder();
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                s.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            } else if (((TextView) view).getHint() != null) {
                s.append(" hint=\"").append(((TextView) view).getHint()).append('"');
            }
        }
        // The content description is shown only for views that are not TextViews.
        if (!(view instanceof TextView) && view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            s.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        // Shows the selected item of adapter views such as spinners; ListViews are excluded.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getSelectedItem() != null && !(view instanceof android.widget.ListView)) {
            s.append(" = ").append(((AdapterView<?>) view).getSelectedItem());
        }
        if (view instanceof WebView) {
            s.append(" url=").append(((WebView) view).getUrl());
        }
        if (view instanceof Checkable) {
            s.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        }
        // A TextView directly inside an AdapterView is not marked clickable, because click takes
        // such rows through the list.
        if (view.hasOnClickListeners() && !(view instanceof TextView && view.getParent() instanceof AdapterView)) {
            s.append(" [clickable]");
        }
        if (!view.isEnabled()) {
            s.append(" [disabled]");
        }
        if (id == null && s.length() == 0) {
            return null;
        }
        return (id == null ? "-" : id) + " " + view.getClass().getSimpleName() + s;
    }

    private static String idName(View view) {
        // Ids below this bound are not resource ids, so they have no entry name to show.
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The visible view named by id or text, topmost window first; null when none. */
    private View find(String name) {
        List<View> roots = windows();
        // Topmost window first, so a dialog or popup wins over the activity beneath it.
        Collections.reverse(roots);
        // "title#2" gives the second visible view with id title, in drawing order across the
        // windows.
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("([a-zA-Z_0-9]+)#(\\d+)").matcher(name);
        if (nth.matches()) {
            // id-name#n: the n-th visible view with that id (rows of a list share their ids).
            List<View> found = new ArrayList<>();
            for (View root : roots) {
                collect(root, view -> nth.group(1).equals(idName(view)), found);
            }
            int n = Integer.parseInt(nth.group(2));
            // n counts from 1; 0 or a number past the end gives null.
            return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
        }
        // All windows are tried with exact matching first, then with partial matching, so an exact
        // label anywhere beats a partial one.
        for (boolean exact : new boolean[]{true, false}) {
            for (View root : roots) {
                View found = find(root, name, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String name, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The pattern "id-name=text" is compiled again at each recursion step, because name
        // travels unchanged down the tree.
        java.util.regex.Matcher idText = java.util.regex.Pattern.compile("([a-zA-Z_0-9]+)=(.+)").matcher(name);
        if (idText.matches()) {
            // id-name=text: the view of that id showing that text (one item of a list).
            if (idText.group(1).equals(idName(view))) {
                View inside = find(view, idText.group(2), exact);
                if (inside != null) {
                    return view;
                }
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are visited last to first, so the one drawn on top is found first.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View found = offPage(group.getChildAt(i)) ? null : find(group.getChildAt(i), name, exact);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
        // Children are searched before the view itself, so the deepest match wins.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (offPage(group.getChildAt(i))) {
                    continue;
                }
                View found = find(group.getChildAt(i), name, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        // An id matches only in the exact pass.
        if (exact && name.equals(idName(view))) {
            return view;
        }
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (shown != null) {
            String text = shown.toString().trim();
            // The exact pass compares the whole text ignoring case; the partial pass needs
            // non-empty text containing the name ignoring case, so "lait" partially matches "Lait
            // demi-écrémé".
            if (exact ? text.equalsIgnoreCase(name) : !text.isEmpty() && text.toLowerCase().contains(name.toLowerCase())) {
                return view;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // What the user does

    private String click(String name) {
        View view = find(name);
        if (view == null) {
            // A view not on screen is sought by scrolling the visible lists.
            view = scrollTo(name);
        }
        if (view == null) {
            return "no visible view " + name;
        }
        // Walks up from the found view: the first ancestor that is a row of an AdapterView is
        // clicked as a list item; otherwise the first ancestor with a click listener or the
        // clickable flag gets the click, and a disabled one is reported instead.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The position comes from the row's view, so it refers to the adapter, not to the
                // visible child index.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return "clicked item " + position + " of " + describeShort(list);
            }
            if (v.hasOnClickListeners() || v.isClickable()) {
                if (!v.isEnabled()) {
                    return describeShort(v) + " is disabled";
                }
                v.performClick();
                return "clicked " + describeShort(v);
            }
        }
        return describeShort(view) + " does nothing on a click";
    }

    /** Scrolls the visible lists, as a user looks for a row further down; the row once shown, or null. */
    private View scrollTo(String name) {
        List<View> lists = new ArrayList<>();
        for (View root : windows()) {
            // Spinners are left out, because selecting in them would change a value instead of
            // scrolling.
            collect(root, view -> view instanceof AdapterView && !(view instanceof android.widget.Spinner)
                    || view instanceof android.support.v7.widget.RecyclerView, lists);
        }
        for (View list : lists) {
            int count = list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                    : ((android.support.v7.widget.RecyclerView) list).getAdapter() == null ? 0
                    : ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount();
            // Each position is brought into view and a frame drawn so the row is bound before find
            // looks again; the first list showing the name wins, and lists searched to the end
            // stay at their last position.
            for (int position = 0; position < count; position++) {
                if (list instanceof AdapterView) {
                    ((AdapterView<?>) list).setSelection(position);
                } else {
                    ((android.support.v7.widget.RecyclerView) list).scrollToPosition(position);
                }
                frame();
                View found = find(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views (on the shown page of a pager) that match, in drawing order. */
    private static void collect(View view, java.util.function.Predicate<View> matches, List<View> found) {
        // Depth first, each parent before its children, children in their order.
        if (view.getVisibility() != View.VISIBLE || offPage(view)) {
            return;
        }
        if (matches.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), matches, found);
            }
        }
    }

    /** One frame of the main looper's clock: layout and drawing of what changed. */
    private void frame() {
        // Advances the main looper's clock by 16 ms, about one 60 Hz frame, running the layout and
        // drawing tasks due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        draw();
    }

    private static String describeShort(View view) {
        String id = idName(view);
        // The id name when there is one, otherwise the class with the text of a TextView.
        return id != null ? id : view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** Moves a list, recycler or scroll view down by one screen, as a swipe does. */
    private String scroll(String name) {
        View view = find(name);
        if (view == null) {
            return "no visible view " + name;
        }
        // Scrolls by the view's own height, one page; a list view scrolls through scrollListBy so
        // that its rows are recycled as in a swipe.
        int height = view.getHeight();
        if (view instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) view).scrollListBy(height);
        } else {
            view.scrollBy(0, height);
        }
        frame();
        return "scrolled " + name;
    }

    /** The keyboard's action key (search, done, go...) in a text field, as its imeOptions name it. */
    private String enter(String name) {
        View view = find(name);
        if (!(view instanceof EditText)) {
            return "no visible text field " + name;
        }
        EditText field = (EditText) view;
        // The action part of imeOptions; an unspecified action is sent as done.
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
                ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        return "entered in " + name;
    }

    private String type(String arg) throws InterruptedException {
        // The first word names the view and the rest is the text, so "type search_edit_text" alone
        // gives an empty text.
        String[] parts = arg.split("\\s+", 2);
        String text = parts.length > 1 ? parts[1] : "";
        View view = find(parts[0]);
        // For a list or spinner, the item whose string value equals the text, ignoring case, is
        // selected.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (String.valueOf(list.getItemAtPosition(i)).equalsIgnoreCase(text)) {
                    list.setSelection(i);
                    return "selected " + list.getItemAtPosition(i) + " in " + parts[0];
                }
            }
            return "no item " + text + " in " + parts[0];
        }
        if (!(view instanceof EditText)) {
            return "no visible text field " + parts[0];
        }
        EditText field = (EditText) view;
        // Focus first, then the text, then the cursor at the end, as after typing.
        field.requestFocus();
        field.setText(text);
        field.setSelection(field.getText().length());
        if (field instanceof AutoCompleteTextView) {
            // The suggestions are filtered on a background thread; the drop-down then shows them.
            AutoCompleteTextView complete = (AutoCompleteTextView) field;
            // waitIdle lets the filtering finish; the drop-down opens only if the adapter has
            // rows, it is not already showing and the text is long enough to filter.
            waitIdle();
            if (complete.getAdapter() != null && complete.getAdapter().getCount() > 0 && !complete.isPopupShowing()
                    && complete.enoughToFilter()) {
                complete.showDropDown();
            }
        }
        return "typed in " + parts[0];
    }

    private String permissionQuestion() {
        return "permission request: " + String.join(", ", outside.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                + " (allow grants, back denies)";
    }

    /** Answers the system's permission dialog, granted or denied, as the system delivers it. */
    private String answerPermissions(boolean granted) {
        String[] names = outside.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1).controller;
        // outside is cleared before delivery, so the app may ask again and its windows are listed
        // again.
        outside = null;
        String answer = deliverPermissions(top.get(), outsideRequest, names, granted);
        // The activity paused for the dialog resumes once it has the answer.
        top.resume().topActivityResumed(true);
        return answer;
    }

    /** Grants or denies the permissions and hands the activity their results. */
    private String deliverPermissions(Activity activity, int requestCode, String[] names, boolean granted) {
        int[] results = new int[names.length];
        // Every requested name gets the same result.
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(app).grantPermissions(names);
        }
        for (String name : names) {
            // A denial adds 1 to the count and a grant adds 0, so two denials in total make later
            // requests for that name fail without the dialog.
            denials.merge(name, granted ? 0 : 1, Integer::sum);
        }
        // As Activity.dispatchRequestPermissionsResult does: the activity may ask again.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(requestCode, names, results);
        return (granted ? "allowed " : "denied ") + String.join(", ", names);
    }

    private String back() {
        // Back answers a pending permission dialog with a denial.
        if (outside != null && PERMISSIONS.equals(outside.getAction())) {
            return answerPermissions(false);
        }
        if (outside != null) {
            // Back from the other app: the app comes back with RESULT_CANCELED.
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1).controller;
            outside = null;
            // The activity stopped when the other app came up; it restarts, gets RESULT_CANCELED
            // with no data, then resumes.
            top.restart();
            shadowOf(top.get()).callOnActivityResult(outsideRequest, Activity.RESULT_CANCELED, null);
            top.resume().topActivityResumed(true);
            return "back to " + top.get().getClass().getSimpleName();
        }
        // The most recently shown dialog that belongs to the top activity, by owner or by the
        // activity behind its window, takes the back.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            // && binds tighter than ||, so each half of the condition checks isShowing together
            // with its own way of matching the activity.
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity() || dialog.isShowing()
                    && activityOf(dialog.getWindow().getDecorView()) == activity()) {
                dialog.onBackPressed();
                return "back (dialog)";
            }
        }
        if (activity() == null) {
            return "no activity";
        }
        // Otherwise the top activity gets the back; if it finishes, closeFinished removes it
        // during the settle after the command.
        activity().onBackPressed();
        return "back";
    }

    /** A deep link, as a browser or another app opens it: a VIEW intent in a new task. */
    private String open(String uri) {
        if (uri.isEmpty()) {
            // The launcher icon: brings the app's task back, or starts it when it has no activity.
            if (!stack.isEmpty()) {
                return "the app is already running";
            }
            startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
            return "launched";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The first matching activity of the app gets the intent as an explicit start.
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(intent, 0);
        if (handlers.isEmpty()) {
            return "no activity of the app opens " + uri;
        }
        intent.setComponent(new ComponentName(app, handlers.get(0).activityInfo.name));
        startActivity(intent, -1);
        return "opened " + uri;
    }

    /**
     * The visible WebView goes to url as a link or a form of its page would (with fields: the form
     * posted to url): its WebViewClient decides first, then the page is fetched and shown.
     */
    private String web(String arg) {
        // Split on whitespace: the url first, then field=value pairs.
        String[] parts = arg.split("\\s+");
        WebView webView = null;
        for (View root : windows()) {
            // The first visible WebView found in the top activity's windows, bottom window first.
            webView = webView != null ? webView : findWebView(root);
        }
        if (webView == null) {
            return "no visible WebView";
        }
        String url = parts[0];
        // A relative address resolves against the page last loaded here, or else against the
        // WebView's own url.
        String base = pages.containsKey(webView) ? pages.get(webView)[0] : webView.getUrl();
        if (base != null) {
            url = java.net.URI.create(base).resolve(url).toString();
        }
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        if (parts.length > 1 && pages.containsKey(webView)) {
            // The form's own fields go with it, as a browser sends them; the typed ones override them.
            fields.putAll(formFields(pages.get(webView)[3], base, url));
        }
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            // A word without "=" gets an empty name and the whole word as its value, since
            // substring(0, max(−1, 0)) is empty and substring(0) is the whole word.
            fields.put(parts[i].substring(0, Math.max(eq, 0)), parts[i].substring(eq + 1));
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Names and values are URL-encoded and joined with &; for example q=lait and page=2
            // give q=lait&page=2.
            form.append(form.length() > 0 ? "&" : "").append(encode(field.getKey())).append('=').append(encode(field.getValue()));
        }
        WebViewClient client = shadowOf(webView).getWebViewClient();
        final Uri uri = Uri.parse(url);
        // Any field at all turns the request into a POST.
        final boolean post = form.length() > 0;
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return post ? "POST" : "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // When the client returns true, it keeps the url for itself, and nothing is loaded.
        if (client != null && client.shouldOverrideUrlLoading(webView, request)) {
            return "the page's client took " + url;
        }
        webView.loadUrl(url);
        // loadUrl records the address on the shadow, and load stores it as the requested address,
        // so loadPages does not fetch it a second time.
        return load(webView, url, post ? form.toString() : null);
    }

    /**
     * The fields of the page's form that posts to url (of the whole page when none names it): each
     * input with its value (a box only when checked), each select with its selected or first option.
     */
    private static Map<String, String> formFields(String html, String base, String url) {
        // The first form whose action resolves to url narrows html to its body; when none matches,
        // the whole page is scanned.
        java.util.regex.Matcher forms = java.util.regex.Pattern.compile("(?is)<form([^>]*)>(.*?)</form>").matcher(html);
        while (forms.find()) {
            String action = attribute(forms.group(1), "action");
            if (action != null && base != null && java.net.URI.create(base).resolve(action).toString().equals(url)) {
                html = forms.group(2);
                break;
            }
        }
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("(?is)<input([^>]*)>|<select([^>]*)>(.*?)</select>").matcher(html);
        while (field.find()) {
            String name = attribute(field.group(1) != null ? field.group(1) : field.group(2), "name");
            if (name == null) {
                continue;
            }
            String value = null;
            if (field.group(1) != null) {
                String type = String.valueOf(attribute(field.group(1), "type")).toLowerCase();
                // Buttons, images and files are not sent; checkboxes and radios are sent only when
                // their tag contains "checked".
                if (type.matches("submit|button|image|reset|file")
                        || type.matches("checkbox|radio") && !field.group(1).toLowerCase().contains("checked")) {
                    continue;
                }
                value = attribute(field.group(1), "value");
            } else {
                // Each option runs up to the next <option or the end; the first option gives the
                // default value, and a later "selected" one replaces it.
                java.util.regex.Matcher option = java.util.regex.Pattern.compile("(?is)<option([^>]*)>(.*?)(?=<option|$)").matcher(field.group(3));
                while (option.find()) {
                    String optionValue = attribute(option.group(1), "value");
                    optionValue = optionValue != null ? optionValue : option.group(2).replaceAll("<[^>]*>", "").trim();
                    if (value == null || option.group(1).toLowerCase().contains("selected")) {
                        value = optionValue;
                    }
                }
            }
            fields.put(name, value == null ? "" : value);
        }
        return fields;
    }

    /** The value of an HTML tag's attribute, entities decoded; null when the tag has none. */
    private static String attribute(String tag, String name) {
        // Only double-quoted values preceded by the tag start or a space match, so asking for
        // "name" does not pick up "data-name"; &amp; is decoded last, so "&amp;lt;" becomes "&lt;"
        // and not "<".
        java.util.regex.Matcher value = java.util.regex.Pattern.compile("(?is)(?:^|\\s)" + name + "=\"([^\"]*)\"").matcher(tag);
        return value.find() ? value.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&#39;", "'").replace("&amp;", "&") : null;
    }

    private static String encode(String text) {
        try {
            // URLEncoder uses form encoding, so a space becomes "+".
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this exception cannot be thrown.
            throw new IllegalStateException(e);
        }
    }

    /** Pages the app itself asked its visible WebViews to load, loaded as a device's WebView would. */
    private boolean loadPages() {
        boolean any = false;
        for (View root : windows()) {
            WebView webView = findWebView(root);
            String url = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
            // A WebView is loaded when its last requested url differs from the requested one
            // stored in pages, so each loadUrl call is fetched once.
            if (url != null && (!pages.containsKey(webView) || !url.equals(pages.get(webView)[2]))) {
                // A page the app posted (WebView.postUrl, see ShadowPostingWebView) goes with its form.
                load(webView, url, ((ShadowPostingWebView) shadowOf(webView)).postedForm(url));
                any = true;
            }
        }
        return any;
    }

    /** Fetches the page (through the stand-in servers) and tells the WebViewClient as a WebView does. */
    private String load(WebView webView, String url, String form) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String[] shownPage = pages.get(webView);
        // A url that differs from the shown page only by its "#" part, with no form, counts as the
        // same document.
        if (form == null && url.contains("#") && shownPage != null
                && url.replaceAll("#.*", "").equals(shownPage[0].replaceAll("#.*", ""))) {
            // An anchor of the page shown: the same document, which a browser does not fetch again.
            pages.put(webView, new String[]{url, shownPage[1], shadowOf(webView).getLastLoadedUrl(), shownPage[3]});
            if (client != null) {
                client.onPageStarted(webView, url, null);
                client.onPageFinished(webView, url);
            }
            return "page " + url + "\n" + shownPage[1];
        }
        String requested = shadowOf(webView).getLastLoadedUrl();
        String shown = url;
        String text;
        String html = "";
        int error = 0;
        try {
            // HttpURLConnection follows redirects by default, so getURL afterwards gives the final
            // address.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // For a status of 400 or more, the error body is read and shown after an "HTTP status"
            // line.
            java.io.InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            html = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String fetched = connection.getURL().toString();
            // The shown address differs from the requested one only after a redirect, the fragment
            // aside.
            if (!fetched.equals(url.replaceAll("#.*", ""))) {
                shown = fetched;
            }
            text = (status >= 400 ? "HTTP " + status + "\n" : "") + pageText(html, shown);
        } catch (java.net.UnknownHostException e) {
            error = WebViewClient.ERROR_HOST_LOOKUP;
            text = "(no page: unknown host " + Uri.parse(url).getHost() + ")";
        } catch (java.io.IOException e) {
            error = WebViewClient.ERROR_CONNECT;
            text = "(no page: " + e + ")";
        }
        pages.put(webView, new String[]{shown, text, requested, html});
        if (client != null) {
            // The client hears page started, then any error, then page finished, the order a
            // WebView reports.
            client.onPageStarted(webView, shown, null);
            if (error != 0) {
                client.onReceivedError(webView, error, text, shown);
            }
            client.onPageFinished(webView, shown);
        }
        return "page " + shown + "\n" + text;
    }

    /** The page's title, text and links (link text -> address), one a line. */
    private static String pageText(String html, String url) {
        StringBuilder s = new StringBuilder();
        java.util.regex.Matcher links = java.util.regex.Pattern.compile("(?is)<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(html);
        StringBuffer withLinks = new StringBuffer();
        while (links.find()) {
            String target = java.net.URI.create(url).resolve(links.group(1).replace("&amp;", "&")).toString();
            // quoteReplacement keeps any $ or \ in the link text literal in the replacement.
            links.appendReplacement(withLinks, java.util.regex.Matcher.quoteReplacement("[" + links.group(2) + " -> " + target + "]"));
        }
        links.appendTail(withLinks);
        String text = withLinks.toString()
                .replaceAll("(?is)<(script|style|title)[^>]*>.*?</\\1>", "")
                .replaceAll("(?is)<input[^>]*name=\"([^\"]*)\"[^>]*type=\"hidden\"[^>]*>", "")
                .replaceAll("(?is)<input[^>]*type=\"hidden\"[^>]*>", "")
                .replaceAll("(?is)<form[^>]*action=\"([^\"]*)\"[^>]*>", "\n[form -> $1]\n")
                .replaceAll("(?is)<(input|select)[^>]*name=\"([^\"]*)\"[^>]*>", " [field $2] ")
                .replaceAll("(?is)<(br|p|h\\d|li|div|tr|dt|dd|form)[^>]*>", "\n")
                .replaceAll("(?s)<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
        // Each line is trimmed and its inner whitespace collapsed to single spaces; blank lines
        // are dropped.
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                s.append(line.trim().replaceAll("\\s+", " ")).append('\n');
            }
        }
        return s.toString().trim();
    }

    private static WebView findWebView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String broadcast(String arg) {
        String[] parts = arg.split("\\s+");
        // Every extra is sent as a string; a pair without "=", or with "=" as its first character,
        // is skipped.
        Intent intent = new Intent(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) {
                intent.putExtra(parts[i].substring(0, eq), parts[i].substring(eq + 1));
            }
        }
        app.sendBroadcast(intent);
        return "sent " + parts[0];
    }

    /**
     * The camera's part: the barcode image becomes one preview frame (NV21, camera size, turned as a
     * landscape sensor sees a portrait screen) handed to the scanner view, which decodes it.
     */
    private String scan(String file) throws Exception {
        ZXingScannerView scanner = null;
        for (View root : windows()) {
            scanner = scanner != null ? scanner : findScanner(root);
        }
        if (scanner == null) {
            return "no scanner on the screen";
        }
        // The scanner's private camera field is null until the scanner has opened the camera.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        if (camera == null) {
            return "the scanner's camera is not open";
        }
        BufferedImage image = ImageIO.read(new File(file));
        if (image == null) {
            return "not an image: " + file;
        }
        // The image is also decoded here, only to report its content in the answer; the app
        // decodes the frame through onPreviewFrame.
        String decoded = decode(image);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        boolean portrait = scanner.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_PORTRAIT;
        // The upright picture the scanner gets after its turn: height x width in portrait.
        int uprightWidth = portrait ? height : width;
        int uprightHeight = portrait ? width : height;
        // A 1280x720 preview in portrait gives an upright 720x1280; a 360x360 image then scales by
        // min(2, 3.56) = 2 to 720x720, with offsets (0, 280).
        double scale = Math.min((double) uprightWidth / image.getWidth(), (double) uprightHeight / image.getHeight());
        int offsetX = (int) ((uprightWidth - image.getWidth() * scale) / 2);
        int offsetY = (int) ((uprightHeight - image.getHeight() * scale) / 2);
        // NV21 layout: a full-size luminance plane followed by interleaved chroma at half
        // resolution, half as many bytes again.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The scanner turns a portrait frame clockwise: frame (x, y) shows upright (height-1-y, x).
                int ux = portrait ? height - 1 - y : x;
                int uy = portrait ? x : y;
                // Inverse mapping from the upright point back to an image pixel; points outside
                // the image stay white (255).
                int ix = (int) ((ux - offsetX) / scale);
                int iy = (int) ((uy - offsetY) / scale);
                int luminance = 255;
                if (ix >= 0 && iy >= 0 && ix < image.getWidth() && iy < image.getHeight()) {
                    int rgb = image.getRGB(ix, iy);
                    // Luma with the BT.601 weights 0.299, 0.587 and 0.114, in integer thousandths.
                    luminance = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                }
                frame[y * width + x] = (byte) luminance;
            }
        }
        // A chroma value of 128 is neutral, so the frame is grey-scale.
        for (int i = width * height; i < frame.length; i++) {
            frame[i] = (byte) 128;
        }
        scanner.onPreviewFrame(frame, camera);
        return "camera frame with " + (decoded == null ? "no readable code" : decoded);
    }

    private static String decode(BufferedImage image) {
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // TRY_HARDER makes the reader spend more effort on finding a code; the answer is the
            // format and the text, or null when no code is found.
            com.google.zxing.Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), hints);
            return result.getBarcodeFormat() + " " + result.getText();
        } catch (com.google.zxing.NotFoundException e) {
            return null;
        }
    }

    private static ZXingScannerView findScanner(View view) {
        // isShown also requires every ancestor to be visible.
        if (view instanceof ZXingScannerView && view.isShown()) {
            return (ZXingScannerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ZXingScannerView found = findScanner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The speech recogniser's part: the sentence as its result to the recogniser that listens. */
    private String say(String sentence) {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (recognizer == null || shadowOf(recognizer).isDestroyed()) {
            return "no speech recogniser listens";
        }
        Bundle results = new Bundle();
        // The results carry one sentence with a confidence of 0.9; end of speech is signalled
        // before the results, the order a recogniser follows.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(sentence)));
        results.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[]{0.9f});
        shadowOf(recognizer).triggerOnEndOfSpeech();
        shadowOf(recognizer).triggerOnResults(results);
        return "heard \"" + sentence + "\"";
    }

    /** The device's position, as a GPS fix gives it to the location requests (the first at once). */
    private String location(String arg) {
        String[] parts = arg.split("\\s+");
        // Exactly two numbers are accepted; a value that is not a number throws, and exec turns
        // that into an error answer.
        if (parts.length != 2) {
            return "location <latitude> <longitude>";
        }
        position = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        position.setLatitude(Double.parseDouble(parts[0]));
        position.setLongitude(Double.parseDouble(parts[1]));
        position.setAccuracy(10);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Every provider gets the fix at once; locate hands it again to requests registered later.
        for (String provider : manager.getAllProviders()) {
            fix(manager, provider);
        }
        return "position " + position.getLatitude() + " " + position.getLongitude();
    }

    /** Hands the position to the location requests waiting for one; true when there were some. */
    private boolean locate() {
        // Once a position is set, each step hands it again to every provider that has listeners
        // and counts that as a change while any listener stays registered.
        if (position == null) {
            return false;
        }
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        boolean any = false;
        for (String provider : manager.getAllProviders()) {
            if (!shadowOf(manager).getLocationUpdateListeners(provider).isEmpty()) {
                fix(manager, provider);
                any = true;
            }
        }
        return any;
    }

    private void fix(android.location.LocationManager manager, String provider) {
        // A copy of the position with the current time, so that each fix is newer than the
        // previous one.
        android.location.Location fix = new android.location.Location(position);
        fix.setProvider(provider);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(provider, fix);
    }

    /** What the app hands another app: a chooser's wrapped intent, a mail's recipients, subject and text. */
    private static String outside(Intent intent) {
        // A chooser is unwrapped to show the intent it carries, after the chooser itself.
        Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null
                ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        StringBuilder s = new StringBuilder(intent.toString());
        if (shown != intent) {
            s.append(" of ").append(shown);
        }
        if (shown.getData() != null) {
            s.append(' ').append(shown.getData());
        }
        String[] to = shown.getStringArrayExtra(Intent.EXTRA_EMAIL);
        if (to != null) {
            s.append("\n  to: ").append(String.join(", ", to));
        }
        if (shown.getStringExtra(Intent.EXTRA_SUBJECT) != null) {
            s.append("\n  subject: ").append(shown.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        if (shown.getCharSequenceExtra(Intent.EXTRA_TEXT) != null) {
            // The lines of a multi-line text are indented under the "text:" label.
            s.append("\n  text: ").append(shown.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().replace("\n", "\n        "));
        }
        return s.toString();
    }

    /** The mails the stand-in servers sent to address, as its mailbox would show them. */
    private String mail(String address) throws java.io.IOException {
        // Queries the outbox endpoint on localhost with the address form-encoded, then prints the
        // sent, to, subject and text of each entry in the JSON "mails" array.
        java.net.URL outbox = new java.net.URL("http://localhost/_standin/outbox?email=" + encode(address));
        String json = new String(outbox.openStream().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder s = new StringBuilder();
        for (com.google.gson.JsonElement mail : com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("mails")) {
            com.google.gson.JsonObject m = mail.getAsJsonObject();
            s.append(m.get("sent").getAsString()).append(" to ").append(m.get("to").getAsString()).append(": ")
                    .append(m.get("subject").getAsString()).append("\n  ").append(m.get("text").getAsString()).append('\n');
        }
        return s.length() == 0 ? "no mail for " + address : s.toString();
    }

    private String shot(String file) throws Exception {
        // Drawing to a bitmap needs Robolectric's native graphics mode, which the class annotation
        // requests.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return "shot: Robolectric's native graphics does not run here";
        }
        List<View> roots = windows();
        if (roots.isEmpty()) {
            return "nothing to draw";
        }
        // The first window, the activity's, sets the picture size; dialogs and popups are drawn
        // over it at their positions on screen.
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "wrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")";
    }

    private static String firstAppFrame(Throwable e) {
        // Follows the cause chain; the first frame in the app's packages, other than this
        // console's own, shows where the error arose.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().startsWith("com.lanlevio") && !frame.getClassName().contains(".start.AppConsole")
                        || frame.getClassName().startsWith("fr.lanlevio")) {
                    return "\n  at " + frame;
                }
            }
        }
        return "";
    }
}
