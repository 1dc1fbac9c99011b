package com.belrero.adaptiveiconpack.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EntryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getCategories() can be null, so both checks come before contains().
        Intent startIntent = getIntent();

        Intent nextActivity;
        // A launch carrying the "com.belrero.shortcut.apply" category applies the pack
        // directly. Every other launch opens the main screen.
        if (startIntent != null && startIntent.getCategories() != null && startIntent.getCategories().contains("com.belrero.shortcut.apply")) {
            nextActivity = new Intent(this, ApplyIconPackActivity.class);
        } else {
            nextActivity = new Intent(this, MainActivity.class);
        }
        startActivity(nextActivity);
        // Finishing here keeps this routing screen out of the back stack.
        finish();
    }
}
