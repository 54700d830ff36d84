// Stand-in for the mobile billing SDK: not the SDK, only the members MainActivity calls. It bills
// nothing and answers every request unpaid; only test code changes that, through the
// package-private state below.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class GameInterface {

	public interface IPayCallback {
		/** resultCode: 1 success, 2 failure, any other code cancelled. */
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** The result code every request is answered with: 2, unpaid. */
	static int resultCode = 2;
	/** Pay codes already bought: none. */
	static final Set<String> bought = new HashSet<>();

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "SDK set up for " + activity.getClass().getName());
	}

	public static boolean getActivateFlag(String payCode) {
		return bought.contains(payCode);
	}

	/** Answers later on the main thread, as the SDK's payment dialog does once the player acts. */
	public static void doBilling(Context context, boolean flagA, boolean flagB, String payCode,
			String extra, IPayCallback callback) {
		int answer = resultCode;
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(answer, payCode, null));
	}

}
