// Stand-in for the device (the host's part): a Robolectric-run program, not a test (its name does not
// match surefire's patterns; run it with -Dtest=Device -Dsteps=FILE). It resets the server stand-in,
// registers the Play-services package (unless told not to), grants the manifest's permissions, launches
// the manifest's launcher activity and plays the steps file. Like the OS it starts the activities and
// services the app asks for, runs the app's timers on its clock, and between steps lets the main looper and
// background threads settle.
// Tests drive the app through the same class: Device.boot(), step(...), screen(), activity(), toast().
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Device {

    private static final String PLAY_SERVICES = "com.google.android.gms";
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    private final List<ActivityController<?>> stack = new ArrayList<ActivityController<?>>();
    private final Map<Thread, Object[]> services = new LinkedHashMap<Thread, Object[]>();
    private final List<Object[]> timers = new ArrayList<Object[]>(); // {TimerTask, due (uptime ms), period}
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private int toastsSeen;
    private NetworkInfo network;

    /** Plays the steps file named by the system property "steps", printing each step and screen. */
    @Test
    public void play() throws Exception {
        List<String> lines = new ArrayList<String>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps", "steps/start.steps")))) {
            if (!uncomment(line).isEmpty()) {
                lines.add(uncomment(line));
            }
        }
        boolean playServices = !"false".equals(System.getProperty("playServices"));
        if (!lines.isEmpty() && lines.get(0).equals("no-play-services")) {
            playServices = false;
            lines.remove(0);
        }
        System.out.println("> boot" + (playServices ? "" : " (no Play services)"));
        Device d = boot(playServices);
        for (String line : lines) {
            System.out.println("> " + line);
            d.step(line);
        }
    }

    public static Device boot() {
        return boot(true);
    }

    /** Server reset to its seed, the app installed and its launcher activity started, all settled. */
    public static Device boot(boolean playServices) {
        StubServer.reset();
        Device d = new Device();
        PackageManager pm = d.app.getPackageManager();
        if (playServices) {
            PackageInfo gms = new PackageInfo();
            gms.packageName = PLAY_SERVICES;
            gms.applicationInfo = new ApplicationInfo();
            gms.applicationInfo.packageName = PLAY_SERVICES;
            shadowOf(pm).installPackage(gms);
        } else {
            shadowOf(pm).removePackage(PLAY_SERVICES);
        }
        try {
            String[] permissions = pm.getPackageInfo(d.pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(d.app).grantPermissions(permissions == null ? new String[0] : permissions);
            d.timers(false); // a new process: the timers of an earlier boot's app end
            d.launch(pm.getLaunchIntentForPackage(d.pkg));
            d.settle();
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return d;
    }

    public void steps(String... lines) {
        for (String line : lines) {
            step(line);
        }
    }

    /** Plays one step line (syntax in the README), then lets the app settle. */
    public void step(String line) {
        String[] w = uncomment(line).split("\\s+", 3);
        String arg = w.length > 1 ? w[1] : "", rest = w.length > 2 ? w[2] : "";
        try {
            switch (w[0]) {
                case "type": ((TextView) find(arg, null)).setText(rest); break;
                case "click": click(arg.startsWith("\"") ? find(null, uncomment(line).substring(6).replace("\"", "")) : find(arg, null)); break;
                case "pick": pick(find(arg, null), Integer.parseInt(rest.trim())); break;
                case "day": // a tap on that day in the open date picker (it draws its days on a canvas)
                    Object picker = activity().getFragmentManager().findFragmentByTag("Datepickerdialog");
                    if (!(picker instanceof DatePickerDialog)) {
                        throw new IllegalArgumentException("no date picker open for the step: " + line);
                    }
                    Calendar day = Calendar.getInstance();
                    day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(arg));
                    ((DatePickerDialog) picker).onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                    break;
                case "button": click(find(arg.equals("positive") ? "button1" : arg.equals("negative") ? "button2" : "button3", null)); break;
                case "back":
                    List<Dialog> open = dialogs();
                    if (open.isEmpty()) {
                        activity().onBackPressed();
                    } else {
                        open.get(open.size() - 1).onBackPressed();
                    }
                    break;
                case "wait":
                    for (long t = Long.parseLong(arg); t > 0; t -= 100) {
                        looper.idleFor(Math.min(t, 100), TimeUnit.MILLISECONDS);
                        for (Object[] task : new ArrayList<Object[]>(timers)) {
                            // Due timer tasks run here, on the test thread and only during "wait",
                            // unlike java.util.Timer, which runs them on its own thread as wall
                            // time passes.
                            if ((Long) task[1] <= SystemClock.uptimeMillis()) {
                                ((TimerTask) task[0]).run();
                                task[1] = (Long) task[1] + (Long) task[2];
                                if ((Long) task[2] == 0) {
                                    timers.remove(task);
                                }
                            }
                        }
                        os();
                        frame();
                    }
                    break;
                case "start":
                    Intent intent = new Intent().setComponent(new ComponentName(pkg, arg.startsWith(pkg) ? arg : pkg + "." + arg));
                    for (String kv : rest.isEmpty() ? new String[0] : rest.split("\\s+")) {
                        intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                    }
                    launch(intent);
                    break;
                case "network":
                    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                    network = network != null ? network : cm.getActiveNetworkInfo();
                    shadowOf(cm).setActiveNetworkInfo(arg.equals("off") ? null : network);
                    break;
                case "screen": System.out.print(screen()); break;
                case "shot": shot(arg); break;
                case "pref":
                    String[] kv = (rest + " ").split(" ", 2);
                    (arg.equals("default") ? PreferenceManager.getDefaultSharedPreferences(app)
                            : app.getSharedPreferences(arg, Context.MODE_PRIVATE)).edit().putString(kv[0], kv[1].trim()).commit();
                    break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            settle();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(line + ": " + e, e);
        }
    }

    /** The current (resumed) activity, or null when the app has closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The text of the last toast shown, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity, every visible text with its view's id name, the open dialogs and a new toast. */
    public String screen() {
        Activity a = activity();
        if (a == null) {
            return "(no activity: the app has closed)\n";
        }
        StringBuilder sb = new StringBuilder("[" + a.getClass().getName().replace(pkg + ".", "") + "]\n");
        texts(a.getWindow().getDecorView(), "  ", sb);
        for (Dialog d : dialogs()) {
            sb.append("  dialog:\n");
            texts(d.getWindow().getDecorView(), "    ", sb);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            sb.append("  toast: \"").append(toast()).append("\"\n");
        }
        toastsSeen = ShadowToast.shownToastCount();
        return sb.toString();
    }

    private void texts(View v, String indent, StringBuilder sb) {
        if (!v.isShown() || (v.getRootView().getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            if (!text.isEmpty() || v instanceof EditText) {
                sb.append(indent).append(idName(v)).append(' ').append(v.getClass().getSimpleName()).append(": ")
                        .append(v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "")
                        .append('"').append(text).append('"')
                        .append(text.isEmpty() && t.getHint() != null ? " (hint \"" + t.getHint() + "\")" : "")
                        .append(v.getId() == View.NO_ID ? inside(v) : "").append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), indent, sb);
            }
        }
    }

    /** For a text without an id: the clickable view around it that has one ("  [in tile]"). */
    private String inside(View v) {
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if (p.isClickable() && p.getId() != View.NO_ID) {
                return "  [in " + idName(p) + "]";
            }
        }
        return "";
    }

    private String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }

    /** Showing dialogs of the current activity, oldest first. */
    private List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<Dialog>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && c == activity() && !open.contains(d)) {
                open.add(d);
            }
        }
        return open;
    }

    /** The first view with that id name (or text) on screen, else the first shown one (below the fold),
     *  in the top dialog first, then in the activity. */
    private View find(String id, String text) {
        List<Dialog> open = dialogs();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = open.size() - 1; i >= -1; i--) {
                View v = search((i < 0 ? activity().getWindow() : open.get(i).getWindow()).getDecorView(), id, text, pass == 0);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no visible view " + (id != null ? "with id " + id : "\"" + text + "\"")
                + " on this screen:\n" + screen());
    }

    private View search(View v, String id, String text, boolean onScreen) {
        if (!v.isShown() || (onScreen && v.getRootView().getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()))) {
            return null;
        }
        if (id != null ? idName(v).equals(id)
                : v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text.trim())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = search(((ViewGroup) v).getChildAt(i), id, text, onScreen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view, or the first clickable view around it (a list row: an item click). */
    private void click(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                p.performClick();
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int n = list.getPositionForView(p);
                list.performItemClick(p, n, list.getItemIdAtPosition(n));
                return;
            }
        }
        v.performClick();
    }

    /** Item n of a list, spinner, recycler, pager or tab strip. */
    private void pick(View v, int n) throws Exception {
        if (v instanceof Spinner) {
            ((Spinner) v).setSelection(n);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.setSelection(n);
            settle();
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        } else if (v instanceof RecyclerView) {
            ((RecyclerView) v).scrollToPosition(n);
            settle();
            click(((RecyclerView) v).findViewHolderForAdapterPosition(n).itemView);
        } else if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n, false); // a smooth scroll never ends under Robolectric
        } else if (v instanceof TabLayout || v instanceof SmartTabLayout) {
            // a tab strip: its pager's page without the smooth scroll (the strip follows the pager)
            Field f = (v instanceof TabLayout ? TabLayout.class : SmartTabLayout.class).getDeclaredField("viewPager");
            f.setAccessible(true);
            if (f.get(v) != null) {
                ((ViewPager) f.get(v)).setCurrentItem(n, false);
            } else if (v instanceof TabLayout) {
                ((TabLayout) v).getTabAt(n).select();
            } else {
                ((SmartTabLayout) v).getTabAt(n).performClick();
            }
        } else {
            click(((ViewGroup) v).getChildAt(n));
        }
    }

    private void shot(String name) throws Exception {
        View decor = activity().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        for (Dialog d : dialogs()) {
            View v = d.getWindow().getDecorView();
            c.drawColor(0x99000000);
            c.save();
            c.translate((b.getWidth() - v.getWidth()) / 2f, (b.getHeight() - v.getHeight()) / 2f);
            v.draw(c);
            c.restore();
        }
        File f = new File(name).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  shot " + f + " (" + b.getWidth() + "x" + b.getHeight() + ")");
    }

    /** A frame of the display: the window is drawn, so that a scroll the app started moves on with the clock. */
    private void frame() {
        View decor = activity() == null ? null : activity().getWindow().getDecorView();
        if (decor != null && decor.getWidth() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Starts an activity as the OS would: the current one pauses, the new one comes up, the old one stops. */
    private void launch(Intent intent) throws Exception {
        ActivityController<?> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(c, intent).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    /** Runs a service the app started (the app's are IntentServices): its work on its own thread, as the OS does. */
    private void service(final Intent intent) throws Exception {
        Class<?> c = Class.forName(intent.getComponent().getClassName());
        // Each start gets a new service instance and a new thread, and onStartCommand is skipped.
        // The OS instead runs an IntentService's intents one after another on a single worker
        // thread.
        final IntentServiceController<?> controller = Robolectric.buildIntentService(c.asSubclass(IntentService.class), intent).create();
        final Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        final Object[] state = {controller, null};
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    work.invoke(controller.get(), intent);
                } catch (Exception e) {
                    state[1] = e.getCause() != null ? e.getCause() : e;
                }
            }
        }, "IntentService[" + c.getSimpleName() + "]");
        services.put(t, state);
        t.start();
    }

    /** What the OS does between app events: start services and activities, end finished ones. */
    private boolean os() throws Exception {
        boolean did = timers(true);
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            service(i);
            did = true;
        }
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent() == null) {
                System.out.println("  (nothing on this device handles " + i + ")");
            } else {
                // a launch takes a device a while: requests the app has already sent get there first
                for (long end = System.currentTimeMillis() + 10000; busy() && System.currentTimeMillis() < end; ) {
                    Thread.sleep(2);
                }
                launch(i);
            }
            did = true;
        }
        for (Thread t : new ArrayList<Thread>(services.keySet())) {
            if (!t.isAlive()) {
                Object[] state = services.remove(t);
                ((IntentServiceController<?>) state[0]).destroy();
                if (state[1] != null) {
                    throw new RuntimeException("service crashed: " + state[1], (Throwable) state[1]);
                }
                did = true;
            }
        }
        for (int n = stack.size() - 1; n >= 0; n--) {
            ActivityController<?> c = stack.get(n);
            if (c.get().isFinishing()) {
                // A finishing top activity is paused, stopped and destroyed before the one below
                // restarts. The OS resumes the one below first and stops and destroys the finished
                // one afterwards.
                boolean top = n == stack.size() - 1;
                if (top) {
                    c.pause().stop();
                }
                c.destroy();
                stack.remove(n);
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                did = true;
            }
        }
        return did;
    }

    /**
     * The app's java.util.Timers run on the device's clock: each one's thread is ended as Timer.cancel
     * does, and (when kept) its tasks are kept here, due after the delay they had left, for "wait" to run.
     */
    private boolean timers(boolean keep) throws Exception {
        boolean did = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!t.getClass().getName().equals("java.util.TimerThread")) {
                continue;
            }
            Object queue = field(t.getClass(), t, "queue");
            synchronized (queue) {
                TimerTask[] tasks = (TimerTask[]) field(queue.getClass(), queue, "queue");
                int size = (Integer) field(queue.getClass(), queue, "size");
                if (size == 0 || !tasks[1].getClass().getName().startsWith(pkg)) {
                    continue;
                }
                for (int i = 1; i <= size && keep; i++) {
                    long left = (Long) field(TimerTask.class, tasks[i], "nextExecutionTime") - System.currentTimeMillis();
                    long period = (Long) field(TimerTask.class, tasks[i], "period");
                    timers.add(new Object[] {tasks[i], SystemClock.uptimeMillis() + Math.max(0, left), Math.abs(period)});
                }
                Field more = t.getClass().getDeclaredField("newTasksMayBeScheduled");
                more.setAccessible(true);
                more.setBoolean(t, false);
                Method clear = queue.getClass().getDeclaredMethod("clear");
                clear.setAccessible(true);
                clear.invoke(queue);
                queue.notify();
                did = true;
            }
        }
        return did;
    }

    private static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Volley's network threads alive in the process. */
    public static int volleyThreads() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            n += t instanceof NetworkDispatcher && t.isAlive() ? 1 : 0;
        }
        return n;
    }

    /** Volley's threads (or an AsyncTask, or a service) still working. */
    private boolean busy() throws Exception {
        for (Thread t : services.keySet()) {
            if (t.isAlive()) {
                return true;
            }
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            boolean volley = t instanceof NetworkDispatcher || t instanceof CacheDispatcher;
            if (!volley && !t.getName().startsWith("AsyncTask")) {
                continue;
            }
            if (t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING) {
                return true;
            }
            for (Field f : volley ? t.getClass().getDeclaredFields() : new Field[0]) {
                f.setAccessible(true);
                if (f.get(t) instanceof Collection && !((Collection<?>) f.get(t)).isEmpty()) {
                    return true; // a request waiting in its queue
                }
            }
        }
        return false;
    }

    /**
     * Idles the main looper, does the OS's part and waits for background work, until nothing is
     * pending for a while (at most 30 s). Tasks due within 50 ms (frames, short animations) are run by
     * letting the clock move on; longer delays only pass with the step "wait".
     */
    public void settle() {
        try {
            long deadline = System.currentTimeMillis() + 30000, moved = 0;
            for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
                boolean work = !looper.isIdle();
                looper.idle();
                work |= os();
                long next = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
                if (looper.isIdle() && next > 0 && next <= 50 && moved < 10000) {
                    looper.idleFor(next, TimeUnit.MILLISECONDS);
                    moved += next;
                    work = true;
                }
                work |= busy();
                quiet = work ? 0 : quiet + 1;
                Thread.sleep(looper.isIdle() ? 3 : 0);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String uncomment(String line) {
        return line.replaceAll("#.*", "").trim();
    }
}
