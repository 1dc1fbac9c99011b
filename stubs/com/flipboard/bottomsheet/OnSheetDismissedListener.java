package com.flipboard.bottomsheet;

/**
 * Stand-in for Flipboard's bottomsheet-core (not served): called when a sheet has been dismissed.
 */
public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
