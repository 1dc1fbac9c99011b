package com.belrero.ads;

import android.app.Application;

public class AdInitializer {

    void initialize(Application app) {
        throw null;
    }
}
