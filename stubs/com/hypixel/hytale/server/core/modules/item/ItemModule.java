// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.item;

import com.google.gson.Gson;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import java.io.InputStreamReader;
import java.util.*;

public class ItemModule {
    private static ItemModule instance;
    private final Random random;
    private final Map<String, DropList> dropLists = new HashMap<>();

    public ItemModule(Random random) {
        this.random = random;
        instance = this;
    }

    public static ItemModule get() { return instance; }

    public boolean isEnabled() { return instance == this; }

    public List<ItemStack> getRandomItemDrops(String dropListId) {
        Container container = dropLists.computeIfAbsent(dropListId, id -> new Gson().fromJson(
                new InputStreamReader(ItemModule.class.getResourceAsStream("/Server/Drops/" + id + ".json")), DropList.class)).Container();
        while (container.Type().equals("Choice")) {
            double pick = random.nextDouble() * container.Containers().stream().mapToDouble(Container::Weight).sum();
            int chosen = 0;
            while ((pick -= container.Containers().get(chosen).Weight()) >= 0.0) {
                chosen++;
            }
            container = container.Containers().get(chosen);
        }
        Item item = container.Item();
        return item == null ? List.of() : List.of(new ItemStack(item.ItemId(), item.QuantityMin() + random.nextInt(item.QuantityMax() - item.QuantityMin() + 1)));
    }

    private record DropList(Container Container) {}

    private record Container(String Type, double Weight, List<Container> Containers, Item Item) {}

    private record Item(String ItemId, int QuantityMin, int QuantityMax) {}
}
