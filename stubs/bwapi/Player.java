// Stand-in for BWAPI's Player: a player as a game description gives it.
package bwapi;

import java.util.List;

public record Player(String name, int minerals, int supplyUsed, int supplyTotal, TilePosition startLocation,
        List<Unit> units) {
    public String getName() {
        return name;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public TilePosition getStartLocation() {
        return startLocation;
    }
}
