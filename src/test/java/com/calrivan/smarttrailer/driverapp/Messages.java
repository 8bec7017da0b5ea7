/*
 * Keeps the text of every MessageEvent posted on the default EventBus since the last call to
 * record, in the order they were posted. Tests call record first, then await until some message
 * contains an expected text.
 */
package com.calrivan.smarttrailer.driverapp;

import com.calrivan.communication.service.CtuLink;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: the messages the app posts for the screen in front (shown there as snackbars), as
 * they are posted. A newer message cancels a snackbar still waiting for its turn, so a test checks
 * here what the app told the driver rather than which snackbar happens to be on screen.
 */
public final class Messages {
    /**
     * The single subscriber registered with the bus; it is never unregistered, so it keeps
     * recording until the next record call clears the list.
     */
    private static final Messages RECORDER = new Messages();
    /**
     * A copy-on-write list lets await stream over it while new messages are added.
     */
    private static final List<String> posted = new CopyOnWriteArrayList<>();

    private Messages() {
    }

    /** Records the messages posted from now on. */
    public static void record() {
        // The list is cleared on every call, but the bus registration happens only once, because
        // EventBus refuses to register the same subscriber twice.
        posted.clear();
        if (!EventBus.getDefault().isRegistered(RECORDER)) {
            EventBus.getDefault().register(RECORDER);
        }
    }

    /** Waits, while the app's time passes, until a message recorded since record() contains the text. */
    public static boolean await(String text) throws InterruptedException {
        // Null messages are skipped, and the match is a substring match.
        return CtuLink.awaitWithTime(() -> posted.stream().anyMatch(message -> message != null && message.contains(text)));
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        // Stores the message text as it is posted; a null text is kept too.
        posted.add(event.Message);
    }
}
