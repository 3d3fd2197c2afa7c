/*
 * A manual entry point run as a Robolectric test. It starts Backend by calling before directly, so
 * no rule is involved and after never runs. It then optionally credits the account, builds
 * MainActivity through setup and prints what is on screen.
 */
package com.pelverix.lazycat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelverix.lazycat.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the host. It starts the backend stand-in, opens the launcher activity
 * from the real manifest and Application, runs the main looper until the first reply is in and
 * prints the texts the screen shows. -Dstart.credit=MONEY first credits this device's account
 * through the backend's credit path. Not part of the test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        backend.before();
        String credit = System.getProperty("start.credit");
        if (credit != null) {
            // The credit is made before the activity starts, so the first reply already carries
            // the money.
            backend.credit(credit, "完成任务");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final long until = System.currentTimeMillis() + 1000;
        // The condition is only a deadline, so this runs the main looper for about one second
        // whatever arrives.
        Backend.waitFor(() -> System.currentTimeMillis() > until);
        System.out.println("== " + activity.getTitle() + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        // A view that is hidden or has no visible area is skipped, along with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Any TextView subclass counts, including buttons and edit fields. Empty texts are not
        // printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
