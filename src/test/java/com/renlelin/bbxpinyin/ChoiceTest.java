/*
 * Checks the page chooser end to end through Driver: each test opens a page with a saved index,
 * clicks its select button and starts the ChoiceActivity that asks for. The tests cover a page
 * opened from the cover flow, the first and last items opening the two instructions, and home
 * closing the chooser without starting anything.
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

import com.renlelin.bbxpinyin.ui.ReflectionImage;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {

	@Before
	public void setUp() {
		// Clears the clips and the screen width left behind by an earlier test.
		Driver.reset();
	}

	/** Opens the chooser from a page's select button, as a reader does. */
	private ChoiceActivity choose(int saved) throws Exception {
		PinYinActivity page = Driver.openPage(saved).get();
		page.findViewById(R.id.select).performClick();
		// The page finishes itself when it hands over to the chooser, so back does not return to
		// it.
		assertTrue(page.isFinishing());
		return (ChoiceActivity) Driver.next(page).get();
	}

	@Test
	public void chooserOpensTheClickedPageCentredOnTheSavedOne() throws Exception {
		ChoiceActivity choice = choose(20);
		// 51 items: positions 0 and 50 open the instructions, and 1 to 49 open the pages.
		assertEquals(51, choice.cf.getCount());
		assertEquals(20, choice.cf.getSelectedItemPosition());
		// Each item view is a ReflectionImage, and its drawable is the built reflection bitmap.
		assertTrue(choice.cf.getSelectedView() instanceof ReflectionImage);
		assertTrue(((ImageView) choice.cf.getSelectedView()).getDrawable() instanceof BitmapDrawable);
		// The view passed is the item at 20, yet page33 opens, so the position alone picks the
		// page.
		choice.cf.performItemClick(choice.cf.getSelectedView(), 33, 33);
		assertTrue(choice.isFinishing());
		PinYinActivity page = (PinYinActivity) Driver.next(choice).get();
		assertEquals("page33", Driver.page(page));
		assertEquals("page33vcn", Driver.clip());
	}

	@Test
	public void firstAndLastItemsOpenTheInstructions() throws Exception {
		ChoiceActivity choice = choose(1);
		// A null view is enough here, since only the position decides what opens.
		choice.cf.performItemClick(null, 0, 0);
		InstructionActivity first = (InstructionActivity) Driver.next(choice).get();
		assertEquals(0, first.getIntent().getIntExtra("TYPE", -1));
		assertEquals("instruction_0", instruction(first));

		choice = choose(1);
		choice.cf.performItemClick(null, 50, 50);
		InstructionActivity last = (InstructionActivity) Driver.next(choice).get();
		assertEquals(1, last.getIntent().getIntExtra("TYPE", -1));
		assertEquals("instruction_1", instruction(last));
	}

	private static String instruction(InstructionActivity activity) {
		ImageView image = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// getCreatedFromResId gives the resource the drawable was loaded from, and name turns it
		// into its entry name.
		return Driver.name(shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void homeClosesTheChooser() throws Exception {
		ChoiceActivity choice = choose(1);
		choice.findViewById(R.id.home).performClick();
		assertTrue(choice.isFinishing());
		// No activity was asked for, so next gives null.
		assertNull(Driver.next(choice));
	}
}
