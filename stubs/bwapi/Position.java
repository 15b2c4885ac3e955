// Stand-in for BWAPI's Position: a point on the map in pixels.
package bwapi;

public record Position(int x, int y) {
}
