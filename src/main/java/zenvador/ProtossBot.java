package zenvador;

import bwapi.BWClient;
import bwapi.DefaultBWListener;
import bwapi.Game;
import bwapi.Player;
import bwapi.Position;
import bwapi.TilePosition;
import bwapi.Unit;
import bwapi.UnitType;

import java.util.List;

/**
 * Protoss 봇 - 순수 Java 버전
 *
 * 목표:
 *  - Nexus에서 16마리까지 Probe 생산
 *  - 보급이 부족하면 Pylon 건설, Gateway 3개까지 건설 → Zealot 생산
 *  - Zealot 8마리 모이면 적 시작 지점으로 공격
 */
public class ProtossBot extends DefaultBWListener {
    private BWClient client;
    private Game game;

    private static final int MAX_PROBES = 16;
    private static final int DESIRED_GATEWAYS = 3;
    private static final int ATTACK_ARMY_SIZE = 8;
    private boolean attacking = false;

    @Override
    public void onStart() {
        game = client.getGame();
    }

    @Override
    public void onFrame() {
        Player self = game.self();
        if (self == null) return;

        List<Unit> myUnits = self.getUnits();
        // These counts include unfinished units and Probes' build orders, so a Gateway ordered or
        // under construction already counts toward DESIRED_GATEWAYS.
        int probeCount = 0;
        int zealotCount = 0;
        int gatewayCount = 0;
        boolean pylonPending = false;
        for (Unit u : myUnits) {
            UnitType t = u.getType();
            if (t == UnitType.Protoss_Probe) probeCount++;
            else if (t == UnitType.Protoss_Zealot) zealotCount++;
            else if (t == UnitType.Protoss_Gateway) gatewayCount++;
            else if (t == UnitType.Protoss_Pylon && !u.isCompleted()) pylonPending = true;
            if (u.getBuildType() == UnitType.Protoss_Pylon) pylonPending = true;
            else if (u.getBuildType() == UnitType.Protoss_Gateway) gatewayCount++;
        }

        // BWAPI counts supply in half units, so 400 is the 200 cap. Once the cap is reached, no
        // more Pylons are requested.
        boolean supplyLow = self.supplyTotal() - self.supplyUsed() < 4 && self.supplyTotal() < 400;
        // This is a per-frame copy, set once a Probe is sent to build. It stops several Probes
        // from each starting a Pylon in the same frame.
        boolean pylonBuilding = pylonPending;

        for (Unit u : myUnits) {
            // Only finished, idle units get orders, and mining Probes may be sent to build. Probes
            // that are already building are left alone, and Nexus/Gateway queues are not stacked.
            if (!u.isCompleted() || !u.isIdle() && !u.isGatheringMinerals()) continue;
            UnitType t = u.getType();

            if (t == UnitType.Protoss_Nexus) {
                if (probeCount < MAX_PROBES && self.minerals() >= 50) {
                    u.train(UnitType.Protoss_Probe);
                }
            } else if (t == UnitType.Protoss_Gateway) {
                if (self.minerals() >= 100 && (self.supplyTotal() - self.supplyUsed()) >= 4) {
                    u.train(UnitType.Protoss_Zealot);
                }
            } else if (t == UnitType.Protoss_Probe) {
                // pylon이 필요하면 pylon 우선, 아니면 gateway 설치, 아니면 mineral로 복귀
                if (supplyLow && !pylonBuilding && self.minerals() >= 100) {
                    TilePosition buildAt = game.getBuildLocation(UnitType.Protoss_Pylon, u.getTilePosition());
                    // getBuildLocation returns a negative tile when no spot is found, so the build
                    // is skipped in that case.
                    if (buildAt != null && buildAt.getX() >= 0) {
                        u.build(UnitType.Protoss_Pylon, buildAt);
                        pylonBuilding = true;
                    }
                } else if (!supplyLow && gatewayCount < DESIRED_GATEWAYS && self.minerals() >= 150) {
                    TilePosition buildAt = game.getBuildLocation(UnitType.Protoss_Gateway, u.getTilePosition());
                    if (buildAt != null && buildAt.getX() >= 0) {
                        u.build(UnitType.Protoss_Gateway, buildAt);
                        gatewayCount++;
                    }
                } else if (u.isIdle()) {
                    Unit mineral = findClosestMineral(u);
                    if (mineral != null) u.gather(mineral);
                }
            }
        }

        // Once set, attacking is never cleared, so the army keeps attacking even if Zealots die.
        if (!attacking && zealotCount >= ATTACK_ARMY_SIZE) {
            attacking = true;
        }

        if (attacking) {
            Position targetPos = findEnemyTarget(self);
            if (targetPos != null) {
                for (Unit u : myUnits) {
                    // Only idle Zealots are ordered. Units already moving keep their order, and
                    // newly trained Zealots join the attack.
                    if (u.getType() == UnitType.Protoss_Zealot && u.isIdle()) {
                        u.attack(targetPos);
                    }
                }
            }
        }

        game.drawTextScreen(10, 10,
                "probes=" + probeCount + " zealots=" + zealotCount
                + " gateways=" + gatewayCount
                + " minerals=" + self.minerals()
                + (attacking ? " ATTACKING" : ""));
    }

    /**
     * Returns null when no mineral field is visible. The Probe then simply stays idle.
     */
    private Unit findClosestMineral(Unit from) {
        Unit closest = null;
        int closestDist = Integer.MAX_VALUE;
        for (Unit u : game.getNeutralUnits()) {
            if (!u.getType().isMineralField()) continue;
            int dist = from.getDistance(u);
            if (dist < closestDist) {
                closestDist = dist;
                closest = u;
            }
        }
        return closest;
    }

    /**
     * Prefers the enemy's known start location. Otherwise it uses the first start location that is
     * not ours, which on a two-player map is the enemy's. Returns null if none is found.
     */
    private Position findEnemyTarget(Player self) {
        if (game.enemy() != null && game.enemy().getStartLocation() != null) {
            return game.enemy().getStartLocation().toPosition();
        }
        for (TilePosition sl : game.getStartLocations()) {
            if (!sl.equals(self.getStartLocation())) {
                return sl.toPosition();
            }
        }
        return null;
    }

    public static void main(String[] args) {
        ProtossBot bot = new ProtossBot();
        bot.client = new BWClient(bot);
        bot.client.startGame();
    }
}
