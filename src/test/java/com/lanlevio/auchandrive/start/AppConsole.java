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
 * and reads commands on stdin, one a line: screen, click, type, back, wait, open, web, broadcast,
 * scan, say, shot, quit (see HELP). It plays the part of the system: it starts the activities and
 * services the app asks for, delivers activity results and runs the main looper. Not a test (its name
 * is outside surefire's includes); the job tests drive the app through the same commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {

    static final String HELP = "commands: screen | click <id-name|text> | type <id-name> <text> | back | wait"
            + " | open <uri> | web <url> | broadcast <action> [key=value...] | scan <image file> | say <sentence>"
            + " | shot <file.png> | quit";

    /** Real time a wait lasts at most, and the main-looper delays it lets pass (animations, short timers). */
    private static final long WAIT_LIMIT_MS = 60000;
    private static final long STEP_MS = 500;
    private static final long DELAYS_MS = 1500;

    private final List<Started> stack = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final StringBuilder notes = new StringBuilder();
    private int serviceStarts;
    private int toastsSeen;
    private Application app;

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
        PrintStream out = new PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.out), true, "UTF-8");
        launch();
        out.println("started " + HELP);
        out.print(exec("screen"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        boolean typed = System.console() != null;
        while (true) {
            if (typed) {
                out.print("> ");
                out.flush();
            }
            String line = in.readLine();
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
        // A device has an ANDROID_ID (16 hex digits); Robolectric leaves it unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startActivity(launcher, -1);
        settle();
    }

    /** Runs one command line; returns what it answers (every line ends with a newline). */
    public String exec(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        notes.setLength(0);
        String answer;
        try {
            switch (words[0]) {
                case "screen": answer = screen(); break;
                case "click": answer = click(arg); break;
                case "type": answer = type(arg); break;
                case "back": answer = back(); break;
                case "wait": answer = waitIdle(); break;
                case "open": answer = open(arg); break;
                case "web": answer = web(arg); break;
                case "broadcast": answer = broadcast(arg); break;
                case "scan": answer = scan(arg); break;
                case "say": answer = say(arg); break;
                case "shot": answer = shot(arg); break;
                default: answer = "unknown command: " + words[0] + "\n" + HELP;
            }
            settle();
        } catch (Throwable e) {
            answer = "error: " + e + firstAppFrame(e);
        }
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
        for (int round = 0; round < 100 && step(); round++) {
            // again
        }
    }

    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = runServices();
        changed |= startActivities();
        changed |= closeFinished();
        return changed;
    }

    private String waitIdle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_LIMIT_MS;
        long delays = 0;
        int quiet = 0;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < deadline) {
            boolean busy = step() | !main.isIdle() | backgroundBusy();
            if (busy) {
                quiet = 0;
            } else if (++quiet >= 10) {
                Duration next = main.getNextScheduledTaskTime();
                long delay = next.toMillis() - SystemClock.uptimeMillis();
                if (next.isZero() || delay > STEP_MS || delays + delay > DELAYS_MS) {
                    return "idle\n";
                }
                main.idleFor(Duration.ofMillis(Math.max(delay, 0)));
                delays += Math.max(delay, 1);
                quiet = 0;
                continue;
            }
            Thread.sleep(20);
        }
        return "still busy after " + WAIT_LIMIT_MS / 1000 + " s\n";
    }

    /** A thread of the app or of the stand-in server at work (a socket read counts; a selector or accept does not). */
    private static boolean backgroundBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            if (thread == Thread.currentThread() || thread.getState() != Thread.State.RUNNABLE || stack.length == 0
                    || thread.getThreadGroup() == null || "system".equals(thread.getThreadGroup().getName())) {
                continue;
            }
            String top = stack[0].getClassName() + "." + stack[0].getMethodName();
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
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                component = info == null ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
            if (component == null) {
                notes.append("no service for ").append(intent).append('\n');
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(component.getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> service = services.get(type);
                if (service == null) {
                    service = Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                service.get().onStartCommand(intent, 0, ++serviceStarts);
            } catch (ClassNotFoundException e) {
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
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            startActivity(next.intent, next.requestCode);
            any = true;
            if (!stack.isEmpty()) {
                shadow = shadowOf(activity());
            }
        }
        return any;
    }

    /** Starts an activity as the system would: launch mode, CLEAR_TOP, the one below paused and stopped. */
    private void startActivity(Intent intent, int requestCode) {
        PackageManager packageManager = app.getPackageManager();
        ComponentName component = intent.getComponent();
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
        if (type == null) {
            notes.append("outside the app: ").append(intent).append(intent.getData() != null ? " " + intent.getData() : "").append('\n');
            return;
        }
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                remove(stack.size() - 1);
            }
        }
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).activity().getClass() == type && !stack.get(i).activity().isFinishing()) {
                existing = i;
            }
        }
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
        if (top != null && !top.activity().isFinishing()) {
            top.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(new Started(controller, requestCode));
        if (top != null && !top.activity().isFinishing()) {
            top.controller.saveInstanceState(new Bundle()).stop();
        }
        notes.append("activity ").append(type.getSimpleName()).append('\n');
    }

    /** Destroys finished activities; the one that comes back on top gets its result, then resumes. */
    private boolean closeFinished() {
        boolean any = false;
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
            notes.append("the app has no activity left (open <uri> starts it again)\n");
        }
        return any;
    }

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
        if (top == null) {
            return result;
        }
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && activityOf(root) == top) {
                result.add(root);
            }
        }
        return result;
    }

    private static Activity activityOf(View view) {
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
        s.append("activity: ").append(top.getClass().getSimpleName()).append('\n');
        if (top instanceof FragmentActivity) {
            List<String> fragments = new ArrayList<>();
            List<String> dialogs = new ArrayList<>();
            listFragments(((FragmentActivity) top).getSupportFragmentManager().getFragments(), fragments, dialogs, "");
            s.append("fragments: ").append(String.join(", ", fragments)).append('\n');
            if (!dialogs.isEmpty()) {
                s.append("dialogs: ").append(String.join(", ", dialogs)).append('\n');
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            View view = toasts.get(i).getView();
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
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            String name = parent + fragment.getClass().getSimpleName();
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialogs.add(name);
            } else if (fragment.isVisible()) {
                fragments.add(name);
            } else {
                continue;
            }
            listFragments(fragment.getChildFragmentManager().getFragments(), fragments, dialogs, name + "/");
        }
    }

    private static String windowKind(View root) {
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return "activity";
        }
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            return "activity";
        }
        return type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : "popup";
    }

    private static void describe(View view, int depth, StringBuilder s) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = line(view);
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                s.append("  ");
            }
            s.append(line).append('\n');
            depth++;
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth, s);
            }
        }
    }

    /** "id-name Class "text" [flags]", or null for an unnamed view without text or click. */
    private static String line(View view) {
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
        if (view instanceof AdapterView && ((AdapterView<?>) view).getSelectedItem() != null && !(view instanceof android.widget.ListView)) {
            s.append(" = ").append(((AdapterView<?>) view).getSelectedItem());
        }
        if (view instanceof WebView) {
            s.append(" url=").append(((WebView) view).getUrl());
        }
        if (view instanceof Checkable) {
            s.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        }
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
        Collections.reverse(roots);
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
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), name, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        if (exact && name.equals(idName(view))) {
            return view;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            String text = ((TextView) view).getText().toString().trim();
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
            return "no visible view " + name;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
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

    private static String describeShort(View view) {
        String id = idName(view);
        return id != null ? id : view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    private String type(String arg) throws InterruptedException {
        String[] parts = arg.split("\\s+", 2);
        String text = parts.length > 1 ? parts[1] : "";
        View view = find(parts[0]);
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
        field.requestFocus();
        field.setText(text);
        field.setSelection(field.getText().length());
        if (field instanceof AutoCompleteTextView) {
            // The suggestions are filtered on a background thread; the drop-down then shows them.
            AutoCompleteTextView complete = (AutoCompleteTextView) field;
            waitIdle();
            if (complete.getAdapter() != null && complete.getAdapter().getCount() > 0 && !complete.isPopupShowing()
                    && complete.enoughToFilter()) {
                complete.showDropDown();
            }
        }
        return "typed in " + parts[0];
    }

    private String back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity() || dialog.isShowing()
                    && activityOf(dialog.getWindow().getDecorView()) == activity()) {
                dialog.onBackPressed();
                return "back (dialog)";
            }
        }
        if (activity() == null) {
            return "no activity";
        }
        activity().onBackPressed();
        return "back";
    }

    /** A deep link, as a browser or another app opens it: a VIEW intent in a new task. */
    private String open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(intent, 0);
        if (handlers.isEmpty()) {
            return "no activity of the app opens " + uri;
        }
        intent.setComponent(new ComponentName(app, handlers.get(0).activityInfo.name));
        startActivity(intent, -1);
        return "opened " + uri;
    }

    /** The visible WebView goes to url as a link of its page would: its WebViewClient decides first. */
    private String web(String url) {
        WebView webView = null;
        for (View root : windows()) {
            webView = webView != null ? webView : findWebView(root);
        }
        if (webView == null) {
            return "no visible WebView";
        }
        WebViewClient client = shadowOf(webView).getWebViewClient();
        final Uri uri = Uri.parse(url);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        if (client != null && client.shouldOverrideUrlLoading(webView, request)) {
            return "the page's client took " + url;
        }
        webView.loadUrl(url);
        if (client != null) {
            client.onPageStarted(webView, url, null);
            client.onPageFinished(webView, url);
        }
        return "loaded " + url;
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
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        if (camera == null) {
            return "the scanner's camera is not open";
        }
        BufferedImage image = ImageIO.read(new File(file));
        if (image == null) {
            return "not an image: " + file;
        }
        String decoded = decode(image);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        boolean portrait = scanner.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_PORTRAIT;
        // The upright picture the scanner gets after its turn: height x width in portrait.
        int uprightWidth = portrait ? height : width;
        int uprightHeight = portrait ? width : height;
        double scale = Math.min((double) uprightWidth / image.getWidth(), (double) uprightHeight / image.getHeight());
        int offsetX = (int) ((uprightWidth - image.getWidth() * scale) / 2);
        int offsetY = (int) ((uprightHeight - image.getHeight() * scale) / 2);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The scanner turns a portrait frame clockwise: frame (x, y) shows upright (height-1-y, x).
                int ux = portrait ? height - 1 - y : x;
                int uy = portrait ? x : y;
                int ix = (int) ((ux - offsetX) / scale);
                int iy = (int) ((uy - offsetY) / scale);
                int luminance = 255;
                if (ix >= 0 && iy >= 0 && ix < image.getWidth() && iy < image.getHeight()) {
                    int rgb = image.getRGB(ix, iy);
                    luminance = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                }
                frame[y * width + x] = (byte) luminance;
            }
        }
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
            com.google.zxing.Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), hints);
            return result.getBarcodeFormat() + " " + result.getText();
        } catch (com.google.zxing.NotFoundException e) {
            return null;
        }
    }

    private static ZXingScannerView findScanner(View view) {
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
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(sentence)));
        results.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[]{0.9f});
        shadowOf(recognizer).triggerOnEndOfSpeech();
        shadowOf(recognizer).triggerOnResults(results);
        return "heard \"" + sentence + "\"";
    }

    private String shot(String file) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return "shot: Robolectric's native graphics does not run here";
        }
        List<View> roots = windows();
        if (roots.isEmpty()) {
            return "nothing to draw";
        }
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
