/*
 * Runs each bot's main on a text game description fed through standard input and checks the orders
 * and screen text that the bwapi stubs print. run swaps standard input and output around one call
 * to main and returns what was printed. protoss puts the shared map and a self line before the
 * units: minerals, used supply, total supply and start tile. count tallies regex matches in that
 * text.
 */
package zenvador;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;
import org.junit.Test;

public class BotsTest {
    /**
     * A 16 by 16 map with start tiles (1,1) and (14,14), and an enemy line with no start tile of
     * its own.
     */
    private static final String MAP = "map 16 16\nstart 1 1\nstart 14 14\nenemy Foe\n";

    private static String run(Consumer<String[]> main, String description) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is put back in finally, so a main that throws still leaves the console
        // in place for later tests.
        System.setIn(new ByteArrayInputStream(description.getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            main.accept(new String[0]);
        } finally {
            System.setOut(console);
        }
        return printed.toString(UTF_8);
    }

    private static String protoss(String self, String units) {
        return run(ProtossBot::main, MAP + "self Me " + self + " 1 1\n" + units);
    }

    private static int count(String text, String part) {
        // The part is a regex, and limit -1 keeps trailing empty pieces, so a match at the very
        // end still counts: "a,b," split on "," gives three pieces, which means two matches.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void helloBotGreetsAndCountsFrames() {
        String out = run(HelloBot::main, MAP + "self Me 50 8 18 1 1\nframes 2\n");
        assertTrue(out.startsWith("연결 성공: Me / Foe\n"));
        assertTrue(out.contains("ClickLearn HelloBot - frame 0\n-- frame 1\nClickLearn HelloBot - frame 1\n"));
    }

    @Test
    public void nexusTrainsProbesUpToSixteenWithFiftyMinerals() {
        assertTrue(protoss("50 8 18", "unit Protoss_Nexus 1 1\n").contains("train Protoss_Probe"));
        assertFalse(protoss("49 8 18", "unit Protoss_Nexus 1 1\n").contains("train"));
        String probes = "unit Protoss_Probe 2 2 busy\n".repeat(16);
        assertFalse(protoss("50 8 18", "unit Protoss_Nexus 1 1\n" + probes).contains("train"));
        assertFalse(protoss("50 8 18", "unit Protoss_Nexus 1 1 unfinished\n").contains("train"));
    }

    @Test
    public void oneProbeBuildsAPylonWhenSupplyIsLow() {
        // Two busy probes over two frames must give exactly one pylon. The stub scans tiles x by y
        // and keeps only strictly nearer ones, so from (1,1) it takes (0,1), the first of the four
        // tiles one step away.
        String out = protoss("100 16 18", "unit Protoss_Probe 1 1 busy\n".repeat(2) + "frames 2\n");
        assertEquals(1, count(out, "build Protoss_Pylon TilePosition\\[x=0, y=1]"));
        assertFalse(protoss("100 16 18", "unit Protoss_Probe 1 1\nunit Protoss_Pylon 3 3 unfinished\n").contains("build"));
        assertFalse(protoss("150 398 400", "unit Protoss_Probe 1 1\n").contains("Pylon"));
        // On a 1 by 1 map the probe stands on the only tile, so there is no free build location.
        assertFalse(run(ProtossBot::main, "map 1 1\nself Me 100 16 18 0 0\nunit Protoss_Probe 0 0\n").contains("build"));
    }

    @Test
    public void probesBuildGatewaysUntilThreeExist() {
        String gateways = "unit Protoss_Gateway 5 5 busy\nunit Protoss_Gateway 6 6 unfinished\n";
        String probes = "unit Protoss_Probe 1 1 busy\nunit Protoss_Probe 1 1\nframes 2\n";
        assertEquals(1, count(protoss("150 8 18", probes + gateways), "build Protoss_Gateway"));
        gateways += "unit Protoss_Gateway 7 7 unfinished\n";
        assertFalse(protoss("150 8 18", "unit Protoss_Probe 1 1\n" + gateways).contains("build"));
    }

    @Test
    public void gatewayTrainsZealotsWithFourSupplyFree() {
        assertTrue(protoss("100 14 18", "unit Protoss_Gateway 5 5\n").contains("train Protoss_Zealot"));
        assertFalse(protoss("100 15 18", "unit Protoss_Gateway 5 5\n").contains("train"));
    }

    @Test
    public void idleProbesGatherTheClosestMineral() {
        String out = protoss("50 8 18", "unit Protoss_Probe 5 5\nunit Protoss_Probe 5 5 busy\nmineral 6 7\nmineral 0 0\n");
        assertEquals(1, count(out, "gather Resource_Mineral_Field TilePosition\\[x=6, y=7]"));
        assertFalse(protoss("50 8 18", "unit Protoss_Probe 5 5\n").contains("gather"));
    }

    @Test
    public void eightZealotsAttackTheEnemyStart() {
        String zealots = "unit Protoss_Zealot 3 3 busy\n" + "unit Protoss_Zealot 3 3\n".repeat(7);
        String out = protoss("0 8 18", zealots);
        // The busy zealot gets no order. 448 is tile 14 times 32 pixels, the other start tile,
        // because this enemy has no start of its own.
        assertEquals(7, count(out, "attack Position\\[x=448, y=448]"));
        assertTrue(out.contains("probes=0 zealots=8 gateways=0 minerals=0 ATTACKING"));
        out = run(ProtossBot::main, MAP + "enemy Foe 9 9\nself Me 0 8 18 1 1\n" + zealots);
        assertEquals(7, count(out, "attack Position\\[x=288, y=288]"));
        out = protoss("0 8 18", "unit Protoss_Zealot 3 3\n".repeat(7));
        assertFalse(out.contains("attack") || out.contains("ATTACKING"));
    }

    @Test
    public void withoutOwnPlayerNothingIsOrderedOrDrawn() {
        assertEquals("-- frame 0\n", run(ProtossBot::main, MAP));
    }
}
