/*
 * Retries a purchase of activity.lastProductId and does nothing when that id is empty;
 * lastProductId must not be null, since isEmpty is called on it.
 */
package app.main;

import com.sytenia.s20.theme.activity.MainActivity;

public final class RetryPendingTask implements Runnable {

    public final MainActivity activity;

    public RetryPendingTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.lastProductId.isEmpty()) {
            activity.purchaseProduct(activity.lastProductId);
        }
    }
}
