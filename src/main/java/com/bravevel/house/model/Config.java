/*
 * Configuration that Gson fills from the server data: other apps to list, keys for two services
 * and a loading duration. A field the JSON lacks stays null, or zero for the duration.
 */
package com.bravevel.house.model;

import java.util.List;

public class Config {

    private List<MoreApp> moreApps;
    private Key appodeal;
    private Key appmetrica;
    private int loadingDuration;

    public List<MoreApp> getMoreApps() {
        return moreApps;
    }

    public Key getAppodeal() {
        return appodeal;
    }

    public Key getAppmetrica() {
        return appmetrica;
    }

    public int getLoadingDuration() {
        return loadingDuration;
    }

    public static class Key {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
