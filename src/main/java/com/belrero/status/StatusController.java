/*
 * Collects results from a trial manager and a background StatusTask into bit flags and turns them
 * into a three-state status. The constructor registers the trial listener and, unless told
 * otherwise, refreshes both sources at once. Each callback sets one flag, and getStatus reads the
 * flags in a fixed order.
 */
package com.belrero.status;

import android.content.Context;

import com.belrero.iconpack.picker.BitFlags;
import com.belrero.trial.TrialListener;
import com.belrero.trial.TrialManagerProvider;

public class StatusController  {

    /**
     * The values StatusTask reports through ResultCallback.
     */
    public final static int STATUS_VALID = 0x22;
    public final static int STATUS_INVALID = 0x21;

    /**
     * Bits set in state, one per kind of result.
     */
    private final static int CHECK_TRIAL = 0x01;
    private final static int CHECK_KEY = 0x02;
    private final static int CHECK_SERVER = 0x04;
    private final static int CHECK_PURCHASE = 0x08;


    private final Context context;
    final BitFlags state;
    private TrialManagerProvider settings;

    private final TrialListener listener = new TrialListener() {
        @Override
        public void onAllowed() {
            state.addFlags(CHECK_TRIAL);
        }

        @Override
        public void onStateChanged(boolean allowed) {
            // Set whenever the state changes, whatever the allowed value.
            state.addFlags(CHECK_KEY);
        }
    };

    private final StatusTask.ResultCallback callback = new StatusTask.ResultCallback() {
        @Override
        public void report(int status, String tag) {
            // Each report sets exactly one of two bits: CHECK_SERVER for STATUS_VALID, and
            // CHECK_PURCHASE for anything else.
            state.addFlags(status == STATUS_VALID ? CHECK_SERVER : CHECK_PURCHASE);
        }
    };

    public StatusController(Context context) {
        this(context, true);
    }

    /**
     * Package-private; passing autoStart as false builds the controller without starting any
     * checks.
     */
    StatusController(Context context, boolean autoStart) {
        this.context = context;
        state = new BitFlags();
        settings = new TrialManagerProvider(context);
        settings.getManager().addListener(listener);
        if (autoStart) {
            refreshAll();
        }
    }


    public Boolean getStatus() {
        // False takes priority: CHECK_KEY or CHECK_SERVER yields false even when the flags for
        // true are also set.
        if (state.hasFlag(CHECK_KEY) || state.hasFlag(CHECK_SERVER)) {
            return false;
        } else if (state.hasFlag(CHECK_TRIAL) && state.hasFlag(CHECK_PURCHASE)) {
            return true;
        }
        // Not all checks have reported yet.
        return null;
    }


    /**
     * Nothing here clears flags, so results from an earlier refresh stay in effect.
     */
    public void refresh(boolean force) {
        settings.getManager().refresh(force);
        new StatusTask(context, callback).execute();
    }

    public void refreshAll() {
        refresh(false);
    }

}
