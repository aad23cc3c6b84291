package cn.galvizo.sky.libs.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.galvizo.acg.uibase.Served;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;

/**
 * Every screen that looks its title bar up by id (setTitleBarId) and opens without extras finds the bar at the top
 * of its layout, showing the items it configures (title, back, search ...).
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarsTest {

    @Test
    public void everyTitledScreenShowsItsBar() throws Exception {
        List<String> names;
        // The path is relative, so the test must run from the module directory. A file counts if
        // its text holds "setTitleBarId(" anywhere.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // The file path becomes a class name: the extension is dropped and '/' becomes '.'.
            // Files whose name is not their class fail forName below and are skipped.
            names = files.filter(p -> p.toString().matches(".*\\.(java|kt)$") && read(p).contains("setTitleBarId("))
                    .map(p -> Paths.get("src/main/java").relativize(p).toString().replaceAll("\\.(java|kt)$", "").replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
        HttpServer server = Served.serve(Collections.emptyMap());
        List<String> missing = new ArrayList<>();
        int shown = 0;
        try {
            for (String name : names) {
                Class<?> cls;
                try {
                    cls = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue; // left out of the build
                }
                if (!TitleBarActivity.class.isAssignableFrom(cls) || cls == cn.galvizo.acg.uibase.ActivityShell.class
                        || java.lang.reflect.Modifier.isAbstract(cls.getModifiers())) continue; // pages; the shell's bar is per title
                ActivityController<? extends Activity> c;
                try {
                    c = Robolectric.buildActivity(cls.asSubclass(Activity.class), new Intent(RuntimeEnvironment.getApplication(), cls));
                } catch (Throwable needsExtras) {
                    continue;
                }
                try {
                    c.setup();
                    // Runs the work queued during setup, so a failure it causes is caught here
                    // rather than in a later screen.
                    Served.idleUntil(() -> true);
                } catch (Throwable needsExtras) {
                    destroy(c);
                    continue;
                }
                Bar bar = ((TitleBarActivity) c.get()).getTitleBar();
                // A screen that finishes itself on open is neither counted nor checked.
                if (!c.get().isFinishing()) {
                    shown++;
                    int[] at = new int[2];
                    if (bar != null) bar.getLocationInWindow(at);
                    // getMethod finds the inherited method too. A declaring class other than
                    // TitleBarActivity means the screen overrides it, so its bar must hold at
                    // least one item.
                    boolean configures = cls.getMethod("onConfigTitleBar", Bar.class, BarMenu.class).getDeclaringClass() != TitleBarActivity.class;
                    // at[1] != 0 means the bar is not at the top of the window.
                    if (bar == null || (configures && bar.getItemCount() == 0) || at[1] != 0) missing.add(name);
                }
                destroy(c);
            }
        } finally {
            server.stop(0);
        }
        assertEquals(Collections.emptyList(), missing);
        // The lower bound keeps a scan that finds or opens almost nothing from passing with an
        // empty list.
        assertTrue("screens opened: " + shown, shown >= 90);
    }

    private static String read(Path p) {
        try {
            return new String(Files.readAllBytes(p), "UTF-8");
        } catch (Exception e) {
            // An unreadable file counts as not calling setTitleBarId.
            return "";
        }
    }

    /** Closes the screen step by step: one that failed to open may fail in a step, and must not leave work queued. */
    private static void destroy(ActivityController<? extends Activity> c) {
        // Each step has its own try, so a step that throws does not skip the later ones, and the
        // queue is always drained last.
        for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy, () -> quiet()}) {
            try {
                step.run();
            } catch (Throwable ignored) {
            }
        }
    }

    private static void quiet() {
        try {
            Served.idleUntil(() -> true);
        } catch (InterruptedException e) {
            // Runnable cannot throw the checked exception, so it is wrapped.
            throw new RuntimeException(e);
        }
    }
}
