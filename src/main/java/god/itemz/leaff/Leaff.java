/*
 * Turns shearing of a tagged block (leaves, per the handler's own comments) into a random loot
 * burst. onInitialize fills a fixed list of 44 entries, then registers a handler that runs before
 * each player block break. On a match the handler breaks the block itself, spawns five drops at
 * its center and returns false to stop the normal break. Each drop is built by getRandomLoot from
 * a uniformly chosen entry and a per-item amount.
 */
package god.itemz.leaff;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3481;

public class Leaff implements ModInitializer {

    /**
     * Unseeded and shared by every handler call; it picks pool entries and the variable amounts.
     */
    private final Random random = new Random();
    /**
     * Filled once by buildLootPool and only read afterwards; getRandomLoot sets amounts on the
     * object returned by method_7972, not on these entries.
     */
    private final List<class_1799> lootPool = new ArrayList<>();

    @Override
    public void onInitialize() {
        // Must run before the handler is registered, because getRandomLoot calls nextInt on the
        // pool size, which throws on an empty list.
        buildLootPool();

        // A block outside the tag or a different held item returns true and leaves the break
        // untouched; only the matching case reaches the custom drops.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Only trigger for leaves
            if (!state.method_26164(class_3481.field_15503)) return true;
            // Only if player is holding shears
            if (!player.method_6047().method_31574(class_1802.field_8868)) return true;

            // The block is broken here by the handler because the false return below cancels the
            // normal break.
            world.method_8651(pos, false, player);

            // Spawn 5 random loot drops
            for (int i = 0; i < 5; i++) {
                class_1799 loot = getRandomLoot();
                // Each drop is placed at the block's center by adding 0.5 to each integer
                // coordinate, e.g. block 10, 64, -3 gives 10.5, 64.5, -2.5.
                class_1542 drop = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, loot);
                world.method_8649(drop);
            }

            return false; // cancel the normal block break
        });

        System.out.println("OpLeafLoot (Fabric 1.21.11) enabled.");
    }

    /**
     * Entries follow the same order as the amount tiers in getRandomLoot: the first 16 get 2, the
     * next 15 get 8 and the next 7 get 1. Two variable-amount items follow, then one of 16 and
     * three that fall to the default of 1. A new entry needs a matching branch there or it drops
     * singly.
     */
    private void buildLootPool() {
        lootPool.add(new class_1799(class_1802.field_8603));
        lootPool.add(new class_1799(class_1802.field_8494));
        lootPool.add(new class_1799(class_1802.field_8773));
        lootPool.add(new class_1799(class_1802.field_8733));
        lootPool.add(new class_1799(class_1802.field_8793));
        lootPool.add(new class_1799(class_1802.field_8055));
        lootPool.add(new class_1799(class_1802.field_22018));
        lootPool.add(new class_1799(class_1802.field_8281));
        lootPool.add(new class_1799(class_1802.field_8801));
        lootPool.add(new class_1799(class_1802.field_23141));
        lootPool.add(new class_1799(class_1802.field_8301));
        lootPool.add(new class_1799(class_1802.field_8536));
        lootPool.add(new class_1799(class_1802.field_8657));
        lootPool.add(new class_1799(class_1802.field_8626));
        lootPool.add(new class_1799(class_1802.field_8545));
        lootPool.add(new class_1799(class_1802.field_8466));
        lootPool.add(new class_1799(class_1802.field_22020));
        lootPool.add(new class_1799(class_1802.field_22021));
        lootPool.add(new class_1799(class_1802.field_8477));
        lootPool.add(new class_1799(class_1802.field_8634));
        lootPool.add(new class_1799(class_1802.field_8894));
        lootPool.add(new class_1799(class_1802.field_49813));
        lootPool.add(new class_1799(class_1802.field_49821));
        lootPool.add(new class_1799(class_1802.field_8054));
        lootPool.add(new class_1799(class_1802.field_8135));
        lootPool.add(new class_1799(class_1802.field_8790));
        lootPool.add(new class_1799(class_1802.field_8680));
        lootPool.add(new class_1799(class_1802.field_8711));
        lootPool.add(new class_1799(class_1802.field_8479));
        lootPool.add(new class_1799(class_1802.field_8280));
        lootPool.add(new class_1799(class_1802.field_8067));
        lootPool.add(new class_1799(class_1802.field_8833));
        lootPool.add(new class_1799(class_1802.field_8288));
        lootPool.add(new class_1799(class_1802.field_8791));
        lootPool.add(new class_1799(class_1802.field_8086));
        lootPool.add(new class_1799(class_1802.field_8367));
        lootPool.add(new class_1799(class_1802.field_43198));
        lootPool.add(new class_1799(class_1802.field_41946));
        lootPool.add(new class_1799(class_1802.field_8463));
        lootPool.add(new class_1799(class_1802.field_8071));
        lootPool.add(new class_1799(class_1802.field_8287));
        lootPool.add(new class_1799(class_1802.field_8786));
        lootPool.add(new class_1799(class_1802.field_8815));
        lootPool.add(new class_1799(class_1802.field_8583));
    }

    private class_1799 getRandomLoot() {
        // Each of the 44 entries has 1-in-44 odds. The entry goes through method_7972 before its
        // amount changes because pool entries are reused by every later drop.
        class_1799 base = lootPool.get(random.nextInt(lootPool.size())).method_7972();
        class_1792 item = base.method_7909();

        int amount = 1;
        // Items are compared with == against the constants and the first matching branch wins;
        // field_8287 is tested first and gets 16.
        if (item == class_1802.field_8287) amount = 16;
        else if (item == class_1802.field_8603 || item == class_1802.field_8494 ||
                item == class_1802.field_8773 || item == class_1802.field_8733 ||
                item == class_1802.field_8793 || item == class_1802.field_8055 ||
                item == class_1802.field_22018 || item == class_1802.field_8281 ||
                item == class_1802.field_8801 || item == class_1802.field_23141 ||
                item == class_1802.field_8301 || item == class_1802.field_8536 ||
                item == class_1802.field_8657 || item == class_1802.field_8626 ||
                item == class_1802.field_8545 || item == class_1802.field_8466) {
            amount = 2; // amount for some items
        } else if (item == class_1802.field_22020 || item == class_1802.field_22021 ||
                item == class_1802.field_8477 || item == class_1802.field_8634 ||
                item == class_1802.field_8894 || item == class_1802.field_49813 ||
                item == class_1802.field_49821 || item == class_1802.field_8054 ||
                item == class_1802.field_8135 || item == class_1802.field_8790 ||
                item == class_1802.field_8680 || item == class_1802.field_8711 ||
                item == class_1802.field_8479 || item == class_1802.field_8280 ||
                item == class_1802.field_8067) {
            amount = 8; // items in the stacks of 8
        } else if (item == class_1802.field_8833 || item == class_1802.field_8288 ||
                item == class_1802.field_8791 || item == class_1802.field_8086 ||
                item == class_1802.field_8367 || item == class_1802.field_43198 ||
                item == class_1802.field_41946 || item == class_1802.field_8598) {
            amount = 1; // items in the stacks of 1
        } else if (item == class_1802.field_8463) {
            // nextInt(2) yields 0 or 1, so the amount is 1 or 2.
            amount = 1 + random.nextInt(2); // variable amount for some items
        } else if (item == class_1802.field_8071) {
            // nextInt(9) yields 0 to 8, so the amount ranges from 4 to 12.
            amount = 4 + random.nextInt(9); // variable amount for some items
        }

        // An item matched by no branch keeps the starting amount of 1.
        base.method_7939(amount);
        return base;
    }
}
