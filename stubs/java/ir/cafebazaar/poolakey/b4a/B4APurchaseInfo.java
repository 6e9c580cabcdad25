// Stand-in for the Poolakey billing library's purchase info (ir.cafebazaar.poolakey.b4a), written from its callers.
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseInfo {
	private final String productId, payload, purchaseToken, packageName;

	public B4APurchaseInfo(String productId, String payload, String purchaseToken, String packageName) {
		this.productId = productId;
		this.payload = payload;
		this.purchaseToken = purchaseToken;
		this.packageName = packageName;
	}

	public String getProductId() {
		return productId;
	}

	public String getPayload() {
		return payload;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public String getPackageName() {
		return packageName;
	}
}
