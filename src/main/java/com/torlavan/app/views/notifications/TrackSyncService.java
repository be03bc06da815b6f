package com.torlavan.app.views.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the sync framework one SyncAdapter shared by every instance of this service.
 */
public class TrackSyncService extends Service {

    // Storage for an instance of the sync adapter
    private static SyncAdapter syncAdapter = null;
    // Object to use as a thread-safe lock
    private static final Object syncAdapterLock = new Object();

    /*
     * Instantiate the sync adapter object.
     */
    @Override
    public void onCreate() {
        /*
         * Create the sync adapter as a singleton.
         */
        synchronized (syncAdapterLock) {
            // The lock keeps two concurrent onCreate calls from each building an adapter.
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(this, true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // syncAdapter is always set here because onCreate runs before onBind.
        return syncAdapter.getSyncAdapterBinder();
    }
}
