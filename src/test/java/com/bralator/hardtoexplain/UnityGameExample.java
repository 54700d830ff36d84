/*
 * Prints what MainActivity does for a comma-separated list of item method names taken from the
 * unity.calls system property, as a hand-run trial that asserts nothing. For each name it clears
 * the log, calls the method by reflection and flushes the main looper so the posted billing result
 * runs. It then prints the latest toast and every line logged under "Unity".
 */
package com.bralator.hardtoexplain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part: calls MainActivity's item methods by name, as the game's scripts do. Start:
 * mvn -B test -Dtest=UnityGameExample -Dunity.calls=FullVersion,Kitty
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

	@Test
	public void play() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("started " + activity.getApplication().getClass().getName());
		// With the property unset, the split gives one empty string, and that entry is skipped.
		for (String item : System.getProperty("unity.calls", "").split(",")) {
			if (item.isEmpty()) {
				continue;
			}
			ShadowLog.clear();
			// Only public methods that take no arguments are found, and an unknown name throws,
			// which ends the run.
			MainActivity.class.getMethod(item).invoke(activity);
			shadowOf(Looper.getMainLooper()).idle();
			// Toasts are not cleared between items, so an item that shows none prints the previous
			// item's text.
			System.out.println(item + ": toast " + ShadowToast.getTextOfLatestToast());
			for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Unity")) {
				System.out.println(item + ": Unity " + log.msg);
			}
		}
	}

}
