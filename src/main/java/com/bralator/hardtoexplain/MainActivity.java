/*
 * Connects a Unity game to the GameInterface billing SDK. The activity initializes the SDK when it
 * is created, and each purchase method starts a charge for a fixed pay code and records a paytype
 * number for the item. When the SDK reports back, payCallback combines the result code with the
 * recorded paytype to pick a string, sends it to the Unity object PluginManager through its msg
 * method, and shows a short toast. Several items share one pay code, so paytype, not the code,
 * tells the callback which item name to report.
 */
package com.bralator.hardtoexplain;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	public static boolean OneTiemVC100 = true;
	/**
	 * Item selector shared between the purchase methods and payCallback. Values 1 to 7 are items
	 * with their own handling, 31 and 32 are the other items billed with code "003", and 41 to 45
	 * are the other items billed with code "004". The starting value 0 matches no case, so a
	 * callback that arrives while paytype is 0 sends nothing to Unity and only shows the toast.
	 */
	private int paytype = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 首先在程序onCreate()时初始化sdk：
		GameInterface.initializeApp(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131165184, menu);
		// Returning true lets the menu inflated above be shown.
		return true;
	}

	/**
	 * The outer switch picks the outcome from resultCode, and the inner switch picks the item from
	 * paytype. Only a success sends the item's own name. Failures and cancels send the same code
	 * for every item and differ only in the console label.
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() { // 计费使用的回调函数

		// billingIndex is used only inside the toast text, and obj is not read.
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			switch (resultCode) {
			// Success sends the item's name. For example, paytype 43 sends "Garfield" even though
			// the charge itself used code "004".
			case 1:
				result = "\u8d2d\u4e70\u9053\u5177\uff1a[" + billingIndex + "] \u6210\u529f\uff01";
				switch (paytype) {
				case 1:
					UnityPlayer.UnitySendMessage("PluginManager", "msg",
							"FullVersion");
					System.out.println("JAVA_Success_FullVersion");
					break;
				case 2:
					UnityPlayer.UnitySendMessage("PluginManager", "msg",
							"Continue");
					System.out.println("JAVA_Success_Continue");
					break;
				case 3:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Jack");
					System.out.println("JAVA_Success_Jack");
					break;
				case 4:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Toby");
					System.out.println("JAVA_Success_Toby");
					break;
				case 5:
					UnityPlayer.UnitySendMessage("PluginManager", "msg",
							"CrystalPack1");
					System.out.println("JAVA_Success_CrystalPack1");
					break;
				case 6:
					UnityPlayer.UnitySendMessage("PluginManager", "msg",
							"CrystalPack2");
					System.out.println("JAVA_Success_CrystalPack2");
					break;
				case 7:
					UnityPlayer.UnitySendMessage("PluginManager", "msg",
							"CrystalPack3");
					System.out.println("JAVA_Success_CrystalPack3");
					break;
				case 31:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Kitty");
					System.out.println("JAVA_Success_Kitty");
					break;
				case 32:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Simon");
					System.out.println("JAVA_Success_Simon");
					break;
				case 41:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Grumpy");
					System.out.println("JAVA_Success_Grumpy");
					break;
				case 42:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Max");
					System.out.println("JAVA_Success_Max");
					break;
				case 43:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Garfield");
					System.out.println("JAVA_Success_Garfield");
					break;
				case 44:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Bella");
					System.out.println("JAVA_Success_Bella");
					break;
				case 45:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "Boogie");
					System.out.println("JAVA_Success_Boogie");
					break;
				// An unknown paytype, including 0, sends nothing to Unity, but the toast below
				// still runs.
				default:
					break;
				}
				break;
			// Failure sends "-2" for every listed item, so the Unity side gets no item name. Only
			// the console label names the item.
			case 2:
				result = "\u8d2d\u4e70\u9053\u5177\uff1a[" + billingIndex + "] \u5931\u8d25\uff01";
				switch (paytype) {
				case 1:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_FullVersion");
					break;
				case 2:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Continue");
					break;
				case 3:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Jack");
					break;
				case 4:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Toby");
					break;
				case 5:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_CrystalPack1");
					break;
				case 6:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_CrystalPack2");
					break;
				case 7:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_CrystalPack3");
					break;
				case 31:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Kitty");
					break;
				case 32:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Simon");
					break;
				case 41:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Grumpy");
					break;
				case 42:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Max");
					break;
				case 43:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Garfield");
					break;
				case 44:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Bella");
					break;
				case 45:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-2");
					System.out.println("JAVA_FAILED_Boogie");
					break;
				default:
					break;
				}
				break;
			// Any resultCode other than 1 or 2 ends up here and sends "-1" for every listed item.
			default:
				result = "\u8d2d\u4e70\u9053\u5177\uff1a[" + billingIndex + "] \u53d6\u6d88\uff01";
				switch (paytype) {
				case 1:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_FullVersion");
					break;
				case 2:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Continue");
					break;
				case 3:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Jack");
					break;
				case 4:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Toby");
					break;
				case 5:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_CrystalPack1");
					break;
				case 6:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_CrystalPack2");
					break;
				case 7:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_CrystalPack3");
					break;
				case 31:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Kitty");
					break;
				case 32:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Simon");
					break;
				case 41:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Grumpy");
					break;
				case 42:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Max");
					break;
				case 43:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Garfield");
					break;
				case 44:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Bella");
					break;
				case 45:
					UnityPlayer.UnitySendMessage("PluginManager", "msg", "-1");
					System.out.println("JAVA_CANCEL_Boogie");
					break;
				default:
					break;
				}
				break;
			}
			// Runs once per callback whatever the outcome, with the text set by the outer switch.
			Toast.makeText(MainActivity.this, result, Toast.LENGTH_SHORT)
					.show();
		}
	};

	/**
	 * @param cm_payCode
	 *            : 计费点代码
	 */
	public void doBilling(String cm_payCode) {
		// When the SDK reports this code as already active, only a toast is shown. No billing
		// request is made, so payCallback never runs and Unity receives no message for this call.
		if (GameInterface.getActivateFlag(cm_payCode)) {
			Toast.makeText(MainActivity.this, cm_payCode + "\u5df2\u8d2d\u4e70\u8fc7",
					Toast.LENGTH_SHORT).show();
		} else {
			// The outcome of this request arrives later through payCallback, which reads paytype
			// at that moment to decide what to send.
			GameInterface.doBilling(MainActivity.this, true, true, cm_payCode, null, payCallback);
		}
	}

	/**
	 * Every purchase method follows the same pattern: it calls doBilling with its pay code, logs a
	 * label, then stores its paytype. Here paytype 1 makes a success report send "FullVersion".
	 */
	public void FullVersion() {
		doBilling("001");
		System.out.println("JAVA_FullVersion");
		paytype = 1;
	}

	/**
	 * Code "002" is used only here. paytype 2 makes a success send "Continue".
	 */
	public void Continue() {
		doBilling("002");
		System.out.println("JAVA_Continue");
		paytype = 2;
	}

	/**
	 * Jack, Kitty and Simon all bill code "003". Only paytype (3, 31 or 32) decides which of the
	 * three names a success reports.
	 */
	public void Jack() {
		doBilling("003");
		System.out.println("JAVA_Jack");
		paytype = 3;
	}
	
	/**
	 * Same code "003" as Jack. paytype 31 makes a success send "Kitty".
	 */
	public void Kitty() {
		doBilling("003");
		System.out.println("JAVA_Kitty");
		paytype = 31;
	}
	
	/**
	 * Same code "003" as Jack. paytype 32 makes a success send "Simon".
	 */
	public void Simon() {
		doBilling("003");
		System.out.println("JAVA_Simon");
		paytype = 32;
	}

	/**
	 * Toby and the five methods after it all bill code "004". paytype 4 and 41 to 45 keep their
	 * success messages apart.
	 */
	public void Toby() {
		doBilling("004");
		System.out.println("JAVA_Toby");
		paytype = 4;
	}
	
	/**
	 * Code "004" again. paytype 41 makes a success send "Grumpy".
	 */
	public void Grumpy() {
		doBilling("004");
		System.out.println("JAVA_Grumpy");
		paytype = 41;
	}
	
	/**
	 * Code "004" again. paytype 42 makes a success send "Max".
	 */
	public void Max() {
		doBilling("004");
		System.out.println("JAVA_Max");
		paytype = 42;
	}
	
	/**
	 * Code "004" again. paytype 43 makes a success send "Garfield".
	 */
	public void Garfield() {
		doBilling("004");
		System.out.println("JAVA_Garfield");
		paytype = 43;
	}
	
	/**
	 * Code "004" again. paytype 44 makes a success send "Bella".
	 */
	public void Bella() {
		doBilling("004");
		System.out.println("JAVA_Bella");
		paytype = 44;
	}
	
	/**
	 * Code "004" again. paytype 45 makes a success send "Boogie".
	 */
	public void Boogie() {
		doBilling("004");
		System.out.println("JAVA_Boogie");
		paytype = 45;
	}
	
	/**
	 * Each crystal pack has its own code, "005" to "007", matched in order by paytype 5 to 7.
	 */
	public void CrystalPack1() {
		doBilling("005");
		System.out.println("JAVA_CrystalPack1");
		paytype = 5;
	}
	
	/**
	 * Code "006" pairs with paytype 6, so a success sends "CrystalPack2".
	 */
	public void CrystalPack2() {
		doBilling("006");
		System.out.println("JAVA_CrystalPack2");
		paytype = 6;
	}
	
	/**
	 * Code "007" pairs with paytype 7, so a success sends "CrystalPack3".
	 */
	public void CrystalPack3() {
		doBilling("007");
		System.out.println("JAVA_CrystalPack3");
		paytype = 7;
	}
}
