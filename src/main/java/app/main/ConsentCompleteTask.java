package app.main;

import com.sytenia.s20.theme.activity.MainActivity;

public final class ConsentCompleteTask implements Runnable {

    public final MainActivity activity;

    public ConsentCompleteTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With the consent form dismissed, ads may start.
        MainActivity.tryShowAd(activity);
    }
}
