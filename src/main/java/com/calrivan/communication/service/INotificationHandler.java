/*
 * Callback sink through which NetworkMngr reports network status changes and queues or removes
 * Android messages.
 */
package com.calrivan.communication.service;

import android.os.Message;

interface INotificationHandler {
    void notifyNetworkStatusChange(int networkType, int status, int delay);

    boolean sendMessage(Message msg);

    void removeMessages(int what);
}
