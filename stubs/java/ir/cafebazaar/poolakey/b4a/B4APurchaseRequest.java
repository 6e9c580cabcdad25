// Stand-in for the Poolakey billing library's purchase request (ir.cafebazaar.poolakey.b4a), written from its callers.
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseRequest {
	private String productId = "", payload = "";

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public String getPayload() {
		return payload;
	}
}
