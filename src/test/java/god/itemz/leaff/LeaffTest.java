/*
 * Loads the mod's main entrypoint once, so its listeners stay registered for every test, then
 * breaks blocks through GameHost, each in a fresh world at POS. A leaves block broken while
 * holding field_8868 must have its break cancelled, yet still vanish and leave five stacks at the
 * block centre; other blocks or held items break normally with no drops. Repeated breaks gather
 * the counts seen for each item id, and the data-generation entrypoint must make exactly one pack.
 */
package god.itemz.leaff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import host.GameHost;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LeaffTest {
    private static final class_2338 POS = new class_2338(10, 64, -3);

    @BeforeAll
    static void loadMod() throws Exception {
        GameHost.<ModInitializer>entrypoint("main").onInitialize();
    }

    private static List<class_1542> drops(String blockId, class_1792 held, boolean normal) {
        class_1937 world = new class_1937();
        // The flag is false when a listener cancelled the break, and GameHost removes the block
        // only on a normal break.
        assertEquals(normal, GameHost.breakBlock(world, POS, blockId, new class_1657(new class_1799(held))));
        // This holds both ways, so on a cancelled break the mod's listener must remove the block
        // itself.
        assertFalse(world.blocks.containsKey(POS));
        return world.entities;
    }

    @Test
    void shearsOnLeavesCancelTheBreakAndDropFiveStacksAtTheCentre() {
        List<class_1542> drops = drops("oak_leaves", class_1802.field_8868, false);
        assertEquals(5, drops.size());
        for (class_1542 drop : drops) {
            // The centre is each coordinate plus 0.5: 10 gives 10.5, 64 gives 64.5 and -3 gives
            // -2.5.
            assertEquals(List.of(10.5, 64.5, -2.5), List.of(drop.x(), drop.y(), drop.z()));
        }
    }

    @Test
    void otherBreaksGoAheadWithNoDrops() {
        assertEquals(List.of(), drops("stone", class_1802.field_8868, true));
        assertEquals(List.of(), drops("oak_leaves", class_1802.field_8603, true));
    }

    @Test
    void countsFollowTheRulesForEachItem() {
        Map<String, Set<Integer>> counts = new HashMap<>();
        // 2000 breaks let each item show the spread of counts it can drop, and each set keeps only
        // the distinct counts.
        for (int i = 0; i < 2000; i++) {
            for (class_1542 drop : drops("oak_leaves", class_1802.field_8868, false)) {
                counts.computeIfAbsent(drop.stack().method_7909().id(), id -> new TreeSet<>()).add(drop.stack().count);
            }
        }
        assertEquals(44, counts.size());
        assertFalse(counts.containsKey("field_8598"));
        assertEquals(Set.of(16), counts.get("field_8287"));
        assertEquals(Set.of(2), counts.get("field_8603"));
        assertEquals(Set.of(8), counts.get("field_8067"));
        assertEquals(Set.of(1), counts.get("field_8833"));
        assertEquals(Set.of(1, 2), counts.get("field_8463"));
        assertEquals(Set.of(4, 5, 6, 7, 8, 9, 10, 11, 12), counts.get("field_8071"));
        assertEquals(Set.of(1), counts.get("field_8583"));
    }

    @Test
    void dataGenerationCreatesOnePack() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        GameHost.<DataGeneratorEntrypoint>entrypoint("fabric-datagen").onInitializeDataGenerator(generator);
        assertEquals(1, generator.packs.size());
    }
}
