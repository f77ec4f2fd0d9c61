package com.melrovan.htc;

import static org.junit.jupiter.api.Assertions.*;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.component.Holder;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.math.vector.Rotation3f;
import com.hypixel.hytale.server.core.asset.type.attitude.Attitude;
import com.hypixel.hytale.server.core.asset.type.item.config.metadata.ItemDisplayMetadata;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.inventory.container.ItemStackItemContainer;
import com.hypixel.hytale.server.core.modules.entity.component.HeadRotation;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.modules.entity.damage.DeathComponent;
import com.hypixel.hytale.server.core.modules.entity.item.ItemComponent;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.asset.DefaultEntityStatTypes;
import com.hypixel.hytale.server.core.modules.entitystats.modifier.Modifier;
import com.hypixel.hytale.server.core.modules.entitystats.modifier.StaticModifier;
import com.hypixel.hytale.server.core.modules.item.ItemModule;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.npc.entities.NPCEntity;
import com.hypixel.hytale.server.npc.role.support.WorldSupport;
import com.melrovan.orbischarms.api.CharmsChangedEvent;
import com.melrovan.orbischarms.component.CharmInventory;
import java.util.List;
import java.util.Random;
import java.util.Set;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

/** Plays the game server's part: main prints what the plug-in makes of its jobs, the tests check them. */
public class ExampleTest {

    private final Store<EntityStore> store = new Store<>();
    private final Player player = new Player();
    private final EntityStatMap stats = new EntityStatMap();
    private final Ref<EntityStore> ref = store.addEntity(new Holder<>(player, stats));
    private final ItemContainer hotbar = player.getInventory().getHotbar();
    // Amulets with 3 and 2 canisters in active slots, 4 in a broken slot and 1 beyond the 3 active slots.
    private final CharmInventory charms = new CharmInventory(new ItemContainer(4), 3, Set.of(2));

    ExampleTest() throws Exception {
        JavaPlugin.load(store);
        for (short slot = 0; slot < 4; slot++) {
            charms.getContainer().setItemStackForSlot(slot, amulet(new int[] {3, 2, 4, 1}[slot]));
        }
    }

    public static void main(String[] args) throws Exception {
        ExampleTest world = new ExampleTest();
        world.hotbar.setItemStackForSlot((short) 0, amulet(3));
        world.store.tick(0.05F);
        System.out.println("Hotbar amulet, canisters cached: " + cached(world.hotbar, 0));
        System.out.println("Max health modifier: " + world.charmsChanged());
        for (int slot = 0; slot < 4; slot++) {
            System.out.println("Charm slot " + slot + " tooltip: " + tooltip(world.charms.getContainer(), slot));
        }
        world.emptyActiveAmulets();
        System.out.println("Active amulets emptied, max health modifier: " + world.charmsChanged());
        new ItemModule(new Random(4111));
        HeadRotation head = new HeadRotation(new Rotation3f(0.0F, 90.0F, 0.0F));
        for (Object[] npc : new Object[][] {{"Trork_Warrior", Attitude.HOSTILE, head}, {"Skeleton_Archer", Attitude.HOSTILE, null},
                {"Sheep", Attitude.NEUTRAL, head}, {"Dragon_Fire", Attitude.HOSTILE, head}}) {
            System.out.println(npc[0] + " died, drops: " + world.die((String) npc[0], (Attitude) npc[1], (HeadRotation) npc[2]).stream()
                    .map(drop -> drop.get(ItemComponent.getComponentType()).stack() + " at " + drop.get(TransformComponent.getComponentType())).toList());
        }
    }

    @Test
    void setupRegistersTheThreeSystems() {
        assertEquals(List.of("HeartAmuletSystem", "HeartAmuletInventorySystem", "HeartDropSystem"),
                store.getSystems().stream().map(system -> system.getClass().getSimpleName()).toList());
    }

