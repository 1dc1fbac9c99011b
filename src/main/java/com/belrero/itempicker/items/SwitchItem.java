package com.belrero.itempicker.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ViewIds;
import com.pellevan.itempicker.PickerItem;

/**
 * Switch item
 */
public class SwitchItem extends PickerItem implements View.OnClickListener {

    private int id;
    private String title;
    private String summary;
    private boolean checked;
    private SwitchCompat switchView;
    private SwitchToggleListener toggleListener;

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder holder) {
        SwitchHolder switchHolder = (SwitchHolder) holder;

        // Keeps the last bound widget so a click can flip it without rebinding.
        switchView = switchHolder.switchWidget;

        switchHolder.titleView.setText(title);

        // The summary is hidden when empty; the title is always set.
        if (TextUtils.isEmpty(summary)) {
            switchHolder.summaryView.setVisibility(View.GONE);
        } else {
            switchHolder.summaryView.setVisibility(View.VISIBLE);
            switchHolder.summaryView.setText(summary);
        }

        switchHolder.switchWidget.setChecked(checked);

        // The whole row takes the click, not only the switch.
        switchHolder.itemView.setOnClickListener(this);

        return true;
    }

    @Override
    public boolean isDefaultItem() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Without a listener clicks are ignored. The listener gets the requested state, and the
        // stored state and widget flip only when it returns true.
        if (toggleListener != null) {
            if (toggleListener.onSwitchToggled(id, !checked)) {
                checked = !checked;

                if (switchView != null) {
                    // toggle stays in step with checked because bind set the widget from checked.
                    switchView.toggle();
                }
            }
        }
    }

    /**
     * View holder for {@link SwitchItem}
     */
    public static class SwitchHolder extends RecyclerView.ViewHolder {

        final TextView titleView;
        final TextView summaryView;
        final SwitchCompat switchWidget;

        public SwitchHolder(View view) {
            super(view);

            titleView = view.findViewById(ViewIds.settings_title);
            summaryView = view.findViewById(ViewIds.settings_summary);
            switchWidget = view.findViewById(ViewIds.switch_view);

        }

    }

    /**
     * Interface for triggering external toggle events when the switch is changed
     */
    public interface SwitchToggleListener {

        /**
         * Notification that the switch has been toggled
         *
         * @param id      id of item being toggled
         * @param checked the requested new checked state
         * @return true to make the change; false if rejected
         */
        public boolean onSwitchToggled(int id, boolean checked);

    }

}
