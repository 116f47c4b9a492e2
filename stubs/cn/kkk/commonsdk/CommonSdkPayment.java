// Stand-in for the channel payment SDK's payment entry (a billing service, not rebuilt here):
// it logs each charge that it is handed and answers unpaid; no payment is ever made.
package cn.kkk.commonsdk;

import android.app.Activity;
import android.util.Log;

import cn.kkk.commonsdk.entry.CommonSdkChargeInfo;

public final class CommonSdkPayment {
    public static final String TAG = "CommonSdkPayment";

    private CommonSdkPayment() {
    }

    /** Takes one charge for the given pay channel; answers whether it was paid, which is never. */
    public static boolean charge(Activity activity, String payChannelKey, CommonSdkChargeInfo info) {
        Log.i(TAG, "charge payChannelKey=" + payChannelKey + " amount=" + info.getAmount()
                + " productId=" + info.getProductId() + " -> unpaid");
        return false;
    }
}
