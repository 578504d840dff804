/*
 * Launches MainActivity under Robolectric and checks its tab bar: four tabs titled Home, GCam
 * list, Tutorials and More in that order, each with an icon. The other tests pick tabs by these
 * positions, so they depend on this order.
 */
package com.qualetec.gcamatorv5

import launch
import stopApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun startShowsFourTabsWithTitlesAndIcons() {
        val activity = launch(MainActivity::class.java).get()
        val tabs = activity.binding.tabs
        assertEquals(4, tabs.tabCount)
        assertEquals(listOf("Home", "GCam list", "Tutorials", "More"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        (0 until 4).forEach { assertNotNull(tabs.getTabAt(it)!!.icon) }
    }
}
