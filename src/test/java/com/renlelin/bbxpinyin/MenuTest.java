/*
 * Checks the menu through Driver. The launcher brings up MainActivity under PinYinApp, and a tap
 * in the start rectangle measures the screen and opens the saved page, or page 1 when none is
 * saved. A tap in the more rectangle opens the bookcase page, and taps outside both rectangles
 * open nothing.
 */
package com.renlelin.bbxpinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void setUp() {
		Driver.reset();
	}

	@Test
	public void launcherShowsTheMenu() {
		MainActivity menu = Driver.menu();
		assertTrue(RuntimeEnvironment.getApplication() instanceof PinYinApp);
		// Once the app has started, PinYinApp.model holds Build.MODEL.
		assertEquals(Build.MODEL, PinYinApp.model);
		// The menu picture is the background of the main view.
		assertEquals("menu", Driver.name(shadowOf(menu.findViewById(R.id.main).getBackground()).getCreatedFromResId()));
	}

	@Test
	public void startMeasuresTheScreenAndOpensPageOne() throws Exception {
		MainActivity menu = Driver.menu();
		Driver.tapMenu(menu, 200, 400);
		// 320 is the width of Robolectric's default screen, so the screen is measured on the first
		// tap of start.
		assertEquals(320, PinYinApp.SCREEN_WIDTH);
		assertEquals(320f / PinYinApp.CLICKED_X, PinYinApp.SCALE_X, 0.001f);
		// Only the ratio is checked for the height, since SCREEN_HEIGHT depends on what the window
		// leaves over.
		assertEquals((float) PinYinApp.SCREEN_HEIGHT / PinYinApp.CLICKED_Y, PinYinApp.SCALE_Y, 0.001f);
		ActivityController<PinYinActivity> page = Driver.next(menu);
		assertEquals("page1", Driver.page(page.get()));
		assertEquals("page1vcn", Driver.clip());
	}

	@Test
	public void startReopensTheSavedPage() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("settingInfo", Context.MODE_PRIVATE)
				.edit().putInt("INDEX", 12).commit();
		MainActivity menu = Driver.menu();
		// (110, 380) is another point of the start rectangle, different from Driver's (200, 400),
		// so the saved page 12 comes back whichever point is tapped.
		Driver.tapMenu(menu, 110, 380);
		assertEquals("page12", Driver.page(Driver.next(menu).get()));
	}

	@Test
	public void moreShowsTheBookcasePage() throws Exception {
		MainActivity menu = Driver.menu();
		// (300, 470) lies in the more rectangle near the bottom-right of the reference screen.
		Driver.tapMenu(menu, 300, 470);
		Activity more = Driver.next(menu).get();
		assertTrue(more instanceof MoreActivity);
		WebView web = (WebView) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
		// The shadow records the loaded URL, which is compared with PinYinApp.URL.
		assertEquals(PinYinApp.URL, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void tapOutsideBothRectanglesOpensNothing() throws Exception {
		MainActivity menu = Driver.menu();
		// Three taps, none inside either rectangle, and together they start nothing.
		Driver.tapMenu(menu, 100, 400);
		Driver.tapMenu(menu, 170, 460);
		Driver.tapMenu(menu, 200, 436);
		assertNull(Driver.next(menu));
	}
}
