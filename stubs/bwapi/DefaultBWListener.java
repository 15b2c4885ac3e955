// Stand-in for BWAPI's DefaultBWListener: the game's events, which do nothing until a bot overrides them.
package bwapi;

public class DefaultBWListener {
    public void onStart() { }

    public void onFrame() { }
}
