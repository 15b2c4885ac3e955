// Stand-in for BWAPI's TilePosition: a map tile of 32 by 32 pixels.
package bwapi;

public record TilePosition(int x, int y) {
    public int getX() {
        return x;
    }

    public Position toPosition() {
        return new Position(x * 32, y * 32);
    }
}
