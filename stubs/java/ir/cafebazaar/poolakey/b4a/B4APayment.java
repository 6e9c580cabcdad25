// STAND-IN for the Poolakey in-app billing library (ir.cafebazaar.poolakey.b4a): billing is not rebuilt, no store is contacted.
package ir.cafebazaar.poolakey.b4a;

import anywheresoftware.b4a.BA;
import java.util.UUID;

/**
 * Connect always succeeds once built. Every purchase ends unpaid (event_purchasefailed) unless a
 * test has called setNextPurchasePaidForTest() just before: then that one purchase succeeds
 * (event_purchasesucceed) with a random token. Events are posted to the main thread.
 */
public class B4APayment {
	private static volatile boolean nextPaid;
	private static volatile String paidPayload;
	private boolean built;

	/** For tests only: the next PurchaseProduct call (one only) succeeds as paid. */
	public static void setNextPurchasePaidForTest() {
		setNextPurchasePaidForTest(null);
	}

	/** For tests only: as above, the purchase carrying payload (when not null) in place of the request's. */
	public static void setNextPurchasePaidForTest(String payload) {
		nextPaid = true;
		paidPayload = payload;
	}

	public Builder Initialize() {
		return new Builder();
	}

	public class Builder {
		String rsaKey;

		public Builder EnableSecurityCheck(String rsaKey) {
			this.rsaKey = rsaKey;
			return this;
		}

		public void Build(BA ba) {
			built = true;
		}
	}

	public void Connect(BA ba, String event) {
		if (built) ba.raiseEventFromUI(this, event + "_connectionsucceed");
		else ba.raiseEventFromUI(this, event + "_connectionfailed", new B4AException("payment is not built"));
	}

	public void PurchaseProduct(BA ba, String event, B4APurchaseRequest request) {
		if (nextPaid) {
			nextPaid = false;
			ba.raiseEventFromUI(this, event + "_purchasesucceed", new B4APurchaseInfo(request.getProductId(), paidPayload != null ? paidPayload : request.getPayload(),
					UUID.randomUUID().toString(), BA.applicationContext.getPackageName()));
		} else {
			ba.raiseEventFromUI(this, event + "_purchasefailed", new B4AException("purchase not paid: in-app billing is not available"));
		}
	}

	/** Nothing to consume here; raises event_consumesucceed when an event name is given. */
	public void ConsumeProduct(BA ba, String event, String purchaseToken) {
		if (event.length() > 0) ba.raiseEventFromUI(this, event + "_consumesucceed");
	}
}
