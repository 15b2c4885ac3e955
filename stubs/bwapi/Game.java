// Stand-in for BWAPI's Game: the state of a game description, with no game rules.
package bwapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Game {
    private int width, height;
    private Player self, enemy;
    private final List<TilePosition> startLocations = new ArrayList<>();
    private final List<Unit> neutralUnits = new ArrayList<>();
    int frame, frames = 1;

    Game(Scanner description) {
        while (description.hasNextLine()) {
            String line = description.nextLine();
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "map" -> { width = number(w, 1); height = number(w, 2); }
                case "start" -> startLocations.add(tile(w, 1));
                case "self" -> self = new Player(w[1], number(w, 2), number(w, 3), number(w, 4), tile(w, 5), new ArrayList<>());
                case "enemy" -> enemy = new Player(w[1], 0, 0, 0, w.length > 3 ? tile(w, 2) : null, null);
                case "unit" -> self.getUnits().add(new Unit(UnitType.valueOf(w[1]), tile(w, 2),
                        !line.contains("unfinished"), !line.contains("busy")));
                case "mineral" -> neutralUnits.add(new Unit(UnitType.Resource_Mineral_Field, tile(w, 1), true, true));
                case "frames" -> frames = number(w, 1);
            }
        }
    }

    private static int number(String[] words, int i) {
        return Integer.parseInt(words[i]);
    }

    private static TilePosition tile(String[] words, int i) {
        return new TilePosition(number(words, i), number(words, i + 1));
    }

    public Player self() {
        return self;
    }

    public Player enemy() {
        return enemy;
    }

    public int getFrameCount() {
        return frame;
    }

    public List<Unit> getNeutralUnits() {
        return neutralUnits;
    }

    public List<TilePosition> getStartLocations() {
        return startLocations;
    }

    /**
     * Prints the text to standard output and ignores the position, where BWAPI draws it on the
     * game screen.
     */
    public void drawTextScreen(int x, int y, String text) {
        System.out.println(text);
    }

    /**
     * Takes the free tile nearest to near by straight-line distance, free meaning no own or
     * neutral unit stands on it. It ignores the building type and the placement rules that BWAPI
     * checks.
     */
    public TilePosition getBuildLocation(UnitType type, TilePosition near) {
        List<Unit> units = new ArrayList<>(self.getUnits());
        units.addAll(neutralUnits);
        TilePosition best = new TilePosition(-1, -1);
        double bestDistance = Double.MAX_VALUE;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                TilePosition tile = new TilePosition(x, y);
                double distance = Math.hypot(x - near.x(), y - near.y());
                if (distance < bestDistance && units.stream().noneMatch(u -> u.getTilePosition().equals(tile))) {
                    best = tile;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }
}