    @Test
    void tickRewritesAHotbarAmuletTooltipOnlyWhenItsCachedVersionOrCountIsStale() {
        hotbar.setItemStackForSlot((short) 4, amulet(3).withMetadata("HeartTaleCanisters", Codec.INTEGER, 3).withMetadata("HeartTaleDisplayVersion", Codec.INTEGER, 1));
        store.tick(0.05F);
        ItemStack refreshed = hotbar.getItemStack((short) 4);
        assertEquals("Wear as a charm: socketed heart canisters raise your max health.\nSocketed: 3 canisters (+6 max health)", tooltip(hotbar, 4));
        store.tick(0.05F);
        assertSame(refreshed, hotbar.getItemStack((short) 4));
        ItemStackItemContainer.getContainer(hotbar, (short) 4).setItemStackForSlot((short) 1, new ItemStack("Red_Heart_Canister", 2));
        store.tick(0.05F);
        assertEquals(5, cached(hotbar, 4));
    }

    @Test
    void bonusCountsActiveUnbrokenAmuletsAndIsRemovedAtZero() {
        Modifier bonus = charmsChanged();
        assertEquals(new StaticModifier(Modifier.ModifierTarget.MAX, StaticModifier.CalculationType.ADDITIVE, 10.0F), bonus);
        assertEquals(4, cached(charms.getContainer(), 2));
        assertSame(bonus, charmsChanged());
        emptyActiveAmulets();
        assertNull(charmsChanged());
    }

    @Test
    void onlyHostileNonBossDeathsWithAFullRollDropACanisterAboveTheBodyFacingItsHead() {
        // Seed 4097 rolls a canister first, seed 1 the empty entry.
        new ItemModule(new Random(4097));
        HeadRotation head = new HeadRotation(new Rotation3f(10.0F, 90.0F, 0.0F));
        assertEquals(List.of(), die("Dragon_Fire", Attitude.HOSTILE, head));
        assertEquals(List.of(), die("Trork_Warrior", Attitude.NEUTRAL, head));
        List<Holder<EntityStore>> drops = die("Trork_Warrior", Attitude.HOSTILE, head);
        assertEquals(1, drops.size());
        assertEquals(new ItemStack("Red_Heart_Canister", 1), drops.get(0).get(ItemComponent.getComponentType()).stack());
        assertEquals(new TransformComponent(new Vector3d(10.0, 65.0, -5.0), head.rotation()), drops.get(0).get(TransformComponent.getComponentType()));
        new ItemModule(new Random(1));
        assertEquals(List.of(), die("Trork_Warrior", Attitude.HOSTILE, head));
    }

    static ItemStack amulet(int canisters) {
        ItemContainer sockets = new ItemContainer(2);
        sockets.setItemStackForSlot((short) 0, new ItemStack("Red_Heart_Canister", canisters));
        return new ItemStack("Heart_Amulet", 1).withMetadata(ItemStackItemContainer.KEYED_CODEC, sockets);
    }

    static Integer cached(ItemContainer container, int slot) { return container.getItemStack((short) slot).getFromMetadataOrNull("HeartTaleCanisters", Codec.INTEGER); }

    static String tooltip(ItemContainer container, int slot) {
        return container.getItemStack((short) slot).getFromMetadataOrNull("Display", ItemDisplayMetadata.KEYED_CODEC.codec()).description().getText();
    }

    Modifier charmsChanged() {
        store.invoke(ref, new CharmsChangedEvent(charms));
        return stats.getModifier(DefaultEntityStatTypes.getHealth(), "HeartTale_Amulet");
    }

    void emptyActiveAmulets() {
        charms.getContainer().setItemStackForSlot((short) 0, amulet(0));
        charms.getContainer().setItemStackForSlot((short) 1, amulet(0));
    }

    // Adds an NPC at (10, 64, -5), gives it a DeathComponent and returns the entities that joined the store after it.
    List<Holder<EntityStore>> die(String role, Attitude attitude, HeadRotation head) {
        Ref<EntityStore> npc = store.addEntity(new Holder<>(new NPCEntity(role), new WorldSupport(attitude), head,
                new TransformComponent(new Vector3d(10.0, 64.0, -5.0), new Rotation3f())));
        store.addComponent(npc, DeathComponent.getComponentType(), new DeathComponent());
        return store.getEntities().subList(npc.index() + 1, store.getEntities().size());
    }
}
