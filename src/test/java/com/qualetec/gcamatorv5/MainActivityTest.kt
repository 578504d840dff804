package com.qualetec.gcamatorv5

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startShowsFourTabsWithTitlesAndIcons() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.binding.tabs
        assertEquals(4, tabs.tabCount)
        assertEquals(listOf("Home", "GCam list", "Tutorials", "More"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        (0 until 4).forEach { assertNotNull(tabs.getTabAt(it)!!.icon) }
    }
}
