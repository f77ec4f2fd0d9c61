// Stand-in: game server API.
package com.hypixel.hytale.server.core.modules.entity.item;

import com.hypixel.hytale.component.*;
import com.hypixel.hytale.math.vector.Rotation3f;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import java.util.List;
import org.joml.Vector3d;

public record ItemComponent(ItemStack stack) {
    public static ComponentType<ItemComponent> getComponentType() { return new ComponentType<>(ItemComponent.class); }

    @SuppressWarnings("unchecked")
    public static Holder<EntityStore>[] generateItemDrops(CommandBuffer<EntityStore> commandBuffer, List<ItemStack> stacks, Vector3d position, Rotation3f rotation) {
        return stacks.stream().map(stack -> new Holder<EntityStore>(new ItemComponent(stack), new TransformComponent(new Vector3d(position), rotation)))
                .toArray(Holder[]::new);
    }
}
