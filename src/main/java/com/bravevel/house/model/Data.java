/*
 * The root of the stored server JSON, holding the config and the mod list.
 */
package com.bravevel.house.model;

import java.util.List;

public class Data {

    private Config config;
    private List<Mod> data;

    public Config getConfig() {
        return config;
    }

    public List<Mod> getData() {
        return data;
    }
}
