// Stand-in for BWAPI's BWClient: plays one game read from standard input instead of joining StarCraft.
package bwapi;

import java.util.Scanner;

public class BWClient {
    private final DefaultBWListener listener;
    private Game game;

    public BWClient(DefaultBWListener listener) {
        this.listener = listener;
    }

    public Game getGame() {
        return game;
    }

    public void startGame() {
        game = new Game(new Scanner(System.in));
        listener.onStart();
        // Unlike BWAPI, runs a fixed frame count.
        for (; game.frame < game.frames; game.frame++) {
            System.out.println("-- frame " + game.frame);
            listener.onFrame();
        }
    }
}
