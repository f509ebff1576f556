/*
 * Checks in one test that resource ids keep fixed numbers, that the theme applies to a context,
 * and that a generated binding inflates under it.
 */
package com.example.sadas

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.R as AppCompatR
import com.zennefen.music.databinding.ActivityFeedListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's theme and a bound layout load from target/app.ap_ with the given R files' ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {
    @Test
    fun themeAndBoundLayoutLoadWithPinnedIds() {
        // Fixed ids, so a change in how ids are assigned fails here first; Theme_Sada comes from
        // this package's R.
        assertEquals(2131952353, R.style.Theme_Sada)
        assertEquals(0x7f0d002d, com.zennefen.music.R.layout.activity_feed_list)
        // The theme is laid over the application context, so windowNoTitle reads as the theme sets
        // it; an unset attribute would give the false default.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Sada)
        val attrs = context.obtainStyledAttributes(intArrayOf(AppCompatR.attr.windowNoTitle))
        assertTrue(attrs.getBoolean(0, false))
        attrs.recycle()
        val binding = ActivityFeedListBinding.inflate(LayoutInflater.from(context))
        // The bound view carries the id from com.zennefen.music.R, so the binding and that R
        // agree.
        assertEquals(com.zennefen.music.R.id.rv_problem, binding.rvProblem.id)
    }
}
