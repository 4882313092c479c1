/*
 * Matches the five main toolbar buttons by name and order.
 */
package com.bravevel.house.enums;

public enum ToolbarState {
    ABOUT, HOME, MORE, FAVORITE, GUIDE
}
