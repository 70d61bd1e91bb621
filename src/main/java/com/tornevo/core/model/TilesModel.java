package com.tornevo.core.model;

import java.util.List;

/** The tiles config the app stores under TILES_CONFIG; it counts only when active is 1. */
public class TilesModel {
    private int active;
    private List<Tile> tiles;

    public int isActive() {
        return active;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
