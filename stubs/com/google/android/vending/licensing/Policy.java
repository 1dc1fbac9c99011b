package com.google.android.vending.licensing;

/** Stand-in for the Play licensing library's policy type (see LicenseChecker). */
public interface Policy {
    int NOT_LICENSED = 561;
}
