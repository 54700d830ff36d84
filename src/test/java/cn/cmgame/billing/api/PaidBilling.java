package cn.cmgame.billing.api;

/** Test code only: sets the billing stand-in's answer and what is already bought. */
public final class PaidBilling {

	public static void answer(int resultCode) {
		GameInterface.resultCode = resultCode;
	}

	public static void markBought(String payCode) {
		GameInterface.bought.add(payCode);
	}

	/** Back to the stand-in as it is: unpaid, nothing bought. */
	public static void reset() {
		answer(2);
		GameInterface.bought.clear();
	}

}
