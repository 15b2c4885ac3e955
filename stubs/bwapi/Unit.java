// Stand-in for BWAPI's Unit: orders are printed, not carried out.
package bwapi;

public class Unit {
    private final UnitType type;
    private final TilePosition tile;
    private final boolean completed;
    private boolean idle;
    private UnitType buildType;

    Unit(UnitType type, TilePosition tile, boolean completed, boolean idle) {
        this.type = type;
        this.tile = tile;
        this.completed = completed;
        this.idle = idle;
    }

    public UnitType getType() {
        return type;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * Derived from the idle flag and any build order, where BWAPI reads the unit's real order:
     * here any busy probe without a build order counts as gathering.
     */
    public boolean isGatheringMinerals() {
        return !idle && buildType == null && type == UnitType.Protoss_Probe;
    }

    public UnitType getBuildType() {
        return buildType;
    }

    public TilePosition getTilePosition() {
        return tile;
    }

    public int getDistance(Unit other) {
        return (int) (32 * Math.hypot(tile.x() - other.tile.x(), tile.y() - other.tile.y()));
    }

    public void train(UnitType trained) {
        order("train " + trained);
    }

    public void build(UnitType building, TilePosition at) {
        buildType = building;
        order("build " + building + " " + at);
    }

    public void gather(Unit mineral) {
        order("gather " + mineral);
    }

    public void attack(Position target) {
        order("attack " + target);
    }

    private void order(String order) {
        idle = false;
        System.out.println(this + ": " + order);
    }

    @Override
    public String toString() {
        return type + " " + tile;
    }
}
