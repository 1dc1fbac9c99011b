package com.pellevan.lancer.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.settings.SettingsItemData;
import app.settings.image.ImageSettingsData;

import com.belrero.R;
import com.pellevan.lancer.BR;

/**
 * Stand-in for the bindings that the data-binding compiler would generate for the settings rows'
 * layouts (not run here, see androidx/databinding/ViewDataBinding). Each layout's views that are
 * present are bound from the variable settingsData: title, summary (hidden while empty), the check
 * control (shown while checkedState, checked while checked), enabled, the image of an image row,
 * and a click on the row or its check control as settingsData.click().
 */
public final class SettingsRowBinding extends ViewDataBinding {
    private final TextView title;
    private final TextView summary;
    private final CompoundButton check;
    private final ImageView image;
    private SettingsItemData settingsData;

    public SettingsRowBinding(View root) {
        super(root);
        title = root.findViewById(R.id.settings_item_title);
        summary = root.findViewById(R.id.settings_item_summary);
        check = root.findViewById(R.id.settings_item_compound_button);
        image = root.findViewById(R.id.settings_item_image);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR.settingsData) {
            return false;
        }
        settingsData = (SettingsItemData) value;
        return true;
    }

    @Override
    protected void executeBindings() {
        final SettingsItemData data = settingsData;
        if (data == null) {
            return;
        }
        final View root = getRoot();
        root.setOnClickListener(v -> data.click());
        observe(data.getEnabled(), enabled -> {
            boolean on = Boolean.TRUE.equals(enabled);
            root.setEnabled(on);
            for (View view : new View[] {title, summary, check}) {
                if (view != null) {
                    view.setEnabled(on);
                }
            }
        });
        if (title != null) {
            observe(data.getTitle(), title::setText);
        }
        if (summary != null) {
            observe(data.getSummary(), text -> {
                summary.setText(text);
                summary.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            });
        }
        if (check != null) {
            check.setOnClickListener(v -> data.click());
            observe(data.getCheckedState(), shown -> check.setVisibility(Boolean.TRUE.equals(shown) ? View.VISIBLE : View.GONE));
            observe(data.getChecked(), checked -> check.setChecked(Boolean.TRUE.equals(checked)));
        }
        if (image != null && data instanceof ImageSettingsData) {
            Integer resource = ((ImageSettingsData) data).getImageResource();
            if (resource != null) {
                image.setImageResource(resource);
            } else {
                image.setImageDrawable(null);
            }
        }
    }
}
