/*
 * Finds every source file named *Binding.java in the app's databinding source folder, loads the
 * class of that name, calls its static inflate with a themed activity's LayoutInflater and checks
 * getRoot. All failures are collected into one assertion message instead of stopping at the first.
 * The folder is given as a relative path, so the test depends on running from the module's
 * directory.
 */
package au.com.zalmenex.corestream.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import au.com.zalmenex.corestream.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    // Every *Binding source in the package must compile, inflate its layout and find all its views.
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity, and the inflater taken from it, carry
        // AppTheme when the layouts are inflated.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        String[] sources = new File("src/main/java/au/com/zalmenex/corestream/databinding").list();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String source : sources) {
            if (!source.endsWith("Binding.java")) {
                continue;
            }
            count++;
            // Strips .java to get the class name, which is then looked up in this test's own
            // package.
            String name = source.substring(0, source.length() - ".java".length());
            try {
                // inflate is called statically with a null receiver, no parent and attachToParent
                // false.
                Object binding = Class.forName(getClass().getPackage().getName() + "." + name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                if (binding.getClass().getMethod("getRoot").invoke(binding) == null) {
                    failures.add(name + ": null root");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Follows the cause chain to its deepest throwable; the self-reference check stops
                // on a cause that points to itself.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause + appFrame(e.getCause()));
            } catch (ReflectiveOperationException | LinkageError e) {
                failures.add(name + ": " + e);
            }
        }
        // Guards against a folder with no bindings passing with zero failures.
        assertTrue("no binding sources found", count > 0);
        assertTrue(failures.size() + " of " + count + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    // Where the app's own code was when inflation failed (the deepest cause can lie in a library).
    private static String appFrame(Throwable t) {
        // Walks the cause chain from the outermost throwable and reads each stack top-down,
        // returning the first frame in the app's package outside databinding, or an empty string
        // if there is none.
        for (; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().startsWith("au.com.zalmenex") && !frame.getClassName().contains("databinding")) {
                    return " at " + frame;
                }
            }
        }
        return "";
    }
}
