/*
 * Finds every generated Binding class in the two databinding packages on the test class path and
 * calls its static inflate(LayoutInflater) with the inflater of a themed Robolectric activity. It
 * collects every failure rather than stopping at the first one. ThemedActivity is built first
 * because its theme and fragment factory let layouts that use theme attributes or declare
 * fragments inflate. Each failure is reported by its innermost cause, and the test passes only
 * when no class failed.
 */
package com.raldalor.platform

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inflates the layout of every view binding class in the build, so a missing or mistyped view fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /** An activity with the app theme. The nav host's screens need Hilt, so plain fragments stand in for them. */
    class ThemedActivity : AppCompatActivity() {
        /**
         * The theme and the fragment factory are set before super.onCreate, because the fragment
         * manager can create fragments during super.onCreate and must use this factory when it
         * does.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_FlipACoin)
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                // Class names under androidx. get their real fragment, while any other name, such
                // as an app screen named in a layout's fragment tag, gets an empty Fragment.
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else Fragment()
            }
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyBindingInflates() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).create().get()
        val loader = javaClass.classLoader!!
        // A package directory missing from the class path adds nothing instead of failing.
        // File(url.toURI()) needs the classes to sit in a directory, not inside a jar.
        val bindings = listOf("com/raldalor/platform/databinding", "com/sdk/getidlib/databinding").flatMap { dir ->
            val url = loader.getResource(dir) ?: return@flatMap emptyList<String>()
            File(url.toURI()).list().orEmpty().filter { it.endsWith("Binding.class") }
                .map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }.sorted()
        // Guards against an empty scan, which would also give zero failures and pass.
        assertTrue("no binding classes found", bindings.any { it.startsWith("com.raldalor.platform.") })
        val failures = bindings.mapNotNull { name ->
            try {
                // inflate is static on each binding class, so invoke takes null as the receiver.
                // Passing true as the second argument also runs the class's static initializers.
                Class.forName(name, true, loader).getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, activity.layoutInflater)
                null
            } catch (e: Throwable) {
                var cause = e
                // Reflection wraps the error in InvocationTargetException, and inflation often
                // wraps it again, so the deepest cause is the one that names the bad view or
                // attribute.
                while (cause.cause != null) cause = cause.cause!!
                "$name: $cause"
            }
        }
        assertEquals("bindings that failed (of ${bindings.size}):\n" + failures.joinToString("\n"), 0, failures.size)
    }
}
