/*
 * Drives the heart-amulet plug-in the way the game server would. The field initializers put a
 * single player entity, holding its Player and EntityStatMap, into a fresh store, and the
 * constructor then loads the plug-in named in manifest.json, whose setup registers its systems on
 * that store. Each test then acts on the store: it ticks it, invokes a CharmsChangedEvent on the
 * player, or adds a DeathComponent to a new NPC. It then reads back item metadata, the health
 * modifier or the entities appended after the death. JUnit builds a new instance for each test,
 * while main runs three tests one after another on one shared instance.
 */
package com.melrovan.htc;

import static org.junit.jupiter.api.Assertions.*;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.component.*;
import com.hypixel.hytale.math.vector.Rotation3f;
import com.hypixel.hytale.server.core.asset.type.attitude.Attitude;
import com.hypixel.hytale.server.core.asset.type.item.config.metadata.ItemDisplayMetadata;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.container.*;
import com.hypixel.hytale.server.core.modules.entity.component.*;
import com.hypixel.hytale.server.core.modules.entity.damage.DeathComponent;
import com.hypixel.hytale.server.core.modules.entity.item.ItemComponent;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.asset.DefaultEntityStatTypes;
import com.hypixel.hytale.server.core.modules.entitystats.modifier.*;
import com.hypixel.hytale.server.core.modules.item.ItemModule;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.npc.entities.NPCEntity;
import com.hypixel.hytale.server.npc.role.support.WorldSupport;
import com.melrovan.orbischarms.api.CharmsChangedEvent;
import com.melrovan.orbischarms.component.CharmInventory;
import java.util.*;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

/** Plays the game server's part; main runs the tests in one store. */
public class ExampleTest {

    private final Store<EntityStore> store = new Store<>();
    private final Player player = new Player();
    private final EntityStatMap stats = new EntityStatMap();
    /**
     * The player is the store's first entity, so ref has index 0, and every later NPC and drop is
     * appended after it.
     */
    private final Ref<EntityStore> ref = store.addEntity(new Holder<>(player, stats));
    private final ItemContainer hotbar = player.getInventory().getHotbar();

    /**
     * This runs after the field initializers, so the player already exists when the plug-in's
     * setup registers its systems.
     */
    ExampleTest() throws Exception {
        JavaPlugin.load(store);
    }

    public static void main(String[] args) throws Exception {
        ExampleTest world = new ExampleTest();
        world.tickRewritesAHotbarAmuletTooltipOnlyWhenItsCachedVersionOrCountIsStale();
        world.bonusCountsActiveUnbrokenAmuletsAndIsRemovedAtZero();
        world.onlyHostileNonBossDeathsWithAFullRollDropACanisterAboveTheBodyFacingTheirHead();
    }

    @Test
    void setupRegistersTheThreeSystems() {
        // The list is compared in order, so the systems must be registered in exactly this
        // sequence.
        assertEquals(List.of("HeartAmuletSystem", "HeartAmuletInventorySystem", "HeartDropSystem"),
                store.getSystems().stream().map(system -> system.getClass().getSimpleName()).toList());
    }

    @Test
    void tickRewritesAHotbarAmuletTooltipOnlyWhenItsCachedVersionOrCountIsStale() {
        // The cached count 3 already matches the 3 socketed canisters, so the first tick's
        // rewrite, which adds the tooltip that tooltip() reads, can come only from the version 1
        // mark or the missing tooltip.
        hotbar.setItemStackForSlot((short) 4, amulet(3).withMetadata("HeartTaleCanisters", Codec.INTEGER, 3).withMetadata("HeartTaleDisplayVersion", Codec.INTEGER, 1));
        ItemStack refreshed = tick();
        // Three canisters give +6, that is 2 max health per canister.
        assertEquals("Worn as a charm, socketed heart canisters raise max health.\nSocketed: 3 canisters (+6 max health)", tooltip(hotbar, 4));
        // A stack that is up to date is left in place, so the second tick returns the very same
        // object.
        assertSame(refreshed, tick());
        // ItemStack.withMetadata copies only the map, so every copy shares this socket container;
        // 2 more canisters in socket 1 make 3 + 2 = 5.
        ItemStackItemContainer.getContainer(hotbar, (short) 4).setItemStackForSlot((short) 1, new ItemStack("Red_Heart_Canister", 2));
        tick();
        assertEquals(5, cached(hotbar, 4));
    }

