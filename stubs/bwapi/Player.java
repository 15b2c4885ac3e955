// Stand-in for BWAPI's Player: a player as a game description gives it.
package bwapi;

import java.util.ArrayList;
import java.util.List;

public class Player {
    private final String name;
    private final int minerals, supplyUsed, supplyTotal;
    private final TilePosition startLocation;
    private final List<Unit> units = new ArrayList<>();

    Player(String name, int minerals, int supplyUsed, int supplyTotal, TilePosition startLocation) {
        this.name = name;
        this.minerals = minerals;
        this.supplyUsed = supplyUsed;
        this.supplyTotal = supplyTotal;
        this.startLocation = startLocation;
    }

    public String getName() {
        return name;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public int minerals() {
        return minerals;
    }

    public int supplyUsed() {
        return supplyUsed;
    }

    public int supplyTotal() {
        return supplyTotal;
    }

    public TilePosition getStartLocation() {
        return startLocation;
    }
}
