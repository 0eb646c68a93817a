/*
 * Drives PinYinActivity through Driver: each test opens a saved page from the menu, then taps
 * reference points, clicks buttons and advances the main looper to finish page turns. The clip
 * checks count the players Driver collects, so each tap must create exactly one new player. Page
 * pictures are read from whichever of img1 and img2 is visible.
 */
package com.renlelin.bbxpinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

import com.adview.AdViewLayout;
import com.renlelin.bbxpinyin.ui.Rotate3DImageFlip;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

	@Before
	public void setUp() {
		Driver.reset();
	}

	/**
	 * Goes through the menu, so each call also launches a fresh MainActivity with the saved index.
	 */
	private PinYinActivity open(int index) throws Exception {
		return Driver.openPage(index).get();
	}

	private static void endTurn() {
		// Two seconds of looper time outlasts the 800 ms turn, so by then the flip's end callbacks
		// have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static void tapPlays(PinYinActivity page, float x, float y, String clip) {
		// Counting first makes a tap that plays nothing, or plays twice, fail even when the newest
		// clip matches.
		int before = Driver.clips.size();
		Driver.tapPage(page, x, y);
		assertEquals(before + 1, Driver.clips.size());
		assertEquals(clip, Driver.clip());
	}

	private static String button(PinYinActivity page, int id) {
		return Driver.name(shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void pageShowsItsImageClipSmallButtonsAndBanner() throws Exception {
		PinYinActivity page = open(3);
		assertEquals("page3", Driver.page(page));
		assertEquals("page3vcn", Driver.clip());
		// The default small test screen gets the _m button images.
		assertEquals("prev_m", button(page, R.id.prev));
		assertEquals("select_m", button(page, R.id.select));
		// The banner slot gets an AdViewLayout as its first child.
		assertTrue(((ViewGroup) page.findViewById(R.id.adView)).getChildAt(0) instanceof AdViewLayout);
	}

	@Test
	@Config(qualifiers = "w600dp-h1000dp")
	public void wideScreenKeepsTheLargeButtons() throws Exception {
		PinYinActivity page = open(3);
		assertEquals("next", button(page, R.id.next));
		assertEquals("home", button(page, R.id.home));
	}

	@Test
	public void pageRegionsPlayTheirClips() throws Exception {
		PinYinActivity page = open(5);
		// Points inside page 5's rectangles play their numbered clips.
		tapPlays(page, 100, 100, "page5_1cn");
		// x 208 is the edge r1 and r2 share: r1, tested first, takes it.
		tapPlays(page, 208, 150, "page5_1cn");
		tapPlays(page, 240, 150, "page5_2cn");
		tapPlays(page, 100, 200, "page5_3cn");
		tapPlays(page, 200, 200, "page5_4cn");
		tapPlays(page, 150, 300, "page5_5cn");
		tapPlays(page, 150, 450, "page5_6cn");
		// The strip between r3 and r4 and the corner above r2 replay the main clip.
		tapPlays(page, 156, 200, "page5vcn");
		tapPlays(page, 250, 50, "page5vcn");
	}

	@Test
	public void page48PlaysItsGridThenItsSections() throws Exception {
		PinYinActivity page = open(48);
		// Page 48's grid cells reuse the clips of other pages, such as page7_1cn and page47_1cn.
		tapPlays(page, 40, 80, "page7_1cn");
		// x 70 is shared by the first two cells: the first one tested wins.
		tapPlays(page, 70, 80, "page7_1cn");
		tapPlays(page, 80, 320, "page2_1cn");
		tapPlays(page, 260, 440, "page47_1cn");
		// Misses inside the two broad regions play the page's section clips, elsewhere its main clip.
		tapPlays(page, 270, 200, "page48_1cn");
		tapPlays(page, 20, 260, "page48_2cn");
		tapPlays(page, 150, 235, "page48vcn");
	}

	@Test
	public void page49PlaysItsGridsAndSplitsMissesAt270() throws Exception {
		PinYinActivity page = open(49);
		tapPlays(page, 50, 90, "page49_1_1cn");
		tapPlays(page, 250, 230, "page49_1_16cn");
		tapPlays(page, 250, 400, "page49_2_4cn");
		// y 265 and y 300 fall on either side of 270, so a miss above it plays _1 and a miss below
		// it plays _2.
		tapPlays(page, 150, 265, "page49_1cn");
		tapPlays(page, 150, 300, "page49_2cn");
	}

	@Test
	public void nextTurnsThePageWithAFlipAndPlaysItsClipAtTheEnd() throws Exception {
		PinYinActivity page = open(1);
		View mainLayout = page.findViewById(R.id.main);
		page.findViewById(R.id.next).performClick();
		// The click starts the flip on mainLayout straight away.
		assertTrue(mainLayout.getAnimation() instanceof Rotate3DImageFlip);
		// A second turn is refused while one runs, and nothing plays until the turn has ended.
		page.findViewById(R.id.next).performClick();
		// Only the clip from opening the page exists so far.
		assertEquals(1, Driver.clips.size());
		endTurn();
		assertEquals("page2", Driver.page(page));
		assertEquals("page2vcn", Driver.clip());
		// After one turn, page 2 shows on img2 and img1 is GONE.
		assertEquals(View.GONE, page.findViewById(R.id.img1).getVisibility());
		tapPlays(page, 100, 100, "page2_1cn");

		page.findViewById(R.id.prev).performClick();
		endTurn();
		assertEquals("page1", Driver.page(page));
		assertEquals("page1vcn", Driver.clip());
		// Back on page 1, prev is INVISIBLE because the index is not above 1.
		assertEquals(View.INVISIBLE, page.findViewById(R.id.prev).getVisibility());
	}

	@Test
	public void noTurnPastTheFirstOrLastPage() throws Exception {
		PinYinActivity page = open(1);
		// On page 1, prev makes no turn: the page and the single opening clip stay.
		page.findViewById(R.id.prev).performClick();
		endTurn();
		assertEquals("page1", Driver.page(page));
		assertEquals(1, Driver.clips.size());

		page = open(48);
		// From page 48 one turn reaches 49, where next is hidden and a further click changes
		// nothing, not even the clip.
		page.findViewById(R.id.next).performClick();
		endTurn();
		assertEquals("page49", Driver.page(page));
		assertEquals(View.INVISIBLE, page.findViewById(R.id.next).getVisibility());
		page.findViewById(R.id.next).performClick();
		endTurn();
		assertEquals("page49", Driver.page(page));
		assertEquals("page49vcn", Driver.clip());
	}

	@Test
	public void homeClosesThePage() throws Exception {
		PinYinActivity page = open(1);
		page.findViewById(R.id.home).performClick();
		assertTrue(page.isFinishing());
		// Home finishes the page without asking for another activity.
		assertNull(Driver.next(page));
	}

	@Test
	public void leavingSavesThePageAndReleasesTheWakeLock() throws Exception {
		ActivityController<PinYinActivity> controller = Driver.openPage(1);
		PinYinActivity page = controller.get();
		// The page holds a wake lock while it is resumed.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		page.findViewById(R.id.next).performClick();
		endTurn();
		page.findViewById(R.id.home).performClick();
		// After home and pause the lock is released and page 2 is saved, so the next start reopens
		// that page.
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		MainActivity menu = Driver.menu();
		Driver.tapMenu(menu, 200, 400);
		assertEquals("page2", Driver.page(Driver.next(menu).get()));
	}
}