    @Test
    void bonusCountsActiveUnbrokenAmuletsAndIsRemovedAtZero() {
        // Slot 2 is broken, slot 3 lies beyond the 3 active slots.
        CharmInventory charms = new CharmInventory(new ItemContainer(4), 3, Set.of(2));
        for (short slot = 0; slot < 4; slot++) {
            charms.getContainer().setItemStackForSlot(slot, amulet(new int[] {3, 2, 4, 1}[slot]));
        }
        Modifier bonus = charmsChanged(charms);
        // Only slots 0 and 1 count, so 3 + 2 = 5 canisters at 2 each give 10.0.
        assertEquals(new StaticModifier(Modifier.ModifierTarget.MAX, StaticModifier.CalculationType.ADDITIVE, 10.0F), bonus);
        // tooltip() throws if a slot has no display metadata, so this loop also checks that the
        // event wrote tooltips for all four slots, including the broken and inactive ones.
        for (int slot = 0; slot < 4; slot++) {
            System.out.println("Charm slot " + slot + " tooltip: " + tooltip(charms.getContainer(), slot));
        }
        // The broken slot still caches its own count of 4, though it adds nothing to the bonus.
        assertEquals(4, cached(charms.getContainer(), 2));
        // An unchanged total keeps the same modifier object.
        assertSame(bonus, charmsChanged(charms));
        // amulet(0) sockets a stack of quantity 0, so both counted amulets now hold no canisters
        // and the total falls to 0.
        charms.getContainer().setItemStackForSlot((short) 0, amulet(0));
        charms.getContainer().setItemStackForSlot((short) 1, amulet(0));
        assertNull(charmsChanged(charms));
    }

    @Test
    void onlyHostileNonBossDeathsWithAFullRollDropACanisterAboveTheBodyFacingTheirHead() {
        // Seed 4097 rolls a canister twice, seed 1 rolls the empty entry.
        new ItemModule(new Random(4097));
        // The drops should copy this head rotation (pitch 10, yaw 90), not the body's zero
        // rotation.
        HeadRotation head = new HeadRotation(new Rotation3f(10.0F, 90.0F, 0.0F));
        // Hostile yet empty: by the test's name this role is the boss case.
        assertEquals(List.of(), die("Dragon_Fire", Attitude.HOSTILE, head));
        assertEquals(List.of(), die("Sheep", Attitude.NEUTRAL, head));
        List<Holder<EntityStore>> drops = die("Trork_Warrior", Attitude.HOSTILE, head);
        assertEquals(new ItemStack("Red_Heart_Canister", 1), drops.get(0).get(ItemComponent.getComponentType()).stack());
        // The drop sits 1 block above the body (y 64 becomes 65) at the same x and z.
        assertEquals(new TransformComponent(new Vector3d(10.0, 65.0, -5.0), head.rotation()), drops.get(0).get(TransformComponent.getComponentType()));
        // Holder skips a null component, so this NPC has no HeadRotation and its drop keeps the
        // zero rotation.
        assertEquals(new Rotation3f(), die("Skeleton_Archer", Attitude.HOSTILE, null).get(0).get(TransformComponent.getComponentType()).rotation());
        // This replaces the static ItemModule instance, so later rolls draw from the new seed.
        new ItemModule(new Random(1));
        assertEquals(List.of(), die("Trork_Warrior", Attitude.HOSTILE, head));
    }

    /**
     * Builds a 2-socket amulet with every canister in socket 0 and no cached count or display.
     */
    static ItemStack amulet(int canisters) {
        ItemContainer sockets = new ItemContainer(2);
        sockets.setItemStackForSlot((short) 0, new ItemStack("Red_Heart_Canister", canisters));
        return new ItemStack("Heart_Amulet", 1).withMetadata(ItemStackItemContainer.KEYED_CODEC, sockets);
    }

    /**
     * Gives null when no count has been cached, and throws if the slot itself is empty.
     */
    static Integer cached(ItemContainer container, int slot) { return container.getItemStack((short) slot).getFromMetadataOrNull("HeartTaleCanisters", Codec.INTEGER); }

    static String tooltip(ItemContainer container, int slot) {
        return container.getItemStack((short) slot).getFromMetadataOrNull(ItemDisplayMetadata.KEYED_CODEC.key(), ItemDisplayMetadata.KEYED_CODEC.codec()).description().getText();
    }

    /**
     * Returns slot 4 after the tick so callers can compare stacks by identity.
     */
    ItemStack tick() {
        store.tick(0.05F);
        System.out.println("Hotbar amulet caches " + cached(hotbar, 4) + " canisters");
        return hotbar.getItemStack((short) 4);
    }

    /**
     * A null result means no bonus modifier is set.
     */
    Modifier charmsChanged(CharmInventory charms) {
        store.invoke(ref, new CharmsChangedEvent(charms));
        Modifier bonus = stats.getModifier(DefaultEntityStatTypes.getHealth(), "HeartTale_Amulet");
        System.out.println("Max health modifier: " + bonus);
        return bonus;
    }

    // Kills an NPC at (10, 64, -5); returns the entities added after it.
    List<Holder<EntityStore>> die(String role, Attitude attitude, HeadRotation head) {
        Ref<EntityStore> npc = store.addEntity(new Holder<>(new NPCEntity(role), new WorldSupport(attitude), head,
                new TransformComponent(new Vector3d(10.0, 64.0, -5.0), new Rotation3f())));
        store.addComponent(npc, DeathComponent.getComponentType(), new DeathComponent());
        // The list is copied because subList is a live view that later additions would invalidate;
        // starting after the NPC leaves out earlier drops.
        List<Holder<EntityStore>> drops = List.copyOf(store.subList(npc.index() + 1, store.size()));
        System.out.println(role + " died, drops: " + drops);
        return drops;
    }
}
