// Stand-in for BWAPI's DefaultBWListener: game events, which do nothing until a bot overrides them.
package bwapi;

public class DefaultBWListener {
    public void onStart() { }

    public void onFrame() { }
}
