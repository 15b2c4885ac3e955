// Stand-in for BWAPI's UnitType: only the types the bots use.
package bwapi;

public enum UnitType {
    Protoss_Probe, Protoss_Zealot, Protoss_Nexus, Protoss_Pylon, Protoss_Gateway, Resource_Mineral_Field;

    public boolean isMineralField() {
        return this == Resource_Mineral_Field;
    }
}
