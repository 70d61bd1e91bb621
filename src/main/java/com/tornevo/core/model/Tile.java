package com.tornevo.core.model;

/** One home tile of the tiles config, e.g. of type TEST_PASS. */
public class Tile {
    private String type;

    public String getType() {
        return type;
    }
}
