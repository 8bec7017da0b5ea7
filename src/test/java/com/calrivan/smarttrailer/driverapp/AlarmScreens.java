/*
 * Shared by app-level tests that drive the real activities under Robolectric. tile walks the
 * window's view tree depth first, looking for a visible AbstractWidgetView whose first non-empty
 * text matches. open lays out the current screen, waits for the tile tagged with the widget id and
 * clicks it. It then picks the FunctionDetailsActivity intent from the recorded started activities
 * and builds that activity itself, because Robolectric only records the intent. prefs and
 * notification read what the app stored and posted.
 */
package com.calrivan.smarttrailer.driverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.view.activity.FunctionDetailsActivity;
import com.calrivan.smarttrailer.driverapp.view.widget.AbstractWidgetView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the settings and alarm jobs: finds tiles by title, opens a tile's details page as
 * the app does, and reads the app's preferences and posted notifications.
 */
final class AlarmScreens {

    private AlarmScreens() {
    }

    /** The tile on screen whose first text is the title, or null. */
    static View tile(Activity activity, String title) {
        return find(activity.getWindow().getDecorView(), title);
    }

    private static View find(View view, String title) {
        // Only visible tiles can match; when a tile's title differs, the walk goes on into its
        // children like any other group.
        if (view instanceof AbstractWidgetView && view.getVisibility() == View.VISIBLE) {
            List<String> texts = new ArrayList<>();
            texts(view, texts);
            // Only the first text, in child order, is compared; a tile showing "Door" then
            // "Closed" matches "Door" but not "Closed".
            if (!texts.isEmpty() && texts.get(0).equals(title)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> texts) {
        // Empty text views are skipped, so the first text collected is the first one that actually
        // shows something.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A screen under another one gets no layout passes: lays it out as when it comes back; its root. */
    static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured with EXACTLY specs at its current size, so the root keeps its
        // size and its children are laid out again.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return root;
    }

    /** Taps the tile of the widget (tiles carry their widget id as tag) and follows the details page. */
    static Activity open(Activity from, String widgetId) throws Exception {
        View root = layOut(from);
        // The test waits here because tiles can appear only after the list's data loads; on
        // failure, the error lists the tiles that were present.
        if (!CtuLink.await(() -> root.findViewWithTag(widgetId) != null)) {
            throw new AssertionError("no tile " + widgetId + " in " + AppStartTest.tiles(from));
        }
        root.findViewWithTag(widgetId).performClick();
        // A one-element array lets the lambda hand the intent back.
        Intent[] details = new Intent[1];
        CtuLink.await(() -> {
            Intent started;
            // The started intents are drained in order, and any other activities started earlier
            // are consumed and skipped.
            while ((started = shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent().getClassName().equals(FunctionDetailsActivity.class.getName())) {
                    details[0] = started;
                    return true;
                }
            }
            return false;
        });
        // setup runs the activity through create, start, resume and visible, so the details page
        // comes back ready to use.
        return Robolectric.buildActivity(FunctionDetailsActivity.class, details[0]).setup().get();
    }

    static SharedPreferences prefs() {
        // Opens the preferences file by the name the tests share with the app, so a test can set
        // or check settings.
        return RuntimeEnvironment.getApplication().getSharedPreferences("diver_app_prefs", Context.MODE_PRIVATE);
    }

    /** The posted notification with that title, or null. */
    static Notification notification(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Going through String.valueOf means a notification without a title is compared as
            // "null" instead of causing an error.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    static String text(Notification n) {
        // Returns the string "null", not null, when the notification has no text.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
