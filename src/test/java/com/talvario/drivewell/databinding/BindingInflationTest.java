/*
 * Finds every generated binding class beside ThickHorizontalLineBinding.class, inflates each one's
 * layout into a throwaway FrameLayout with a themed inflater, and collects every failure before
 * asserting, so one run reports all broken layouts together. A binding whose only inflate takes a
 * parent (a merge layout) is given the parent. The others use the three-argument inflate without
 * attaching. Bindings in NEEDS_MAIN_SCREEN are skipped.
 */
package com.talvario.drivewell.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvario.drivewell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout through its view binding, so that a layout that lacks a view its binding
 * looks up (or holds it under another type) fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflationTest {

    /**
     * Layouts with a warning banner that casts its context to DwApp (AppStartTest inflates them there), or with a map
     * fragment that needs a fragment host (TripDetailScreenTest and FamilySharingTest show them on their activities).
     */
    private static final List<String> NEEDS_MAIN_SCREEN = List.of("FragmentDashboardBinding", "FragmentLinkTagScanBinding",
            "FragmentMapTrip2Binding", "FragmentFamilyManagementBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wraps the application in AppTheme so that theme attributes the layouts refer to resolve
        // during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<String> bindings = bindingClassNames();
        // The floor guards against a scan that finds nothing, which would leave failures empty and
        // let the test pass with nothing checked.
        assertTrue("no binding classes found", bindings.size() > 300);
        for (String name : bindings) {
            if (NEEDS_MAIN_SCREEN.contains(name)) {
                continue;
            }
            // The scan gives simple names, so the full name is built from this test's package, the
            // one the bindings are compiled in.
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name);
            FrameLayout parent = new FrameLayout(context);
            try {
                Object binding;
                // Merge-layout bindings have only inflate(LayoutInflater, ViewGroup), because the
                // merged children need a parent to go into; findMethod gives null for the others.
                Method merge = findMethod(cls, LayoutInflater.class, ViewGroup.class);
                if (merge != null) {
                    binding = merge.invoke(null, inflater, parent);
                } else {
                    // With attachToParent false, the parent only supplies layout params, and no
                    // view is added to it.
                    binding = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                }
                // A binding or root of null counts as a failure even though nothing was thrown.
                if (binding == null || cls.getMethod("getRoot").invoke(binding) == null) {
                    failures.add(name + ": no root");
                }
            } catch (InvocationTargetException e) {
                // The cause is the exception inflate threw, such as a failed view lookup.
                // Reflection errors outside this catch end the test at once.
                failures.add(name + ": " + e.getCause());
            }
        }
        // The message gives the count and then one failure per line.
        assertTrue(failures.size() + " bindings failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static Method findMethod(Class<?> cls, Class<?>... params) {
        try {
            // Gives null instead of throwing, so the caller can fall back to the three-argument
            // inflate.
            return cls.getMethod("inflate", params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** The binding classes as compiled beside this test's package. */
    private List<String> bindingClassNames() {
        List<String> names = new ArrayList<>();
        // Finds the compiled-classes directory from the resource URL of a binding known to exist.
        URL url = ThickHorizontalLineBinding.class.getResource("ThickHorizontalLineBinding.class");
        File dir = new File(url.getPath()).getParentFile();
        // If the directory cannot be listed, this is null and no names are added.
        String[] files = dir.list();
        if (files != null) {
            for (String f : files) {
                // Skipping names with "$" leaves out nested classes, and the suffix keeps only
                // binding classes.
                if (f.endsWith("Binding.class") && !f.contains("$")) {
                    names.add(f.substring(0, f.length() - ".class".length()));
                }
            }
        }
        // Sorting keeps the failure list in the same order whatever order the file system lists
        // in.
        java.util.Collections.sort(names);
        return names;
    }
}
