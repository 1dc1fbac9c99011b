/*
 * Records where an icon came from, as one of a resource name, an intent or a trigger action. It
 * serialises that origin as a single-key JSON object, which IconLoader.loadSource reads back.
 */
package com.belrero.icon;

import android.content.Intent;

import com.belrero.TriggerAction;

import org.json.JSONException;
import org.json.JSONObject;

public class IconSource {
    final Intent intent;
    final String resourceName;
    final TriggerAction trigger;

    IconSource(String res, Intent intent, TriggerAction action) {
        this.resourceName = res;
        this.intent = intent;
        this.trigger = action;
    }

    private String jsonOf(String type, String value) {
        try {
            type = new JSONObject().put(type, value).toString();
            return type;
        } catch (JSONException exception) {
            return null;
        }
    }

    public String toJson() {
        String type;
        String value;

        // The first non-null field wins, in the order loadSource tests keys; for example, resource
        // name "ic_a" gives {"resource":"ic_a"}, and a trigger's own JSON is stored as a string.
        if (resourceName != null) {
            type = "resource";
            value = resourceName;
        } else if (intent != null) {
            type = "intent";
            value = intent.toUri(0);
        } else if (trigger != null) {
            type = "trigger";
            value = trigger.toJson();
        } else {
            return null;
        }

        return jsonOf(type, value);
    }
}
