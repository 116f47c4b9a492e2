// Stand-in for the channel payment SDK's charge data (outside code that no registry serves):
// only the members that this project calls.
package cn.kkk.commonsdk.entry;

/**
 * The data of one charge: its amount (in yuan) and the channel's product id.
 */
public class CommonSdkChargeInfo {
    private int amount;
    private String productId;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
