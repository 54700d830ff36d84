package com.bralator.hardtoexplain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cmgame.billing.api.PaidBilling;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		// The answer and the bought set are static, so without this a paid answer or a bought code
		// would carry into the next test.
		PaidBilling.reset();
	}

	/** Runs one purchase as the game does and returns what PluginManager got. */
	private List<String> buy(Runnable item) {
		ShadowLog.clear();
		item.run();
		// doBilling only posts its answer to the main looper, so without idling here the callback
		// and its message would not have run when the logs are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Unity")) {
			messages.add(log.msg);
		}
		return messages;
	}

	@Test
	public void startsThroughTheAppAndSetsUpBilling() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals("hardtoexplain", activity.getTitle().toString());
		// The first GameInterface log line comes from initializeApp, so this shows that setup ran
		// with this activity.
		assertEquals("SDK set up for " + MainActivity.class.getName(),
				ShadowLog.getLogsForTag("GameInterface").get(0).msg);
	}

	@Test
	public void optionsMenuIsInflated() {
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	@Test
	public void eachResultReachesPluginManagerAndShowsItsToast() {
		PaidBilling.answer(1);
		// Code 1 is success, and the message the test expects is the item's name.
		assertEquals(List.of("PluginManager.msg: Kitty"), buy(activity::Kitty));
		assertEquals("\u8d2d\u4e70\u9053\u5177\uff1a[003] \u6210\u529f\uff01", ShadowToast.getTextOfLatestToast());

		PaidBilling.reset();
		// After reset the answer is 2, failure, which the test expects as -2.
		assertEquals(List.of("PluginManager.msg: -2"), buy(activity::CrystalPack2));
		assertEquals("\u8d2d\u4e70\u9053\u5177\uff1a[006] \u5931\u8d25\uff01", ShadowToast.getTextOfLatestToast());

		PaidBilling.answer(3);
		// Any code other than 1 or 2 counts as cancelled, and here 3 is expected as -1.
		assertEquals(List.of("PluginManager.msg: -1"), buy(activity::Simon));
		assertEquals("\u8d2d\u4e70\u9053\u5177\uff1a[003] \u53d6\u6d88\uff01", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alreadyBoughtBillsNothing() {
		PaidBilling.markBought("004");
		// A bought pay code skips billing entirely: no message is sent, and only the one toast is
		// shown.
		assertEquals(List.of(), buy(activity::Max));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("004\u5df2\u8d2d\u4e70\u8fc7", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultBeforeAnyItemSendsNothing() {
		// With no item started, the test expects a result to reach the game as nothing at all,
		// while a toast is still shown.
		assertEquals(List.of(), buy(() -> activity.payCallback.onResult(2, "005", null)));
		assertEquals("\u8d2d\u4e70\u9053\u5177\uff1a[005] \u5931\u8d25\uff01", ShadowToast.getTextOfLatestToast());
	}

}
