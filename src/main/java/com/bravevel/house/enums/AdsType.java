/*
 * The ad provider choices, which AdsPreferences saves by name.
 */
package com.bravevel.house.enums;

public enum AdsType {
    APPODEAL, NULL
}
